/*
 * Pairs each media kind with an int value and a short name, and maps stored int values back to
 * constants.
 */
package app.upload4;

public enum MediaType {
    NONE(0, "none"),
    MEDIA_TYPE_IMAGE(1, "image_jpeg"),
    MEDIA_TYPE_AUDIO(2, "audio_amr"),
    MEDIA_TYPE_VIDEO(3, "video_3gpp"),
    MEDIA_TYPE_FILE(4, "file"),
    MEDIA_TYPE_SIGHT(5, "sight"),
    MEDIA_TYPE_HTML(6, "html");
    private int value;
    private String name;

    MediaType(int value, String name) {

        this.value = value;
        this.name = name;
    }

    public static MediaType[] allTypes() {
        return new MediaType[]{NONE, MEDIA_TYPE_IMAGE,
                MEDIA_TYPE_AUDIO, MEDIA_TYPE_VIDEO, MEDIA_TYPE_FILE,
                MEDIA_TYPE_SIGHT, MEDIA_TYPE_HTML};
    }

    /**
     * Scans the constants for a matching value, and anything unmatched, such as 7 or -1, falls
     * back to NONE rather than null.
     */
    public static MediaType setValue(int value) {
        for (MediaType type : MediaType.values()) {
            if (value == type.getValue()) {
                return type;
            }
        }
        return NONE;
    }

    public String getName() {
        return this.name;
    }

    public int getValue() {
        return this.value;
    }

}
