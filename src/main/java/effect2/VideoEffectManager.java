/*
 * Holds an active and a pending list of video effects plus a property map, shared through
 * getInstance. The nested holder creates that instance the first time the holder is used, so the
 * holder's instance is built once, lazily, during class initialization. The getters hand out the
 * live lists rather than copies, and the clear methods empty them in place, so everyone holding a
 * list sees the change.
 */
package effect2;

import com.meicam.effect.sdk.NvsVideoEffect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoEffectManager {
    public boolean pendingEffects = false;
    public HashMap<Object, Object> properties;
    public List<NvsVideoEffect> activeEffects;
    public List<NvsVideoEffect> pendingEffectsList;

    public static class SingletonHolder {
        public static final VideoEffectManager INSTANCE = new VideoEffectManager();

        public static VideoEffectManager getInstance() {
            return INSTANCE;
        }
    }

    public static VideoEffectManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public List<NvsVideoEffect> getPendingEffects() {
        return this.pendingEffectsList;
    }

    public List<NvsVideoEffect> getActiveEffects() {
        return this.activeEffects;
    }

    public void clearPendingEffects() {
        this.pendingEffectsList.clear();
    }

    public void clearActiveEffects() {
        this.activeEffects.clear();
    }

    public VideoEffectManager() {
        this.properties = new HashMap<>();
        this.activeEffects = new ArrayList();
        this.pendingEffectsList = new ArrayList();
    }
}
