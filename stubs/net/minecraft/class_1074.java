package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Stand-in for the game's translator: the strings of assets/MOD_ID/lang/en_us.json of every mod,
 * with those of the options' language over them.
 */
public final class class_1074 {
    private static String loadedCode;
    private static Map<String, String> strings;

    private class_1074() {
    }

    /** The key's string with the args put in for %s; a key with no string gives the key. */
    public static String method_4662(String key, Object... args) {
        return String.format(strings().getOrDefault(key, key), args);
    }

    private static synchronized Map<String, String> strings() {
        String code = class_310.method_1551().field_1690.field_1883;
        if (!code.equals(loadedCode)) {
            strings = new HashMap<>();
            for (JsonObject mod : FabricLoader.getInstance().readModFiles()) {
                String id = mod.get("id").getAsString();
                load("assets/" + id + "/lang/en_us.json");
                load("assets/" + id + "/lang/" + code + ".json");
            }
            loadedCode = code;
        }
        return strings;
    }

    private static void load(String path) {
        try (InputStream in = class_1074.class.getClassLoader().getResourceAsStream(path)) {
            if (in != null) {
                JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                        .entrySet().forEach(e -> strings.put(e.getKey(), e.getValue().getAsString()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
