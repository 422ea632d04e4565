package app.message.callback;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Message;

/**
 * Differs from MessageSendCallback by adding onFinish and onError.
 */
public interface MessageListener {
    void onStart(Message uiMessage);

    void onFinish(Message uiMessage);

    void onResult(Message uiMessage, IRongCoreEnum.CoreErrorCode msg);

    void onCancel(Message uiMessage);

    void onProgress(Message uiMessage, int progress);

    void onError(Message uiMessage);
}
