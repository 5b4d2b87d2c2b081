package net.minecraft;

/** Stand-in for an item stack: an item, a count and the damage taken. */
public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null);

    final class_1792 item;
    private int count = 1;
    private int damage;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    /** The host's way to make a stack of more than one. */
    public class_1799 withCount(int count) {
        this.count = count;
        return this;
    }

    /** The host's way to wear an item down. */
    public class_1799 withDamage(int damage) {
        this.damage = damage;
        return this;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public boolean method_7963() {
        return !method_7960() && item.maxDamage > 0;
    }

    public boolean method_7986() {
        return method_7963() && damage > 0;
    }

    public int method_7936() {
        return method_7960() ? 0 : item.maxDamage;
    }

    public int method_7919() {
        return damage;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }
}
