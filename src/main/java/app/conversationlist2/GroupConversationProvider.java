/*
 * Binds list rows for GROUP and BROADCAST_LIST conversations: the title, the sent/read state and a
 * team or department tag. The state block first derives a member count. It then either hides all
 * state, shows the sending marker, binds a single icon, or fills a ProgressCircle with read and
 * delivered shares of that count. It edits the content container's params and writes them back
 * before the group type tag is chosen. It relies on the inherited showsReadReceipt, canResend and
 * bindReadReceipt.
 */
package app.conversationlist2;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelStoreOwner;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversationlist.model.BaseUiConversation;
import com.qualatec.im.db.model.type.OrgGroupType;
import com.qualatec.im.util.ProgressBucketUtils;
import com.qualatec.imkit.manager.ReactionHelper;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.kit.widget.ProgressCircle;
import com.qualatec.protocol.im.message.PinnedNtfMessage;
import com.qualatec.protocol.im.message.group.BeemGroupAnnouncementNotificationMessage;
import com.qualatec.protocol.im.message.group.BeemGroupNotificationMessage;
import service.AppServiceHolder;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;

public class GroupConversationProvider extends ConversationProvider {

    @Override
    public boolean matches(BaseUiConversation data) {
        // Compares the integer values of the types and returns true only for GROUP and
        // BROADCAST_LIST.
        return Conversation.ConversationType.GROUP.getValue() == data.mCore.getConversationType().getValue() || Conversation.ConversationType.BROADCAST_LIST.getValue() == data.mCore.getConversationType().getValue();
    }

    @Override
    public void bindView(ViewHolder holder, BaseUiConversation model, int position, BaseAdapter<BaseUiConversation> adapter) {
        holder.setText3(R.id.rc_conversation_title, model.mCore.getConversationTitle());
        LinearLayout ll = holder.getView(R.id.rc_conversation_content_container_layout);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ll.getLayoutParams();
        // Group and broadcast rows never show the stranger or external tag, so it is cleared on
        // every bind.
        holder.setVisibleOrGone(R.id.tv_all_staff_tag, false);

        int count;
        if (model.mCore.getConversationType() == Conversation.ConversationType.BROADCAST_LIST) {//广播不需要-1
            count = model.mGroupMemberCount;
        } else {
            // count is the denominator for the read and delivered shares. For example, a group of
            // 10 members gives count 9, so 3 read and 5 delivered become 0.333 and 0.556.
            count = model.mGroupMemberCount - 1;
        }

        // Only GROUP rows whose latest message is one of these four notification classes hide
        // their state; broadcast lists never take this path.
        boolean needHideMsgState = model.mCore.getConversationType() == Conversation.ConversationType.GROUP && (model.mCore.getLatestMessage() instanceof InformationNotificationMessage
                || model.mCore.getLatestMessage() instanceof BeemGroupNotificationMessage
                || model.mCore.getLatestMessage() instanceof BeemGroupAnnouncementNotificationMessage
                || model.mCore.getLatestMessage() instanceof PinnedNtfMessage);

        if (needHideMsgState || model.mIsTying || !TextUtils.isEmpty(model.mCore.getDraft()) || ReactionHelper.INSTANCE.isNewerReaction(model.mCore.getConversationReactionExtra(), model.mCore.getSentTime())) {
            // 通知消息、输入中、草稿或新的 reaction，不显示 sentstatus
            holder.setVisibleOrGone(R.id.msg_state_barrier, false);
            params.setMarginStart((int) holder.getContext().getResources().getDimension(R.dimen.baselib_8dp));
            holder.setVisibleOrGone(R.id.rc_read_receipt_progress, false);
            holder.setVisibleOrGone(R.id.rc_read_receipt_default, false);
        } else if (AppServiceHolder.getInstance().isReadReceiptEnabled(Conversation.ConversationType.GROUP) && showsReadReceipt(model)) {

            // A SENDING or resendable latest message binds no icon with the final flag set, the
            // same as in the private and encrypted providers.
            if (model.mCore.getSentStatus().getValue() == Message.SentStatus.SENDING.getValue() || canResend(model.mCore.getLatestMessageId())) {
                //1、正在发送 2、发送中心在缓存中
                holder.setVisibleOrGone(R.id.msg_state_barrier, true);
                params.setMarginStart(0);
                holder.setVisibleOrGone(R.id.rc_read_receipt_progress, false);
                bindReadReceipt(holder, true, -1, true);
            } else if (model.mCore.getSentStatus().getValue() == Message.SentStatus.SENT.getValue()) {
                ProgressCircle progressCircle = holder.getView(R.id.rc_read_receipt_progress);
                // mGroupReadStatus 0 shows the unread icon when nothing has been delivered, and
                // otherwise the circle with read fixed at 0. Status 1 shows the circle with both
                // shares, taking the read count from mReadNum. Status 2 shows the read icon alone.
                if (model.mGroupReadStatus == 0) {
                    holder.setVisibleOrGone(R.id.msg_state_barrier, true);
                    params.setMarginStart(0);
                    if (model.getGroupDeliverNumber() <= 0) {//未送达=》显示未读
                        holder.setVisibleOrGone(R.id.rc_read_receipt_progress, false);
                        bindReadReceipt(holder, true, R.mipmap.kit_ic_unread, false);
                    } else {
                        holder.setVisibleOrGone(R.id.rc_read_receipt_progress, true);
                        bindReadReceipt(holder, false, -1, false);
                        // Read share is fixed at 0 here. For example, 4 delivered out of a count
                        // of 9 passes 0.444 to ProgressBucketUtils.toProgressStep.
                        progressCircle.setProgress(0, ProgressBucketUtils.toProgressStep((double) model.getGroupDeliverNumber() * 1.0 / count));
                    }
                } else if (model.mGroupReadStatus == 1) {
                    holder.setVisibleOrGone(R.id.msg_state_barrier, true);
                    params.setMarginStart(0);
                    holder.setVisibleOrGone(R.id.rc_read_receipt_progress, true);
                    bindReadReceipt(holder, false, -1, false);
                    // Logs the raw read count and member count at debug level before the shares
                    // are computed.
                    Logger.get().d("groupRead", " ### conversation list readNum = " + model.mReadNum + " , mGroupMemberCount = " + model.mGroupMemberCount);
                    double readPercent = (double) model.mReadNum * 1.0 / count;
                    double deliverPercent = (double) model.getGroupDeliverNumber() * 1.0 / count;
                    Logger.get().d("groupRead", "### conversation list percent = " + readPercent);
                    // Both shares pass through ProgressBucketUtils.toProgressStep before reaching
                    // the circle. For example, count 9, mReadNum 3 and 6 delivered pass 0.333 and
                    // 0.667.
                    progressCircle.setProgress(ProgressBucketUtils.toProgressStep(readPercent), ProgressBucketUtils.toProgressStep(deliverPercent));
                } else if (model.mGroupReadStatus == 2) {
                    holder.setVisibleOrGone(R.id.msg_state_barrier, true);
                    params.setMarginStart(0);
                    holder.setVisibleOrGone(R.id.rc_read_receipt_progress, false);
                    bindReadReceipt(holder, true, R.mipmap.kit_ic_read, false);
                }
            } else {//同私聊样式，标记为发送异常
                // This branch catches every status that is neither SENT nor SENDING or resendable,
                // including READ and RECEIVED.
                holder.setVisibleOrGone(R.id.msg_state_barrier, true);
                params.setMarginStart(0);
                holder.setVisibleOrGone(R.id.rc_read_receipt_progress, false);
                bindReadReceipt(holder, true, R.drawable.beem_conversation_send_state_exception, false);
            }

        } else {//普通消息
            holder.setVisibleOrGone(R.id.msg_state_barrier, false);
            params.setMarginStart((int) holder.getContext().getResources().getDimension(R.dimen.baselib_8dp));
            holder.setVisibleOrGone(R.id.rc_read_receipt_progress, false);
            bindReadReceipt(holder, false, -1, false);
        }
        // The margin set above takes effect only through this call, which runs before the group
        // type tag is chosen.
        ll.setLayoutParams(params);
        if (TextUtils.equals(Consts.DefaultOrgCode, model.getConversationTag()) || TextUtils.equals(Consts.EXTERNAL_CONVERSATION_TAG, model.getConversationTag())) {
            // default org code 普通群聊不显示这个标签
            // 外部 tab 普通群聊不显示这个标签
            holder.setVisibleOrGone(R.id.tv_group_type_tag, false);
        } else {
            // For other tags the row's type decides: the org value shows the team label, the
            // department value shows the department label, and any other value hides the tag.
            if (model.getType() == OrgGroupType.TYPE_ORG.getValue()) {// 内部群
                holder.setVisibleOrGone(R.id.tv_group_type_tag, true);
                TextView groupTypeTagTv = holder.getView(R.id.tv_group_type_tag);
                groupTypeTagTv.setText(holder.getContext().getString(R.string.common_group_tag_team));
            } else if (model.getType() == OrgGroupType.TYPE_DEPARTMENT.getValue()) {// 部门群
                holder.setVisibleOrGone(R.id.tv_group_type_tag, true);
                TextView groupTypeTagTv = holder.getView(R.id.tv_group_type_tag);
                groupTypeTagTv.setText(holder.getContext().getString(R.string.common_group_tag_department));
            } else {// 普通群聊
                holder.setVisibleOrGone(R.id.tv_group_type_tag, false);
            }
        }
    }

    /**
     * Group rows observe nothing here, so the lifecycle owner is ignored.
     */
    @Override
    public void bindLifecycleOwner(ViewModelStoreOwner lifecycleOwner) {
    }

}
