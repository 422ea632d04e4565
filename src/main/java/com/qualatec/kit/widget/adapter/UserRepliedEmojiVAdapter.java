/*
 * Lists who reacted with which emoji and when, one row per Reaction. Each row shows an avatar, a
 * display name and a withdraw control, and the control is shown only on the current user's own
 * reactions. Names and portraits come from local sources through findUser first. On a miss, the
 * row is cleared and the user is fetched asynchronously, and the result is applied on the UI
 * thread only if the row still shows a reaction by the same user. Tapping the avatar opens that
 * user's profile; tapping an own reaction updates the message and passes the emoji to the cancel
 * listener.
 */
package com.qualatec.kit.widget.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.mention.MentionManager;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.db.model.User;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.kit.widget.dialog.actiondetail.QuickActionMessageDialog;
import com.qualatec.protocol.common.CommonUserInfoUtils;
import com.qualatec.protocol.userinfo.UserInfoProvider;
import com.qualatec.protocol.userinfo.callback.AbstractDataCallBack;
import com.qualatec.protocol.userinfo.interf.IContactDataCallBack;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import clientholder.ServiceRegistry;
import navigation.ChatNavigator;
import app.reaction.Reaction;
import app.util5.DateUtils2;
import app.util5.TaskExecutor;

public class UserRepliedEmojiVAdapter extends RecyclerView.Adapter<UserRepliedEmojiVAdapter.ReplyViewHolder> {

    public final Context context;
    public final String targetId;
    public final String currentUserId;
    public final QuickActionMessageDialog.OnReactionCancelListener listener;
    /**
     * Not final, and read directly by subclasses. A null or empty list makes binding do nothing
     * and getItemCount return zero.
     */
    public List<Reaction> reactions;
    public final Conversation.ConversationType conversationType;
    /**
     * Filled from the constructor's identity argument and passed on to profile navigation.
     */
    public final String sourceId;

    public UserRepliedEmojiVAdapter(Context context, String targetId, String currentUserId, QuickActionMessageDialog.OnReactionCancelListener listener, List<Reaction> reactions, Conversation.ConversationType conversationType, String identity) {
        this.context = context;
        this.targetId = targetId;
        this.currentUserId = currentUserId;
        this.listener = listener;
        this.reactions = reactions;
        this.conversationType = conversationType;
        this.sourceId = identity;
    }

    /**
     * Holds the row's child views. itemView must be a ConstraintLayout, because it is cast
     * directly.
     */
    public static class ReplyViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout root;
        public ViewGroup logoContainer;
        public ImageView logo;
        public TextView nameView;
        public TextView cancelButton;
        public TextView timeView;
        public EmojiTextView emojiView;
        public ImageView thumbView;

        public ReplyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.root = (ConstraintLayout) itemView;
            this.logoContainer = itemView.findViewById(R.id.iv_replied_user_logo_container);
            this.logo = itemView.findViewById(R.id.iv_replied_user_logo);
            this.nameView = itemView.findViewById(R.id.tv_replied_user_name);
            this.cancelButton = itemView.findViewById(R.id.tv_cancel_btn);
            this.timeView = itemView.findViewById(R.id.tv_replied_time);
            this.emojiView = itemView.findViewById(R.id.iv_replied_emoji);
            this.thumbView = itemView.findViewById(R.id.iv_replied_msg_thumb);
        }
    }

    /**
     * Resolves a user from local data only and returns null when no source matches, so the caller
     * falls back to an asynchronous fetch.
     */
    public User findUser(String userId) {
        // The signed-in user is built from the cached own profile, with the same cached name
        // passed as both names.
        if (userId.equals(UserCacheInfoManager.getInstance().getCurrentUserId())) {
            UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
            return new User(userId, userCacheInfo.getName(), userCacheInfo.getName(), userCacheInfo.getPortraitUri(), 0);
        }
        // One-to-one and encrypted chats read the user info cache directly and return its result
        // as is.
        if (this.conversationType.equals(Conversation.ConversationType.PRIVATE) || this.conversationType.equals(Conversation.ConversationType.ENCRYPTED)) {
            return UserInfoProvider.getInstance().getUserInfoFromCache(userId);
        }
        // Every other conversation type is treated as a group, and the member list for targetId is
        // scanned in order for the user id.
        List<ContactGroupMemberInfo> groupMembers = MentionManager.INSTANCE.getGroupMembers(targetId);
        for (ContactGroupMemberInfo member : groupMembers) {
            if (member.getUserId().equals(userId)) {
                String localName = member.getLocalName();
                // Prefers the locally set name and falls back to the group nickname when it is
                // empty. For example, an empty local name with the nickname "Ann" gives "Ann".
                if (TextUtils.isEmpty(localName)) {
                    localName = member.getGroupNickName();
                }
                return new User(userId, member.getName(), localName, member.getPortraitUri(), 0);
            }
        }
        return null;
    }

    /**
     * Only the user id is known, so the UserInfo carries a null name and portrait.
     */
    public final void navigateToUser(Context context, String userId) {
        ChatNavigator.getInstance()
                .getConversationClickListener()
                .onPortraitClick(context, this.conversationType, new UserInfo(userId, null, null), targetId, this.sourceId, null);
    }


    @NonNull
    @Override
    public ReplyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.kit_widght_user_replyed_emoji_v_item_layout, parent, false);
        return new ReplyViewHolder(view);
    }

    /**
     * Loads the real portrait when its URL passes the availability check, otherwise a generated
     * portrait built from the id and display name; either one is circle-cropped into the logo. The
     * check always uses the private conversation type, whatever this adapter's type is.
     */
    public final void bindUser(ReplyViewHolder holder, @NonNull User user) {
        String userDisplayName = CommonUserInfoUtils.userDisplayName(user);
        if (CommonUserInfoUtils.isPortraitAvailable(user.getPortraitUrl(), Conversation.ConversationType.PRIVATE)) {
            Glide.with(context)
                    .load(user.getPortraitUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.logo);
        } else {
            Glide.with(context)
                    .load(CommonUserInfoUtils.userCommonPortraitBitmap(user.getUserId(), userDisplayName))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.logo);
        }
        holder.nameView.setText(userDisplayName);
    }

    @SensorsDataInstrumented
    public final void onUserClick(ReplyViewHolder holder, Reaction reaction, View view) {
        navigateToUser(holder.logoContainer.getContext(), reaction.getUserId());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ReplyViewHolder holder, int position) {
        // Guards the empty list before indexing. A null reaction at this position also leaves the
        // row as it was.
        if (reactions == null || reactions.isEmpty()) {
            return;
        }
        Reaction reaction = reactions.get(position);
        if (reaction == null) {
            return;
        }
        User userinfo = findUser(reaction.getUserId());
        if (userinfo != null) {
            bindUser(holder, userinfo);
        } else {
            // Clears the name and avatar of a recycled row before the asynchronous lookup, so the
            // previous user's details are not shown while waiting.
            holder.nameView.setText(null);
            Glide.with(context).clear(holder.logo);
            ServiceRegistry.INSTANCE.getUserInfoManager()
                    .getUserInfo(reaction.getUserId(), new AbstractDataCallBack<User>() {
                        private void bindLoadedUser(ReplyViewHolder holder, User user) {
                            // By the time the result arrives, the holder may have been rebound or
                            // detached. The result is applied only when the holder's current
                            // reaction has the same user id. For example, a holder now showing
                            // position 5 for a different user ignores this result.
                            int pos = holder.getAdapterPosition();
                            if (pos == RecyclerView.NO_POSITION || reactions == null || pos >= reactions.size()
                                    || reactions.get(pos) == null
                                    || !reaction.getUserId().equals(reactions.get(pos).getUserId())) {
                                return;
                            }
                            bindUser(holder, user);

                        }

                        @Override
                        public void onSuccess(User user, IContactDataCallBack.DataFrom from) {
                            // Binding is posted to the UI thread, because view updates must run
                            // there whatever thread delivers the callback.
                            TaskExecutor.getInstance().runOnUiThread(() -> bindLoadedUser(holder, user));
                        }
                    });
        }
        // Click listeners are reassigned on every bind, so they always capture this bind's
        // reaction and not one from an earlier use of the row.
        holder.logoContainer.setOnClickListener((v) -> {
            onUserClick(holder, reaction, v);
        });

        String emoji = reaction.getEmoji();
        holder.emojiView.setText(emoji);

        // only the current user's own reaction can be withdrawn
        if (TextUtils.equals(currentUserId, reaction.getUserId())) {
            holder.cancelButton.setVisibility(View.VISIBLE);
            // Tapping anywhere on the row withdraws the reaction; on other users' rows the
            // listener is removed, so a recycled row cannot withdraw someone else's reaction.
            holder.root.setOnClickListener((v) -> {
                onCancelClick(reaction, emoji, v);
            });
        } else {
            holder.cancelButton.setVisibility(View.GONE);
            holder.root.setOnClickListener(null);
        }
        long timeStamp = reaction.getTimeStamp();
        holder.timeView.setText(DateUtils2.formatRecentTime(timeStamp, holder.timeView.getContext()));
    }

    /**
     * When no listener is set, only analytics tracking happens. Otherwise the message update runs
     * before the listener is told which emoji was withdrawn.
     */
    @SensorsDataInstrumented
    public final void onCancelClick(Reaction reaction, String emoji, View view) {
        if (listener != null) {
            IMCenter.getInstance().updateMessageBeltaTia(reaction.getMessage(), reaction.getEmoji());
            listener.onReactionCanceled(emoji);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getItemCount() {
        return reactions != null ? reactions.size() : 0;
    }

}
