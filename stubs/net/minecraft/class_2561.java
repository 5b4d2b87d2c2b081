package net.minecraft;

/** Stand-in for the game's text: a literal, or a key resolved through the current language. */
public class class_2561 {
    private final String key;
    private final Object[] args;
    private final String literal;

    private class_2561(String key, Object[] args, String literal) {
        this.key = key;
        this.args = args;
        this.literal = literal;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, new Object[0], null);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, args, null);
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(null, null, literal);
    }

    /** The text as shown now. */
    public String getString() {
        return literal != null ? literal : class_1074.method_4662(key, args);
    }
}
