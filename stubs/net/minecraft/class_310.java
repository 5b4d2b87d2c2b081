package net.minecraft;

/**
 * Stand-in for the game client, not the game: it holds the player, options, text renderer, window
 * and current screen that the host sets, and shows screens as the game does.
 */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    /** The player; null until the host sets one, as before a world is joined. */
    public class_1657 field_1724;
    public class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    private final class_1041 window = new class_1041();
    /** The screen shown now, or null. */
    public class_437 currentScreen;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return window;
    }

    /** Lays the screen out at the window's scaled size and makes it current; null shows none. */
    public void method_1507(class_437 screen) {
        currentScreen = screen;
        if (screen != null) {
            screen.layOut(this, window.method_4486(), window.method_4502());
        }
    }

    /** What the host does when the window changes size: the shown screen is resized with it. */
    public void resizeWindow(int width, int height) {
        window.scaledWidth = width;
        window.scaledHeight = height;
        if (currentScreen != null) {
            currentScreen.method_25410(this, width, height);
        }
    }
}
