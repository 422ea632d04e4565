package app.message.callback;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Message;

/**
 * Callbacks of a media download, each passed the Message it concerns: success, progress in
 * percent, cancel, or error with its code.
 */
public interface MessageSendCallback {
    void onSuccess(Message message);
    void onProgress(Message message, int progress);
    void onCancel(Message message);
    void onError(Message message, IRongCoreEnum.CoreErrorCode errorCode);
}
