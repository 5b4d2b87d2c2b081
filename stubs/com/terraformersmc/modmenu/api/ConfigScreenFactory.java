package com.terraformersmc.modmenu.api;

import net.minecraft.class_437;

/** Stand-in for the mod list's settings-screen factory, called with the screen that opens it. */
@FunctionalInterface
public interface ConfigScreenFactory<S extends class_437> {
    S create(class_437 parent);
}
