package net.minecraft;

/** Stand-in for the game's slider: a press sets the value from the cursor's x across it. */
public abstract class class_357 extends class_339 {
    /** The value, 0 at the left end to 1 at the right. */
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    @Override
    void onPress(double mouseX) {
        field_22753 = Math.max(0.0, Math.min(1.0, (mouseX - x) / width));
        method_25344();
        method_25346();
    }
}
