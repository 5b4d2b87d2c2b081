/*
 * Lets the player edit a cloned copy of the HUD settings through toggles and sliders, and drag a
 * live preview of the HUD around the screen. Edits change only tempConfig; it goes to
 * ConfigManager and is saved when Save is pressed, when a drag ends, in method_25419, and once in
 * the constructor if the stored position is (0, 0). Position is held twice: as pixel coordinates
 * previewX/previewY for drawing and hit tests, and as screen fractions relX/relY in the config.
 * updatePreviewPosition converts fractions to pixels and method_25406 converts back. A drag runs
 * press, then moves with snapping and clamping, then release.
 */
package com.lorsavio.gui;

import com.lorsavio.config.ArmorHudConfig;
import com.lorsavio.config.ConfigManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1074;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class ConfigScreen extends class_437 {
    /**
     * Screen passed back to method_1507 by the Save button and by method_25419.
     */
    private final class_437 parent;
    /**
     * Clone of the stored config; widgets and drags change only this copy until it is passed to
     * ConfigManager.setConfig.
     */
    private final ArmorHudConfig tempConfig;
    /**
     * Field initializers run before the constructor body, so client is already set when the
     * constructor calls updatePreviewPosition.
     */
    private final class_310 client = class_310.method_1551();

    /**
     * Pixel position of the preview's top-left corner; derived from relX/relY on open and resize,
     * and moved directly while dragging.
     */
    private int previewX;
    private int previewY;
    

    // Drag and drop state
    private int dragOffsetX;
    private int dragOffsetY;
    /**
     * Set by a press inside the preview and cleared on release; method_25403 moves the preview
     * only while it is true.
     */
    private boolean isDragging = false;
    /**
     * Recomputed each frame in method_25394 and used only to choose the drag instruction text.
     */
    private boolean isPreviewHovered = false;

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        // Left empty; the dimmed background is drawn in method_25394
    }
    
    /**
     * Converts the stored fractions to pixels with truncation: on an 854x480 window, relX = relY =
     * 0.01 gives previewX = (int) 8.54 = 8 and previewY = (int) 4.8 = 4. Keeps the old values when
     * client is null.
     */
    private void updatePreviewPosition() {
        if (client != null) {
            // Calculate absolute position based on relative position and current screen size
            int screenWidth = client.method_22683().method_4486();
            int screenHeight = client.method_22683().method_4502();
            previewX = (int) (screenWidth * tempConfig.relX);
            previewY = (int) (screenHeight * tempConfig.relY);
        }
    }

    @Override
    public void method_25410(class_310 client, int width, int height) {
        // Recomputing from relX/relY keeps the preview at the same fraction of the screen; a
        // dragged position not yet released is replaced, since only release writes relX/relY.
        super.method_25410(client, width, height);
        // Update preview position when screen is resized
        updatePreviewPosition();
        // Log position update for debugging
        System.out.println("Window resized to: " + width + "x" + height);
        System.out.println("HUD position: (" + previewX + ", " + previewY + ")");
        System.out.println("Relative position: (" + tempConfig.relX + ", " + tempConfig.relY + ")");
    }
    
    /**
     * The preview position is computed before and again after the zero check, so it matches
     * whatever relX/relY end up as.
     */
    public ConfigScreen(class_437 parent) {
        super(class_2561.method_43471("armorhud.config.title"));
        this.parent = parent;
        this.tempConfig = ConfigManager.getConfig().clone();
        updatePreviewPosition();
        
        // Ensure config has default values if not set
        if (tempConfig.relX == 0 && tempConfig.relY == 0) {
            // Only the exact pair (0, 0) is replaced; a drag released snapped to the top-left
            // corner stores 0 for both, so the next open moves the HUD back to 0.01 and saves at
            // once.
            tempConfig.relX = 0.01;
            tempConfig.relY = 0.01;
            updatePreviewPosition();
            ConfigManager.setConfig(tempConfig);
            ConfigManager.saveConfig();
        }
    }

    /**
     * Widgets form a 200-wide column centred horizontally, rows 24 apart (20 tall plus a 4 gap)
     * from height/2 - 24 to height/2 + 120; on a 480-high screen that is y = 216 to 360, with Save
     * at height - 28 = 452.
     */
    @Override
    protected void method_25426() {
        super.method_25426();

        // Main hand toggle
        this.method_37063(class_4185.method_46430(
            getToggleText("armorhud.config.main_hand", tempConfig.showMainHand),
            button -> {
                // Each toggle flips its field and then rebuilds its own label from the new value,
                // so the text matches the new state.
                tempConfig.showMainHand = !tempConfig.showMainHand;
                button.method_25355(
                    getToggleText("armorhud.config.main_hand", tempConfig.showMainHand)
                );
            })
            .method_46434(field_22789 / 2 - 100, field_22790 / 2 - 24, 200, 20)
            .method_46431());

            // Off hand toggle
            this.method_37063(class_4185.method_46430(
            getToggleText("armorhud.config.off_hand", tempConfig.showOffHand),
            button -> {
                tempConfig.showOffHand = !tempConfig.showOffHand;
                button.method_25355(
                    getToggleText("armorhud.config.off_hand", tempConfig.showOffHand)
                );
            })
            .method_46434(field_22789 / 2 - 100, field_22790 / 2, 200, 20)
            .method_46431());

        // Durability display mode
        this.method_37063(class_4185.method_46430(
            getDurabilityModeText(),
            button -> {
                // Steps to the next mode in declaration order and relabels the button from the
                // newly set mode.
                tempConfig.durabilityDisplayMode = getNextDurabilityMode(tempConfig.durabilityDisplayMode);
                button.method_25355(getDurabilityModeText());
            })
            .method_46434(field_22789 / 2 - 100, field_22790 / 2 + 24, 200, 20)
            .method_46431());

        // Item count toggle
        this.method_37063(class_4185.method_46430(
            getToggleText("armorhud.config.item_count", tempConfig.showItemCount),
            button -> {
                tempConfig.showItemCount = !tempConfig.showItemCount;
                button.method_25355(
                    getToggleText("armorhud.config.item_count", tempConfig.showItemCount)
                );
            })
            .method_46434(field_22789 / 2 - 100, field_22790 / 2 + 48, 200, 20)
            .method_46431());

        // Scale slider (0.5x - 2.0x)
        this.method_37063(new class_357(
            field_22789 / 2 - 100, field_22790 / 2 + 72, 200, 20,
            class_2561.method_43469("armorhud.config.scale", 
                (int)(tempConfig.scale * 100)),
            (tempConfig.scale - 0.5) / 1.5) {
            @Override
            protected void method_25346() {
                // The label shows 50 + value * 150, the same number as scale * 100 used for the
                // first label: a value of 1/3 reads 100 for scale 1.0.
                method_25355(class_2561.method_43469("armorhud.config.scale", 
                    (int)(50 + field_22753 * 150)));
            }

            @Override
            protected void method_25344() {
                // Inverse of the starting value (scale - 0.5) / 1.5: field_22753 of 0 gives 0.5, 1
                // gives 2.0, and 1/3 gives back 1.0.
                tempConfig.scale = (float)(0.5 + field_22753 * 1.5);
            }
        });

        // Background toggle
        this.method_37063(class_4185.method_46430(
            getToggleText("armorhud.config.background", tempConfig.backgroundEnabled),
            button -> {
                tempConfig.backgroundEnabled = !tempConfig.backgroundEnabled;
                button.method_25355(
                    getToggleText("armorhud.config.background", tempConfig.backgroundEnabled)
                );
            })
            .method_46434(field_22789 / 2 - 100, field_22790 / 2 + 96, 200, 20)
            .method_46431());

        // Background opacity slider
        this.method_37063(new class_357(
            field_22789 / 2 - 100, field_22790 / 2 + 120, 200, 20,
            class_2561.method_43469("armorhud.config.opacity", 
                (int)(tempConfig.backgroundOpacity * 100)),
            tempConfig.backgroundOpacity) {
            @Override
            protected void method_25346() {
                method_25355(class_2561.method_43469("armorhud.config.opacity", 
                    (int)(field_22753 * 100)));
            }

            @Override
            protected void method_25344() {
                // Opacity is the slider value itself, matching the starting value
                // backgroundOpacity; the label above shows it as a truncated whole percent.
                tempConfig.backgroundOpacity = (float)field_22753;
            }
        });
        
        // Save button
        this.method_37063(class_4185.method_46430(
            class_2561.method_43471("armorhud.config.save"),
            button -> {
                // Hands the edited copy to ConfigManager, writes it out, then returns to the
                // parent screen.
                ConfigManager.setConfig(tempConfig);
                ConfigManager.saveConfig();
                client.method_1507(parent);
            })
            .method_46434(field_22789 / 2 - 100, field_22790 - 28, 200, 20)
            .method_46431());
    }
    
    /**
     * Looks up the enabled or disabled key as a string and passes it as the argument of the
     * option's translation key, giving one label per state.
     */
    private class_2561 getToggleText(String key, boolean enabled) {
        String status = class_1074.method_4662(
            enabled ? "armorhud.toggle.enabled" : "armorhud.toggle.disabled"
        );

        return class_2561.method_43469(key, status);
    }
    
    private class_2561 getDurabilityModeText() {
        String modeKey;
        // NONE falls to the default branch, so every mode maps to a key.
        switch (tempConfig.durabilityDisplayMode) {
            case PERCENTAGE -> modeKey = "armorhud.durability.percentage";
            case ABSOLUTE -> modeKey = "armorhud.durability.absolute";
            case BOTH -> modeKey = "armorhud.durability.both";
            default -> modeKey = "armorhud.durability.none";
        }

        return class_2561.method_43469(
            "armorhud.config.durability",
            class_1074.method_4662(modeKey)
        );
    }

    private ArmorHudConfig.DurabilityDisplayMode getNextDurabilityMode(
        ArmorHudConfig.DurabilityDisplayMode current) {
        ArmorHudConfig.DurabilityDisplayMode[] modes = 
            ArmorHudConfig.DurabilityDisplayMode.values();
        // The modulo wraps around: with NONE, PERCENTAGE, ABSOLUTE, BOTH, the last one (ordinal 3)
        // gives (3 + 1) % 4 = 0, back to NONE.
        int nextIndex = (current.ordinal() + 1) % modes.length;
        return modes[nextIndex];
    }
    
    private void renderHudPreview(class_332 context) {
        // Calculate dimensions based on content
        int itemCount = getPreviewItems().size();
        int itemHeight = 18; // Height of each item row
        int padding = 4;
        
        // Six sample items give 6 * 18 + 2 * 4 = 116; this is the height of the drawn background
        // box, while method_25394 and method_25402 reset previewHeight to item count * 18 + 4
        // before their own tests.
        this.previewHeight = (itemCount * itemHeight) + (2 * padding);
        this.previewWidth = 60; // Fixed width
        
        // Apply transformations
        context.method_51448().method_22903();
        try {
            // Translation comes before scale, so the top-left corner stays at (previewX, previewY)
            // and the content grows from there; coordinates below are in unscaled units.
            context.method_51448().method_46416(previewX, previewY, 0);
            context.method_51448().method_22905(tempConfig.scale, tempConfig.scale, 1.0f);
            
            // Draw preview background
            // Custom background color more subtle for preview
            float opacity = tempConfig.backgroundOpacity * 0.7f; // 70% of actual opacity
            // Preview alpha is 70% of the configured opacity moved into the top byte: opacity 0.5
            // gives (int)(0.35 * 255) = 89, so the colour is 89 << 24 | 0x202020.
            int alpha = (int)(opacity * 255) << 24;
            int backgroundColor = alpha | 0x202020; // Dark gray
            
            // Drawn only when backgroundEnabled is set, as the HUD itself does.
            if (tempConfig.backgroundEnabled) {
                context.method_25294(0, 0, previewWidth, previewHeight, backgroundColor);
            }
            
            List<class_1799> previewItems = getPreviewItems();
            int yOffset = padding;
            int xOffset = padding;
            
            for (class_1799 stack : previewItems) {
                // Rows are 18 units apart starting at the padding, so six icons sit at y = 4, 22,
                // 40, 58, 76, 94 before scaling.
                context.method_51427(stack, xOffset, yOffset);
                
                // Calculate text position (right of the item)
                int textX = xOffset + 20; // 20px after the item icon
                
                // Prepare text to display
                String durabilityText = null;
                // Fixed sample numbers show the format of each mode; NONE has no case and leaves
                // durabilityText null, as do stacks for which method_7963 is false.
                if (stack.method_7963()) {
                    switch (tempConfig.durabilityDisplayMode) {
                        case PERCENTAGE:
                            durabilityText = "80%";
                            break;
                        case ABSOLUTE:
                            durabilityText = "123";
                            break;
                        case BOTH:
                            durabilityText = "123 (80%)";
                            break;
                    }
                }
                
                String countText = null;
                // Count text appears only when showItemCount is on and the stack holds more than
                // one item.
                if (tempConfig.showItemCount && stack.method_7947() > 1) {
                    countText = String.valueOf(stack.method_7947());
                }
                
                // Combine texts if both are present
                if (durabilityText != null || countText != null) {
                    String displayText = "";
                    // With both parts present they are joined, for example "80%" and a count of 3
                    // become "80% / 3".
                    if (durabilityText != null && countText != null) {
                        displayText = durabilityText + " / " + countText;
                    } else if (durabilityText != null) {
                        displayText = durabilityText;
                    } else {
                        displayText = countText;
                    }
                    
                    // Draw the combined text
                    int textY = yOffset + 4; // Align with item center
                    context.method_27535(
                        this.field_22793,
                        class_2561.method_43470(displayText),
                        textX,
                        textY,
                        0xFFFFFF
                    );
                }
                
                yOffset += itemHeight;
            }
        } finally {
            // Paired with the method_22903 call before the try, so the translation and scale set
            // between them do not carry over to later drawing, even when an exception is thrown.
            context.method_51448().method_22909();
        }
    }
    
    /**
     * Builds a new list on each call: four fixed armor stacks plus one each for main and off hand
     * when enabled, so the size is 4 to 6.
     */
    private List<class_1799> getPreviewItems() {
        List<class_1799> items = new ArrayList<>();
        
        // Add some sample armor items
        items.add(new class_1799(class_1802.field_8805));
        items.add(new class_1799(class_1802.field_8058));
        items.add(new class_1799(class_1802.field_8348));
        items.add(new class_1799(class_1802.field_8285));
        
        // Add main hand if enabled
        if (tempConfig.showMainHand) {
            items.add(new class_1799(class_1802.field_8802));
        }
        
        // Add off hand if enabled
        if (tempConfig.showOffHand) {
            items.add(new class_1799(class_1802.field_8255));
        }
        
        return items;
    }
    
    /**
     * Uses 18 per item without padding; callers add 4, so six items give 6 * 18 + 4 = 112.
     */
    private int getHudPreviewHeight() {
        // Match the number of items in the preview
        return getPreviewItems().size() * 18;
    }
    
    // Cached dimensions for hit testing
    private int previewWidth = 60;
    /**
     * Starts at 0; method_25394, method_25402 and renderHudPreview each overwrite it before use.
     */
    private int previewHeight = 0;
    
    // Snap configuration
    private static final int SNAP_THRESHOLD = 5; // Pixels
    /**
     * The snap tests use strict less-than, so a distance of exactly 5 does not snap.
     */
    private static final int SCREEN_EDGE_MARGIN = 5; // Pixels
    /**
     * Grid snapping aligns the element's centre, not its corner, to multiples of this size.
     */
    private static final int GRID_SIZE = 20; // Pixels
    
    /**
     * A press inside the scaled box starts a drag and consumes the event; other presses go to the
     * superclass so widgets still receive clicks. At scale 1.5 the box is 60 * 1.5 = 90 wide, and
     * a click exactly on the far edge counts.
     */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Start dragging when the preview is clicked
        this.previewHeight = getHudPreviewHeight() + 4; // Update cached height
        // This is an inclusive hit test with the scaled size, like the hover test in method_25394.
        if (mouseX >= previewX && mouseX <= previewX + previewWidth * tempConfig.scale && 
            mouseY >= previewY && mouseY <= previewY + previewHeight * tempConfig.scale) {
            isDragging = true;
            // Records where inside the preview the cursor grabbed it: a press at (30, 20) on a
            // preview at (8, 4) stores (22, 16), so the corner keeps that distance from the cursor
            // while dragging.
            dragOffsetX = (int)mouseX - previewX;
            dragOffsetY = (int)mouseY - previewY;
            return true;
        }
        return super.method_25402(mouseX, mouseY, button);
    }
    
    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        // Only a release that ends a drag is consumed; any other release goes to the superclass.
        if (isDragging) {
            isDragging = false;
            
            // Calculate relative position when drag ends
            int screenWidth = client.method_22683().method_4486();
            int screenHeight = client.method_22683().method_4502();
            // Stores the pixel position as a fraction clamped to [0, 1]: previewX 397 on an
            // 854-wide screen gives about 0.465.
            tempConfig.relX = Math.max(0, Math.min(1, (double)previewX / screenWidth));
            tempConfig.relY = Math.max(0, Math.min(1, (double)previewY / screenHeight));
            
            // Save the new configuration immediately
            ConfigManager.setConfig(tempConfig);
            // Persists right away, without waiting for the Save button.
            ConfigManager.saveConfig();
            return true;
        }
        return super.method_25406(mouseX, mouseY, button);
    }
    
    /**
     * Each move recomputes the corner from the cursor and the grab offset, then snaps and clamps;
     * returning true consumes the event only while dragging.
     */
    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (isDragging) {
            // Calculate new position
            int newX = (int)(mouseX - dragOffsetX);
            // The cursor at (100, 60) with offset (22, 16) gives (78, 44) before snapping.
            int newY = (int)(mouseY - dragOffsetY);
            
            // Apply snapping
            int snappedX = applySnappingX(newX);
            // Snapping comes before the clamp, so a snapped value that would place the preview off
            // screen is still pulled back inside.
            int snappedY = applySnappingY(newY);
            
            // Keep within screen bounds
            int screenWidth = client.method_22683().method_4486();
            int screenHeight = client.method_22683().method_4502();
            
            // This clamp uses the scaled size, as the snapping does. If the screen is narrower
            // than the preview, min goes negative and max forces 0.
            previewX = Math.max(0, Math.min(screenWidth - (int)(previewWidth * tempConfig.scale), snappedX));
            // On a 480-high screen with a 112-high preview at scale 1, previewY stays between 0
            // and 368.
            previewY = Math.max(0, Math.min(screenHeight - (int)(previewHeight * tempConfig.scale), snappedY));
            
            return true;
        }
        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }
    
    /**
     * Draw order sets the layering: dim overlay and help text first, then super.method_25394, then
     * the guides, and the preview last so it is drawn over everything before it.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Draw semi-transparent background
        context.method_25294(0, 0, field_22789, field_22790, 0x80000000);
        
        // Draw instruction text
        class_2561 helpText = class_2561.method_43471("armorhud.message.hover_drag");
        // The measured width centres the help text horizontally, 40 pixels above the bottom edge
        // and just above the Save button at height - 28.
        int textWidth = this.field_22793.method_27525(helpText);
        
        context.method_27535(
            this.field_22793,
            helpText,
            (field_22789 - textWidth) / 2,
            field_22790 - 40,
            0xFFFFFF
        );
        
        super.method_25394(context, mouseX, mouseY, delta);
        
        // Draw snapping guides
        drawSnapGuides(context);
        
        // Update cached dimensions
        this.previewHeight = getHudPreviewHeight() + 4;
        
        // Check for hover with proper bounds
        float scaledWidth = previewWidth * tempConfig.scale;
        // Hover uses the same inclusive scaled box as the press test, so the two agree on which
        // pixels count as inside.
        float scaledHeight = previewHeight * tempConfig.scale;
        
        // This hover test uses the scaled size, like the click test in method_25402.
        isPreviewHovered = mouseX >= previewX && mouseX <= previewX + scaledWidth &&
                          mouseY >= previewY && mouseY <= previewY + scaledHeight;
        
        // Render HUD preview
        renderHudPreview(context);
        
        // Draw drag instructions while dragging
        if (isDragging) {
            // Shown at the top centre only during a drag; the key depends on whether the cursor is
            // over the preview this frame.
            String instructionsKey = isPreviewHovered ? 
                "armorhud.message.drag" : 
                "armorhud.message.hover_drag";
            class_2561 instructions = class_2561.method_43471(instructionsKey);
            
            context.method_27534(
                this.field_22793,
                instructions,
                field_22789 / 2,
                10,
                0xFFFFFF
            );
        }
    }
    
    /**
     * Draws one-pixel lines through the screen centre at alpha 0x40, the same centre the snapping
     * methods use; they are drawn every frame, not only while dragging.
     */
    private void drawSnapGuides(class_332 context) {
        int centerX = field_22789 / 2;
        int centerY = field_22790 / 2;
        int guideColor = 0x40FFFFFF; // Semi-transparent white
        
        // Vertical center line
        context.method_25294(centerX, 0, centerX + 1, field_22790, guideColor);
        
        // Horizontal center line
        context.method_25294(0, centerY, field_22789, centerY + 1, guideColor);
    }
    
    /**
     * Tests in priority order and returns the first match: centre, left edge, right edge, then
     * grid. On an 854-wide screen at scale 1 (width 60), x from 393 to 401 snaps to 397, x below 5
     * snaps to 0, and x above 789 snaps to 794.
     */
    private int applySnappingX(int x) {
        int centerX = field_22789 / 2;
        int elementWidth = (int)(previewWidth * tempConfig.scale);
        int elementCenterX = x + elementWidth / 2;
        
        // Snap to horizontal center
        if (Math.abs(elementCenterX - centerX) < SNAP_THRESHOLD) {
            return centerX - (elementWidth / 2);
        }
        
        // Snap to left edge
        if (x < SCREEN_EDGE_MARGIN) {
            return 0;
        }
        
        // Snap to right edge
        if (x > field_22789 - elementWidth - SCREEN_EDGE_MARGIN) {
            return field_22789 - elementWidth;
        }
        
        // Grid snapping
        int gridX = ((x + (elementWidth / 2)) / GRID_SIZE) * GRID_SIZE - (elementWidth / 2);
        // Rounds the element's centre down to a multiple of 20 and snaps only within 5: x = 92 has
        // centre 122, giving 120 - 30 = 90 at distance 2, so it becomes 90; x = 97 gives the same
        // 90 at distance 7, so it stays 97.
        if (Math.abs(x - gridX) < SNAP_THRESHOLD) {
            return gridX;
        }
        
        return x;
    }
    
    /**
     * Same order and rules as applySnappingX, using the scaled height and the vertical centre: on
     * a 480-high screen with elementHeight 112, y from 180 to 188 snaps to 184, and y above 363
     * snaps to 368.
     */
    private int applySnappingY(int y) {
        int centerY = field_22790 / 2;
        int elementHeight = (int)(previewHeight * tempConfig.scale);
        int elementCenterY = y + elementHeight / 2;
        
        // Snap to vertical center
        if (Math.abs(elementCenterY - centerY) < SNAP_THRESHOLD) {
            return centerY - (elementHeight / 2);
        }
        
        // Snap to top edge
        if (y < SCREEN_EDGE_MARGIN) {
            return 0;
        }
        
        // Snap to bottom edge
        if (y > field_22790 - elementHeight - SCREEN_EDGE_MARGIN) {
            return field_22790 - elementHeight;
        }
        
        // Grid snapping
        int gridY = ((y + (elementHeight / 2)) / GRID_SIZE) * GRID_SIZE - (elementHeight / 2);
        if (Math.abs(y - gridY) < SNAP_THRESHOLD) {
            return gridY;
        }
        
        return y;
    }
    
    /**
     * Closing saves the edited copy just as the Save button does, then returns to the parent, so
     * leaving this way also keeps the edits.
     */
    @Override
    public void method_25419() {
        // Always save when closing the screen
        ConfigManager.setConfig(tempConfig);
        ConfigManager.saveConfig();
        this.client.method_1507(parent);
    }
}
