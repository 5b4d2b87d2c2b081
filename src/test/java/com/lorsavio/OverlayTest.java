/*
 * Checks what the HUD draws for given items and settings by editing the live settings object and
 * the player, then reading back the draw calls of one frame. Rows are 18 pixels apart and start 4
 * pixels inside the position: four armour rows with the helmet first, then the off hand, then the
 * main hand.
 */
package com.lorsavio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorsavio.config.ArmorHudConfig;
import com.lorsavio.config.ArmorHudConfig.DurabilityDisplayMode;
import com.lorsavio.config.ConfigManager;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OverlayTest extends HostTest {
    private ArmorHudConfig config;

    @BeforeEach
    void liveSettings() {
        // The same object ConfigManager holds, so edits below show on the next frame without a
        // save.
        config = ConfigManager.getConfig();
    }

    private static List<String> items(List<String> lines) {
        return lines.stream().filter(l -> l.startsWith("item ") || l.startsWith("bar ")).collect(Collectors.toList());
    }

    @Test
    void durabilityTextFollowsTheModeForDamagedItemsOnly() {
        // 299 of 300 left is 99.67%, shown as 99%; the undamaged boots get no text in any mode.
        player.inventory.armor[3] = new class_1799(new class_1792("test:helmet", 300)).withDamage(1);
        player.inventory.armor[0] = new class_1799(class_1802.field_8285);
        String[][] cases = {{"NONE"}, {"PERCENTAGE", "99%"}, {"ABSOLUTE", "299"}, {"BOTH", "299 (99%)"}};
        for (String[] c : cases) {
            config.durabilityDisplayMode = DurabilityDisplayMode.valueOf(c[0]);
            // The expected texts are the case row without its mode name, so NONE expects none.
            assertEquals(List.of(c).subList(1, c.length), texts(hudFrame()), c[0]);
        }
    }

    @Test
    void countShowsOnlyAboveOneAndWhenEnabled() {
        player.mainHand = new class_1799(new class_1792("test:arrow", 0)).withCount(5);
        // Count 5 shows; the arrow has no durability, so there is no other text.
        assertEquals(List.of("5"), texts(hudFrame()));
        config.showItemCount = false;
        assertEquals(List.of(), texts(hudFrame()));
        config.showItemCount = true;
        player.mainHand = new class_1799(new class_1792("test:arrow", 0));
        // A new stack of one shows no count.
        assertEquals(List.of(), texts(hudFrame()));
    }

    @Test
    void rowsSitAtTheRelativePositionScaledWithTheBackgroundOnlyWhenEnabled() {
        player.inventory.armor[3] = new class_1799(class_1802.field_8805);
        config.relX = 0.25;
        config.relY = 0.5;
        config.scale = 2.0f;
        // (0.25 * 400, 0.5 * 400) = (100, 200), and the 4-pixel inset doubled by scale 2 puts the
        // item at (108, 208).
        assertEquals(List.of("item minecraft:diamond_helmet x1 at 108,208"), hudFrame());

        config.backgroundEnabled = true;
        // The background is 60 * 2 = 120 wide, from x 100 to 220.
        config.backgroundOpacity = 1.0f;
        // Five rows (four armour and the empty off hand): (5 * 18 + 8) * 2 = 196 high.
        assertEquals("fill 100,200 220,396 #B2202020", hudFrame().get(0));
    }

    @Test
    void nothingIsDrawnWhileTheHudIsHiddenOrThereIsNoPlayer() {
        player.inventory.armor[3] = new class_1799(class_1802.field_8805);
        config.backgroundEnabled = true;
        // Set while a background and a helmet would otherwise be drawn.
        client.field_1690.field_1842 = true;
        assertEquals(List.of(), hudFrame());
        client.field_1690.field_1842 = false;
        // No player also draws nothing, not even the background.
        client.field_1724 = null;
        assertEquals(List.of(), hudFrame());
    }

    @Test
    void emptyOffHandKeepsItsRowEmptyMainHandHasNoneAndOnlyArmourGetsBars() {
        player.inventory.armor[3] = new class_1799(class_1802.field_8805).withDamage(3);
        player.mainHand = new class_1799(class_1802.field_8802).withDamage(61);
        // The helmet is in row 0 at y 8 with a bar for 360 of 363; the damaged sword gets no bar
        // and lands in row 5 at 8 + 5 * 18 = 98, after the empty off hand's row 4.
        assertEquals(List.of("item minecraft:diamond_helmet x1 at 8,8", "bar minecraft:diamond_helmet 360/363 at 8,8",
                "item minecraft:diamond_sword x1 at 8,98"), items(hudFrame()));

        config.showOffHand = false;
        // Without the off-hand row the main hand moves up to row 4: 8 + 4 * 18 = 80.
        assertTrue(items(hudFrame()).contains("item minecraft:diamond_sword x1 at 8,80"));

        config.showOffHand = true;
        player.mainHand = class_1799.EMPTY;
        // Five rows give 5 * 18 + 8 = 98, so the background runs from y 4 to 102.
        config.backgroundEnabled = true;
        // Six rows would be 116 high; the empty main hand leaves five.
        assertEquals("fill 4,4 64,102 #59202020", hudFrame().get(0));
    }
}
