/*
 * Renders a business-card department field as a row that shows the field name and a nested
 * vertical list with one entry per department path. convert decodes each stored JSON string into a
 * list of department entities and joins their names into one display entity per path. Those
 * entities go to a new BusinessCardDepartmentListAdapter on every bind. Whether the row looks
 * editable depends on two things: the host adapter being in multi-select editable mode, and the
 * field's own edit flag. Taps on nested entries are forwarded to the row view, and onChildClick
 * opens a department dialog with the raw JSON strings.
 */
package com.qualatec.contact.kit.contactbook.adapter.provider;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.GsonUtils;
import com.qualatec.baselib.utils.NoScrollLinearLayoutManager;
import com.qualatec.contact.core.model.CustomFieldDepartmentEntity;
import com.qualatec.contact.core.model.response.FieldValueResponse;
import com.qualatec.contact.core.model.type.BusinessCustomFiledType;
import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.contactbook.adapter.AbstractBusinessProviderMultiAdapterImpl;
import com.qualatec.contact.kit.contactbook.adapter.BusinessCardDepartmentListAdapter;
import com.qualatec.contact.kit.contactbook.ui.dialog.ContactDepartmentDialog;
import com.qualatec.contact.kit.contactbook.ui.dialog.RemoveContactMemberDialog;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.common.reflect.TypeToken;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * @Title: BusinessDepartmentProvider.java
 * @Description: 名片部门页面条目
 */
public class BusinessDepartmentProvider extends BaseItemProvider<FieldValueResponse> {

    public Bundle arguments;

    public BusinessDepartmentProvider(Bundle arguments) {
        this.arguments = arguments;
    }

    @Override
    public int getItemViewType() {
        // Returns the enum's value so that the multi-type adapter routes department-type rows to
        // this provider.
        return BusinessCustomFiledType.BUSINESS_CUSTOM_FILED_TYPE_DEPARTMENT.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.beem_contact_kit_item_setting_department;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FieldValueResponse data) {
        final String fieldName = data.getFieldName();
        ArrayList<String> fieldValue = data.getFieldValue();
        // A null value list is treated as empty, so the row shows only the field name and an empty
        // nested list.
        if (fieldValue == null) {
            fieldValue = new ArrayList<>();
        }
        ArrayList<CustomFieldDepartmentEntity> departments = new ArrayList<>();
        // each value is a JSON array describing one department path
        for (String json : fieldValue) {
            Type type = new TypeToken<ArrayList<CustomFieldDepartmentEntity>>() {
            }.getType();
            ArrayList<CustomFieldDepartmentEntity> departmentEntities = GsonUtils.fromJsonType(json, type);
            // This new entity stands for the whole path, and only its name is filled in, from the
            // joined names of the decoded entries.
            CustomFieldDepartmentEntity department = new CustomFieldDepartmentEntity();
            StringBuilder views = new StringBuilder();
            // Names are joined in list order with " / ", so entries named A, B and C become "A / B
            // / C". An empty JSON array yields an empty name.
            for (CustomFieldDepartmentEntity departmentEntity : departmentEntities) {
                if (views.length() > 0) {
                    views.append(" / ");
                }
                views.append(departmentEntity.getDeptName());
            }
            department.setDeptName(views.toString());
            departments.add(department);
        }
        holder.setText(R.id.tv_content, fieldName);
        // True only when the host adapter is the multi-adapter type and reports both multi-select
        // and editable mode; otherwise the name always uses the enabled color.
        boolean enable = getAdapter() instanceof AbstractBusinessProviderMultiAdapterImpl
                            && ((AbstractBusinessProviderMultiAdapterImpl) getAdapter()).isMultiSelect()
                            && ((AbstractBusinessProviderMultiAdapterImpl) getAdapter()).isEditable();
        RecyclerView rvValue = holder.getView(R.id.rv_value);
        // A new layout manager and adapter are set on every bind, so a recycled row never keeps
        // the previous item's departments.
        NoScrollLinearLayoutManager linearLayoutManager = new NoScrollLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvValue.setLayoutManager(linearLayoutManager);
        BusinessCardDepartmentListAdapter adapter = new BusinessCardDepartmentListAdapter(getContext());
        rvValue.setAdapter(adapter);
        // The nested list is disabled only in edit mode, for a field the user may not change.
        adapter.setDisabled(enable && !data.isCanEdit());
        adapter.setDepartments(departments);
        adapter.setItemClickListener(new BusinessCardDepartmentListAdapter.DepartmentClickListener() {
            @Override
            public void onDepartmentSelected(CustomFieldDepartmentEntity member) {
                // Forwards a tap on any department entry to the row's item_layout view, so the
                // whole row reacts as one.
                holder.getView(R.id.item_layout).performClick();
            }
        });
        if (enable) {
            holder.setTextColorRes(R.id.tv_content, data.isCanEdit() ? R.color.beem_contact_kit_business_card_item_content_enable_text_color
                    : R.color.beem_contact_kit_business_card_item_content_unable_text_color);
        } else {
            holder.setTextColorRes(R.id.tv_content, R.color.beem_contact_kit_business_card_item_content_enable_text_color);
        }
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, FieldValueResponse data, int position) {
        super.onChildClick(helper, view, data, position);
        //部门item点击事件
        FragmentManager fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
        ContactDepartmentDialog removeContactMemberDialog = new ContactDepartmentDialog();
        Bundle bundle = new Bundle();
        // Passes the undecoded JSON strings, one per department path, so the dialog does its own
        // parsing. A null list becomes an empty one.
        ArrayList<String> dataDepartment = data.getFieldValue();
        if (dataDepartment == null) {
            dataDepartment = new ArrayList<>();
        }
        bundle.putStringArrayList("DATA_DEPARTMENT", dataDepartment);
        removeContactMemberDialog.setArguments(bundle);
        // The dialog is shown under the tag constant of RemoveContactMemberDialog.
        removeContactMemberDialog.show(fragmentManager, RemoveContactMemberDialog.TAG);
    }

    @Override
    public boolean onChildLongClick(@NonNull BaseViewHolder helper, @NonNull View view, FieldValueResponse data, int position) {
        return super.onChildLongClick(helper, view, data, position);
    }
}
