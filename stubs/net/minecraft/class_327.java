package net.minecraft;

/** Stand-in for the text renderer: every character is the same width. */
public class class_327 {
    private static final int CHAR_WIDTH = 6;

    public int method_27525(class_2561 text) {
        return text.getString().length() * CHAR_WIDTH;
    }
}
