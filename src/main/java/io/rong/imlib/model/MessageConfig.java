package io.rong.imlib.model;

/** How a message is delivered: with disableNotification the receiver gets no notification for it. */
public class MessageConfig {
    private boolean disableNotification;

    public boolean isDisableNotification() {
        return disableNotification;
    }

    public void setDisableNotification(boolean disableNotification) {
        this.disableNotification = disableNotification;
    }
}
