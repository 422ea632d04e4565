package app.chat.provider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.R;
import com.qualatec.im.db.model.User;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.encrypted.model.RCEncryptedSession;

import clientholder.ServiceRegistry;
import app.encryption.EncryptionManager;

import app.util5.DateUtils2;
import app.util5.DensityUtils;
import util.ResourceUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HistoryDividerMessage;
import io.rong.message.InformationNotificationMessage;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A provider class that handles displaying information notification messages.
 * This class extends the BaseNoticeProvider to manage the layout and content
 * of information messages within a conversation.
 */
public class InformationNotificationItemProvider extends BaseNoticeProvider<InformationNotificationMessage> {

    /**
     * Binds date header information to the view holder.
     *
     * @param holder      the ViewHolder instance
     * @param position    the current position of the message in the list
     * @param data        the complete list of messages
     * @param uiMessage   the current Message being bound
     */
    @Override
    public void bindDateHeader(ViewHolder holder, int position, List<UiMessage> data, Message uiMessage) {
        // The date text is always set. Only its visibility varies below.
        String date = DateUtils2.formatRelativeDate(uiMessage.getSentTime(), holder.getContext());
        holder.setText3(R.id.rc_time, date);

        // The first row shows its header unless it is a history divider.
        if (position == 0) {
            // If this message is a HistoryDividerMessage, hide the header
            boolean hideHeader = uiMessage.getContent() instanceof HistoryDividerMessage;
            holder.setVisibleOrGone(R.id.rc_time, !hideHeader);
        } else {
            UiMessage preMessage = data.get(position - 1);
            // A previous row without a Message hides the header. Otherwise the header shows only
            // when isNewMessageGroup reports a new group for the two sent times with 180.
            if (preMessage.getMessage() != null &&
                    DateUtils2.isNewMessageGroup(uiMessage.getSentTime(), preMessage.getMessage().getSentTime(), 180)) {
                holder.setVisibleOrGone(R.id.rc_time, true);
            } else {
                holder.setVisibleOrGone(R.id.rc_time, false);
            }
        }
    }

    /**
     * Checks if this provider can handle the given UiMessage.
     *
     * @param uiMessage the UiMessage to be checked
     * @return true if the content is an InformationNotificationMessage; otherwise false
     */
    @Override
    public boolean canHandle(UiMessage uiMessage) {
        return uiMessage.getMessage().getContent() instanceof InformationNotificationMessage;
    }

    /**
     * Checks if this provider can handle the given MessageContent.
     *
     * @param messageContent the content of the message
     * @return true if the content is an InformationNotificationMessage; otherwise false
     */
    @Override
    public boolean isNoticeContent(MessageContent messageContent) {
        return messageContent instanceof InformationNotificationMessage;
    }

    /**
     * Creates a ViewHolder for the information notification message layout.
     *
     * @param parent the parent ViewGroup
     * @param viewType the type of view to create
     * @return a new instance of ViewHolder containing the inflated layout
     */
    @Override
    public ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_information_notification_message, parent, false);
        View bgView = view.findViewById(R.id.information_bg);
        bgView.setTag(R.id.information_bg, bgView.getBackground());
        View editView = view.findViewById(R.id.rc_edit);
        editView.setTag(R.id.rc_edit, editView.getVisibility());
        return new ViewHolder(parent.getContext(), view);
    }

    /**
     * Binds the given InformationNotificationMessage to the ViewHolder.
     *
     * @param holder      the ViewHolder instance
     * @param data        the InformationNotificationMessage to be displayed
     * @param messageContent the current UiMessage being bound
     * @param position    the current position of the message in the list
     * @param listeners   the adapter holding the messages
     */
    @Override
    public void bindNotice(ViewHolder holder, InformationNotificationMessage data, UiMessage messageContent, int position, BaseAdapter<UiMessage> listeners) {
        // Invite rows hide the plain message and edit views, show one of the two secret
        // containers, and drop the row background.
        if (isSecretInviteMessage(messageContent, data)) {
            holder.setVisibleOrGone(R.id.rc_msg, false);
            holder.setVisibleOrGone(R.id.rc_edit, false);
            if (messageContent.getMessage().getConversationType().equals(Conversation.ConversationType.E2EE)) {
                holder.setVisibleOrGone(R.id.secret_mention_container, false);
                holder.setVisibleOrGone(R.id.e2ee_secret_container, true);
            } else {
                holder.setVisibleOrGone(R.id.secret_mention_container, true);
                holder.setVisibleOrGone(R.id.e2ee_secret_container, false);
            }
            holder.setBackground2(R.id.information_bg, null);
        } else {
            // For regular rows, both secret containers are hidden, the views an invite row hid or
            // cleared are restored, and the message text gets an 8dp end margin, converted to
            // pixels for the current density.
            holder.setVisibleOrGone(R.id.secret_mention_container, false);
            holder.setVisibleOrGone(R.id.e2ee_secret_container, false);
            holder.setVisibleOrGone(R.id.rc_msg, true);
            View editView = holder.getView(R.id.rc_edit);
            editView.setVisibility((Integer) editView.getTag(R.id.rc_edit));
            View bgView = holder.getView(R.id.information_bg);
            bgView.setBackground((Drawable) bgView.getTag(R.id.information_bg));
            int count  = 8;
            TextView textView = holder.getView(R.id.rc_msg);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
            params.setMarginEnd(DensityUtils.dpToPx(count)); // 设置值，单位是像素
            holder.setText3(R.id.rc_msg, getDisplayContent(data));
        }
    }

    /**
     * Parses the InformationNotificationMessage to retrieve the display content.
     * If there is an extra field, it will parse the JSON and display the modified content.
     *
     * @param content the InformationNotificationMessage containing the content to display
     * @return the display content as a String
     */
    public final String getDisplayContent(InformationNotificationMessage content) {
        // Resolution order is as follows. An empty extra gives the raw message. A "replaceContent"
        // object gives the localized join text. An errorCode equal to the blacklist rejection
        // value gives the blacklist prompt. Anything else, including malformed JSON, gives the raw
        // message.
        String extra = content.getExtra();
        if (TextUtils.isEmpty(extra)) {
            return content.getMessage();
        }
        try {
            JSONObject object = new JSONObject(extra);
            if (object.has("replaceContent")) {
                JSONObject replaceContent = object.optJSONObject("replaceContent");
                String userName = replaceContent.optString("userName");
                String userId = replaceContent.optString("userId");
                String userRegion = replaceContent.optString("region");
                String userPhone = replaceContent.optString("userPhone");
                // A locally stored non-empty display name for userId takes precedence over the
                // userName carried in the payload.
                User userProfile = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(userId, null);
                if (userProfile != null && !TextUtils.isEmpty(userProfile.getDisplayName())) {
                    userName = userProfile.getDisplayName();
                    Logger.get().d("NewContactGuide", "localName = " + userName);
                } else {
                    Logger.get().d("NewContactGuide", "localName = 为空 ");
                }
                return ResourceUtils.getFormattedString(R.string.beem_conversation_new_contact_join_app_message, userName, "Talkly");
            } else {
                // optInt returns 0 when errorCode is absent.
                int errorCode = object.optInt("errorCode");
                if (errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST.getValue()) {
                    return ResourceUtils.getStringRes(R.string.rc_rejected_by_blacklist_prompt);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return content.getMessage();
    }

    @Override
    public Spannable buildSummary(Context context, InformationNotificationMessage data, Conversation.ConversationType type, String fromId, String toId) {
        // A null message or an empty message text yields a null summary.
        if (data != null && !TextUtils.isEmpty(data.getMessage())) {

            // For encrypted conversations, the summary comes from the session state for fromId,
            // not from getDisplayContent.
            if (type.getValue() == Conversation.ConversationType.ENCRYPTED.getValue()) {
                // 获取 session 状态
                RCEncryptedSession session = EncryptionManager.getInstance().getEncryptedSession(fromId);
                if (session != null && (session.getEncStatus() == 3 || session.getEncStatus() == 2)) {
                    // fromId must contain ";;;". The user id is the part after the first
                    // separator, so "a;;;b" gives "b". Without the separator, indexing [1] throws.
                    User userProfile = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(fromId.split(";;;")[1], null);
                    // The literal texts "request" and "response" map to the invite strings. When
                    // no profile is found, the name is empty.
                    if (TextUtils.equals("request", data.getMessage())) {
                        return new SpannableString(context.getString(R.string.secret_chat_invite_string_request, userProfile != null ? userProfile.getDisplayName() : ""));
                    } else if (TextUtils.equals("response", data.getMessage())) {
                        return new SpannableString(context.getString(R.string.secret_chat_invite_string_response, userProfile != null ? userProfile.getDisplayName() : ""));
                    }
                    return new SpannableString(data.getMessage());
                } else if (session != null && session.isInvalid()) {
                    return new SpannableString(context.getString(R.string.secret_chat_terminated));
                }

                return new SpannableString(context.getString(R.string.secret_wait_text));
            } else {
                return new SpannableString(getDisplayContent(data));
            }
        } else {
            return null;
        }
    }

    /**
     * True only in ENCRYPTED conversations whose message text equals the REQUEST or RESPONSE info
     * string.
     */
    public final boolean isSecretInviteMessage(UiMessage uiMessageItem, InformationNotificationMessage data) {
        return uiMessageItem.getMessage().getConversationType().equals(Conversation.ConversationType.ENCRYPTED)
                && (TextUtils.equals(InformationNotificationMessage.SecretChatInvite.REQUEST.getInfo(), data.getMessage())
                || TextUtils.equals(InformationNotificationMessage.SecretChatInvite.RESPONSE.getInfo(), data.getMessage()));
    }
}
