/*
 * Shows a history divider notice in the message list, displaying the divider message's own text
 * and producing no conversation-list summary.
 */
package app.chat.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualatec.im.conversation.R;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HistoryDividerMessage;

public class HistoryDividerMessageProvider extends BaseNoticeProvider<HistoryDividerMessage> {

    @Override
    public boolean isNoticeContent(MessageContent messageContent) {
        // Only HistoryDividerMessage content is treated as a notice by this provider.
        return messageContent instanceof HistoryDividerMessage;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.rc_item_new_message_divider, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindNotice(ViewHolder v, HistoryDividerMessage data, UiMessage message, int position, BaseAdapter<UiMessage> adapter) {
        // The label shows the content string carried in the message, not a localized resource.
        v.setText3(R.id.tv_divider_message, data.getContent());
    }

    @Override
    public Spannable buildSummary(Context context, HistoryDividerMessage data, Conversation.ConversationType conversationType, String currentUserId, String currentGroupId) {
        // Returns null rather than an empty span, so callers must accept a null summary for this
        // type.
        return null;
    }
}
