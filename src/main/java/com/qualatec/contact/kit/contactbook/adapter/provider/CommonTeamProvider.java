/*
 * Renders a "common team" field as a title plus a horizontal, non-scrolling row of organizations.
 * The field value is a list of JSON strings, and each one is decoded into a CustomFieldOrgEntity.
 * Every bind installs a fresh CommonOrgListAdapter on the row's inner RecyclerView, so no
 * organization data carries over when holders are recycled. Child click and long-click go straight
 * to the base provider.
 */
package com.qualatec.contact.kit.contactbook.adapter.provider;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.utils.NoScrollLinearLayoutManager;
import com.qualatec.contact.core.model.CustomFieldOrgEntity;
import com.qualatec.contact.core.model.response.FieldValueResponse;
import com.qualatec.contact.core.model.type.BusinessCustomFiledType;
import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.contactbook.adapter.CommonOrgListAdapter;
import com.qualatec.contact.kit.widget.InsertSpacesItemDecoration;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.util.GsonUtils;
import app.util5.DensityUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.ArrayList;

public class CommonTeamProvider extends BaseItemProvider<FieldValueResponse> {

    public CommonTeamProvider(Bundle bundle) {
    }

    @Override
    public int getItemViewType() {
        return BusinessCustomFiledType.BUSINESS_CUSTOM_FILED_TYPE_COMMON_TEAM.getValue();
    }


    @Override
    public int getLayoutId() {
        return R.layout.beem_contact_kit_item_setting_common_team;
    }


    @Override
    public void convert(@NonNull BaseViewHolder holder, FieldValueResponse data) {
        String fieldName = data.getFieldName();
        ArrayList<String> fieldValue = data.getFieldValue();
        ArrayList<CustomFieldOrgEntity> customFieldOrgEntities = new ArrayList<>();
        // A null value yields an empty org list, so the inner list renders empty rather than
        // failing.
        if (null != fieldValue) {
            for (String value : fieldValue) {
                customFieldOrgEntities.add(GsonUtils.fromJson(value, CustomFieldOrgEntity.class));
            }
        }
        holder.setText(R.id.tv_content, fieldName);
        RecyclerView rvOrgList = holder.getView(R.id.rv_value);
        // A new horizontal layout manager is set on every bind, including for recycled holders.
        rvOrgList.setLayoutManager(new NoScrollLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Holders are reused, so the spacing decoration is added only the first time; adding it on
        // every bind would stack the 12dp gaps.
        if (rvOrgList.getItemDecorationCount() == 0) {
            rvOrgList.addItemDecoration(new InsertSpacesItemDecoration(DensityUtils.dpToPx(12.0F), 0));
        }

        // A new adapter per bind keeps each row's orgs separate from the row previously shown in
        // this holder.
        CommonOrgListAdapter commonOrgListAdapter = new CommonOrgListAdapter(getContext());
        rvOrgList.setAdapter(commonOrgListAdapter);
        commonOrgListAdapter.setOrgs(customFieldOrgEntities);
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
