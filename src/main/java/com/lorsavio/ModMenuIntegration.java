/*
 * Gives ModMenu a factory for the settings screen: the constructor reference builds a ConfigScreen
 * around the parent screen it receives, which ConfigScreen returns to.
 */
package com.lorsavio;

import com.lorsavio.gui.ConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * ModMenu integration for ArmorHUD configuration.
 */
@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ConfigScreen::new;
    }
}
