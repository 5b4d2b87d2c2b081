package net.minecraft;

/** Stand-in for an item: its id and how much damage it takes before it breaks (0: none). */
public class class_1792 {
    public final String id;
    public final int maxDamage;

    public class_1792(String id, int maxDamage) {
        this.id = id;
        this.maxDamage = maxDamage;
    }
}
