package io.rong.imlib.typingmessage;

/**
 * One user typing in a conversation: who types, the object name of the message being typed
 * ("RC:TxtMsg" for text, "RC:VcMsg" / "RC:HQVCMsg" for voice) and when the typing status was sent.
 */
public class TypingStatus {

    private final String userId;
    private final String typingContentType;
    private final long sentTime;

    public TypingStatus(String userId, String typingContentType, long sentTime) {
        this.userId = userId;
        this.typingContentType = typingContentType;
        this.sentTime = sentTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getTypingContentType() {
        return typingContentType;
    }

    public long getSentTime() {
        return sentTime;
    }
}
