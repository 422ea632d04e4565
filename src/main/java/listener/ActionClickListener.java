package listener;

/**
 * Taps on a media load-state view (ImgVideoLoadStateView, FileVoiceLoadStateView): the view calls
 * the start or cancel action for the transfer its load type names. A listener that handles only
 * one direction (a sent message's upload) leaves the others empty.
 */
public interface ActionClickListener {

    default void onStartUpload() {
    }

    default void onCancelUpload() {
    }

    default void onStartDownload() {
    }

    default void onCancelDownload() {
    }

    default void onPauseUpload() {
    }

    default void onResumeUpload() {
    }

    default void onPauseDownload() {
    }
}
