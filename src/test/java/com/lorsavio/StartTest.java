/*
 * Starts the mod through its entrypoints as the loader would, then checks the first HUD frame, the
 * settings screen reached from the mod list in English and Spanish, and how the client picks a
 * language code from the options.
 */
package com.lorsavio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorsavio.config.ArmorHudConfig;
import com.lorsavio.config.ConfigManager;
import com.lorsavio.gui.ConfigScreen;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.junit.jupiter.api.Test;

class StartTest extends HostTest {
    @Test
    void entrypointsStartTheModAndTheHudFrameDrawsWithTheSavedSettings() {
        ArmorHudConfig saved = new ArmorHudConfig();
        saved.relX = 0.25;
        ConfigManager.setConfig(saved);
        ConfigManager.saveConfig();
        // The live settings go back to the defaults, so the frame shows relX 0.25 only if starting
        // the mod reloads the file.
        ConfigManager.setConfig(new ArmorHudConfig());
        player.inventory.armor[3] = new class_1799(class_1802.field_8805).withDamage(90);

        // main runs before client, as the loader does.
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
        class_332 context = new class_332();
        // Goes through the event, so the frame is empty unless the client entrypoint registered
        // the HUD listener.
        HudRenderCallback.EVENT.invoker().onHudRender(context, 0.0f);

        // x 104 is 0.25 * 400 plus the 4-pixel inset; 273 of 363 is 75.2%, shown as 75%, 20 right
        // of and 4 below the item, and the empty rows draw nothing.
        assertEquals(List.of("item minecraft:diamond_helmet x1 at 104,8", "bar minecraft:diamond_helmet 273/363 at 104,8",
                "text \"75%\" at 124,12 #FFFFFF"), context.lines);
    }

    @Test
    void settingsScreenFromTheModListDrawsNoRawKeyInEitherLanguage() {
        class_437 modList = new class_437(class_2561.method_43470("Mods")) {
        };
        for (String[] expected : new String[][] {{"en_us", "Main Hand: ON"}, {"es_es", "Mano principal: SÍ"}}) {
            client.field_1690.field_1883 = expected[0];
            // A new entrypoint and screen for each language, so the labels are built in that
            // language.
            ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
            class_437 screen = modMenu.getModConfigScreenFactory().create(modList);
            assertInstanceOf(ConfigScreen.class, screen);
            client.method_1507(screen);

            List<String> texts = texts(render(screen));
            assertTrue(texts.contains(expected[1]), texts.toString());
            // The translator gives back any key it has no string for, so an armorhud. prefix would
            // mean an untranslated label.
            assertTrue(texts.stream().noneMatch(t -> t.contains("armorhud.")), texts.toString());
        }
    }

    @Test
    void languageCodeIsSpanishForAnyEsCodeElseEnglish() {
        // An es code counts in any case, ES_MX included; an empty or other code gives English.
        String[][] cases = {{"es_es", "es_es"}, {"ES_MX", "es_es"}, {"fr_fr", "en_us"}, {"", "en_us"}};
        for (String[] c : cases) {
            client.field_1690.field_1883 = c[0];
            assertEquals(c[1], ArmorHudClient.getLanguageCode(), c[0]);
        }
        // No options at all also falls back to English.
        client.field_1690 = null;
        assertEquals("en_us", ArmorHudClient.getLanguageCode());
    }
}
