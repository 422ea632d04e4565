/*
 * Shows members as avatar rows. A member whose avatar URL is empty or does not start with "http"
 * gets a generated default avatar from the user id and nickname; otherwise Glide loads the URL
 * with a placeholder. Each row is enabled from the member's click flag, and a tap passes the
 * member to the member click listener. setMembers replaces the list by reference and redraws it,
 * and null gives zero rows.
 */
package com.qualatec.contact.kit.contactbook.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import listener.PositionClickListener;

import com.qualatec.contact.core.model.CustomFieldMemberEntity;
import com.qualatec.contact.kit.R;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员列表 Adapter
 */
public class BusinessCardMemberListAdapter extends RecyclerView.Adapter<BusinessCardMemberListAdapter.ContactOrgListItemViewHolder> {

    public Context context;

    //人员列表数据
    public List<CustomFieldMemberEntity> members;
    public boolean disabled;

    public BusinessCardMemberListAdapter(Context context) {
        this.context = context;
        this.members = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull ContactOrgListItemViewHolder holder, int position) {
        CustomFieldMemberEntity member = members.get(position);
        //显示人员头像
        if (TextUtils.isEmpty(member.getAvatarUrl()) || !member.getAvatarUrl().startsWith("http")) {
            // Clearing any Glide request on this recycled view first stops an earlier load from
            // later replacing the generated bitmap.
            Glide.with(holder.avatarView).clear(holder.avatarView);
            Bitmap bitmap = AvatarUtils.createDefaultAvatar(member.getUserId(), member.getNickName());
            holder.avatarView.setImageBitmap(bitmap);
        } else {
            Glide.with(holder.avatarView)
                    .load(member.getAvatarUrl())
                    .placeholder(R.mipmap.beem_contact_kit_ic_detault_header_place_holder)
                    .into(holder.avatarView);
        }
        // A disabled row does not respond to taps, so the listener below fires only for members
        // whose click flag is true.
        holder.itemLayout.setEnabled(member.isClick());
        // The bound position is stored with the listener and used to fetch the member at tap time;
        // the tap is tracked whether or not a listener is set.
        holder.itemLayout.setOnClickListener(new PositionClickListener(position) {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (itemClickListener != null) {
                    CustomFieldMemberEntity departmentEntity = members.get(getPosition());
                    itemClickListener.onMemberSelected(departmentEntity);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @NonNull
    @Override
    public ContactOrgListItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.beem_contact_kit_item_business_card_member,
                viewGroup, false);
        return new ContactOrgListItemViewHolder(view);
    }

    /**
     * 设置数据
     */
    public void setMembers(List<CustomFieldMemberEntity> members) {
        // The caller's list is kept rather than copied, and all rows are redrawn.
        this.members = members;
        notifyDataSetChanged();
    }

    /**
     * 设置是否禁用
     */
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    @Override
    public int getItemCount() {
        // A null member list is shown as an empty list.
        return members == null ? 0 : members.size();
    }

    public static class ContactOrgListItemViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout itemLayout;
        public ImageView avatarView;

        public ContactOrgListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.rl_item);
            avatarView = itemView.findViewById(R.id.iv_user_name);
        }
    }

    public void setItemClickListener(MemberClickListener listener) {
        this.itemClickListener = listener;
    }

    public BusinessCardMemberListAdapter.MemberClickListener itemClickListener;

    public interface MemberClickListener {
        void onMemberSelected(CustomFieldMemberEntity memberEntity);
    }
}
