package com.qualatec.protocol.stream;

/**
 * What an upload is for. The storage signing calls name it: the S3 and MinIO ones by getValue(),
 * the OSS one by the number getKey(). Avatars get their own object key path.
 */
public enum UploadMediaType {
    IMAGE(1, "image"),
    FILE(2, "file"),
    AVATAR(3, "avatar"),
    FEEDBACK(4, "feedback");

    private final int key;
    private final String value;

    UploadMediaType(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
