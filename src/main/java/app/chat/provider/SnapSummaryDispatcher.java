/*
 * Forwards a summary request through the provider's raw type, so callers with untyped content need
 * no cast; a content not matching the provider's type parameter throws ClassCastException.
 */
package app.chat.provider;

import android.content.Context;
import android.text.Spannable;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

public final class SnapSummaryDispatcher {

    public static Spannable buildSummary(
            SnapContentProvider provider,
            Context context,
            MessageContent content,
            Conversation.ConversationType conversationType,
            String targetId,
            String pushId
    ) {
        return provider.buildSummary(context, content, conversationType, targetId, pushId);
    }
}
