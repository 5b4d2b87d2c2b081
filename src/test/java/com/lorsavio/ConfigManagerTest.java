/*
 * Checks that ConfigManager round-trips settings through armorhud.json in each test's temporary
 * config folder and falls back to the defaults.
 */
package com.lorsavio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lorsavio.config.ArmorHudConfig;
import com.lorsavio.config.ArmorHudConfig.DurabilityDisplayMode;
import com.lorsavio.config.ConfigManager;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ConfigManagerTest extends HostTest {
    @Test
    void savedSettingsComeBackAfterLoadAndLaterEditsDoNotLeakIn() {
        ArmorHudConfig config = new ArmorHudConfig();
        config.relX = 0.3;
        config.durabilityDisplayMode = DurabilityDisplayMode.BOTH;
        config.scale = 1.5f;
        ConfigManager.setConfig(config);
        // Changed after setConfig, so reading back 0.3 shows the live settings hold their own
        // copy.
        config.relX = 0.9;
        ConfigManager.saveConfig();

        // Reads the file back, replacing the live object.
        ConfigManager.loadConfig();
        assertEquals(0.3, ConfigManager.getConfig().relX);
        assertEquals(DurabilityDisplayMode.BOTH, ConfigManager.getConfig().durabilityDisplayMode);
        assertEquals(1.5f, ConfigManager.getConfig().scale);
    }

    @Test
    void aMalformedOrMissingFileGivesTheDefaults() throws Exception {
        ArmorHudConfig config = new ArmorHudConfig();
        config.scale = 2.0f;
        ConfigManager.setConfig(config);
        ConfigManager.saveConfig();
        Path file = gameDir.resolve("config/armorhud.json");
        // Cuts the JSON off mid-value so it cannot be parsed; the path is the config folder that
        // the loader puts under gameDir.
        Files.writeString(file, "{\"scale\": ");
        ConfigManager.loadConfig();
        assertEquals(1.0f, ConfigManager.getConfig().scale);

        // The live settings hold scale 2.0 again, so getting 1.0 after loading with no file shows
        // loadConfig resets them.
        ConfigManager.setConfig(config);
        Files.delete(file);
        ConfigManager.loadConfig();
        assertEquals(1.0f, ConfigManager.getConfig().scale);
    }
}
