/*
 * Binds list rows for ENCRYPTED and E2EE conversations. bindView fills the title, the title icon
 * and colour, a stranger or external tag, the avatar and the sent/read state icon. It calls
 * bindTagView and setTitleIcon first, then picks an avatar source, then decides the state icon
 * using isSessionInvalid and the inherited showsReadReceipt, canResend and bindReadReceipt. The
 * only state is held by the ViewHolder and the BaseUiConversation. The state block edits the
 * content container's layout params in place and writes them back once at the end.
 */
package app.conversationlist2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversationlist.model.BaseUiConversation;
import com.qualatec.im.db.model.type.UserAccountStatusType;
import com.qualatec.imkit.manager.ReactionHelper;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.encrypted.model.RCEncryptedSession;
import com.qualatec.protocol.utils.AvatarUtils;
import service.AppServiceHolder;
import app.encryption.EncryptionManager;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import app.util5.DensityUtils;

public class EncryptedConversationProvider extends ConversationProvider {

    @Override
    public boolean matches(BaseUiConversation data) {
        // Returns true for exactly the ENCRYPTED and E2EE core types and false for every other
        // type.
        return Conversation.ConversationType.ENCRYPTED.equals(data.mCore.getConversationType()) || Conversation.ConversationType.E2EE.equals(data.mCore.getConversationType());
    }

    @Override
    public void bindView(ViewHolder holder, BaseUiConversation uiConversation, int position, BaseAdapter<BaseUiConversation>
            adapter) {

        // The title view is fetched once because both the title icon and the colour change below
        // need it.
        TextView titleView = holder.getView(R.id.rc_conversation_title);
        bindTagView(holder, uiConversation);
        holder.setText3(R.id.rc_conversation_title, uiConversation.mCore.getConversationTitle());
        // E2EE rows keep this drawable as their title icon; ENCRYPTED rows switch to the mipmap
        // icon below.
        int conversationTitleResId = R.drawable.secret_conversation_provider_icon;
        if (!uiConversation.mCore.getConversationType().equals(Conversation.ConversationType.E2EE)) {
            conversationTitleResId = R.mipmap.rc_secret_chat_title_drawable;
        }
        setTitleIcon(holder, titleView, conversationTitleResId);

        // Context.getColor(int) exists only from API 23, so on older devices the title keeps
        // whatever text colour it already had.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            titleView.setTextColor(holder.getContext().getColor(R.color.kit_secret_title_color));
        }

        // bindTagView has already settled the tag for E2EE rows in the default org (stranger or
        // hidden), so the block below skips them. For every other row it repeats bindTagView's
        // external-tag decision.
        final boolean isE2eeDefaultOrg = uiConversation.mCore.getConversationType() == Conversation.ConversationType.E2EE && TextUtils.equals(Consts.DefaultOrgCode, uiConversation.mCore.getChannelId());
        if (!isE2eeDefaultOrg && uiConversation.isExternal() && !TextUtils.equals(uiConversation.getConversationTag(), Consts.EXTERNAL_CONVERSATION_TAG)) {
            holder.setVisibleOrGone(R.id.tv_all_staff_tag, true);
            holder.setTextWithColorAndBackground(R.id.tv_all_staff_tag, R.string.external_tag, R.drawable.beem_conversation_list_external_bg_shape, R.color.congversation_list_fragment_tag_external_text_color);
        } else if (!isE2eeDefaultOrg) {
            holder.setVisibleOrGone(R.id.tv_all_staff_tag, false);
        }

        if (uiConversation.mCore.getConversationType() == Conversation.ConversationType.ENCRYPTED || uiConversation.mCore.getConversationType() == Conversation.ConversationType.E2EE) {
            // A cancelled account gets a fixed placeholder drawable, and this check wins over any
            // portrait URL.
            if (uiConversation.getUserAccountStatusType() == UserAccountStatusType.TYPE_STATUS_CANCELLATION.getValue()) {
                ImageView avatar = holder.getView(R.id.rc_conversation_portrait);
                AppServiceHolder.getInstance().getImageLoader().loadDrawable(holder.getContext(), R.drawable.ic_conversation_canceled_account_avatar, avatar);
            } else if (!TextUtils.isEmpty(uiConversation.mCore.getPortraitUrl()) && AvatarUtils.isHttpUrl(uiConversation.mCore.getPortraitUrl())) {
                AppServiceHolder.getInstance().getImageLoader().loadConversationAvatar(holder.getContext(), uiConversation.mCore.getConversationType(), uiConversation
                        .mCore.getPortraitUrl(), holder.getView(R.id.rc_conversation_portrait));
            } else {
                String userId = uiConversation.mCore.getTargetId();
                // An ENCRYPTED target id is split on Consts.EncryptTargetDelimiter and piece 1 is
                // taken as the user id, so such ids must hold the delimiter. split treats the
                // delimiter as a regular expression. E2EE target ids are used whole.
                if (uiConversation.mCore.getConversationType().equals(Conversation.ConversationType.ENCRYPTED)) {
                    userId = uiConversation.mCore.getTargetId().split(Consts.EncryptTargetDelimiter)[1];
                }
                // The time spent drawing the letter avatar is measured and logged at debug level
                // in milliseconds.
                long timeA3 = System.currentTimeMillis();

                // The dimension gets 0.5 added and is then rounded. For example, a 48.0 px
                // dimension gives Math.round(48.5f) = 49, so the bitmap is drawn at 59 x 59.
                int rcPortrait = Math.round(holder.getContext().getResources().getDimension(R.dimen.rc_conversation_portrait_size) + 0.5f);

                int width = rcPortrait + 10;
                int height = rcPortrait + 10;

                Bitmap bitmap = AvatarUtils.drawLetterAvatar(userId, uiConversation.mCore.getConversationTitle(), width, height);
                long timeB3 = System.currentTimeMillis();
                Logger.get().d("SecretConversationProvider", "EncryptedConversation create defaultAvatarBitmap:" + (timeB3 - timeA3));

                ImageView imageView = holder.getView(R.id.rc_conversation_portrait);
                imageView.setImageBitmap(bitmap);
            }
        }

        LinearLayout ll = holder.getView(R.id.rc_conversation_content_container_layout);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ll.getLayoutParams();
        // The state icon is shown only when all four checks pass. Read receipts must be enabled
        // for ENCRYPTED or for E2EE (either one, whatever this row's type). isSessionInvalid must
        // be false, showsReadReceipt must agree, and the latest activity must not be a reaction
        // newer than the sent time. Otherwise the last branch hides every state view and restores
        // the 8dp margin.
        if ((AppServiceHolder.getInstance().isReadReceiptEnabled(Conversation.ConversationType.ENCRYPTED) || AppServiceHolder.getInstance().isReadReceiptEnabled(Conversation.ConversationType.E2EE)) && !isSessionInvalid(uiConversation) && showsReadReceipt(uiConversation)
                && !ReactionHelper.INSTANCE.isNewerReaction(uiConversation.mCore.getConversationReactionExtra(), uiConversation.mCore.getSentTime())) {
            final int readReceiptStatus = uiConversation.readReceiptStatus;
            // peerUserId is derived the same way as for the avatar. isMeSentMsg is true when the
            // latest sender equals that peer id, so the READ, RECEIVED and SENT icons appear only
            // when it is false and readReceiptStatus is 1.
            final String peerUserId = uiConversation.mCore.getConversationType() == Conversation.ConversationType.ENCRYPTED ? uiConversation.mCore.getTargetId().split(Consts.EncryptTargetDelimiter)[1] : uiConversation.mCore.getTargetId();
            final boolean isMeSentMsg = peerUserId.equals(uiConversation.mCore.getSenderUserId());
            // The progress circle plays no part in this provider, so it is hidden before any
            // branch runs.
            holder.setVisibleOrGone(R.id.rc_read_receipt_progress, false);
            if (uiConversation.mCore.getSentStatus().getValue() == Message.SentStatus.READ.getValue()) {
                if (readReceiptStatus == 1 && !isMeSentMsg) {
                    // Every visible icon pairs a visible barrier with a zero start margin, and
                    // every hidden case pairs no barrier with an 8dp margin.
                    holder.setVisibleOrGone(R.id.msg_state_barrier, true);
                    params.setMarginStart(0);
                    bindReadReceipt(holder, true, R.mipmap.kit_ic_read, false);
                } else {
                    holder.setVisibleOrGone(R.id.msg_state_barrier, false);
                    params.setMarginStart((int) holder.getContext().getResources().getDimension(R.dimen.baselib_8dp));
                    bindReadReceipt(holder, false, -1, false);
                }
            } else if (uiConversation.mCore.getSentStatus().getValue() == Message.SentStatus.RECEIVED.getValue()) {
                if (readReceiptStatus == 1 && !isMeSentMsg) {
                    holder.setVisibleOrGone(R.id.msg_state_barrier, true);
                    params.setMarginStart(0);
                    // Only this branch also forces the default receipt view visible before binding
                    // the delivered-unread icon.
                    holder.setVisibleOrGone(R.id.rc_read_receipt_default, true);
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
                // SENDING, or any resendable message, binds no icon (-1) with the final flag set.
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
        // Writing the params back is what applies the margin change, and setLayoutParams also
        // requests a new layout.
        ll.setLayoutParams(params);
    }

    /**
     * An ENCRYPTED row counts as invalid when EncryptionManager has no session for its full target
     * id, or when the session's encStatus is 4 or 5. E2EE rows always return false, so only the
     * other receipt checks gate them.
     */
    public final boolean isSessionInvalid(BaseUiConversation data) {
        RCEncryptedSession rcEncryptedSession = EncryptionManager.getInstance().getEncryptedSession(data.mCore.getTargetId());
        if (data.mCore.getConversationType() == Conversation.ConversationType.ENCRYPTED && (rcEncryptedSession == null || rcEncryptedSession.getEncStatus() == 5 || rcEncryptedSession.getEncStatus() == 4)) {
            return true;
        }
        return false;
    }

    public final void setTitleIcon(ViewHolder holder, TextView titleView, int id) {
        // A null drawable leaves the title's compound drawables untouched.
        Drawable mConversationIcon = ContextCompat.getDrawable(holder.getContext(), id);
        if (mConversationIcon != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so those bounds are set
            // to its minimum size first. The icon then goes in the start slot with 2dp of padding
            // to the text.
            mConversationIcon.setBounds(0, 0, mConversationIcon.getMinimumWidth(), mConversationIcon.getMinimumHeight());
            titleView.setCompoundDrawablePadding(DensityUtils.dp2px(holder.getContext(), 2f));
            titleView.setCompoundDrawables(mConversationIcon, null, null, null);
        }
    }

    public final void bindTagView(ViewHolder holder, BaseUiConversation uiConversation) {
        // E2EE rows in the default org show the stranger tag when mStranger is set and hide it
        // otherwise. All other rows show the external tag when isExternal() holds and their
        // conversation tag is not Consts.EXTERNAL_CONVERSATION_TAG, and hide it in every other
        // case.
        if (uiConversation.mCore.getConversationType() == Conversation.ConversationType.E2EE && TextUtils.equals(Consts.DefaultOrgCode, uiConversation.mCore.getChannelId())) {
            if (uiConversation.mStranger) {
                holder.setVisibleOrGone(R.id.tv_all_staff_tag, true);
                holder.setTextWithColorAndBackground(R.id.tv_all_staff_tag, R.string.kit_stranger, R.drawable.beem_conversation_list_strangerl_bg_shape, R.color.congversation_list_fragment_tag_stranger_text_color);
            } else {
                holder.setVisibleOrGone(R.id.tv_all_staff_tag, false);
            }
        } else {
            if (uiConversation.isExternal() && !TextUtils.equals(uiConversation.getConversationTag(), Consts.EXTERNAL_CONVERSATION_TAG)) {
                holder.setVisibleOrGone(R.id.tv_all_staff_tag, true);
                holder.setTextWithColorAndBackground(R.id.tv_all_staff_tag, R.string.external_tag, R.drawable.beem_conversation_list_external_bg_shape, R.color.congversation_list_fragment_tag_external_text_color);
            } else {
                holder.setVisibleOrGone(R.id.tv_all_staff_tag, false);
            }
        }
    }
}
