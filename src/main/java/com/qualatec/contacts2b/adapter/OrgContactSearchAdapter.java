/*
 * Shows member search results as rows with avatar, display name and an admin tag, and passes taps
 * to an optional listener with the result and its position. onBindViewHolder picks the display
 * name and avatar source for each row, and only the admin role makes the tag visible.
 * onCreateViewHolder inflates the one row layout and wraps it in SearchMemberViewHolder.
 */
package com.qualatec.contacts2b.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.common.business.db.model.SearchDepartmentMemberListInfoEntity;
import com.qualatec.contacts.R;
import com.qualatec.im.db.model.type.OrgMemberRoleType;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import com.qualatec.protocol.utils.AvatarUtils;

public class OrgContactSearchAdapter extends BaseAdapter<SearchDepartmentMemberListInfoEntity> {
    public Context context;
    public OnItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SearchDepartmentMemberListInfoEntity data = dataList.get(position);
        // 有本地别名
        String userNickName = data.getUserName();
        // A local alias is shown only when it is non-empty and the row is not the signed-in user.
        if(!TextUtils.isEmpty(data.getLocalName()) && !TextUtils.equals(UserCacheInfoManager.getInstance(context).getCurrentUserId(),
                data.getUserId())){
            userNickName = data.getLocalName();
        }
        String userPictureUrl = data.getUserLogo();
        // Only logos starting with "http" are fetched through Glide. No last-loaded tag is kept
        // here, so each bind starts the request again.
        if ( !TextUtils.isEmpty(userPictureUrl) && userPictureUrl.startsWith("http")) {
            // 有头像，并且是http类型的头像
            Glide.with(context).load(userPictureUrl)
                    .placeholder(R.mipmap.ic_detault_header_place_holder)
                    .into(((SearchMemberViewHolder) holder).userImageView);
        } else {
            // Clearing first cancels any URL load still aimed at this recycled view, which could
            // otherwise finish later and overwrite the generated avatar set below.
            Glide.with(context).clear(((SearchMemberViewHolder) holder).userImageView);
            Bitmap bitmap = AvatarUtils.createDefaultAvatar(data.getUserId(), userNickName);
            ((SearchMemberViewHolder) holder).userImageView.setImageBitmap(bitmap);
        }
        ((SearchMemberViewHolder) holder).userNameView.setText(userNickName);
        ((SearchMemberViewHolder) holder).adminTagView.setVisibility(data.getRole() == OrgMemberRoleType.TYPE_ADMIN.getValue() ? View.VISIBLE : View.INVISIBLE);
        ((SearchMemberViewHolder) holder).contentLayout.setOnClickListener(v -> {
            // Both the entry and the position come from the layout position at tap time, so a tap
            // reports the row as it is currently placed rather than as it was bound.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(dataList.get(holder.getLayoutPosition()), holder.getLayoutPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_org_contact_search_item, null);
        return new SearchMemberViewHolder(parent.getContext(), view);
    }

    public interface OnItemClickListener {
        void onItemClick(SearchDepartmentMemberListInfoEntity data, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Caches the row container, avatar, name and admin tag views, found by id.
     */
    public static class SearchMemberViewHolder extends ViewHolder {
        public ConstraintLayout contentLayout;
        public ImageView userImageView;
        public TextView userNameView;
        public TextView adminTagView;

        public SearchMemberViewHolder(Context context, View rootView) {
            super(context, rootView);
            contentLayout = (ConstraintLayout) rootView.findViewById(R.id.rl_item_content);
            userImageView = (ImageView) rootView.findViewById(R.id.iv_user_image);
            userNameView = (TextView) rootView.findViewById(R.id.tv_user_name);
            adminTagView = (TextView) rootView.findViewById(R.id.tv_admin_tag);
        }
    }
}
