package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the draw context, not a renderer: each draw call keeps one readable line, in
 * screen coordinates after the stack's translate and scale, for the host to print or read.
 */
public class class_332 {
    public final List<String> lines = new ArrayList<>();
    private final class_4587 matrices = new class_4587();

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        lines.add(String.format("fill %s %s #%08X", matrices.toScreen(x1, y1), matrices.toScreen(x2, y2), color));
    }

    public void method_51427(class_1799 stack, int x, int y) {
        lines.add("item " + stack.item.id + " x" + stack.method_7947() + " at " + matrices.toScreen(x, y));
    }

    /** The slot's durability bar, drawn only for a damaged item. */
    public void method_51431(class_327 renderer, class_1799 stack, int x, int y) {
        if (stack.method_7986()) {
            lines.add("bar " + stack.item.id + " " + (stack.method_7936() - stack.method_7919()) + "/"
                    + stack.method_7936() + " at " + matrices.toScreen(x, y));
        }
    }

    public void method_25303(class_327 renderer, String text, int x, int y, int color) {
        lines.add(String.format("text \"%s\" at %s #%06X", text, matrices.toScreen(x, y), color));
    }

    public void method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
        method_25303(renderer, text.getString(), x, y, color);
    }

    /** Text centred on x. */
    public void method_27534(class_327 renderer, class_2561 text, int x, int y, int color) {
        method_27535(renderer, text, x - renderer.method_27525(text) / 2, y, color);
    }
}
