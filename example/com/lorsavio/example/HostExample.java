/*
 * Drives the mod end to end against the stub host and prints what each step draws. Entrypoints are
 * created from the fabric.mod.json files, with main run before client, so the HUD listener exists
 * before the first frame. The settings screen comes from the "modmenu" entrypoint with a throwaway
 * parent, gets clicks placed for an 854x480 window, and Save writes armorhud.json under a fresh
 * temporary game folder, which is printed last.
 */
package com.lorsavio.example;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

/**
 * Plays the host's part: starts the mod as the loader does, draws a HUD frame, then opens the
 * settings screen from the mod list, edits, drags and saves, and draws the next frame.
 */
public final class HostExample {
    private HostExample() {
    }

    public static void main(String[] args) throws Exception {
        // A new folder each run, so no armorhud.json from an earlier run is found.
        Path gameDir = Files.createTempDirectory("armorhud-game");
        FabricLoader.getInstance().setGameDir(gameDir);
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);

        class_310 client = class_310.method_1551();
        // The clicks below depend on this size: x 427 is the middle of the centred widgets, and
        // rows are placed from the middle height of 240.
        client.resizeWindow(854, 480);
        class_1657 player = new class_1657();
        // The helmet has 273 of 363 left, the leggings 95 of 495 and the boots 428 of 429; the
        // chestplate is undamaged.
        player.inventory.armor[3] = new class_1799(class_1802.field_8805).withDamage(90);
        player.inventory.armor[2] = new class_1799(class_1802.field_8058);
        player.inventory.armor[1] = new class_1799(class_1802.field_8348).withDamage(400);
        player.inventory.armor[0] = new class_1799(class_1802.field_8285).withDamage(1);
        player.offHand = new class_1799(class_1802.field_8255).withDamage(36);
        // An item with no durability, so its count of 16 is the only text it can get.
        player.mainHand = new class_1799(new class_1792("minecraft:arrow", 0)).withCount(16);
        client.field_1724 = player;
        print("First HUD frame", hudFrame());

        class_437 modList = new class_437(class_2561.method_43470("Mods")) {
        };
        ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        class_437 screen = modMenu.getModConfigScreenFactory().create(modList);
        client.method_1507(screen);
        print("Settings screen", render(screen));

        // The main-hand row sits at 240 - 14 = 226 here, as at 200 - 14 = 186 in the 400-high test
        // window; the durability row is 34 below the middle.
        screen.method_25402(427, 226, 0); // main-hand toggle
        screen.method_25402(427, 274, 0); // durability button: PERCENTAGE to ABSOLUTE
        screen.method_25402(18, 14, 0); // inside the preview, at (8, 4)
        // The deltas 394 and 286 are the distance from the press at (18, 14), moving the preview's
        // corner from (8, 4) towards (402, 290).
        screen.method_25403(412, 300, 0, 394, 286);
        screen.method_25406(412, 300, 0);
        print("Settings screen after editing and dragging", render(screen));
        // Save is placed from the bottom edge: 480 - 18 = 462.
        screen.method_25402(427, 462, 0); // Save
        System.out.println("Shown after Save: " + (client.currentScreen == modList ? "the mod list" : client.currentScreen));

        print("Second HUD frame", hudFrame());
        Path savedFile = FabricLoader.getInstance().getConfigDir().resolve("armorhud.json");
        System.out.println("== " + savedFile);
        System.out.println(Files.readString(savedFile));
    }

    private static List<String> hudFrame() {
        class_332 context = new class_332();
        // Goes through the event, so it draws only if the client entrypoint registered a listener.
        HudRenderCallback.EVENT.invoker().onHudRender(context, 0.0f);
        return context.lines;
    }

    private static List<String> render(class_437 screen) {
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0.0f);
        return context.lines;
    }

    private static void print(String title, List<String> lines) {
        System.out.println("== " + title);
        lines.forEach(line -> System.out.println("  " + line));
    }
}
