/*
 * Binds a list of hierarchy entries into name cells separated by arrows, styling each cell by
 * where it sits in the list, and reports taps through an optional listener. setData replaces the
 * list and redraws every row. onCreateViewHolder builds one holder kind, which onBindViewHolder
 * casts to reach its two text views.
 */
package com.qualatec.contacts2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualatec.contacts.R;
import com.qualatec.contact.core.model.ContactHierarchyEntity;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public class OrgContactHierarchyAdapter extends BaseAdapter<ContactHierarchyEntity>{
    public Context context;
    public OnItemClickListener itemClickListener;

    public OrgContactHierarchyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ContactHierarchyEntity data = dataList.get(position);
        // The first row has no leading arrow and theme-colored text, the last row is greyed, and
        // middle rows are theme-colored with an arrow. For 3 entries that gives theme/no arrow,
        // theme/arrow, grey/arrow. A single entry takes the first branch, so it is never greyed.
        if (position == 0) {
            ((DepartmentNameViewHolder) holder).departmentNameView.setTextColor(holder.getContext().getResources().getColor(R.color.rc_main_theme));
            ((DepartmentNameViewHolder) holder).arrowView.setVisibility(View.GONE);
        } else if(position == dataList.size() - 1) {
            ((DepartmentNameViewHolder) holder).arrowView.setVisibility(View.VISIBLE);
            ((DepartmentNameViewHolder) holder).arrowView.setTextColor(holder.getContext().getResources().getColor(R.color.color_8C959E_night_7A7A7A));
            ((DepartmentNameViewHolder) holder).departmentNameView.setTextColor(holder.getContext().getResources().getColor(R.color.color_8C959E_night_7A7A7A));
        } else {
            ((DepartmentNameViewHolder) holder).arrowView.setVisibility(View.VISIBLE);
            ((DepartmentNameViewHolder) holder).arrowView.setTextColor(holder.getContext().getResources().getColor(R.color.rc_main_theme));
            ((DepartmentNameViewHolder) holder).departmentNameView.setTextColor(holder.getContext().getResources().getColor(R.color.rc_main_theme));
        }
        ((DepartmentNameViewHolder) holder).departmentNameView.setText(data.getName());

        ((DepartmentNameViewHolder) holder).departmentNameView.setOnClickListener(v -> {
            // The position is read when the tap happens, while data is the entry captured at bind
            // time; the analytics call runs whether or not a listener is set.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(((DepartmentNameViewHolder)holder).getLayoutPosition(), data);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_org_contact_department_name_list_item, null);
        return new DepartmentNameViewHolder(parent.getContext(), view);
    }

    /**
     * Redraws every row, since a row's style depends on the list size and not only on its own
     * entry.
     */
    public void setData(ArrayList<ContactHierarchyEntity> data) {
        this.setDataList(data);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ContactHierarchyEntity data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Holds the name cell and the arrow cell, found by id in the item layout.
     */
    public static class DepartmentNameViewHolder extends ViewHolder {
        public TextView departmentNameView;
        public TextView arrowView;

        public DepartmentNameViewHolder(Context context, View rootView) {
            super(context, rootView);
            departmentNameView = rootView.findViewById(R.id.tv_department_name);
            arrowView = rootView.findViewById(R.id.tv_arrow);
        }
    }
}
