package rtc.engine.api;

import android.content.Context;

import callback.AudioRouteListener;
import audioroute.AudioRoute;

public abstract class AudioRouteManager {
    /**
     * The SDK's one route manager. This class holds no instance of its own.
     */
    public static AudioRouteManager getInstance(){
        return cn.rongcloud.rtc.audioroute.AudioRouteManagerImpl.getInstance();
    }
    public abstract void init(Context context);
    public abstract void release();
    public abstract void reset();

    public abstract boolean isEnabled();
    public abstract void setListener(AudioRouteListener listener);

    public abstract boolean isConnected();
    public abstract AudioRoute getAudioDevice();
}
