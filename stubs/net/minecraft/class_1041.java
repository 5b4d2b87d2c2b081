package net.minecraft;

/** Stand-in for the game window: only its scaled size, which the host sets. */
public class class_1041 {
    int scaledWidth = 854;
    int scaledHeight = 480;

    public int method_4486() {
        return scaledWidth;
    }

    public int method_4502() {
        return scaledHeight;
    }
}
