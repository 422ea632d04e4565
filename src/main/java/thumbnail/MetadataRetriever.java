package thumbnail;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import app.util5.AppContext;

/** Reads a video's metadata, from a content Uri or a file path. */
public class MetadataRetriever {

    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    /** Throws IllegalArgumentException when the Uri can't be opened. */
    public MetadataRetriever(Uri uri) {
        try {
            retriever.setDataSource(AppContext.getInstance().getApplication(), uri);
        } catch (RuntimeException e) {
            release();
            throw e;
        }
    }

    /** Throws IllegalArgumentException when the path can't be opened. */
    public MetadataRetriever(String path) {
        try {
            retriever.setDataSource(path);
        } catch (RuntimeException e) {
            release();
            throw e;
        }
    }

    /** The duration in milliseconds, as text; null when the video has none. */
    public String extractDuration() {
        return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    public void release() {
        try {
            retriever.release();
        } catch (Exception ignored) {
            // released already
        }
    }
}
