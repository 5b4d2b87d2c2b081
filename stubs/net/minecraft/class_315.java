package net.minecraft;

/** Stand-in for the game options: whether the HUD is hidden and the language code. */
public class class_315 {
    public boolean field_1842;
    public String field_1883 = "en_us";
}
