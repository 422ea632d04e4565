// Stands in for vivo's KTV audio kit (a vendor library for the in-ear monitoring of vivo phones; no registry
// serves it and its audio service exists only on vivo phones). Here that service is absent.
package app.audio2;

import android.content.Context;

/** The kit keeps the feature and state it is given; with no vivo audio service it reports itself unsupported. */
public class VivoAudioKit {
    private final Context context;
    private int feature;
    private int state;
    private boolean started;

    private VivoAudioKit(Context context) {
        this.context = context;
    }

    public static VivoAudioKit getInstance(Context context) {
        return new VivoAudioKit(context);
    }

    public boolean isSupported() {
        return false;
    }

    public void setFeature(int feature) {
        this.feature = feature;
    }

    public void start() {
        started = true;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void release() {
        started = false;
        state = 0;
    }
}
