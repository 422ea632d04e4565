package app.message.callback;

import io.rong.imlib.i2_2;
import io.rong.imlib.model.Message;

/**
 * Differs from MessageSendCallback by adding onFinish and onError.
 */
public interface MessageListener {
    void onStart(Message uiMessage);

    void onFinish(Message uiMessage);

    void onResult(Message uiMessage, i2_2 msg);

    void onCancel(Message uiMessage);

    void onProgress(Message uiMessage, int progress);

    void onError(Message uiMessage);
}
