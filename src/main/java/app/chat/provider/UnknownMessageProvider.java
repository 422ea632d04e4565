/*
 * Catch-all provider that accepts any message content and shows a fixed "unknown message" notice
 * with an empty conversation-list summary. It extends the raw BaseNoticeProvider type, so it works
 * with plain MessageContent and Object parameters.
 */
package app.chat.provider;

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

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

public class UnknownMessageProvider extends BaseNoticeProvider {
    
    @Override
    public boolean canHandle(Object messageContent) {
        // Returns true for every argument, including null, without checking its type.
        return true;
    }
    
    @Override
    public Spannable buildSummary(Context context, MessageContent messageContent, Conversation.ConversationType conversationType, String currentUserId, String currentGroupId) {
        // An empty span, unlike the null that the history divider provider returns.
        return new SpannableString("");
    }

    @Override
    public void bindNotice(ViewHolder v, MessageContent data, UiMessage message, int position, BaseAdapter adapter) {
        // The content itself is ignored; every message gets the same localized text.
        v.setText3(R.id.rc_msg, v.getContext().getString(R.string.rc_message_unknown));
    }

    @Override
    public boolean isNoticeContent(MessageContent messageContent) {
        return true;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.rc_item_group_information_notification_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }
}
