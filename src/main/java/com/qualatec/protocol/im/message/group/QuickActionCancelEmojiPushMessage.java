/*
 * Defines a second content type that has the same payload and serialisation as the emoji push
 * message, but is registered under its own tag. Decoding and parcelling run through the parent's
 * constructors. Its own CREATOR makes unparcelling return this subclass instead of the parent.
 */
package com.qualatec.protocol.im.message.group;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

@MessageTag(value = "BC:ThumUpNotiCancel", flag = MessageTag.NONE)
public class QuickActionCancelEmojiPushMessage extends QuickActionEmojiPushMessage {
    private static final String TAG = "QuickActionCancelEmojiPushMessage";

    public static final Creator<QuickActionCancelEmojiPushMessage> CREATOR = new Creator<QuickActionCancelEmojiPushMessage>() {
        @Override
        public QuickActionCancelEmojiPushMessage createFromParcel(Parcel source) {
            return new QuickActionCancelEmojiPushMessage(source);
        }

        @Override
        public QuickActionCancelEmojiPushMessage[] newArray(int size) {
            return new QuickActionCancelEmojiPushMessage[size];
        }
    };

    /**
     * Writes the parent's protected fields directly, so encode produces the same JSON as the
     * parent, sent under this type's tag.
     */
    public static QuickActionCancelEmojiPushMessage obtain(String targetMessageUId, String emoji, String extra) {
        QuickActionCancelEmojiPushMessage model = new QuickActionCancelEmojiPushMessage();
        model.targetMessageUId = targetMessageUId;
        model.emoji = emoji;
        model.extra = extra;
        return model;
    }

    public QuickActionCancelEmojiPushMessage(byte[] data) {
        super(data);
    }

    /**
     * Kept private, so code outside this class builds outgoing instances through obtain.
     */
    private QuickActionCancelEmojiPushMessage() {
    }

    public QuickActionCancelEmojiPushMessage(Parcel in) {
        super(in);
    }
}
