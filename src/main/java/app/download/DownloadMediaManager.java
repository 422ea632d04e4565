/*
 * Fans out media-download events from RongIMClient to any number of registered callbacks.
 * downloadMedia hands the one shared dispatcher to the client. The dispatcher relays each cancel,
 * error, progress and success event to every callback in listeners, so each callback hears of
 * every download, whatever its message.
 */
package app.download;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.IRongCallback;

import java.util.concurrent.CopyOnWriteArrayList;

//下载媒体消息回调管理
public class DownloadMediaManager {
    /**
     * Copy-on-write list: dispatch walks a snapshot, so a callback may add or remove callbacks
     * mid-event without an exception.
     */
    public final CopyOnWriteArrayList<IRongCallback.IDownloadMediaMessageCallback> listeners = new CopyOnWriteArrayList<>();

    public IRongCallback.IDownloadMediaMessageCallback dispatcher = new IRongCallback.IDownloadMediaMessageCallback() {
        @Override
        public void onCanceled(Message message) {
            // Null entries are skipped, in this relay and in the other three.
            for (IRongCallback.IDownloadMediaMessageCallback cb : listeners) {
                if (cb != null) {
                    cb.onCanceled(message);
                }
            }
        }

        @Override
        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            for (IRongCallback.IDownloadMediaMessageCallback cb : listeners) {
                if (cb != null) {
                    cb.onError(message, errorCode);
                }
            }
        }

        @Override
        public void onProgress(Message message, int progress) {
            for (IRongCallback.IDownloadMediaMessageCallback cb : listeners) {
                if (cb != null) {
                    cb.onProgress(message, progress);
                }
            }
        }

        @Override
        public void onSuccess(Message message) {
            for (IRongCallback.IDownloadMediaMessageCallback cb : listeners) {
                if (cb != null) {
                    cb.onSuccess(message);
                }
            }
        }
    };

    public static final class SingletonHolder {
        /**
         * Created when the holder class is first used, through getInstance, and shared from then
         * on.
         */
        public static final DownloadMediaManager INSTANCE = new DownloadMediaManager();

        public static DownloadMediaManager getInstance() {
            return INSTANCE;
        }
    }

    public DownloadMediaManager() {
    }

    public static DownloadMediaManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public void downloadMedia(io.rong.imlib.model.Message message) {
        RongIMClient.getInstance().downloadMediaMessage(message, dispatcher);
    }

    /**
     * Null is rejected with IllegalArgumentException. An equal callback already present is not
     * added again, so it hears each event once.
     */
    public void addCallback(final IRongCallback.IDownloadMediaMessageCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("DownloadMediaMessageCallback must be not null");
        }
        if (!listeners.contains(callback)) {
            listeners.add(callback);
        }
    }

    public void removeCallback(IRongCallback.IDownloadMediaMessageCallback callback) {
        listeners.remove(callback);
    }
}
