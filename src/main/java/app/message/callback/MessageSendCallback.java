package app.message.callback;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Message;

/**
 * Send lifecycle callbacks, each passed the Message it concerns.
 */
public interface MessageSendCallback {
    void onStart(Message message);
    void onProgress(Message message, int progress);
    void onCancel(Message message);
    void onResult(Message message, IRongCoreEnum.CoreErrorCode msg);
}
