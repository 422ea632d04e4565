/*
 * Resets and collects the video effects kept in three singletons: effect.EffectHolder, this
 * package's EffectHolder and EffectSlot.
 */
package effects;

import com.meicam.effect.sdk.NvsVideoEffect;

import java.util.ArrayList;
import java.util.List;

/**
 * 特效管理类
 */
public class EffectManager {
    public static EffectManager getInstance() {
        return EffectManager.ManagerHolder.getInstance();
    }

    public static class ManagerHolder {
        public static final EffectManager instance = new EffectManager();

        public static EffectManager getInstance() {
            return ManagerHolder.instance;
        }
    }

    public EffectManager() {
    }

    public void clearAll() {
        // Belongs to package effect, not effects, and is released rather than cleared.
        effect.EffectHolder.getInstance().release();
        EffectSlot.getInstance().clear();
        EffectHolder.getInstance().clear();
    }

    public List<NvsVideoEffect> getEffects() {
        // New list per call in fixed holder order; null entries are skipped, so with only the slot
        // set the list has one element.
        List<NvsVideoEffect> effects = new ArrayList<>();
        NvsVideoEffect filter = effect.EffectHolder.getInstance().getEffect();
        if (filter != null) {
            effects.add(filter);
        }
        NvsVideoEffect transition = EffectHolder.getInstance().getEffect();
        if (transition != null) {
            effects.add(transition);
        }
        NvsVideoEffect cover = EffectSlot.getInstance().getEffect();
        if (cover != null) {
            effects.add(cover);
        }
        return effects;
    }
}
