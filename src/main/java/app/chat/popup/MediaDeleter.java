package app.chat.popup;

import com.qualatec.imkit.model.UiMessage;

import io.rong.imlib.model.Message;
import tracking.DeleteTracker;

/**
 * Records a delete chosen in the media preview (for everyone or for me) before the preview runs
 * the recall or the delete itself; it goes out as a "delete" message operation of the page
 * "media_preview", the first flag telling whether it was for everyone.
 */
public final class MediaDeleter {

    private static final MediaDeleter INSTANCE = new MediaDeleter();

    private MediaDeleter() {
    }

    public static MediaDeleter obtain() {
        return INSTANCE;
    }

    public void deleteForAll(Message message) {
        record(message, true);
    }

    public void deleteForMe(Message message) {
        record(message, false);
    }

    private void record(Message message, boolean forEveryone) {
        if (message == null) {
            return;
        }
        DeleteTracker.track(true, new UiMessage(message), "delete", "media_preview", forEveryone, false, "");
    }
}
