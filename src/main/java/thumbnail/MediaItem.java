package thumbnail;

/** One video thumbnail: the picture file it was saved to. */
public class MediaItem {

    public final String path;

    public MediaItem(String path) {
        this.path = path;
    }
}
