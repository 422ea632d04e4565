/*
 * Contract for rendering one kind of snap message content as styled text, both as a preview and as
 * a conversation summary.
 */
package app.chat.provider;

import android.content.Context;
import android.text.Spannable;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

/**
 * Snap 内容渲染接口。
 */
public interface SnapContentProvider<T extends MessageContent> {

    /**
     * Takes untyped content so callers can test support before narrowing to T.
     */
    boolean isSupported(MessageContent content);

    Spannable buildPreview(
            Context context,
            T content,
            Conversation.ConversationType conversationType,
            String targetId,
            String pushId
    );

    Spannable buildSummary(
            Context context,
            T content,
            Conversation.ConversationType conversationType,
            String targetId,
            String pushId
    );
}
