/*
 * Shows a read-only list of picked people, where each SelectModel wraps one of three payload
 * types. Bind checks the payload's runtime type and reads photo and name from whichever type it
 * is; the select-status icon is hidden when the holder is created, so rows never show a checkbox.
 * setDataList either adopts the given list or copies its contents into the list it already holds,
 * then rebinds everything.
 */
package com.qualatec.im.group.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.model.GroupMemberContacts;
import com.qualatec.im.conversation.model.SelectContactInfo;
import com.qualatec.im.conversation.model.SelectModel;
import com.qualatec.protocol.utils.AvatarUtils;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.bumptech.glide.Glide;

import java.util.List;

public class GroupMemberListAdapter extends RecyclerView.Adapter<GroupMemberListAdapter.ListViewHolder> {

    public Context context;
    public List<SelectModel<?>> dataList;
    public GroupMemberListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, int position) {
        // Contact payloads load their photo URI as given and show the contact's show name.
        if (dataList.get(position).getData() instanceof SelectContactInfo) { // 联系人
            SelectContactInfo data = (SelectContactInfo) dataList.get(position).getData();
            Glide.with(context).load(data.getContactUserInfo().getPhotoUri()).into(holder.photoView);
            holder.nameView.setText(data.getContactUserInfo().getShowName());
        } else if (dataList.get(position).getData() instanceof GroupMemberContacts) { // 群成员
            GroupMemberContacts data = (GroupMemberContacts) dataList.get(position).getData();
            Glide.with(context).load(data.getPhoto()).into(holder.photoView);
            holder.nameView.setText(data.getName());
            // INVISIBLE hides the tag but keeps its space, while the third branch uses GONE and
            // collapses it.
            holder.tagView.setVisibility(View.INVISIBLE);
        } else  if (dataList.get(position).getData() instanceof BaseSelectContactInfo){
            BaseSelectContactInfo data = (BaseSelectContactInfo) dataList.get(position).getData();
            // 不是 http 地址时取生成的头像
            String url = data.getPortraitUri();
            // An empty or non-http portrait is swapped for a generated-avatar URI built from user
            // id and display name, so Glide always gets something to load.
            if (TextUtils.isEmpty(url) || !url.startsWith("http")){
                url = AvatarUtils.getOrCreateAvatarUri(context, data.getUserId(), data.getDisplayName());
            }
            Glide.with(context)
                    .load(url)
                    .into( holder.photoView);
            holder.nameView.setText(data.getDisplayName());
            holder.tagView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.group_member_item_layout, parent, false);

        return new ListViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * On the first call, or when the same list is passed again, the reference is adopted. Later
     * calls with a different list clear the held list and copy into it, so a caller list adopted
     * earlier is emptied and refilled by that call.
     */
    public void setDataList(List<SelectModel<?>> dataList) {
        if (this.dataList != null && this.dataList != dataList) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
        } else {
            this.dataList = dataList;
        }

        notifyDataSetChanged();
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {

            public ImageView selectStatusView;

            public CircleImageView photoView;

            public TextView nameView;

            public TextView tagView;

        public ListViewHolder(@NonNull View itemView) {
            super(itemView);

            selectStatusView = itemView.findViewById(R.id.iv_group_member_item_select_status);
            photoView = itemView.findViewById(R.id.imv_group_member_item_photo);
            nameView = itemView.findViewById(R.id.tv_group_member_item_name);
            tagView = itemView.findViewById(R.id.tv_group_member_item_tag);

            // Hidden once here and never shown again by bind.
            selectStatusView.setVisibility(View.GONE);
        }

    }
}
