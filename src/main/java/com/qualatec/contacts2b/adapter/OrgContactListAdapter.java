/*
 * Feeds a mixed contact list into a RecyclerView: invite, department and external entries appear
 * as common item rows, and everything else as a member row with avatar, display name and role tag.
 * getItemViewType turns each entry's data type into one of four view type codes.
 * onCreateViewHolder picks the matching layout and holder from that code, and onBindViewHolder
 * casts both the holder and the entry's payload by the same code. Taps on any row go to one
 * optional listener with the row position and the entry.
 */
package com.qualatec.contacts2b.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.common.business.db.dbentity.DepartmentEntity;
import com.qualatec.common.business.db.model.DepartmentMemberListInfoEntity;
import com.qualatec.contacts.R;
import com.qualatec.contacts2b.model.CDHDataEntity;
import com.qualatec.contact.core.model.ContactHierarchyDataEntity;
import com.qualatec.im.db.model.type.OrgMemberRoleType;
import com.qualatec.im.widget.CommonItemLayoutView;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.qualatec.protocol.utils.AvatarUtils;

import java.util.ArrayList;

public class OrgContactListAdapter extends BaseAdapter<CDHDataEntity<?>> {
    public Context context;

    public OnItemClickListener itemClickListener;
    public String keyword;

    public OrgContactListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Each branch casts the entry to the payload type its view type implies, so an entry whose
        // declared type does not match its payload fails here with a ClassCastException.
        if (viewType == -200) {
            CDHDataEntity<ContactHierarchyDataEntity> data = (CDHDataEntity<ContactHierarchyDataEntity>) dataList.get(position);
            ContactHierarchyDataEntity entity = data.getEntity();
            ((InviteViewHolder) holder).inviteItem.setLeftText(entity.getName());
            ((InviteViewHolder) holder).inviteItem.setOnCommonItemClickListener(type -> {
                onInviteItemClick(holder, data, type);
            });

        } else if (viewType == -300) {
            CDHDataEntity<DepartmentEntity> data = (CDHDataEntity<DepartmentEntity>) dataList.get(position);
            DepartmentEntity entity = data.getEntity();
            ((DepartmentViewHolder) holder).departmentItem.setLeftText(entity.getDepartmentName());
            ((DepartmentViewHolder) holder).departmentItem.setOnCommonItemClickListener(type -> {
                onDepartmentItemClick(holder, data, type);
            });
        } else if (viewType == -400) {
            CDHDataEntity<ContactHierarchyDataEntity> data = (CDHDataEntity<ContactHierarchyDataEntity>) dataList.get(position);
            ContactHierarchyDataEntity entity = data.getEntity();
            ((ExternalViewHolder) holder).externalItem.setLeftText(entity.getName());
            ((ExternalViewHolder) holder).externalItem.setOnCommonItemClickListener(type -> {
                onExternalItemClick(holder, data, type);
            });
        } else {
            // Any entry not tagged as invite, department or external lands here as a member row.
            CDHDataEntity<DepartmentMemberListInfoEntity> data = (CDHDataEntity<DepartmentMemberListInfoEntity>) dataList.get(position);
            DepartmentMemberListInfoEntity entity = data.getEntity();
            // 有本地别名
            String userNickName = entity.getUserName();
            // A local alias replaces the user name only when it is non-empty and the row is not
            // the signed-in user, so your own row always shows your own user name.
            if(!TextUtils.isEmpty(entity.getLocalName()) && !TextUtils.equals(UserCacheInfoManager.getInstance(context).getCurrentUserId(),
                    entity.getUserId())){
                userNickName = entity.getLocalName();
            }
            String userPictureUrl = entity.getUserLogo();
            // Only logos starting with "http" are loaded from the network; an empty or other logo
            // falls back to a generated avatar.
            if (!TextUtils.isEmpty(userPictureUrl) && userPictureUrl.startsWith("http")) {
                // 有头像，并且是http类型的头像
                String tag = (String) (((MemberViewHolder) holder).userImageView.getTag(R.id.iv_user_image));

                // The image view carries the last loaded source under the iv_user_image key. When
                // a holder is rebound to the same URL the load is skipped, which avoids
                // re-requesting the image while scrolling.
                if(!TextUtils.equals(tag, userPictureUrl)) {
                    Logger.get().d("头像 + portraitUri " + userPictureUrl + " url " + tag);
                    ((MemberViewHolder) holder).userImageView.setTag(R.id.iv_user_image, userPictureUrl);
                    Glide.with(context).load(userPictureUrl)
                            .placeholder(R.mipmap.ic_detault_header_place_holder)
                            .into(((MemberViewHolder) holder).userImageView);
                }
            } else {
                // The tag for a generated avatar is the user id followed by the shown name, e.g.
                // id u1 and name Ann give u1Ann. A rename, or a switch from a URL to a generated
                // avatar, therefore changes the tag and forces a redraw.
                String tag = entity.getUserId() + userNickName;
                String currentTag = (String) (((MemberViewHolder) holder).userImageView.getTag(R.id.iv_user_image));
                if(!TextUtils.equals(currentTag, tag)) {
                    Logger.get().d("头像 + tag " + tag + " url " + currentTag);
                    ((MemberViewHolder) holder).userImageView.setTag(R.id.iv_user_image, tag);
                    // The bitmap goes through Glide rather than straight onto the view, so it
                    // replaces any earlier Glide request still targeting this recycled view.
                    Bitmap bitmap = AvatarUtils.createDefaultAvatar(entity.getUserId(), userNickName);
                    Glide.with(context).load(bitmap)
                            .placeholder(R.mipmap.ic_detault_header_place_holder)
                            .into(((MemberViewHolder) holder).userImageView);
                }
            }
            ((MemberViewHolder) holder).userNameView.setText(userNickName);
            ((MemberViewHolder) holder).adminTagView.setVisibility(entity.getRole() == OrgMemberRoleType.TYPE_OWNER.getValue()
                    ||entity.getRole() == OrgMemberRoleType.TYPE_ADMIN.getValue()
                    || entity.getRole() == OrgMemberRoleType.TYPE_PERSONAL_EXTERNAL_CONTACT.getValue()
                    ? View.VISIBLE : View.INVISIBLE);
            ((MemberViewHolder) holder).adminTagView.setText(getRoleName(entity.getRole()));
            ((MemberViewHolder) holder).itemLayout.setOnClickListener( v -> {
                onMemberItemClick(holder, data, v);
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The codes match what getItemViewType returns; the final branch covers -400, the only
        // remaining code it produces.
        if (viewType == -100) {
            view = LayoutInflater.from(context).inflate(R.layout.item_main_contact, parent, false);
            return new MemberViewHolder(parent.getContext(), view);
        } else if (viewType == -200) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_org_contact_list_item_invite, parent, false);
            return new InviteViewHolder(parent.getContext(), view);
        } else if (viewType == -300) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_org_contact_list_item_department, parent, false);
            return new DepartmentViewHolder(parent.getContext(), view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.layout_org_contact_list_item_external, parent, false);
            return new ExternalViewHolder(parent.getContext(), view);
        }
    }

    /**
     * The row's click type is not used. Position is read at tap time, and data is the entry
     * captured at bind time.
     */
    private void onInviteItemClick(@NonNull ViewHolder holder, CDHDataEntity<ContactHierarchyDataEntity> data, CommonItemLayoutView.ClickType type) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(holder.getLayoutPosition(), data);
        }
    }

    private void onDepartmentItemClick(@NonNull ViewHolder holder, CDHDataEntity<DepartmentEntity> data, CommonItemLayoutView.ClickType type) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(holder.getLayoutPosition(), data);
        }
    }

    private void onExternalItemClick(@NonNull ViewHolder holder, CDHDataEntity<ContactHierarchyDataEntity> data, CommonItemLayoutView.ClickType type) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(holder.getLayoutPosition(), data);
        }
    }

    /**
     * Unlike the other three handlers, member taps also report the tapped view to the analytics
     * helper, after the listener runs.
     */
    @SensorsDataInstrumented
    private void onMemberItemClick(@NonNull ViewHolder holder, CDHDataEntity<DepartmentMemberListInfoEntity> data, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(holder.getLayoutPosition(), data);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Labels the same three roles (owner, admin, personal external) for which onBindViewHolder
     * makes the tag visible. Other roles get an empty label, and their tag is set INVISIBLE so it
     * still keeps its space in the row.
     */
    public final String getRoleName(int roleType) {
        if (roleType == OrgMemberRoleType.TYPE_OWNER.getValue()) {
            return "Superadmin";
        } else if (roleType == OrgMemberRoleType.TYPE_ADMIN.getValue()) {
            return "Admin";
        } else if (roleType == OrgMemberRoleType.TYPE_PERSONAL_EXTERNAL_CONTACT.getValue()) {
            return "External";
        } else {
            return "";
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<CDHDataEntity<?>> data, String keyword) {
        this.setDataList(data);
        this.keyword = keyword;
    }

    @Override
    public int getItemViewType(int position) {
        CDHDataEntity<?> data = dataList.get(position);
        // Any unrecognised data type maps to -100, so the member row is the default for every
        // entry that is not invite, department or external.
        if (data.getType() == CDHDataEntity.DataType.DATA_TYPE_INVITE.getValue()) {
            return -200;
        } else if (data.getType() == CDHDataEntity.DataType.DATA_TYPE_DEPARTMENT.getValue()) {
            return -300;
        } else if(data.getType() == CDHDataEntity.DataType.DATA_TYPE_EXTERNAL.getValue()) {
            return -400;
        }else {
            return -100;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, CDHDataEntity<?> data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Member row: avatar, name, role tag and the container that receives taps.
     */
    public static class MemberViewHolder extends ViewHolder {
        public TextView adminTagView;
        public TextView userNameView;
        public RelativeLayout itemLayout;
        public CircleImageView userImageView;

        public MemberViewHolder(Context context, View rootView) {
            super(context, rootView);
            adminTagView = (TextView) rootView.findViewById(R.id.tv_admin_tag);
            userNameView = (TextView) rootView.findViewById(R.id.tv_user_name);
            itemLayout = (RelativeLayout) rootView.findViewById(R.id.rl_item);
            userImageView = (CircleImageView) rootView.findViewById(R.id.iv_user_image);
        }
    }

    /**
     * The three common-item holders differ only in the item view id they look up. Each also finds
     * an itemLayout by ll_item, but only the item view gets a listener.
     */
    public static class DepartmentViewHolder extends ViewHolder {
        public CommonItemLayoutView departmentItem;
        public RelativeLayout itemLayout;

        public DepartmentViewHolder(Context context, View rootView) {
            super(context, rootView);
            departmentItem = rootView.findViewById(R.id.tv_department);
            itemLayout = rootView.findViewById(R.id.ll_item);
        }
    }

    public static class InviteViewHolder extends ViewHolder {
        public CommonItemLayoutView inviteItem;
        public RelativeLayout itemLayout;

        public InviteViewHolder(Context context, View rootView) {
            super(context, rootView);
            inviteItem = rootView.findViewById(R.id.tv_invite_new_org_contacts);
            itemLayout = rootView.findViewById(R.id.ll_item);
        }
    }

    public static class ExternalViewHolder extends ViewHolder {
        public CommonItemLayoutView externalItem;
        public RelativeLayout itemLayout;

        public ExternalViewHolder(Context context, View rootView) {
            super(context, rootView);
            externalItem = rootView.findViewById(R.id.tv_external_contacts);
            itemLayout = rootView.findViewById(R.id.ll_item);
        }
    }
}
