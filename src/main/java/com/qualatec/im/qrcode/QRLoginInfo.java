package com.qualatec.im.qrcode;

/**
 * Holds the fields of a login code (scanned to sign in another device): its id, its secret key
 * and the code's version.
 */
public class QRLoginInfo {
    private final String id;
    private final String secretKey;
    private final int version;

    public QRLoginInfo(String id, String secretKey, int version) {
        this.id = id;
        this.secretKey = secretKey;
        this.version = version;
    }

    public String getId() {
        return id;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public int getVersion() {
        return version;
    }
}
