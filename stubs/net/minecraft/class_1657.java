package net.minecraft;

/** Stand-in for the player: an inventory and the two hands, which the host fills. */
public class class_1657 {
    public final class_1661 inventory = new class_1661();
    public class_1799 mainHand = class_1799.EMPTY;
    public class_1799 offHand = class_1799.EMPTY;

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public class_1799 method_6079() {
        return offHand;
    }
}
