package io.rong.imlib.model;

/**
 * The Android side of a message's push: the notification id that groups the sender's pushes, and
 * for FCM the collapse key and the picture shown in the notification.
 */
public class AndroidConfig {
    private String notificationId;
    private String collapseKeyFCM;
    private String imageUrlFCM;

    public String getNotificationId() {
        return notificationId;
    }

    public AndroidConfig setNotificationId(String notificationId) {
        this.notificationId = notificationId;
        return this;
    }

    public String getCollapseKeyFCM() {
        return collapseKeyFCM;
    }

    public AndroidConfig setCollapseKeyFCM(String collapseKeyFCM) {
        this.collapseKeyFCM = collapseKeyFCM;
        return this;
    }

    public String getImageUrlFCM() {
        return imageUrlFCM;
    }

    public AndroidConfig setImageUrlFCM(String imageUrlFCM) {
        this.imageUrlFCM = imageUrlFCM;
        return this;
    }
}
