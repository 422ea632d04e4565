package app.message.callback;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Message;

/**
 * The conversation-wide listener of media downloads (MediaPreviewDownloadManager.addListener):
 * unlike MessageSendCallback it also hears the start and the pause of a download.
 */
public interface MessageListener {
    void onSuccess(Message message);

    void onCancel(Message message);

    void onStart(Message message);

    void onProgress(Message message, int progress);

    void onPause(Message message);

    void onError(Message message, IRongCoreEnum.CoreErrorCode errorCode);
}
