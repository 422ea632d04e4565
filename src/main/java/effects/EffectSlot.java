/*
 * Singleton slot holding one NvsVideoEffect, read by getEffect() and emptied by clear(), built the
 * same way as EffectHolder.
 */
package effects;

import com.meicam.effect.sdk.NvsVideoEffect;

public class EffectSlot {

    /**
     * The shown code never assigns this; being public, it can be set directly, and until then
     * getEffect() returns null.
     */
    public NvsVideoEffect effect;

    public static EffectSlot getInstance() {
        return EffectSlotSingleton.getInstance();
    }

    public static class EffectSlotSingleton {
        public static final EffectSlot instance = new EffectSlot();

        public static EffectSlot getInstance() {
            return EffectSlotSingleton.instance;
        }
    }

    public EffectSlot() {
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
