package net.minecraft;

import java.util.Arrays;

/** Stand-in for the player's inventory: only the armour slots, 0 feet to 3 head. */
public class class_1661 {
    public final class_1799[] armor = new class_1799[4];

    public class_1661() {
        Arrays.fill(armor, class_1799.EMPTY);
    }

    public class_1799 method_7372(int slot) {
        return armor[slot];
    }
}
