package listener;

import app.user.VideoSinkController;
import callback.TrackConfig;

/**
 * Told when the frames of a received video stream change rotation or size, so a view showing
 * the stream can lay its video out again. Set on the stream as its config.
 */
public interface VideoListener extends TrackConfig {
    void onRotationChanged(VideoSinkController stream, int rotation);

    void onSizeChanged(VideoSinkController stream, int width, int height);
}
