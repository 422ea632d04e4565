/*
 * Lists file media types, each with an integer value and a name string, and looks a type up by its
 * value.
 */
package cn.rongcloud.sealmeeting.sealmeetingenum;

/**
 * 文件类型.
 */
public enum MediaType {
    FILE_IMAGE(1, "image_jpeg"),
    FILE_AUDIO(2, "audio_amr"),
    FILE_VIDEO(3, "video_3gpp"),
    FILE_TEXT_PLAIN(4, "text_plain");

    /**
     * Scans values() in declaration order and never returns null: any unmatched value, for example
     * 0 or 5, falls back to FILE_TEXT_PLAIN.
     */
    public static MediaType setValue(int value) {
        MediaType[] values = MediaType.values();
        for (MediaType mediaType : values) {
            if (value == mediaType.getValue()) {
                return mediaType;
            }
        }

        return FILE_TEXT_PLAIN;
    }

    private int value;
    private String name;

    MediaType(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
