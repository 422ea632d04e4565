/*
 * Keeps one shared NvsVideoEffect reference in a single static instance reached through
 * getInstance. release drops that reference, so getEffect returns null until effect is assigned
 * again.
 */
package effect;

import com.meicam.effect.sdk.NvsVideoEffect;

public class EffectHolder {

    public NvsVideoEffect effect;

    public static class SingletonHolder {
        public static final EffectHolder INSTANCE = new EffectHolder();

        public static EffectHolder getInstance() {
            return INSTANCE;
        }
    }

    public static EffectHolder getInstance() {
        return SingletonHolder.getInstance();
    }

    public void release() {
        if (effect != null) {
            effect = null;
        }
    }

    public NvsVideoEffect getEffect() {
        return effect;
    }
}
