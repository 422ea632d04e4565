package io.rong.imlib;

/**
 * Has no members, so instances carry no state.
 */
public final class ConversationUtils {
    public ConversationUtils() {
    }
}
