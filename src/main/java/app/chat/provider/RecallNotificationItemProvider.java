package app.chat.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualatec.im.conversation.R;
import com.qualatec.im.db.model.User;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.common.CommonUserInfoUtils;

import clientholder.ServiceRegistry;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;

/**
 * The notice row that takes a recalled message's place: "You recalled a message" for the user's
 * own recall, the recall text with the operator's display name for another user's.
 */
public class RecallNotificationItemProvider extends BaseNoticeProvider<RecallNotificationMessage> {

    @Override
    public boolean isNoticeContent(MessageContent messageContent) {
        return messageContent instanceof RecallNotificationMessage;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_information_notification_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindNotice(ViewHolder holder, RecallNotificationMessage data, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        holder.setVisibleOrGone(R.id.rc_edit, false);
        holder.setVisibleOrGone(R.id.rc_time, false);
        holder.setVisibleOrGone(R.id.secret_mention_container, false);
        holder.setVisibleOrGone(R.id.e2ee_secret_container, false);
        holder.setText3(R.id.rc_msg, getDisplayContent(holder.getContext(), data));
    }

    /**
     * The user's own recall reads "You recalled a message"; another's names the operator by the
     * cached user's display name, or reads the generic deleted text when there is no name.
     */
    public final String getDisplayContent(Context context, RecallNotificationMessage data) {
        String operatorId = data.getOperatorId();
        if (TextUtils.equals(operatorId, RongIMClient.getInstance().getCurrentUserId())) {
            return context.getString(R.string.rc_you_recalled_a_message);
        }
        User user = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(operatorId, null);
        String name = user != null ? CommonUserInfoUtils.userDisplayName(user) : null;
        if (TextUtils.isEmpty(name)) {
            return context.getString(R.string.kit_the_message_was_deleted);
        }
        return context.getString(R.string.rc_recalled_a_message, name);
    }

    @Override
    public Spannable buildSummary(Context context, RecallNotificationMessage data, Conversation.ConversationType type, String fromId, String toId) {
        if (data == null) {
            return null;
        }
        return new SpannableString(getDisplayContent(context, data));
    }
}
