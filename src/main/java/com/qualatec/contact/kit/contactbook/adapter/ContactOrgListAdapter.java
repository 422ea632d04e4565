/*
 * Shows a list of organisations, one row each with a fixed icon and the organisation's name, and
 * reports taps to a registered listener. The caller fills the list through updateOrgs, which swaps
 * in the whole list and redraws every row, and getItemCount treats a null list as empty. Each
 * row's click handler keeps the position it was bound at and reads the org from the current list
 * when tapped, so the listener gets whatever item sits at that index at that moment.
 */
package com.qualatec.contact.kit.contactbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.contact.kit.R;
import com.qualatec.im.db.action.query.OrgInfoWithCurrentUserJoinTimeRole;

import listener.PositionClickListener;

import java.util.ArrayList;
import java.util.List;

public class ContactOrgListAdapter extends RecyclerView.Adapter<ContactOrgListAdapter.ContactOrgListItemViewHolder> {
    public Context context;
    /**
     * Starts as an empty list in the constructor but is replaced by reference in updateOrgs, so it
     * can later be null or a list the caller still holds.
     */
    public List<OrgInfoWithCurrentUserJoinTimeRole> orgs;
    /**
     * May stay null, and row taps are then ignored.
     */
    public OnOrgClickListener itemClickListener;

    public ContactOrgListAdapter(Context context) {
        this.context = context;
        orgs = new ArrayList<>();
    }

    @NonNull
    @Override
    public ContactOrgListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.beem_contact_kit_layout_new_contact_list_header_org_list_item_merge, parent, false);
        return new ContactOrgListItemViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactOrgListItemViewHolder holder, int position) {
        OrgInfoWithCurrentUserJoinTimeRole orgInfo = orgs.get(position);
        // Every row gets the same bundled icon, and the org data supplies only the name.
        holder.logoView.setImageResource(R.mipmap.beem_contact_kit_ic_main_contacts_item_org_icon);
        holder.infoText.setText(orgInfo.getOrgName());

        // The position is captured at bind time and returned by getPosition() on tap, so the org
        // is looked up in whatever list the field holds when the click happens.
        holder.rootLayout.setOnClickListener(new PositionClickListener(position) {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    OrgInfoWithCurrentUserJoinTimeRole org = orgs.get(getPosition());
                    itemClickListener.onOrgClick(org);
                }
            }
        });
    }

    public void updateOrgs(List<OrgInfoWithCurrentUserJoinTimeRole> orgInfoUserRoleList) {
        orgs = orgInfoUserRoleList;
        // A full refresh, because no per-item comparison is made between the old and new lists.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, which updateOrgs can store, counts as zero rows.
        return orgs == null ? 0 : orgs.size();
    }

    public void setItemClickListener(OnOrgClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnOrgClickListener {
        void onOrgClick(OrgInfoWithCurrentUserJoinTimeRole org);
    }

    public static class ContactOrgListItemViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout rootLayout;
        public ImageView logoView;
        public TextView infoText;
        public View divider;

        public ContactOrgListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl_item);
            logoView = itemView.findViewById(R.id.iv_org_logo);
            infoText = itemView.findViewById(R.id.tv_info);
            divider = itemView.findViewById(R.id.v_line);
        }
    }
}
