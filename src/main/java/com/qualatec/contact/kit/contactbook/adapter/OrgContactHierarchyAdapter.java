/*
 * Renders a list of ContactHierarchyEntity names as rows that each hold a name text and an arrow
 * text, styled by where the row sits in the list. The first row hides its arrow and uses the theme
 * color. The last row shows the arrow and uses the plain text color for both texts. Every row in
 * between shows the arrow in the theme color. Tapping a name hands the row's current layout
 * position and its entity to the listener registered through setOnItemClickListener. updateData
 * replaces the whole list and redraws it.
 */
package com.qualatec.contact.kit.contactbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.qualatec.contact.core.model.ContactHierarchyEntity;
import com.qualatec.contact.kit.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class OrgContactHierarchyAdapter extends BaseAdapter<ContactHierarchyEntity> {
    public Context context;

    public OrgContactHierarchyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stays null until setOnItemClickListener is called, and while it is null, taps on names are
     * only tracked.
     */
    public OnItemClickListener itemClickListener2;

    /**
     * Static accessor the click handler uses to read the listener at tap time, so a listener set
     * after binding still gets the click.
     */
    public static OnItemClickListener getItemClickListener(OrgContactHierarchyAdapter adapter) {
        return adapter.itemClickListener2;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent view, so the layout_* attributes on the item layout's root are
        // not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.beem_contact_kit_layout_org_contact_department_name_list_item, null);
        return new DepartmentNameViewHolder(parent.getContext(), view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ContactHierarchyEntity contactHierarchyEntity = data.get(position);
        // The order of checks decides the style. With three entries, row 0 has no arrow and the
        // theme color, row 1 has an arrow in the theme color, and row 2 uses the plain color. With
        // a single entry, the position 0 branch wins, so that entry is styled as first, not last.
        // The first branch leaves the arrow color as it was, but the arrow is hidden there.
        if (position == 0) {
            ((DepartmentNameViewHolder) holder).departmentNameView.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.base_lib_contact_org_activity_hierarchy_theme_text_color));
            ((DepartmentNameViewHolder) holder).arrowView.setVisibility(View.GONE);
        } else if (position == data.size() - 1) {
            ((DepartmentNameViewHolder) holder).arrowView.setVisibility(View.VISIBLE);
            ((DepartmentNameViewHolder) holder).arrowView.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.base_lib_contact_org_activity_hierarchy_text_color));
            ((DepartmentNameViewHolder) holder).departmentNameView.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.base_lib_contact_org_activity_hierarchy_text_color));
        } else {
            ((DepartmentNameViewHolder) holder).arrowView.setVisibility(View.VISIBLE);
            ((DepartmentNameViewHolder) holder).arrowView.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.base_lib_contact_org_activity_hierarchy_theme_text_color));
            ((DepartmentNameViewHolder) holder).departmentNameView.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.base_lib_contact_org_activity_hierarchy_theme_text_color));
        }
        ((DepartmentNameViewHolder) holder).departmentNameView.setText(contactHierarchyEntity.getName());
        ((DepartmentNameViewHolder) holder).departmentNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The position comes from getLayoutPosition at tap time rather than from the
                // bind-time position, so it reflects later moves.
                if (getItemClickListener(OrgContactHierarchyAdapter.this) != null) {
                    getItemClickListener(OrgContactHierarchyAdapter.this).onItemClick(((ViewHolder) ((DepartmentNameViewHolder) holder)).getLayoutPosition(), contactHierarchyEntity);
                }
                // The tracking call runs whether or not a listener is registered.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * A full refresh is needed because first, middle and last styling depends on the list size.
     * When the list grows, the row that used to be last must be rebound with the theme color.
     */
    public void updateData(ArrayList<ContactHierarchyEntity> contactHierarchyEntities) {
        setData(contactHierarchyEntities);
        notifyDataSetChanged();
    }

    /**
     * Holds the name and arrow TextViews found once in the inflated row.
     */
    public static class DepartmentNameViewHolder extends ViewHolder {
        public TextView departmentNameView;
        public TextView arrowView;

        public DepartmentNameViewHolder(Context context, View itemView) {
            super(context, itemView);
            departmentNameView = itemView.findViewById(R.id.tv_department_name);
            arrowView = itemView.findViewById(R.id.tv_arrow);
        }
    }


    /**
     * Replaces any earlier listener, and passing null turns off click forwarding.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener2 = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ContactHierarchyEntity entity);
    }
}
