package net.minecraft;

/** Stand-in for a resource identifier, such as "textures/gui/icons.png". */
public class class_2960 {
    private final String path;

    public class_2960(String path) {
        this.path = path;
    }
}
