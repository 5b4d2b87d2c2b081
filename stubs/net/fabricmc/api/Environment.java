package net.fabricmc.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the loader's mark of a class that belongs to one side only. */
@Retention(RetentionPolicy.CLASS)
public @interface Environment {
    EnvType value();
}
