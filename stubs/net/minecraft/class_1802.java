/*
 * Only six items, unlike the game's class, which defines every item.
 */
package net.minecraft;

/** Stand-in for the game's items: only those the mod names. */
public final class class_1802 {
    public static final class_1792 field_8805 = new class_1792("minecraft:diamond_helmet", 363);
    public static final class_1792 field_8058 = new class_1792("minecraft:diamond_chestplate", 528);
    public static final class_1792 field_8348 = new class_1792("minecraft:diamond_leggings", 495);
    public static final class_1792 field_8285 = new class_1792("minecraft:diamond_boots", 429);
    public static final class_1792 field_8802 = new class_1792("minecraft:diamond_sword", 1561);
    public static final class_1792 field_8255 = new class_1792("minecraft:shield", 336);

    private class_1802() {
    }
}
