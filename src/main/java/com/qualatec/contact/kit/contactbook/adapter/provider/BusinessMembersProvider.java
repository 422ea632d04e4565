/*
 * Renders a business-card member field: the field name, a horizontal list of members decoded from
 * one JSON string each, and add and remove icons. convert rebuilds the nested
 * BusinessCardMemberListAdapter on each bind. Tapping a member opens that person's profile card,
 * using the ORG_CODE entry of the Bundle given to the constructor. The add and remove icons report
 * to the host adapter's FieldActionListener. They appear only when the host adapter is in
 * multi-select edit mode and the field itself can be edited; otherwise all icons are hidden.
 */
package com.qualatec.contact.kit.contactbook.adapter.provider;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.GsonUtils;
import app.util5.DensityUtils;
import com.qualatec.baselib.utils.NoScrollLinearLayoutManager;
import com.qualatec.contact.core.model.CustomFieldMemberEntity;
import com.qualatec.contact.core.model.response.FieldValueResponse;
import com.qualatec.contact.core.model.type.BusinessCustomFiledType;
import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.contactbook.adapter.AbstractBusinessProviderMultiAdapterImpl;
import com.qualatec.contact.kit.contactbook.adapter.BusinessCardMemberListAdapter;
import com.qualatec.contact.kit.contactbook.ui.ProfileCardActivity;
import com.qualatec.contact.kit.widget.InsertSpacesItemDecoration;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import listener.FieldActionListener;

import java.util.ArrayList;

/**
 * @Title: BusinessMembersProvider.java
 * @Description: 名片联系人页面条目
 */
public class BusinessMembersProvider extends BaseItemProvider<FieldValueResponse> {

    /**
     * Read at tap time for the ORG_CODE string. If the Bundle is null, an empty code is used.
     */
    public Bundle arguments;

    public BusinessMembersProvider(Bundle arguments) {
        this.arguments = arguments;
    }

    @Override
    public int getItemViewType() {
        return BusinessCustomFiledType.BUSINESS_CUSTOM_FILED_TYPE_MEMBERS.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.beem_contact_kit_item_setting_members;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FieldValueResponse data) {
        final String fieldName = data.getFieldName();
        ArrayList<String> fieldValue = data.getFieldValue();
        if (fieldValue == null) {
            fieldValue = new ArrayList<>();
        }
        ArrayList<CustomFieldMemberEntity> members = new ArrayList<>();
        // Each string is one member object in JSON; entries are decoded in order and kept as
        // given.
        for (String json : fieldValue) {
            CustomFieldMemberEntity member = GsonUtils.fromJson(json, CustomFieldMemberEntity.class);
            members.add(member);
        }
        holder.setText(R.id.tv_content, fieldName);

        // True only when the host adapter is the multi-adapter type with both multi-select and
        // editable on. This also backs the casts in the icon listeners, since the icons are
        // visible only in this case.
        boolean enable = getAdapter() instanceof AbstractBusinessProviderMultiAdapterImpl
                            && ((AbstractBusinessProviderMultiAdapterImpl) getAdapter()).isMultiSelect()
                            && ((AbstractBusinessProviderMultiAdapterImpl) getAdapter()).isEditable();
        RecyclerView rvValue = holder.getView(R.id.rv_value);
        NoScrollLinearLayoutManager linearLayoutManager = new NoScrollLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        // Recycled rows keep their decorations, so the 12dp spacing is added only the first time.
        // Adding it on every bind would widen the gaps again each time.
        if (rvValue.getItemDecorationCount() == 0) {
            rvValue.addItemDecoration(new InsertSpacesItemDecoration(DensityUtils.dp2px(12f), 0));
        }
        rvValue.setLayoutManager(linearLayoutManager);
        BusinessCardMemberListAdapter adapter = new BusinessCardMemberListAdapter(getContext());
        rvValue.setAdapter(adapter);
        // Member entries are disabled only in edit mode, for a field the user may not change.
        adapter.setDisabled(enable && !data.isCanEdit());
        adapter.setMembers(members);
        adapter.setItemClickListener(new BusinessCardMemberListAdapter.MemberClickListener() {
            @Override
            public void onMemberSelected(CustomFieldMemberEntity member) {
                String index = member.getOrgId();
                String teamCode = member.getUserId();
                // The org code is passed twice, followed by the member's user id, the member's org
                // id and an empty string, in the order launchNormalProfileCard takes them.
                String orgCode = arguments != null ? arguments.getString("ORG_CODE") : "";
                ProfileCardActivity.launchNormalProfileCard(getContext(), orgCode, orgCode, teamCode, index, "");
            }
        });

        ImageView ivAdd = holder.getView(R.id.iv_add);
        ImageView ivRemove = holder.getView(R.id.iv_remove);
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FieldActionListener clickListener = ((AbstractBusinessProviderMultiAdapterImpl) getAdapter()).getClickListener();
                if (clickListener != null) {
                    // true marks an add request; the remove icon sends false for the same field
                    // data.
                    clickListener.onMemberAction(data, true);
                }
            }
        });
        ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FieldActionListener clickListener = ((AbstractBusinessProviderMultiAdapterImpl) getAdapter()).getClickListener();
                if (clickListener != null) {
                    clickListener.onMemberAction(data, false);
                }
            }
        });
        // The more icon is hidden in both branches.
        ImageView ivMore = holder.getView(R.id.iv_more);
        if (enable) {
            // Add and remove show only for an editable field. GONE views take no taps, so their
            // listeners stay idle otherwise.
            ivAdd.setVisibility(data.isCanEdit() ? View.VISIBLE : View.GONE);
            ivRemove.setVisibility(data.isCanEdit() ? View.VISIBLE : View.GONE);
            ivMore.setVisibility(View.GONE);
            holder.setTextColorRes(R.id.tv_content, data.isCanEdit() ? R.color.beem_contact_kit_business_card_item_content_enable_text_color
                    : R.color.beem_contact_kit_business_card_item_content_unable_text_color);
        } else {
            ivAdd.setVisibility(View.GONE);
            ivRemove.setVisibility(View.GONE);
            ivMore.setVisibility(View.GONE);
            holder.setTextColorRes(R.id.tv_content, R.color.beem_contact_kit_business_card_item_content_enable_text_color);
        }
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, FieldValueResponse data, int position) {
        super.onChildClick(helper, view, data, position);
    }

    @Override
    public boolean onChildLongClick(@NonNull BaseViewHolder helper, @NonNull View view, FieldValueResponse data, int position) {
        return super.onChildLongClick(helper, view, data, position);
    }
}
