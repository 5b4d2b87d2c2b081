package com.lorsavio.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.lorsavio.ArmorHudClient;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Keeps the live ArmorHUD settings and stores them as armorhud.json in the loader's config
 * folder.
 */
public final class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String FILE_NAME = "armorhud.json";

    private static ArmorHudConfig config = new ArmorHudConfig();

    private ConfigManager() {
    }

    /**
     * A missing file gives the defaults. So does a malformed one, which is logged, so that a
     * broken file never keeps the HUD from starting.
     */
    public static void loadConfig() {
        Path file = getConfigFile();
        config = new ArmorHudConfig();
        if (!Files.exists(file)) {
            return;
        }
        try (Reader reader = Files.newBufferedReader(file)) {
            ArmorHudConfig loaded = GSON.fromJson(reader, ArmorHudConfig.class);
            if (loaded != null) {
                config = loaded;
            }
        } catch (IOException | JsonParseException e) {
            ArmorHudClient.LOGGER.error("Could not read {}, using the defaults", file, e);
        }
    }

    public static ArmorHudConfig getConfig() {
        return config;
    }

    /**
     * Keeps a copy, so that later edits to the screen's working copy reach the live settings only
     * through another save path.
     */
    public static void setConfig(ArmorHudConfig newConfig) {
        config = newConfig.clone();
    }

    public static void saveConfig() {
        Path file = getConfigFile();
        try {
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                GSON.toJson(config, writer);
            }
        } catch (IOException e) {
            ArmorHudClient.LOGGER.error("Could not save {}", file, e);
        }
    }

    private static Path getConfigFile() {
        return FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
    }
}
