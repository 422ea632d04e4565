/*
 * Process-wide singleton created when Holder is first loaded, exposing an int value that starts at
 * 0 and has no setter in this class.
 */
package app.util5;

public class Registry {
    public int value;

    public static class Holder {
        // 直接在初始化时赋值
        public static final Registry INSTANCE = new Registry();

        public static Registry get() {
            return INSTANCE;
        }
    }

    public Registry() {
        value = 0;
    }

    public int getValue() {
        return value;
    }

    public static Registry getInstance() {
        return Holder.get();
    }
}
