/*
 * Keeps one NvsVideoEffect in a shared singleton; clear() drops it, making getEffect() return
 * null.
 */
package effects;

import com.meicam.effect.sdk.NvsVideoEffect;

public class EffectHolder {

    public NvsVideoEffect effect;

    public static EffectHolder getInstance() {
        return EffectHolder.EffectHolderSingleton.getInstance();
    }

    public static class EffectHolderSingleton {
        /**
         * Built on first use of this nested class; getInstance() always returns it, though the
         * public constructor still allows separate instances.
         */
        public static final EffectHolder instance = new EffectHolder();

        public static EffectHolder getInstance() {
            return EffectHolderSingleton.instance;
        }
    }

    public EffectHolder() {
    }

    public void clear() {
        if (effect != null) {
            effect = null;
        }
    }

    public NvsVideoEffect getEffect() {
        return effect;
    }

}
