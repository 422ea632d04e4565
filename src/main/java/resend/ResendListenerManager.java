/*
 * Holds one process-wide set of upload callbacks and passes each resend outcome on to them. Every
 * notify call reports to all registered listeners, whichever bean they were added for, and then
 * removes each one, so a listener hears at most one outcome.
 */
package resend;

import com.qualatec.imkit.resend.bean.RRAndSRSResendBean;

import io.rong.imlib.IRongCoreEnum;

import java.util.concurrent.CopyOnWriteArraySet;

import app.upload2.UploadCallback;

/**
 * Manages upload callbacks
 */
public class ResendListenerManager {

    public static class InstanceHolder {
        public static ResendListenerManager instance = new ResendListenerManager();
        public static ResendListenerManager get() {
            return instance;
        }
    }
    public static ResendListenerManager getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Iteration works on a snapshot of this copy-on-write set, so removing listeners during notify
     * does not disturb the loop. Adding the same listener twice keeps only one entry.
     */
    public CopyOnWriteArraySet<UploadCallback> listeners = new CopyOnWriteArraySet<>();

    public void addListener(UploadCallback listener) {
        if (listener == null) return;
        this.listeners.add(listener);
    }

    public void clearListeners() {
        listeners.clear();
    }

    public void notifyError(RRAndSRSResendBean resendBean, IRongCoreEnum.CoreErrorCode errorCode) {
        // A null bean notifies no one and leaves every listener registered.
        if (resendBean == null) return;
        for (UploadCallback listen : listeners) {
            if (listen == null) continue;
            listen.onUploadError(resendBean.getTargetId(),
                    resendBean.getChannelId(),
                    resendBean.getResendType(),
                    errorCode);
            removeListener(listen);
        }
    }

    public void notifySuccess(RRAndSRSResendBean resendBean) {
        if (resendBean == null) return;
        for (UploadCallback listen : listeners) {
            if (listen == null) continue;
            listen.onUploadSuccess(resendBean.getTargetId(),
                    resendBean.getChannelId(),
                    resendBean.getResendType());
            removeListener(listen);
        }
    }

    public void removeListener(UploadCallback listener) {
        if (listener == null) return;
        this.listeners.remove(listener);
    }
}
