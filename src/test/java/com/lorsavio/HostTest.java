/*
 * Each test gets a new temporary game folder, no open screen, a 400x400 window, fresh options, an
 * empty player and the defaults loaded from that empty folder. The helpers render one HUD frame or
 * one screen into a new recording context and return its lines.
 */
package com.lorsavio;

import com.lorsavio.config.ConfigManager;
import com.lorsavio.hud.ArmorHudElement;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** The host's state before each test: a 400x400 window, a player with nothing, default settings. */
abstract class HostTest {
    @TempDir
    Path gameDir;
    final class_310 client = class_310.method_1551();
    final class_1657 player = new class_1657();

    @BeforeEach
    void startHost() {
        FabricLoader.getInstance().setGameDir(gameDir);
        // The client is one shared instance, so a screen left open by an earlier test is cleared
        // here.
        client.method_1507(null);
        client.resizeWindow(400, 400);
        client.field_1690 = new class_315();
        client.field_1724 = player;
        // The new folder has no armorhud.json, so this gives the defaults.
        ConfigManager.loadConfig();
    }

    static List<String> hudFrame() {
        class_332 context = new class_332();
        // Calls the renderer directly, so no entrypoint has to have run.
        ArmorHudElement.render(context, 0.0f);
        return context.lines;
    }

    static List<String> render(class_437 screen) {
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0.0f);
        return context.lines;
    }

    /** Only the strings of the text lines. */
    static List<String> texts(List<String> lines) {
        // Keeps what lies between the first two quotes: the line text "75%" at 124,12 #FFFFFF
        // gives 75%.
        return lines.stream().filter(l -> l.startsWith("text ")).map(l -> l.split("\"")[1])
                .collect(Collectors.toList());
    }
}
