package app.upload4;

/**
 * The MIME category of a media message's file, beside MediaType (which names the upload
 * service): MediaUtils.getFileType maps a message to one of these.
 */
public enum FileCategory {
    NONE(0, "none"),
    FILE_IMAGE(1, "image/jpeg"),
    FILE_AUDIO(2, "audio/amr"),
    FILE_VIDEO(3, "video/3gpp"),
    FILE_TEXT_PLAIN(4, "text/plain"),
    FILE_SIGHT(5, "video/mpeg4"),
    FILE_HTML(6, "text/html");
    private int value;
    private String name;

    FileCategory(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * The MIME type sent with the file.
     */
    public String getName() {
        return this.name;
    }

    public int getValue() {
        return this.value;
    }
}
