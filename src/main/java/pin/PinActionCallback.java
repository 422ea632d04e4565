package pin;

import androidx.annotation.NonNull;

import java.util.List;

import io.rong.imlib.RongIMClient;

/**
 * Result of unpinning messages: onSuccess when every message was unpinned, onUnpinFailed with the
 * UIDs whose unpin failed otherwise; onError when the request could not be made at all.
 */
public abstract class PinActionCallback {
    public abstract void onSuccess();

    public void onUnpinFailed(@NonNull List<String> failedUIds) {
    }

    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
