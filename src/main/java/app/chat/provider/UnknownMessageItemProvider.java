/*
 * Shows a fixed localized "unknown message" string for UnknownMessage content, both in the notice
 * row and as the message summary.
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
import io.rong.imlib.model.UnknownMessage;

public class UnknownMessageItemProvider extends BaseNoticeProvider<UnknownMessage> {
    @Override
    public boolean isNoticeContent(MessageContent content) {
        // instanceof also makes null content give false.
        return content instanceof UnknownMessage;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // The group information notification layout is reused; bindNotice fills its rc_msg text
        // view.
        View   view       = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_group_information_notification_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindNotice(ViewHolder holder, UnknownMessage data, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        // The unknown content itself is never shown; every such row gets the same
        // rc_message_unknown string.
        holder.setText3(R.id.rc_msg, holder.getContext().getString(R.string.rc_message_unknown));
    }


    @Override
    public Spannable buildSummary(Context context, UnknownMessage messageContent, Conversation.ConversationType conversationType, String targetId, String groupName) {
        // The summary ignores conversation type, target and group name and uses the same
        // placeholder string.
        return new SpannableString(context.getResources().getString(R.string.rc_message_unknown));
    }
}
