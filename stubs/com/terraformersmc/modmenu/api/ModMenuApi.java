package com.terraformersmc.modmenu.api;

/** Stand-in for the mod list's "modmenu" entrypoint type. */
public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
