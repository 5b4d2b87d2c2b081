package com.lorsavio;

import com.lorsavio.config.ConfigManager;
import com.lorsavio.hud.ArmorHudElement;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * @file ArmorHudClient.java
 * @brief Client entry point for the ArmorHUD mod.
 *
 * @details
 * This class implements the Fabric `ClientModInitializer` interface and is
 * responsible for initializing the mod on the client side. It performs
 * essential setup tasks including loading the configuration, registering
 * render callbacks, and logging initialization status.
 *
 * The mod relies on Fabric's event system to hook into the rendering
 * pipeline and display custom HUD content.
 */
public class ArmorHudClient implements ClientModInitializer {
    /**
     * The same id string as ArmorHudMod.MOD_ID, but this logger is Log4j while ArmorHudMod logs
     * through SLF4J.
     */
    public static final String MOD_ID = "armorhud";
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    private static final String DEFAULT_LANGUAGE = "en_us"; /**< Default language when switching back to English */

    /** Reference to vanilla HUD icons texture */
    public static final class_2960 HUD_ICONS = new class_2960("textures/gui/icons.png");

    @Override
    public void onInitializeClient() {
        // The config is loaded before the HUD callback is registered, so it is already in place
        // before the first frame this class draws.
        ConfigManager.loadConfig();

        // This runs on every HUD render. Drawing is skipped while class_310.method_1551() returns
        // null, so ArmorHudElement.render is never called without it.
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            class_310 client = class_310.method_1551();
            if (client != null) {
                ArmorHudElement.render(drawContext, tickDelta);
            }
        });

        LOGGER.info("ArmorStats HUD initialized");
    }

    /**
     * Gets the current language code from Minecraft and applies custom logic:
     * - Switches to es_es if the detected language starts with "es"
     * - Maintain English (en_us) for all other languages
     *
     * @return The language code (en_us or es_es)
     */
    public static String getLanguageCode() {
        // Every path, including any exception, returns either "en_us" or "es_es", so callers never
        // receive null or another code.
        try {
            class_310 client = class_310.method_1551();
            if (client == null || client.field_1690 == null) {
                return DEFAULT_LANGUAGE;
            }

            String lang = client.field_1690.field_1883;
            // A null or empty code falls back to English rather than reaching the prefix test.
            if (lang == null || lang.isEmpty()) {
                return DEFAULT_LANGUAGE;
            }

            // Lowercasing first lets "ES_ES" or "Es_mx" map to "es_es" as well.
            lang = lang.toLowerCase();
            LOGGER.debug("Detected language: {}", lang);

            // Only switch to spanish if it starts with "es", otherwise use English
            return lang.startsWith("es") ? "es_es" : DEFAULT_LANGUAGE;
        } catch (Exception e) {
            LOGGER.error("Error getting language: {}", e.getMessage(), e);
            return DEFAULT_LANGUAGE;
        }
    }
}
