/*
 * Shows ItemCheckEntity rows as member avatars in a RecyclerView. setItems stores the list and
 * redraws it. Each bind loads the member's http portrait through Glide with a circle crop and a
 * placeholder. When there is no http portrait, it loads a generated avatar built from the user id
 * and name. Taps on an avatar report the current adapter position to an optional listener.
 */
package com.qualatec.im.group.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.model.ItemCheckEntity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class GroupAdminsSelectMemberAdapter extends RecyclerView.Adapter<GroupAdminsSelectMemberAdapter.SelectMemberViewHolder> {
    public Context context;
    /**
     * Stored by reference; null until setItems, and getItemCount gives 0 while it is null.
     */
    public List<ItemCheckEntity> items;
    public SelectMemberItemClickListener itemClickListener;

    public GroupAdminsSelectMemberAdapter(Context context) {
        this.context = context;
    }

    public List<ItemCheckEntity> getItems() {
        return items;
    }

    public void setItems(List<ItemCheckEntity> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SelectMemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_member, parent, false);
        return new SelectMemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectMemberViewHolder holder, int position) {
        ContactGroupMemberInfo contactGroupMemberInfo = (ContactGroupMemberInfo) items.get(position).getItemData();


        // Built fresh on each bind; the placeholder shows until the avatar has loaded.
        RequestOptions option = new RequestOptions();

        option.circleCrop().placeholder(R.drawable.ic_detault_header_place_holder);

        String portraitUri = contactGroupMemberInfo.getPortraitUri();
        // A missing or non-http URI falls back to a generated avatar; its name follows the member
        // list's rule, e.g. remark "Ann" wins over nickname "Boss".
        if (TextUtils.isEmpty(portraitUri) || !portraitUri.startsWith("http")) {
            String name = contactGroupMemberInfo.getGroupNickName();
            String remark = contactGroupMemberInfo.getLocalName();

            if (!TextUtils.isEmpty(remark)) {
                name = remark;
            }

            // The name is only worked out on this fallback path, because the avatar is all this
            // row shows.
            portraitUri = AvatarUtils.getOrCreateAvatarUri(context, contactGroupMemberInfo.getUserId(), name);
        }
        Glide.with(context).load(portraitUri).apply(option).into(holder.getAvatar());

        // Only the avatar takes taps, not the whole item view; the position is read at click time,
        // so it stays right after the list changes.
        holder.getAvatar().setOnClickListener(new View.OnClickListener(){

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, holder.getBindingAdapterPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface SelectMemberItemClickListener {
        void onItemClick(View child, int position);
    }

    // 点击回调当前未使用
    public void setItemClickListener(SelectMemberItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }


    /**
     * Holds the single avatar view each row binds.
     */
    public static class SelectMemberViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;

        public SelectMemberViewHolder(@NonNull View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.iv_member_avatar);
        }

        public ImageView getAvatar() {
            return avatar;
        }
    }
}
