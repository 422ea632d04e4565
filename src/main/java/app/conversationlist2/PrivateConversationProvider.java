/*
 * Binds list rows for one-to-one conversations. It sets a stranger or external tag and the title,
 * then the sent/read state icon through the inherited showsReadReceipt, canResend and
 * bindReadReceipt. A row skips the tag and title step when RobotInfoCache marks its latest message
 * object name or its target id as a robot, and those views keep what they held. The state block
 * edits the content container's layout params in place and writes them back at the end.
 */
package app.conversationlist2;

import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversationlist.model.BaseUiConversation;
import com.qualatec.imkit.manager.ReactionHelper;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import service.AppServiceHolder;
import app.robot.RobotInfoCache;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class PrivateConversationProvider extends ConversationProvider {

    @Override
    public boolean matches(BaseUiConversation data) {
        // Compares integer type values, so only PRIVATE rows match.
        return Conversation.ConversationType.PRIVATE.getValue() == data.mCore.getConversationType().getValue();
    }

    @Override
    public void bindView(ViewHolder holder, BaseUiConversation uiConversation, int position, BaseAdapter<BaseUiConversation> adapter) {
        RobotInfoCache cache = RobotInfoCache.getInstance();
        // Robot rows skip only the tag and title; the state block below still runs for them.
        if (!cache.isRobotMsgObjName(uiConversation.mCore.getObjectName()) && !cache.isRobotId(uiConversation.mCore.getTargetId())) {
            // Default-org private rows use the stranger tag. Other rows show the external tag when
            // isExternal() holds and their conversation tag is not
            // Consts.EXTERNAL_CONVERSATION_TAG.
            if (uiConversation.mCore.getConversationType() == Conversation.ConversationType.PRIVATE && TextUtils.equals(Consts.DefaultOrgCode, uiConversation.mCore.getChannelId())) {
                if (uiConversation.mStranger) {
                    holder.setVisibleOrGone(R.id.tv_all_staff_tag, true);
                    holder.setTextWithColorAndBackground(R.id.tv_all_staff_tag, R.string.kit_stranger, R.drawable.beem_conversation_list_strangerl_bg_shape, R.color.congversation_list_fragment_tag_stranger_text_color);
                } else {
                    holder.setVisibleOrGone(R.id.tv_all_staff_tag, false);
                }
            } else if (uiConversation.isExternal() && !TextUtils.equals(uiConversation.getConversationTag(), Consts.EXTERNAL_CONVERSATION_TAG)) {
                holder.setVisibleOrGone(R.id.tv_all_staff_tag, true);
                holder.setTextWithColorAndBackground(R.id.tv_all_staff_tag, R.string.external_tag, R.drawable.beem_conversation_list_external_bg_shape, R.color.congversation_list_fragment_tag_external_text_color);
            } else {
                holder.setVisibleOrGone(R.id.tv_all_staff_tag, false);
            }
            holder.setText3(R.id.rc_conversation_title, uiConversation.mCore.getConversationTitle());
        }
        // Logs the sent status at debug level on every bind.
        Logger.get().d("PrivateConversation", "!!! uiConversation.mCore.getSentStatus() = " + uiConversation.mCore.getSentStatus());
        LinearLayout ll = holder.getView(R.id.rc_conversation_content_container_layout);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ll.getLayoutParams();
        // The state icon needs three things: read receipts enabled for PRIVATE, showsReadReceipt
        // agreeing, and no reaction newer than the sent time. Otherwise the last branch hides
        // every state view and restores the 8dp start margin.
        if (AppServiceHolder.getInstance().isReadReceiptEnabled(Conversation.ConversationType.PRIVATE) && showsReadReceipt(uiConversation)
                && !ReactionHelper.INSTANCE.isNewerReaction(uiConversation.mCore.getConversationReactionExtra(), uiConversation.mCore.getSentTime())) {
            final int readReceiptStatus = uiConversation.readReceiptStatus;
            // True when the latest sender is the target id, so the READ, RECEIVED and SENT icons
            // appear only when it is false and readReceiptStatus is 1.
            final boolean isMeSentMsg = uiConversation.mCore.getTargetId().equals(uiConversation.mCore.getSenderUserId());

            // The progress circle plays no part in private rows, so it is hidden before the
            // branches run.
            holder.setVisibleOrGone(R.id.rc_read_receipt_progress, false);
            if (uiConversation.mCore.getSentStatus().getValue() == Message.SentStatus.READ.getValue()) {
                if (readReceiptStatus == 1 && !isMeSentMsg) {
                    holder.setVisibleOrGone(R.id.msg_state_barrier, true);
                    params.setMarginStart(0);
                    bindReadReceipt(holder, true, R.mipmap.kit_ic_read, false);
                } else {
                    holder.setVisibleOrGone(R.id.msg_state_barrier, false);
                    params.setMarginStart((int) holder.getContext().getResources().getDimension(R.dimen.baselib_8dp));
                    bindReadReceipt(holder, false, -1, false);
                }
            } else if (uiConversation.mCore.getSentStatus().getValue() == Message.SentStatus.RECEIVED.getValue()) {
                // Unlike the encrypted provider, this branch does not force
                // rc_read_receipt_default visible before binding the delivered-unread icon.
                if (readReceiptStatus == 1 && !isMeSentMsg) {
                    holder.setVisibleOrGone(R.id.msg_state_barrier, true);
                    params.setMarginStart(0);
                    bindReadReceipt(holder, true, R.mipmap.kit_ic_deliver_unread, false);
                } else {
                    holder.setVisibleOrGone(R.id.msg_state_barrier, false);
                    params.setMarginStart((int) holder.getContext().getResources().getDimension(R.dimen.baselib_8dp));
                    bindReadReceipt(holder, false, -1, false);
                }
            } else if (uiConversation.mCore.getSentStatus().getValue() == Message.SentStatus.SENT.getValue()) {
                if (readReceiptStatus == 1 && !isMeSentMsg) {
                    holder.setVisibleOrGone(R.id.msg_state_barrier, true);
                    params.setMarginStart(0);
                    bindReadReceipt(holder, true, R.mipmap.kit_ic_unread, false);
                } else {
                    holder.setVisibleOrGone(R.id.msg_state_barrier, false);
                    params.setMarginStart((int) holder.getContext().getResources().getDimension(R.dimen.baselib_8dp));
                    bindReadReceipt(holder, false, -1, false);
                }
            } else if (uiConversation.mCore.getSentStatus().getValue() != Message.SentStatus.SENDING.getValue() && !canResend(uiConversation.mCore.getLatestMessageId())) {
                holder.setVisibleOrGone(R.id.msg_state_barrier, true);
                params.setMarginStart(0);
                bindReadReceipt(holder, true, R.drawable.beem_conversation_send_state_exception, false);
            } else {
                holder.setVisibleOrGone(R.id.msg_state_barrier, true);
                params.setMarginStart(0);
                bindReadReceipt(holder, true, -1, true);
            }
        } else {
            holder.setVisibleOrGone(R.id.msg_state_barrier, false);
            params.setMarginStart((int) holder.getContext().getResources().getDimension(R.dimen.baselib_8dp));
            holder.setVisibleOrGone(R.id.rc_read_receipt_progress, false);
            holder.setVisibleOrGone(R.id.rc_read_receipt_default, false);
        }
        // The margin chosen above is applied only when the params are written back here.
        ll.setLayoutParams(params);
    }
}
