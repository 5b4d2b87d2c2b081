package com.lorsavio.config;

/**
 * @file ArmorHudConfig.java
 * @brief Configuration class for the ArmorHUD mod.
 *
 * @details
 * This class holds all configurable options for the ArmorHUD mod.
 * Each field represents a user-preference and is used to control the
 * appearance and visibility of HUD elements such as armor icons,
 * durability displays, scale, and position.
 *
 * All fields are public.
 */
public class ArmorHudConfig implements Cloneable {
    /**
     * This is a shallow copy. That is enough here because every field is a primitive or an enum
     * constant, so ConfigScreen can edit its copy without changing the live config.
     */
    @Override
    public ArmorHudConfig clone() {
        try {
            return (ArmorHudConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(); // Should never happen
        }
    }

    /**
     * Defines how durability information should be displayed.
     */
    public enum DurabilityDisplayMode {
        NONE,
        PERCENTAGE,
        ABSOLUTE,
        BOTH
    }

    // Relative position (0.0 - 1.0)
    public double relX = 0.01;
    public double relY = 0.01;

    // Display settings
    public boolean showMainHand = true;
    public boolean showOffHand = true;
    public DurabilityDisplayMode durabilityDisplayMode = DurabilityDisplayMode.PERCENTAGE;
    public boolean showItemCount = true;
    /**
     * The config slider maps its range onto 0.5 to 2.0.
     */
    public float scale = 1.0f;

    // Background settings
    public boolean backgroundEnabled = false;
    /**
     * The slider writes this directly as a value in 0..1.
     */
    public float backgroundOpacity = 0.5f;
    public int backgroundColorRed = 0;
    public int backgroundColorGreen = 0;
    public int backgroundColorBlue = 0;
    public int backgroundColorAlpha = 128;
}
