/*
 * Shows group read-receipt members in a RecyclerView. Each row has an avatar, a display name, a
 * tag shown only for role 30, and a receipt time. updateMembers replaces the whole list and
 * redraws it. onBindViewHolder picks the name and falls back to a generated avatar when there is
 * no http URL. It also sends row taps, with that member's ContactGroupMemberInfo, to the listener
 * set through setOnItemClickedListener.
 */
package com.qualatec.im.group.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.conversation.R;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.group.ui.GroupReadReceiptDetailActivity;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.util5.DateUtils2;

/**
 *  群成员显示详情的时候使用该 Adapter
 */
public class DeliverGroupMemberAdapter extends RecyclerView.Adapter<DeliverGroupMemberAdapter.RlGroupMemberViewHolder> {

    /**
     * Owned by the adapter and refilled in place by updateMembers; the caller's list is copied in,
     * so later changes to it do not show here.
     */
    public List<GroupReadReceiptDetailActivity.ReadReceiptMember> members = new ArrayList<>();
    public OnItemClickListener itemClickListener;
    public Context context;

    public DeliverGroupMemberAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RlGroupMemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // With a null parent, the item root's XML layout params are dropped; RecyclerView assigns
        // its default params when it adds the view.
        View view = LayoutInflater.from(context).inflate(R.layout.profile_item_rl_group_member, null, false);
        RlGroupMemberViewHolder viewHolder = new RlGroupMemberViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RlGroupMemberViewHolder holder, int position) {
        CircleImageView avatar = holder.avatar;
        TextView userName = holder.username;
        String name;
        GroupReadReceiptDetailActivity.ReadReceiptMember member = members.get(position);
        ContactGroupMemberInfo info = member.getMemberInfo();
        // Taken from getReadTime; a value of 0 hides the time label further down.
        long deliverTime = member.getReadTime();
        avatar.setBackgroundResource(android.R.color.transparent);
        String displayName = info.getName();
        String remark = info.getLocalName();
        String nick_name = info.getGroupNickName();
        //优先显示群昵称，否则显示用户昵称
        if (!TextUtils.isEmpty(nick_name)) {
            // Example: nickname "Boss" with name "Ann" gives "Boss"; an empty nickname gives
            // "Ann".
            name = nick_name;
        } else if (!TextUtils.isEmpty(info.getName())) {
            name = info.getName();
        } else {
            name = displayName;
        }

        //备注存在，则显示备注（自己除外）
        if (!TextUtils.isEmpty(remark) && !TextUtils.equals(info.getUserId(), UserCacheInfoManager.getInstance().getCurrentUserId())) {
            // Example: a remark "Mom" on another member's row replaces "Boss"; on the current
            // user's own row the remark is ignored.
            name = remark;
        }
        userName.setText(name);
        String portraitUri = info.getPortraitUri();
        //判断头像，如果没有则使用生成的头像
        if (TextUtils.isEmpty(portraitUri) || !portraitUri.startsWith("http")) {
            // Any URI that does not start with http, including an empty one, is replaced by a
            // generated avatar keyed by user id and the final display name chosen above.
            portraitUri = AvatarUtils.getOrCreateAvatarUri(context, info.getUserId(), name);
        }
        Glide.with(context).load(portraitUri).into(holder.avatar);
        //指定角色显示标识
        if (info.getRole() == 30) {
            holder.identification.setVisibility(View.VISIBLE);
            holder.identification.setText(R.string.app_group_admin_tag);
        } else {
            holder.identification.setVisibility(View.GONE);
        }
        // A new listener is set on each bind and captures this row's info, so a recycled row
        // reports the member it currently shows.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(info);
                }
                // Click tracking runs whether or not a listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 0 hides the time; any other value is shown through DateUtils2.formatRecentTime, using
        // the label's context.
        if(deliverTime == 0){
            holder.readTime.setVisibility(View.GONE);
        }else{
            holder.readTime.setVisibility(View.VISIBLE);
            holder.readTime.setText(DateUtils2.formatRecentTime(deliverTime,holder.readTime.getContext()));
        }
    }

    public static class RlGroupMemberViewHolder extends RecyclerView.ViewHolder {

        // 头像
        public CircleImageView avatar;
        public TextView username;
        public TextView identification;
        public TextView readTime;
        public View rootView;

        public RlGroupMemberViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.profile_iv_grid_member_avatar);
            username = itemView.findViewById(R.id.profile_iv_grid_tv_username);
            identification=itemView.findViewById(R.id.tv_identification);
            readTime = itemView.findViewById(R.id.tv_read_time);
            this.rootView = itemView;
        }
    }

    /**
     * Copies the given list into members, so the caller may reuse its own list afterwards; the
     * list must not be null.
     */
    public void updateMembers(List<GroupReadReceiptDetailActivity.ReadReceiptMember> list) {
        members.clear();
        members.addAll(list);
        // Full refresh: every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    public interface OnItemClickListener {
        /**
         * 条目点击回调
         *
         * @param contactGroupMemberInfo 成员信息
         */
        void onItemClick(ContactGroupMemberInfo contactGroupMemberInfo);
    }

    /**
     * set ItemClickListener
     *
     * @param clickListener onItemClickListener
     */
    public void setOnItemClickedListener(OnItemClickListener clickListener) {
        itemClickListener = clickListener;
    }
}
