/*
 * Shows organisations as logo rows. An org whose logo is empty or not an "http" address gets a
 * generated default image from its id and name; otherwise Glide loads the logo with a placeholder
 * into the circular view. A tap is only recorded by the analytics auto-track helper and is not
 * passed on. setOrgs replaces the list by reference and redraws all rows, and a null list gives
 * zero rows.
 */
package com.qualatec.contact.kit.contactbook.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import listener.PositionClickListener;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.contact.core.model.CustomFieldOrgEntity;
import com.qualatec.contact.kit.R;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构列表 Adapter
 */
public class CommonOrgListAdapter extends RecyclerView.Adapter<CommonOrgListAdapter.ContactOrgListItemViewHolder> {

    public Context context;

    //机构列表数据
    public List<CustomFieldOrgEntity> orgs;


    public CommonOrgListAdapter(Context context) {
        this.context = context;
        this.orgs = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull ContactOrgListItemViewHolder holder, int position) {
        CustomFieldOrgEntity org = orgs.get(position);
        //显示机构头像
        if (TextUtils.isEmpty(org.getOrgLogo()) || !org.getOrgLogo().startsWith("http")) {
            // Cancelling any pending Glide load on this recycled view keeps it from overwriting
            // the generated bitmap.
            Glide.with(holder.logoView).clear(holder.logoView);
            Bitmap bitmap = AvatarUtils.createDefaultAvatar(org.getOrgId(), org.getOrgName());
            holder.logoView.setImageBitmap(bitmap);
        } else {
            Glide.with(holder.logoView)
                    .load(org.getOrgLogo())
                    .placeholder(R.mipmap.beem_contact_kit_ic_detault_header_place_holder)
                    .into(holder.logoView);
        }
        holder.itemLayout.setOnClickListener(new PositionClickListener(position) {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @NonNull
    @Override
    public ContactOrgListItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.beem_contact_kit_item_common_org_list, viewGroup, false);
        return new ContactOrgListItemViewHolder(view);
    }

    /**
     * 设置数据
     */
    public void setOrgs(List<CustomFieldOrgEntity> orgs) {
        // The caller's list is kept as is, so the adapter shows later changes to it only after
        // another notify.
        this.orgs = orgs;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null org list is shown as an empty list.
        return orgs == null ? 0 : orgs.size();
    }

    public static class ContactOrgListItemViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout itemLayout;
        public CircleImageView logoView;

        public ContactOrgListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.rl_item);
            logoView = itemView.findViewById(R.id.iv_org_logo);
        }
    }

    public void setItemClickListener(OrgClickListener listener) {
    }

    public interface OrgClickListener {

    }

}
