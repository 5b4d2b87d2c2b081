package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

/** Stand-in for the matrix stack: a stack of 2D translate-then-scale transforms. */
public class class_4587 {
    /** Each entry is {translateX, translateY, scaleX, scaleY}. */
    private final Deque<float[]> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new float[] {0, 0, 1, 1});
    }

    public void method_22903() {
        stack.push(stack.peek().clone());
    }

    public void method_22909() {
        stack.pop();
    }

    public void method_46416(float x, float y, float z) {
        float[] top = stack.peek();
        top[0] += top[2] * x;
        top[1] += top[3] * y;
    }

    public void method_22905(float x, float y, float z) {
        float[] top = stack.peek();
        top[2] *= x;
        top[3] *= y;
    }

    /** The point in screen coordinates, as "x,y". */
    String toScreen(float x, float y) {
        float[] top = stack.peek();
        return Math.round(top[0] + top[2] * x) + "," + Math.round(top[1] + top[3] * y);
    }
}
