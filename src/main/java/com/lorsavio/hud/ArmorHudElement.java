/*
 * Draws a small overlay with the player's equipment stacks, an optional backdrop and optional
 * durability or count text. render bails out when there is no player or a client flag is set, then
 * gathers stacks into a list with getItemsToRender. It moves to a config-relative position,
 * scales, and draws the backdrop and items in list order. renderItems, renderItemText and
 * getDurabilityText each read the same config object for the draw.
 */
package com.lorsavio.hud;

import com.lorsavio.config.ArmorHudConfig;
import com.lorsavio.config.ConfigManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * Renders the ArmorHUD overlay showing armor, held items, and off-hand.
 */
public final class ArmorHudElement {
    private static final int ITEM_HEIGHT = 18;
    private static final int PADDING = 4;
    private static final int HUD_WIDTH = 60;
    private static final int BACKGROUND_OPACITY_FACTOR = 32;
    private static final float OPACITY_MULTIPLIER = 0.7f;

    private ArmorHudElement() {
    }

    public static void render(class_332 context, float tickDelta) {
        class_310 client = class_310.method_1551();
        // Skipping here means nothing is drawn and the draw state is never changed.
        if (client.field_1724 == null || client.field_1690.field_1842) {
            return;
        }

        ArmorHudConfig config = ConfigManager.getConfig();
        // An empty list ends the draw before any state is changed, but getItemsToRender always
        // adds four entries, so this return is not reached with the list as built.
        List<class_1799> itemsToRender = getItemsToRender(client.field_1724, config);

        if (itemsToRender.isEmpty()) {
            return;
        }

        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();

        // relX and relY are fractions of the scaled window size; relX 0.5 on a 1920-wide window
        // puts the left edge at 960.
        int absX = (int) (screenWidth * config.relX);
        int absY = (int) (screenHeight * config.relY);

        // The call here is paired with the one after drawing, so the offset and scale applied in
        // between do not carry over to later drawing.
        context.method_51448().method_22903();
        context.method_51448().method_46416(absX, absY, 0.0f);
        context.method_51448().method_22905(config.scale, config.scale, 1.0f);

        renderBackground(context, itemsToRender.size(), config);
        renderItems(context, itemsToRender, client.field_1772, config);

        context.method_51448().method_22909();
    }

    private static void renderBackground(class_332 context, int itemCount, ArmorHudConfig config) {
        if (!config.backgroundEnabled) {
            return;
        }
        // Five rows give 5 * 18 + 4 * 2 = 98 units tall.
        int height = itemCount * ITEM_HEIGHT + PADDING * 2;
        // Opacity 0.5 gives 0.5 * 255 * 0.7 = 89.25, truncated to 89 and shifted into the top
        // byte; a value of 128 or more lands in the sign bit, which still reads as the right ARGB
        // alpha.
        int alpha = (int) (config.backgroundOpacity * 255.0f * OPACITY_MULTIPLIER) << 24;
        // Dark grey (0x20 per channel) combined with the computed alpha
        int backgroundColor = alpha | 0x202020;
        context.method_25294(0, 0, HUD_WIDTH, height, backgroundColor);
    }

    private static void renderItems(class_332 context, List<class_1799> items, class_327 textRenderer,
            ArmorHudConfig config) {
        int currentY = PADDING;
        int xOffset = PADDING;
        int itemIndex = 0;

        for (class_1799 stack : items) {
            // Empty stacks still take a row, so the armor layout keeps fixed positions and matches
            // the background height.
            if (stack.method_7960()) {
                currentY += ITEM_HEIGHT;
                itemIndex++;
                continue;
            }

            context.method_51427(stack, xOffset, currentY);

            // Only the first four list entries, the armor slots, get this extra overlay.
            if (itemIndex < 4 && stack.method_7963()) {
                context.method_51431(textRenderer, stack, xOffset, currentY);
            }

            renderItemText(context, stack, xOffset, currentY, textRenderer, config);

            currentY += ITEM_HEIGHT;
            itemIndex++;
        }
    }

    private static void renderItemText(class_332 context, class_1799 stack, int x, int y,
            class_327 textRenderer, ArmorHudConfig config) {
        // Text sits 20 units right of the item and 4 units down within its 18-unit row.
        int textX = x + 20;
        String durabilityText = getDurabilityText(stack, config);
        String countText = config.showItemCount && stack.method_7947() > 1
                ? String.valueOf(stack.method_7947())
                : null;

        if (durabilityText != null || countText != null) {
            String displayText = buildDisplayText(durabilityText, countText);
            context.method_25303(textRenderer, displayText, textX, y + 4, 0xFFFFFF);
        }
    }

    private static String buildDisplayText(String durabilityText, String countText) {
        if (durabilityText != null && countText != null) {
            return durabilityText + " " + countText;
        }
        return durabilityText != null ? durabilityText : countText;
    }

    /**
     * Returns null when the mode is NONE or either stack check fails, so the caller can omit the
     * text.
     */
    private static String getDurabilityText(class_1799 stack, ArmorHudConfig config) {
        if (config.durabilityDisplayMode == ArmorHudConfig.DurabilityDisplayMode.NONE || !stack.method_7963()
                || !stack.method_7986()) {
            return null;
        }

        int maxDamage = stack.method_7936();
        int currentDamage = stack.method_7919();
        int durability = maxDamage - currentDamage;

        switch (config.durabilityDisplayMode) {
            case PERCENTAGE:
                // Max 250 with 50 damage gives 200 left and (200 * 100.0) / 250 = 80, shown as
                // "80%"; BOTH shows "200 (80%)".
                int percentage = (int) ((durability * 100.0f) / maxDamage);
                return String.format("%d%%", percentage);
            case ABSOLUTE:
                return String.valueOf(durability);
            case BOTH:
                int perc = (int) ((durability * 100.0f) / maxDamage);
                return String.format("%d (%d%%)", durability, perc);
            default:
                return null;
        }
    }

    private static List<class_1799> getItemsToRender(class_1657 player, ArmorHudConfig config) {
        List<class_1799> items = new ArrayList<>();

        // Armor slots are added from index 3 down to 0, so index 3 is drawn first.
        for (int i = 3; i >= 0; i--) {
            items.add(player.method_31548().method_7372(i));
        }

        if (config.showOffHand) {
            // The off-hand is added even when empty, leaving a blank row, while the main hand
            // below is added only when non-empty.
            items.add(player.method_6079());
        }

        if (config.showMainHand) {
            class_1799 mainHand = player.method_6047();
            if (!mainHand.method_7960()) {
                items.add(mainHand);
            }
        }

        return items;
    }
}
