/*
 * Opens a fresh settings screen before each test and presses it at fixed points to check labels,
 * the working copy against the live settings, saving, dragging the preview and relayout. The y
 * constants are row middles for a 400-high window: rows are placed from the middle (200 - 14 = 186
 * for the main hand) and Save from the bottom (400 - 18 = 382), so they move with the window
 * height.
 */
package com.lorsavio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorsavio.config.ArmorHudConfig;
import com.lorsavio.config.ArmorHudConfig.DurabilityDisplayMode;
import com.lorsavio.config.ConfigManager;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The screen as the game shows it, in a 400x400 window: widgets from x 100 to 300. */
class ConfigScreenTest extends HostTest {
    private static final int MAIN_HAND_Y = 186;
    private static final int OFF_HAND_Y = 210;
    private static final int DURABILITY_Y = 234;
    private static final int SCALE_Y = 282;
    private static final int OPACITY_Y = 330;
    private static final int SAVE_Y = 382;

    private final class_437 modList = new class_437(class_2561.method_43470("Mods")) {
    };
    private class_437 screen;

    @BeforeEach
    void openScreen() {
        screen = new ModMenuIntegration().getModConfigScreenFactory().create(modList);
        client.method_1507(screen);
    }

    private void press(int x, int y) {
        // Each press must be handled, so a miss fails at the click rather than at a later label
        // check.
        assertTrue(screen.method_25402(x, y, 0));
    }

    private List<String> labels() {
        return texts(render(screen));
    }

    /** The saved file, read as the next start would read it. */
    private static ArmorHudConfig saved() {
        // Loading replaces the live settings with what the file holds.
        ConfigManager.loadConfig();
        return ConfigManager.getConfig();
    }

    @Test
    void toggleAndDurabilityCycleChangeTheirLabelsButNotTheLiveSettings() {
        press(200, MAIN_HAND_Y);
        assertTrue(labels().contains("Main Hand: OFF"));
        // The button cycles Percentage, Absolute, Both, None and back, so the loop ends on the
        // mode it started from.
        for (String mode : new String[] {"Absolute", "Both", "None", "Percentage"}) {
            press(200, DURABILITY_Y);
            assertTrue(labels().contains("Durability: " + mode), mode);
            if (mode.equals("None")) {
                // Here the screen shows None while the live mode is still the starting Percentage.
                assertEquals(DurabilityDisplayMode.PERCENTAGE, ConfigManager.getConfig().durabilityDisplayMode);
            }
        }
        assertTrue(ConfigManager.getConfig().showMainHand);
    }

    @Test
    void slidersMapAPressAcrossThemToTheirRanges() {
        // x 300 is the slider's right end and x 100 its left, giving the 200% and 50% ends of the
        // range.
        press(300, SCALE_Y);
        assertTrue(labels().contains("Scale: 200%"));
        press(100, SCALE_Y);
        assertTrue(labels().contains("Scale: 50%"));
        press(300, OPACITY_Y);
        assertTrue(labels().contains("Background Opacity: 100%"));
        assertEquals(1.0f, ConfigManager.getConfig().scale);

        press(200, SAVE_Y);
        // The last scale press was at the left end; slider moves reach the live settings only on
        // Save.
        assertEquals(0.5f, ConfigManager.getConfig().scale);
        assertEquals(1.0f, ConfigManager.getConfig().backgroundOpacity);
    }

    @Test
    void saveAndCloseStoreTheSettingsAndShowTheParent() {
        press(200, MAIN_HAND_Y);
        press(200, SAVE_Y);
        assertSame(modList, client.currentScreen);
        assertEquals(false, saved().showMainHand);

        // The new screen starts from the settings just saved, so main hand stays off while the
        // off-hand toggle is tried.
        openScreen();
        press(200, OFF_HAND_Y);
        // Closing without Save still stores the edit.
        screen.method_25419();
        assertSame(modList, client.currentScreen);
        assertEquals(false, saved().showOffHand);
    }

    @Test
    void dragSnapsToCentreGridAndEdgesAndSavesOnRelease() {
        // A width of 410 puts the centre line off the 20-pixel grid.
        client.resizeWindow(410, 400);
        // The preview is at (4, 4), 60 wide and 6 * 18 + 4 = 112 high; grabbed 6 pixels in.
        press(10, 10);
        // x 177 is 2 from centring it at 175; y 46 is 2 from the grid line that puts its middle at 100.
        screen.method_25403(183, 52, 0, 173, 42);
        screen.method_25406(183, 52, 0);
        // Stored as fractions of the window: 175 of 410 wide and 44 of 400 high.
        assertEquals(175 / 410.0, saved().relX);
        assertEquals(44 / 400.0, saved().relY);

        // (185, 50) is 10 right of and 6 below the preview's new corner at (175, 44).
        press(185, 50);
        // x 348 is within 5 of the right edge, y 2 within 5 of the top.
        screen.method_25403(358, 8, 0, 173, -42);
        screen.method_25406(358, 8, 0);
        // Snapped to 410 - 60 = 350, flush with the right edge.
        assertEquals(350 / 410.0, saved().relX);
        assertEquals(0.0, saved().relY);
    }

    @Test
    void resizeLaysTheScreenOutAgainAndMovesThePreview() {
        client.resizeWindow(800, 600);
        List<String> lines = render(screen);
        // In 800x600 the main-hand button spans x 300 to 500 and y 276 to 296, 24 above the middle
        // as at 176 in the 400-high window.
        assertTrue(lines.contains("fill 300,276 500,296 #FF404040"), lines.toString());
        // The preview's position scales with the window, from (4, 4) to (8, 6), and the helmet
        // sits 4 pixels inside it.
        assertTrue(lines.contains("item minecraft:diamond_helmet x1 at 12,10"), lines.toString());
    }
}
