/*
 * Holds one user's emoji reaction to a Message, with its timestamp; ReactionParser builds these
 * and ReactionGroup lists them by emoji.
 */
package app.reaction;

import io.rong.imlib.model.Message;

public class Reaction {
    public String emoji;
    public Message message;
    public long timeStamp;
    public String userId;


    /**
     * Argument order is emoji, userId, timeStamp, message, not the field order.
     */
    public Reaction(String emoji, String userId, long timeStamp, Message message) {
        this.emoji = emoji;
        this.userId = userId;
        this.timeStamp = timeStamp;
        this.message = message;
    }

    public String getEmoji() {
        return this.emoji;
    }

    public Message getMessage() {
        return this.message;
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public String getUserId() {
        return this.userId;
    }
}
