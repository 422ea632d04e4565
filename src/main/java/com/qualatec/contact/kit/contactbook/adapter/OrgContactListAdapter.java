/*
 * Backs a contact directory list whose rows can be header views, invite entries, departments with
 * member counts, external-contact groups, directory members or search hits, all wrapped in
 * CdhDataEntity. getItemViewType maps each entry's type to a negative view type,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder picks a bind path from the
 * same entry type after taking header views off the position. Member and search rows load a remote
 * avatar or a generated one, using a view tag so that rebinding the same user does not reload it.
 * Members get a first-letter header when their letter changes. Search hits highlight the first
 * case-insensitive match of the keyword stored by setDataWithKeyword. Every row tap goes to a
 * single OnItemClickListener, and the rightMargin set by setRightMargin shifts the trailing icon
 * of invite, department and external rows.
 */
package com.qualatec.contact.kit.contactbook.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.contact.core.model.CdhDataEntity;
import com.qualatec.contact.core.model.ContactHierarchyDataEntity;
import com.qualatec.contact.core.model.response.NormalUserResponse;
import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.widget.ContactItemLayoutView;
import com.qualatec.im.db.model.type.OrgMemberRoleType;
import com.qualatec.protocol.userinfo.interf.DepartmentMemberIml;
import com.qualatec.protocol.userinfo.responose.DepartmentResponse;
import com.qualatec.protocol.userinfo.responose.SearchContactsResponse;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Locale;

import util.ResourceUtils;
import account.AccountManager2;

public class OrgContactListAdapter extends BaseAdapter<CdhDataEntity<?>> implements SectionIndexer {
    public Context context;
    /**
     * The search text used by bindSearchContact for highlighting, and it is only updated through
     * setDataWithKeyword.
     */
    public String keyword;

    public OrgContactListAdapter(Context context) {
        this.context = context;
    }

    public OnItemClickListener onItemClickListener;

    /**
     * Extra end margin in pixels for trailing icons, read on each bind, so a change shows only on
     * rows bound afterwards.
     */
    public int rightMargin = 0;

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A viewType that is a key in headerViews gets a holder wrapping that header view, and no
        // layout is inflated for it.
        if (headerViews.get(viewType) != null) {
            return ViewHolder.createViewHolder(parent.getContext(), headerViews.get(viewType));
        }

        // -100, -200 and -300 match the values returned by getItemViewType for members and search
        // hits, invites and departments.
        if (viewType == -100) {
            //正常的头像
            View view = LayoutInflater.from(context).inflate(R.layout.beem_contact_kit_item_main_contact, parent, false);
            return new MemberViewHolder(parent.getContext(), view);
        }
        if (viewType == -200) {
            //有“邀请联系人”
            View view = LayoutInflater.from(context).inflate(R.layout.beem_contact_kit_layout_org_contact_list_item_invite, parent, false);
            return new InviteViewHolder(parent.getContext(), view);
        }
        if (viewType == -300) {
            //有“部门”
            View view = LayoutInflater.from(context).inflate(R.layout.beem_contact_kit_layout_org_contact_list_item_department, parent, false);
            return new DepartmentViewHolder(parent.getContext(), view);

        }
        // Every other type, which is -400 from getItemViewType for external groups, uses the
        // external layout.
        View view = LayoutInflater.from(context).inflate(R.layout.beem_contact_kit_layout_org_contact_list_item_external, parent, false);
        return new ExternalViewHolder(parent.getContext(), view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Header rows are fully built when created, so there is nothing to bind.
        if (isHeaderPosition(position)) {
            return;
        }
        // Adapter positions count headers first. With 2 headers, adapter position 5 reads data
        // index 3, and all last-row checks below use that data index.
        int realPosition = position - getHeaderViewCount();
        final CdhDataEntity cdhDataEntity = data.get(realPosition);

        if (cdhDataEntity.getType() == CdhDataEntity.DataType.DATA_TYPE_INVITE.getValue()) {
            // The entity is cast to the class expected for this type, so an invite entry holding
            // another class fails here.
            ContactHierarchyDataEntity entity = (ContactHierarchyDataEntity) cdhDataEntity.getEntity();
            ((InviteViewHolder) holder).inviteView.setLeftText(entity.getName());
            ((InviteViewHolder) holder).inviteView.setOnCommonItemClickListener(clickAreaType -> onInviteClick(holder, cdhDataEntity, clickAreaType));
            ((InviteViewHolder) holder).inviteView.setLineVisible(realPosition != data.size() - 1);
            ((InviteViewHolder) holder).inviteView.setRightDrawableMarginRight(rightMargin);

        } else if (cdhDataEntity.getType() == CdhDataEntity.DataType.DATA_TYPE_DEPARTMENT.getValue()) {
            // The department row shows the department name and the member total formatted as "(n)"
            // in English digits.
            DepartmentResponse entity = (DepartmentResponse) cdhDataEntity.getEntity();
            ((DepartmentViewHolder) holder).infoView.setText(entity.getDepartmentName());
            ((DepartmentViewHolder) holder).itemLayout.setOnClickListener(view -> onDepartmentClick(holder, cdhDataEntity, view));
            ((DepartmentViewHolder) holder).memberCountView.setText(String.format(Locale.ENGLISH, "(%d)", entity.getUserTotalNumber()));
            ((DepartmentViewHolder) holder).infoDividerView.setVisibility(realPosition == data.size() - 1 ? View.GONE : View.VISIBLE);
            // A freshly inflated child may not have layout params yet, so default wrap-content
            // params are created in that case.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((DepartmentViewHolder) holder).moreIcon.getLayoutParams();
            if(layoutParams == null) {
                layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // The margin from the XML is saved in a view tag the first time a holder is bound, so
            // rebinds add rightMargin to the original value instead of stacking. With a base of 16
            // and rightMargin 8, every bind sets 24 rather than 24, then 32, and so on.
            Object baseMarginEnd = ((DepartmentViewHolder) holder).moreIcon.getTag(R.id.iv_more);
            if (baseMarginEnd == null) {
                baseMarginEnd = layoutParams.getMarginEnd();
                ((DepartmentViewHolder) holder).moreIcon.setTag(R.id.iv_more, baseMarginEnd);
            }
            layoutParams.setMarginEnd(rightMargin + (Integer) baseMarginEnd);
            ((DepartmentViewHolder) holder).moreIcon.setLayoutParams(layoutParams);
        } else if (cdhDataEntity.getType() == CdhDataEntity.DataType.DATA_TYPE_EXTERNAL.getValue()) {
            // The external row's text is the name plus a colored "(count)" suffix built by
            // buildNameWithCount.
            ContactHierarchyDataEntity entity = (ContactHierarchyDataEntity) cdhDataEntity.getEntity();
            ((ExternalViewHolder) holder).infoView.setText(buildNameWithCount(holder, entity));
            ((ExternalViewHolder) holder).contactItemView.setOnCommonItemClickListener(clickAreaType -> onExternalClick(holder, cdhDataEntity, clickAreaType));
            ((ExternalViewHolder) holder).contactItemView.setLineVisible(realPosition != data.size() - 1);
            ((ExternalViewHolder) holder).contactItemView.setRightDrawableMarginRight(rightMargin);

        } else if (cdhDataEntity.getType() == CdhDataEntity.DataType.DATA_TYPE_SEARCH_CONTACT.getValue()) {
            // Search hits share the member layout but take their fields from
            // SearchContactsResponse.
            bindSearchContact(realPosition, holder, cdhDataEntity);
        } else {
            // Any type not matched above is bound as a directory member, which expects a
            // MemberViewHolder, matching the -100 fallback in getItemViewType.
            bindNormalUser(realPosition, holder, cdhDataEntity);
        }
    }

    /**
     * Binds a member row: the letter header, the divider, the avatar, the name, the role tag, the
     * busy indicator and the click.
     */
    public final void bindNormalUser(int realPosition, @NonNull ViewHolder holder, CdhDataEntity<?> cdhDataEntity) {
        // The header text is read as NormalUserResponse only when shouldShowLetterHeader says the
        // entry is one.
        if (shouldShowLetterHeader(realPosition)) {
            NormalUserResponse entity = (NormalUserResponse) cdhDataEntity.getEntity();
            ((MemberViewHolder) holder).firstLetterView.setVisibility(View.VISIBLE);
            ((MemberViewHolder) holder).firstLetterView.setText(entity.getFirstLetterNikeName());
        } else {
            ((MemberViewHolder) holder).firstLetterView.setVisibility(View.GONE);
        }

        // The last data row hides its divider, and other rows show it again in case the holder was
        // reused from the last row.
        if (realPosition == data.size() - 1) {
            ((MemberViewHolder) holder).dividerView.setVisibility(View.GONE);
        } else {
            ((MemberViewHolder) holder).dividerView.setVisibility(View.VISIBLE);
        }

        // The entity is cast to DepartmentMemberIml for the remaining fields, so the entity must
        // implement that interface.
        DepartmentMemberIml departmentMemberIml = (DepartmentMemberIml) cdhDataEntity.getEntity();
        // The value from getUserName is shown as the name and is also a seed for the generated
        // avatar.
        String userId = departmentMemberIml.getUserName();
        String portraitUri = departmentMemberIml.getUserLogo();
        // Only values starting with "http" are loaded as remote images, and empty or other values
        // fall through to a generated avatar.
        if (!TextUtils.isEmpty(portraitUri) && portraitUri.startsWith("http")) {
            // The avatar tag holds the last loaded URL or generated key. When it already matches,
            // the load is skipped, so rebinding the same user keeps the current image.
            String url = (String) ((MemberViewHolder) holder).avatarView.getTag(R.id.iv_user_image);
            if (!TextUtils.equals(url, portraitUri)) {
                Logger.get().d("头像 + portraitUri " + portraitUri + " url " + url);
                ((MemberViewHolder) holder).avatarView.setTag(R.id.iv_user_image, portraitUri);
                Glide.with(context).load(portraitUri).placeholder(R.mipmap.beem_contact_kit_ic_detault_header_place_holder).into(((MemberViewHolder) holder).avatarView);
            }
        } else {
            // 无图像，生成头像设置
            String listId = departmentMemberIml.getUserId() + userId;
            // The generated avatar is keyed by user id plus name, so a different user in a reused
            // holder has a different key and gets a new image.
            String url = (String) ((MemberViewHolder) holder).avatarView.getTag(R.id.iv_user_image);
            if (!TextUtils.equals(url, listId)) {
                Logger.get().d("头像 + tag " + listId + " url " + url);
                ((MemberViewHolder) holder).avatarView.setTag(R.id.iv_user_image, listId);
                // The bitmap is built from the user id and name and handed to Glide with the same
                // placeholder as remote loads.
                Bitmap bitmap = AvatarUtils.createDefaultAvatar(departmentMemberIml.getUserId(), userId);
                Glide.with(context).load(bitmap).placeholder(R.mipmap.beem_contact_kit_ic_detault_header_place_holder).into(((MemberViewHolder) holder).avatarView);
            }
        }

        ((MemberViewHolder) holder).nameView.setText(userId);
        ((MemberViewHolder) holder).tagView.setVisibility((departmentMemberIml.getRole() == OrgMemberRoleType.TYPE_OWNER.getValue() || departmentMemberIml.getRole() == OrgMemberRoleType.TYPE_ADMIN.getValue() || departmentMemberIml.getRole() == OrgMemberRoleType.TYPE_PERSONAL_EXTERNAL_CONTACT.getValue()) ? View.VISIBLE : View.INVISIBLE);
        ((MemberViewHolder) holder).tagView.setText(getRoleText(departmentMemberIml.getRole()));
        // The busy indicator is never shown on the signed-in user's own row.
        String ownId = AccountManager2.getInstance().getCurrentUser().getCurrentUserId();
        // A busy status above zero shows the indicator, and zero or less hides it.
        if (departmentMemberIml.getBusyStatus() > 0 && !TextUtils.equals(departmentMemberIml.getUserId(), ownId)) {
            ((MemberViewHolder) holder).busyStatusView.setVisibility(View.VISIBLE);
        } else {
            ((MemberViewHolder) holder).busyStatusView.setVisibility(View.GONE);
        }

        ((MemberViewHolder) holder).itemView.setOnClickListener(v -> onUserClick(holder, cdhDataEntity, v));
    }

    /**
     * Binds a search hit the same way as a member row, except that it has no letter header and no
     * busy indicator, and it highlights the keyword in the name.
     */
    public final void bindSearchContact(int realPosition, @NonNull ViewHolder holder, CdhDataEntity<?> cdhDataEntity) {
        if (realPosition == data.size() - 1) {
            ((MemberViewHolder) holder).dividerView.setVisibility(View.GONE);
        } else {
            ((MemberViewHolder) holder).dividerView.setVisibility(View.VISIBLE);
        }
        SearchContactsResponse searchContactsResponse = (SearchContactsResponse) cdhDataEntity.getEntity();
        String userId = searchContactsResponse.getName();
        String portraitUri = searchContactsResponse.getAvatarUrl();
        if (!TextUtils.isEmpty(portraitUri) && portraitUri.startsWith("http")) {
            String url = (String) ((MemberViewHolder) holder).avatarView.getTag(R.id.iv_user_image);
            if (!TextUtils.equals(url, portraitUri)) {
                Logger.get().d("头像 + portraitUri " + portraitUri + " url " + url);
                ((MemberViewHolder) holder).avatarView.setTag(R.id.iv_user_image, portraitUri);

                Glide.with(context).load(portraitUri).placeholder(R.mipmap.beem_contact_kit_ic_detault_header_place_holder).into(((MemberViewHolder) holder).avatarView);
            }
        } else {
            // 无图像，生成头像设置
            String listId = searchContactsResponse.getUserId() + userId;
            String url = (String) ((MemberViewHolder) holder).avatarView.getTag(R.id.iv_user_image);
            if (!TextUtils.equals(url, listId)) {
                Logger.get().d("头像 + tag " + listId + " url " + url);
                ((MemberViewHolder) holder).avatarView.setTag(R.id.iv_user_image, listId);
                Bitmap bitmap = AvatarUtils.createDefaultAvatar(searchContactsResponse.getUserId(), userId);
                Glide.with(context).load(bitmap).placeholder(R.mipmap.beem_contact_kit_ic_detault_header_place_holder).into(((MemberViewHolder) holder).avatarView);
            }
        }
        // Only the first case-insensitive occurrence is colored. With the name "Alice" and the
        // keyword "li", the index is 1 and the span covers 1 to 3, so "li" is colored. An empty
        // keyword or name shows plain text.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(keyword) && userId.toUpperCase().contains(keyword.toUpperCase())) {
            String upperUserId = userId.toUpperCase();
            String upperKeyword = keyword.toUpperCase();
            int index = upperUserId.indexOf(upperKeyword);
            SpannableStringBuilder span = new SpannableStringBuilder(userId);
            // A fixed color parsed from a hex string on each bind.
            ForegroundColorSpan colorForegroundSpan = new ForegroundColorSpan(Color.parseColor("#3370FE"));
            span.setSpan(colorForegroundSpan, index, index + upperKeyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((MemberViewHolder) holder).nameView.setText(span);
        } else {
            ((MemberViewHolder) holder).nameView.setText(userId);
        }

        ((MemberViewHolder) holder).tagView.setVisibility((searchContactsResponse.getOrgRole() == OrgMemberRoleType.TYPE_OWNER.getValue() || searchContactsResponse.getOrgRole() == OrgMemberRoleType.TYPE_ADMIN.getValue() || searchContactsResponse.getOrgRole() == OrgMemberRoleType.TYPE_PERSONAL_EXTERNAL_CONTACT.getValue()) ? View.VISIBLE : View.INVISIBLE);
        ((MemberViewHolder) holder).tagView.setText(getRoleText(searchContactsResponse.getOrgRole()));

        ((MemberViewHolder) holder).itemView.setOnClickListener(v -> onSearchContactClick(holder, cdhDataEntity, v));
    }

    /**
     * Returns the label for owner, admin or personal external roles, and an empty string for any
     * other role. The bind methods also make the tag INVISIBLE for other roles, so it keeps its
     * space in the layout.
     */
    public final String getRoleText(int role) {
        if (role == OrgMemberRoleType.TYPE_OWNER.getValue()) {
            return context.getString(R.string.beem_contact_kit_tag_super_admin);
        }

        if (role == OrgMemberRoleType.TYPE_ADMIN.getValue()) {
            return context.getString(R.string.beem_contact_kit_tag_admin);
        }

        if (role == OrgMemberRoleType.TYPE_PERSONAL_EXTERNAL_CONTACT.getValue()) {
            return context.getString(R.string.beem_contact_kit_tag_external);
        }
        return "";
    }

    /**
     * Holds the invite item view and its container.
     */
    public static class InviteViewHolder extends ViewHolder {
        public ContactItemLayoutView inviteView;
        public RelativeLayout itemLayout;

        public InviteViewHolder(Context context, View itemView) {
            super(context, itemView);
            inviteView = itemView.findViewById(R.id.tv_invite_new_org_contacts);
            itemLayout = itemView.findViewById(R.id.ll_item);
        }
    }

    /**
     * Holds the department row views, including the trailing icon whose margin onBindViewHolder
     * adjusts.
     */
    public static class DepartmentViewHolder extends ViewHolder {

        public TextView infoView;
        public TextView memberCountView;
        public View infoDividerView;
        public RelativeLayout itemLayout;
        public ImageView moreIcon;

        public DepartmentViewHolder(Context context, View itemView) {
            super(context, itemView);
            infoView = itemView.findViewById(R.id.tv_info);
            memberCountView = itemView.findViewById(R.id.tv_department_member_count);
            infoDividerView = itemView.findViewById(R.id.v_info);
            moreIcon = itemView.findViewById(R.id.iv_more);
            itemLayout = itemView.findViewById(R.id.ll_item);
        }
    }

    /**
     * infoView is the text view exposed by the ContactItemLayoutView, not a separate view in the
     * layout.
     */
    public static class ExternalViewHolder extends ViewHolder {
        public ContactItemLayoutView contactItemView;
        public TextView infoView;
        public RelativeLayout itemLayout;

        public ExternalViewHolder(Context context, View itemView) {
            super(context, itemView);
            contactItemView = itemView.findViewById(R.id.tv_external_contacts);
            infoView = contactItemView.getTvInfo();
            itemLayout = itemView.findViewById(R.id.ll_item);
        }
    }

    /**
     * Member and search-hit rows both use this holder.
     */
    public static class MemberViewHolder extends ViewHolder {
        public TextView firstLetterView;
        public TextView nameView;
        public TextView tagView;
        public CircleImageView avatarView;
        public ImageView busyStatusView;
        public View dividerView;

        public MemberViewHolder(Context context, View itemView) {
            super(context, itemView);
            firstLetterView = itemView.findViewById(R.id.tv_first_char);
            tagView = itemView.findViewById(R.id.tv_admin_tag);
            nameView = itemView.findViewById(R.id.tv_user_name);
            avatarView = itemView.findViewById(R.id.iv_user_image);
            busyStatusView = itemView.findViewById(R.id.iv_call_busy_status);
            dividerView = itemView.findViewById(R.id.v_line);
        }
    }

    /**
     * Gets the holder's layout position, which includes header rows, together with the tapped
     * entry.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, CdhDataEntity<?> cdhDataEntity);
    }

    /**
     * Colors only the "(count)" suffix. For the name "Partners" and count 5, the text is "Partners
     * (5)" with a length of 12, and the span runs from 9 to 12. A null name gives " (5)". The
     * inclusive end lets text appended later take the same color.
     */
    @NonNull
    public final SpannableStringBuilder buildNameWithCount(@NonNull ViewHolder holder, ContactHierarchyDataEntity entity) {
        String countPart = String.format(Locale.ENGLISH, "(%d)", entity.getMemberCount());
        String name = (entity.getName() == null ? "" : entity.getName()) + " " + countPart;
        int start = name.length() - countPart.length();
        int end = name.length();
        SpannableStringBuilder span = new SpannableStringBuilder(name);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourceUtils.getColor(
                holder.getContext(), R.color.beem_contact_kit_color_616a73_night_a0a2a5));
        span.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return span;
    }

    /**
     * Takes a data index, not an adapter position. For members with letters A, A, B, rows 0 and 2
     * get headers. A member right after a department or invite entry also gets one. Indexes past
     * the end and any entity that is not NormalUserResponse return false.
     */
    public final boolean shouldShowLetterHeader(int position) {
        if (position >= data.size()) {
            return false; // 超出列表范围，不显示
        }
        CdhDataEntity<?> cdhDataEntity = data.get(position);
        // 只对通讯录用户加头部
        if (!(cdhDataEntity.getEntity() instanceof NormalUserResponse)) {
            return false;
        }
        // 第一个通讯录用户一定加字母
        if (position == 0) {
            return true;
        }
        // 前一项不是通讯录用户，或首字母变了
        CdhDataEntity<?> prevCdhDataEntity = data.get(position - 1);
        if (!(prevCdhDataEntity.getEntity() instanceof NormalUserResponse)) {
            return true;
        }
        NormalUserResponse cur = (NormalUserResponse) cdhDataEntity.getEntity();
        NormalUserResponse prev = (NormalUserResponse) prevCdhDataEntity.getEntity();
        return !TextUtils.equals(cur.getFirstLetterNikeName(), prev.getFirstLetterNikeName());
    }


    /**
     * onUserClick, onSearchContactClick and onDepartmentClick forward the tap and then record it
     * for analytics.
     */
    @SensorsDataInstrumented
    public final void onUserClick(ViewHolder holder, CdhDataEntity<?> cdhDataEntity, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(holder.getLayoutPosition(), cdhDataEntity);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onSearchContactClick(ViewHolder holder, CdhDataEntity<?> cdhDataEntity, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(holder.getLayoutPosition(), cdhDataEntity);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The click area is ignored, so every part of the invite item reports the same tap, and no
     * tracking call is made here.
     */
    public final void onInviteClick(ViewHolder holder, CdhDataEntity<?> cdhDataEntity, ContactItemLayoutView.ClickArea clickAreaType) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(holder.getLayoutPosition(), cdhDataEntity);
        }
    }

    @SensorsDataInstrumented
    public final void onDepartmentClick(ViewHolder holder, CdhDataEntity<?> cdhDataEntity, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(holder.getLayoutPosition(), cdhDataEntity);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Like onInviteClick, this forwards the tap regardless of click area and makes no tracking
     * call.
     */
    public final void onExternalClick(ViewHolder holder, CdhDataEntity<?> cdhDataEntity, ContactItemLayoutView.ClickArea clickAreaType) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(holder.getLayoutPosition(), cdhDataEntity);
        }
    }

    /**
     * Header rows return the header key stored at that index. Content rows map invite to -200,
     * department to -300 and external to -400. Everything else, including search hits, maps to
     * -100.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return headerViews.keyAt(position);
        }
        int realPosition = position - getHeaderViewCount();
        final CdhDataEntity<?> cdhDataEntity = data.get(realPosition);
        if (cdhDataEntity.getType() == CdhDataEntity.DataType.DATA_TYPE_INVITE.getValue()) {
            return -200;
        }

        if (cdhDataEntity.getType() == CdhDataEntity.DataType.DATA_TYPE_DEPARTMENT.getValue()) {
            return -300;
        }

        if (cdhDataEntity.getType() == CdhDataEntity.DataType.DATA_TYPE_EXTERNAL.getValue()) {
            return -400;
        }

        return -100;
    }

    /**
     * Returns no section objects; the section index is available through the two methods below.
     */
    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    /**
     * Scans the data from the start and returns the index of the first normal member whose
     * upper-cased first letter equals the section char. It returns 0 as soon as it meets any
     * non-normal entry, and -1 when the scan finishes without a match. Indexes count data entries
     * only, not header views.
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < data.size(); i++) {
            CdhDataEntity<?> cdhDataEntity = data.get(i);
            if (cdhDataEntity.getType() != CdhDataEntity.DataType.DATA_TYPE_NORMAL.getValue()) {
                return 0;
            } else {
                NormalUserResponse userResponse = (NormalUserResponse) cdhDataEntity.getEntity();
                String firstChar = userResponse.getFirstLetterNikeName();
                if (firstChar.toUpperCase().charAt(0) == section) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 获得所在数据项中的分区
     */
    @Override
    public int getSectionForPosition(int position) {
        // Takes a data index. For a normal member it returns the char value of the first letter as
        // stored, without upper-casing; for any other entry type it returns 0.
        CdhDataEntity<?> cdhDataEntity = data.get(position);
        if (cdhDataEntity.getType() != CdhDataEntity.DataType.DATA_TYPE_NORMAL.getValue()) {
            return 0;
        } else {
            NormalUserResponse userResponse = (NormalUserResponse) cdhDataEntity.getEntity();
            return userResponse.getFirstLetterNikeName().charAt(0);
        }
    }

    /**
     * The keyword is stored before the refresh so that the rebound search rows use the new
     * highlight.
     */
    public void setDataWithKeyword(ArrayList<CdhDataEntity<?>> data, String keyword) {
        setData(data);
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the list; call it before data changes or notify the adapter afterwards.
     */
    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Reports at least 1, so an empty data list counts as one entry.
     */
    public int getContentCount() {
        if(getData().size() == 0) return 1;
        return getData().size();
    }
}
