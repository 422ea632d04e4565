package com.qualatec.protocol.utils;

/** Local message ids carried as strings (e.g. where a message uid is expected for a not yet sent message). */
public final class MessageIdUtils {
    private MessageIdUtils() {
    }

    /** The local message id the string holds, or -1 when it holds none (a server uid, empty, null). */
    public static int parseMessageId(String value) {
        if (value == null || value.isEmpty()) {
            return -1;
        }
        try {
            int id = Integer.parseInt(value.trim());
            return id > 0 ? id : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
