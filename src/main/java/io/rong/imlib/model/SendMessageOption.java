package io.rong.imlib.model;

/**
 * How one message is sent: as a resend of a stored message, as a private copy of a broadcast,
 * with the session rules it applies (SessionFlag), and with the seconds after which it
 * disappears (0: it stays).
 */
public class SendMessageOption {
    private boolean resend;
    private boolean broadcast;
    private final SessionFlag sessionFlag = new SessionFlag(SessionFlag.DEFAULT_VALUE);
    private long disappearingSeconds;

    public boolean isResend() {
        return resend;
    }

    public void setResend(boolean resend) {
        this.resend = resend;
    }

    public boolean isBroadcast() {
        return broadcast;
    }

    public void setBroadcast(boolean broadcast) {
        this.broadcast = broadcast;
    }

    public SessionFlag getSessionFlag() {
        return sessionFlag;
    }

    public long getDisappearingSeconds() {
        return disappearingSeconds;
    }

    public void setDisappearingSeconds(long disappearingSeconds) {
        this.disappearingSeconds = disappearingSeconds;
    }
}
