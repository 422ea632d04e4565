/*
 * Shows a list of departments by name, tinting each row with the disabled or enabled text colour,
 * and passes a tapped row's department entity to the department click listener. setDepartments
 * replaces the list by reference and redraws every row, and a null list gives zero rows. The
 * disabled flag only picks the colour at bind time and does not stop taps.
 */
package com.qualatec.contact.kit.contactbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import listener.PositionClickListener;

import com.qualatec.contact.core.model.CustomFieldDepartmentEntity;
import com.qualatec.contact.kit.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 部门列表 Adapter
 */
public class BusinessCardDepartmentListAdapter extends RecyclerView.Adapter<BusinessCardDepartmentListAdapter.ContactOrgListItemViewHolder> {

    public Context context;

    //部门列表数据
    public List<CustomFieldDepartmentEntity> departments;

    public boolean disabled;

    public BusinessCardDepartmentListAdapter(Context context) {
        this.context = context;
        this.departments = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull ContactOrgListItemViewHolder holder, int position) {
        CustomFieldDepartmentEntity department = departments.get(position);
        holder.nameView.setText(department.getDeptName());

        int unableColor = ContextCompat.getColor(holder.nameView.getContext(), R.color.beem_contact_kit_business_card_item_value_unable_text_color);
        int enableColor = ContextCompat.getColor(holder.nameView.getContext(), R.color.beem_contact_kit_business_card_item_value_enable_text_color);
        // Both colours are resolved on every bind so the row follows the current disabled flag;
        // rows already on screen keep their old colour until they are rebound, because setDisabled
        // does not notify.
        holder.nameView.setTextColor(disabled ? unableColor : enableColor);

        // The listener keeps the position it was bound with and looks the department up again at
        // tap time; with no listener set, the tap is only tracked.
        holder.itemLayout.setOnClickListener(new PositionClickListener(position) {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (itemClickListener != null) {
                    CustomFieldDepartmentEntity department = departments.get(getPosition());
                    itemClickListener.onDepartmentSelected(department);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @NonNull
    @Override
    public ContactOrgListItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.beem_contact_kit_item_business_card_department,
                viewGroup, false);
        return new ContactOrgListItemViewHolder(view);
    }

    /**
     * 设置数据
     */
    public void setDepartments(List<CustomFieldDepartmentEntity> departments) {
        // The adapter keeps the caller's list itself, so later changes to that list appear only
        // after another notify.
        this.departments = departments;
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
        // A null department list is shown as an empty list.
        return departments == null ? 0 : departments.size();
    }

    public static class ContactOrgListItemViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout itemLayout;
        public TextView tagView;
        public TextView nameView;

        public ContactOrgListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.rl_item);
            tagView = itemView.findViewById(R.id.tv_department_tag);
            nameView = itemView.findViewById(R.id.tv_department_name);
        }
    }

    public void setItemClickListener(DepartmentClickListener listener) {
        this.itemClickListener = listener;
    }

    public BusinessCardDepartmentListAdapter.DepartmentClickListener itemClickListener;

    public interface DepartmentClickListener {
        void onDepartmentSelected(CustomFieldDepartmentEntity departmentEntity);
    }
}
