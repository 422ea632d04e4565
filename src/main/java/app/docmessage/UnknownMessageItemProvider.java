/*
 * Renders a fallback notice for messages no other type covers. It reports that it can handle any
 * message and treats all content as notice content. It shows the localized unknown-message text in
 * a notification-style layout and contributes an empty summary.
 */
package app.docmessage;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualatec.im.conversation.R;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;

import app.chat.provider.BaseNoticeProvider;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

public class UnknownMessageItemProvider extends BaseNoticeProvider {
    @Override
    public boolean canHandle(Object message) {
        return true;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_group_information_notification_message,
                parent, false);
        ViewHolder holder = new ViewHolder(parent.getContext(), view);
        return holder;
    }

    @Override
    public Spannable buildSummary(Context context, MessageContent data, Conversation.ConversationType type, String senderUserId, String senderName) {
        // An empty summary means the conversation list gets no preview text from this provider.
        return new SpannableString("");
    }

    @Override
    public boolean isNoticeContent(MessageContent data) {
        return true;
    }

    @Override
    public void bindNotice(ViewHolder holder, MessageContent data, UiMessage uiMessage, int position, BaseAdapter adapter) {
        // The message content is ignored; every item shows the same fixed string.
        String text = holder.getContext().getString(R.string.rc_message_unknown);
        holder.setText3(R.id.rc_msg, text);
    }
}
