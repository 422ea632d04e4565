/*
 * Lists group members for admin selection. Each row shows a name with the search keyword
 * highlighted, a role tag, an avatar, and a select icon whose state comes from the
 * GroupAdminsViewModel's selection set. setItems stores the rows and keyword, then redraws.
 * setViewModel must be called before the first bind, because every non-owner row queries the
 * ViewModel. The tag's state and the avatar URI are cached in view tags, so a rebind skips that
 * work when nothing changed.
 */
package com.qualatec.im.group.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.model.ItemCheckEntity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.db.model.type.GroupMemberRoleType;
import com.qualatec.im.group.viewmodel.GroupAdminsViewModel;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Description 群成员适配器
 */
public class GroupAdminsMemberAdapter extends RecyclerView.Adapter<GroupAdminsMemberAdapter.GroupAdminsMemberViewHolder> {
    public Context context;
    /**
     * Shared with the caller, not copied; null until setItems, and getItemCount reports 0 while it
     * is null.
     */
    public List<ItemCheckEntity> items;
    public String keyword;
    public GroupAdminsViewModel viewModel;
    public MemberItemClickListener itemClickListener;

    public GroupAdminsMemberAdapter(Context context) {
        this.context = context;
    }

    public List<ItemCheckEntity> getItems() {
        return items;
    }

    /** The rows, with the search word that their names highlight. */
    public void setItems(List<ItemCheckEntity> items, String keyword) {
        this.items = items;
        // Stored as non-null so onBindViewHolder can call toUpperCase on it without a check.
        this.keyword = keyword == null ? "" : keyword;
        notifyDataSetChanged();
    }

    public void setViewModel(GroupAdminsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public GroupAdminsMemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.group_member_item_layout, parent, false);
        return new GroupAdminsMemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupAdminsMemberViewHolder holder, int position) {
        ItemCheckEntity checkEntity = items.get(position);
        ContactGroupMemberInfo contactGroupMemberInfo = (ContactGroupMemberInfo) checkEntity.getItemData();
        String name = contactGroupMemberInfo.getGroupNickName();
        String remark = contactGroupMemberInfo.getLocalName();

        // The local remark replaces the group nickname when present, e.g. remark "Ann" over
        // nickname "Boss"; an empty result becomes "" so the span code gets a non-null string.
        if(!TextUtils.isEmpty(remark)){
            name = remark;
        }
        if(TextUtils.isEmpty(name)){
            name = "";
        }
        SpannableString spannableString = new SpannableString(name);


        // Case is ignored by upper-casing both sides: name "Alice" with keyword "li" gives start
        // 1, and the span colors "li" (indexes 1 to 3, end exclusive). Only the first match is
        // colored.
        int start = name.toUpperCase().indexOf(keyword.toUpperCase());
        if (start != -1) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#7565D0"));//sp颜色样式
            spannableString.setSpan(colorSpan,start,start+keyword.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.getNameText().setText(spannableString);
        } else {
            holder.getNameText().setText(name);
        }

        //群主或管理员显示身份标签
        boolean isOwner = false;
        // True for both the owner and admin roles; any other role gives false.
        if(contactGroupMemberInfo.getRole() == GroupMemberRoleType.TYPE_OWNER.getValue() || contactGroupMemberInfo.getRole() == GroupMemberRoleType.TYPE_ADMIN.getValue()){

            isOwner  = true;
        }else{
            isOwner  = false;
        }
        // The Boolean kept under the tag id remembers the last state applied, so visibility
        // changes only for a fresh view or a changed role; INVISIBLE keeps the tag's space, so the
        // row layout does not shift.
        if((holder.getTagText().getTag(R.id.tv_group_member_item_tag) == null) || (isOwner != (Boolean) holder.getTagText().getTag(R.id.tv_group_member_item_tag))){
            holder.getTagText().setVisibility(isOwner?View.VISIBLE:View.INVISIBLE);
            holder.getTagText().setTag(R.id.tv_group_member_item_tag,isOwner);
        }


        //显示图片
        String portraitUri = contactGroupMemberInfo.getPortraitUri();
        //判断头像，如果没有则使用生成的头像
        if (TextUtils.isEmpty(portraitUri) || !portraitUri.startsWith("http")) {
            portraitUri = AvatarUtils.getOrCreateAvatarUri(holder.getItemLayout().getContext(), contactGroupMemberInfo.getUserId(), name);
        }

        // The last loaded URI is kept under the photo's tag; Glide loads again only for a fresh
        // view or a different URI, so rebinding the same row does not reload its avatar.
        if((holder.getPhoto().getTag(R.id.imv_group_member_item_photo)==null)||
                (!TextUtils.equals(String.valueOf(holder.getPhoto().getTag(R.id.imv_group_member_item_photo)),portraitUri))){
            holder.getPhoto().setTag(R.id.imv_group_member_item_photo,portraitUri);
            Glide.with(context).load(portraitUri).into(holder.getPhoto());
        }

        // getBindingAdapterPosition is read at click time, so the position is current even after
        // items move; it can be NO_POSITION (-1) while the row is being removed.
        holder.getItemLayout().setOnClickListener(new View.OnClickListener(){

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, holder.getBindingAdapterPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Set visible on every bind; only the icon image changes below.
        holder.getSelectStatus().setVisibility(View.VISIBLE);

        //判断是群主还是普通用户，设置不同的显示
        if(contactGroupMemberInfo.getRole() == GroupMemberRoleType.TYPE_OWNER.getValue()){
            Glide.with(context).load(R.mipmap.ic_un_click).into(holder.getSelectStatus());
        }else{
            if (viewModel.getItemSelectCheckEntities().contains(checkEntity)) {
                Glide.with(context).load(R.mipmap.ic_select).into(holder.getSelectStatus());
            } else {
                Glide.with(context).load(R.mipmap.ic_unselect).into(holder.getSelectStatus());
            }
        }

    }




    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    // 点击回调当前未使用
    public void setItemClickListener(MemberItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    /**
     * Looks up the row's views once per created holder, so binding does not call findViewById
     * again.
     */
    public static class GroupAdminsMemberViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout itemLayout;
        public ImageView photo;
        public LinearLayout firstCharLayout;
        public TextView firstCharText;
        public TextView nameText;
        public TextView tagText;//身份标签
        public ImageView selectStatus;

        public GroupAdminsMemberViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_view);
            photo = itemView.findViewById(R.id.imv_group_member_item_photo);
            nameText = itemView.findViewById(R.id.tv_group_member_item_name);
            tagText = itemView.findViewById(R.id.tv_group_member_item_tag);
            selectStatus = itemView.findViewById(R.id.iv_group_member_item_select_status);

            firstCharLayout = itemView.findViewById(R.id.ll_firstchar_select_member);
            firstCharText = itemView.findViewById(R.id.tv_firstchar_select_member);
        }

        public ImageView getPhoto() {
            return photo;
        }

        public ImageView getSelectStatus() {
            return selectStatus;
        }

        public ConstraintLayout getItemLayout() {
            return itemLayout;

        }

        public TextView getNameText() {
            return nameText;
        }

        //身份标签
        public TextView getTagText() {
            return tagText;
        }
    }

    public interface MemberItemClickListener {
        void onItemClick(View child, int position);
    }
}
