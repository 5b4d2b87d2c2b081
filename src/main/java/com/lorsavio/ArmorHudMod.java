/*
 * Registers a common initializer that only logs a startup line, and exposes the mod id, a logger
 * named after it and an icons texture identifier.
 */
package com.lorsavio;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ArmorHudMod implements ModInitializer {
    public static final String MOD_ID = "armorhud";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static final class_2960 HUD_ICONS = new class_2960("textures/gui/icons.png");

    @Override
    public void onInitialize() {
        LOGGER.info("ArmorHUD Mod Initialized");
    }
}
