/*
 * Shows group members in a RecyclerView, each row with an avatar, a name, an optional tag and an
 * optional read time. It works in one of two modes: setMemberInfos supplies plain members, while
 * setReadReceiptInfos sorts receipts by read time, newest first, and rebuilds memberInfos from
 * them in the same order. onBindViewHolder reads from the receipt list whenever it is non-empty,
 * but the row count comes from memberInfos, so the two lists stay aligned only because
 * setReadReceiptInfos sets both together. Row clicks go to an optional listener with the member at
 * that position.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.util5.DateUtils2;

public class RlGroupMemberAdapter extends RecyclerView.Adapter<RlGroupMemberAdapter.RlGroupMemberViewHolder> {
    private List<ContactGroupMemberInfo> memberInfos = new ArrayList<>();
    /**
     * When non-empty, rows are bound from this list instead of memberInfos, so its order and size
     * must match memberInfos.
     */
    private List<GroupReadReceiptDetailActivity.ReadReceiptInfo> readReceiptInfos = new ArrayList<>();

    private Context context;

    private OnItemClickedListener onItemClickedListener;

    public RlGroupMemberAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RlGroupMemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.profile_item_rl_group_member, null, false);
        RlGroupMemberViewHolder viewHolder = new RlGroupMemberViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RlGroupMemberViewHolder holder, int position) {
        CircleImageView avatar = holder.avatar;
        TextView username = holder.username;
        // Stays 0 in plain member mode, and a value of 0 later hides the read-time view.
        long readTimeLong = 0;


        ContactGroupMemberInfo memberInfo;

        // A non-empty receipt list takes priority, and position indexes it directly, so it must
        // hold at least getItemCount() entries.
        if (readReceiptInfos != null && readReceiptInfos.size() > 0) {
            GroupReadReceiptDetailActivity.ReadReceiptInfo receiptInfo = readReceiptInfos.get(position);
            memberInfo = receiptInfo.getMemberInfo();
            readTimeLong = receiptInfo.getReadTime();
        } else {
            memberInfo = memberInfos.get(position);
        }
        avatar.setBackgroundResource(android.R.color.transparent);
        // The fallback name prefers the group nickname, then the member name. The row text prefers
        // the local name unless it is empty or the row is the current user. For example, an empty
        // local name with nickname "A" shows "A".
        String showName = memberInfo.getName();
        String userName = memberInfo.getLocalName();
        if (!TextUtils.isEmpty(memberInfo.getGroupNickName())) {
            showName = memberInfo.getGroupNickName();
        } else if (!TextUtils.isEmpty(memberInfo.getName())) {
            showName = memberInfo.getName();
        }
        if (TextUtils.isEmpty(userName) || TextUtils.equals(memberInfo.getUserId(), UserCacheInfoManager.getInstance().getCurrentUserId())) {
            userName = showName;
        }
        username.setText(userName);
        String avatarUrl = memberInfo.getPortraitUri();
        // An avatar URI that is empty or does not start with "http" is replaced by one from
        // AvatarUtils, built from the user id and the chosen row name.
        if (TextUtils.isEmpty(avatarUrl) || !avatarUrl.startsWith("http")) {
            avatarUrl = AvatarUtils.getOrCreateAvatarUri(context, memberInfo.getUserId(), userName);
        }
        // 化身处理
        Glide.with(context)
                .load(avatarUrl)
                .into(holder.avatar);

        // Only role value 30 shows the app_group_admin_tag label. Other roles set the view to
        // GONE, so a reused row does not keep a tag from an earlier member.
        if (memberInfo.getRole() == 30) {
            holder.identification.setVisibility(View.VISIBLE);
            holder.identification.setText(R.string.app_group_admin_tag);
        } else {
            holder.identification.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickedListener != null) {
                    // Reads memberInfos, not the receipt list. In receipt mode both are in the
                    // same order, so the member passed matches the clicked row.
                    onItemClickedListener.onItemClick(memberInfos.get(position));
                }
            }
        });

        // Both branches set visibility because view holders are reused across rows.
        if (readTimeLong != 0) {
            holder.readTime.setVisibility(View.VISIBLE);
            holder.readTime.setText(DateUtils2.formatRecentTime(readTimeLong, holder.readTime.getContext()));
        } else {
            holder.readTime.setVisibility(View.GONE);
        }
    }

    public void setMemberInfos(List<ContactGroupMemberInfo> memberInfos) {
        // readReceiptInfos is left as it is, so receipts set earlier still take priority when
        // binding.
        this.memberInfos = memberInfos;
        notifyDataSetChanged();
    }

    public void setReadReceiptInfos(List<GroupReadReceiptDetailActivity.ReadReceiptInfo> readReceiptInfos) {
        this.readReceiptInfos = readReceiptInfos;
        // Sorts the caller's list in place, highest read time first. For read times 100 and 200
        // the result is -100, so 1 is returned and 200 comes first.
        Collections.sort(readReceiptInfos, new Comparator<GroupReadReceiptDetailActivity.ReadReceiptInfo>() {
            @Override
            public int compare(GroupReadReceiptDetailActivity.ReadReceiptInfo o1, GroupReadReceiptDetailActivity.ReadReceiptInfo o2) {
                // 感知时间历史倒序
                long result = o1.getReadTime() - o2.getReadTime();
                if (result > 0) {
                    return -1;
                } else if (result < 0) {
                    return 1;
                }
                return 0;
            }
        });
        // Rebuilt from the sorted receipts so that getItemCount and click lookups follow the same
        // order as the bound rows.
        List<ContactGroupMemberInfo> contactGroupMemberInfoList = new ArrayList<>();
        for (GroupReadReceiptDetailActivity.ReadReceiptInfo receiptInfo : readReceiptInfos) {
            contactGroupMemberInfoList.add(receiptInfo.getMemberInfo());
        }
        this.memberInfos = contactGroupMemberInfoList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count comes from memberInfos in both modes.
        return memberInfos.size();
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    public interface OnItemClickedListener {
        void onItemClick(ContactGroupMemberInfo memberInfo);
    }

    /**
     * Looks up the four child views once per inflated row, so binding does not repeat findViewById
     * calls.
     */
    public static class RlGroupMemberViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView avatar;

        public View itemView;
        public TextView username;
        public TextView identification;
        public TextView readTime;


        public RlGroupMemberViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.profile_iv_grid_member_avatar);
            username = itemView.findViewById(R.id.profile_iv_grid_tv_username);
            identification = itemView.findViewById(R.id.tv_identification);
            readTime = itemView.findViewById(R.id.tv_read_time);
            this.itemView = itemView;
        }
    }
}
