package chat.poll;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The option a user picked in a poll message but has not voted with yet, kept by message id so that a
 * rebind of the message row shows the pick again.
 */
public final class CallManager {
    public static final CallManager INSTANCE = new CallManager();

    private final Map<Integer, Long> selected = new ConcurrentHashMap<>();

    public Long getSelectedOption(int messageId) {
        return selected.get(messageId);
    }

    public void saveSelectedOption(int messageId, long optionId) {
        selected.put(messageId, optionId);
    }

    public void clearSelectedOption(int messageId) {
        selected.remove(messageId);
    }
}
