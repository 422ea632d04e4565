package io.rong.imlib.typingmessage;

/**
 * Whether this client shows and sends "is typing" states. On by default; senders of typing states
 * (the input bar's voice recording timer) check it before scheduling anything.
 */
public class TypingMessageManager {
    private static final TypingMessageManager INSTANCE = new TypingMessageManager();

    private volatile boolean showMessageTyping = true;

    public static TypingMessageManager getInstance() {
        return INSTANCE;
    }

    public boolean isShowMessageTyping() {
        return showMessageTyping;
    }

    public void setShowMessageTyping(boolean show) {
        showMessageTyping = show;
    }
}
