/*
 * A RecyclerView adapter for the organization list. The entry whose code equals
 * Consts.DefaultOrgCode uses the private-contacts row, and every other entry uses the organization
 * row. Two flags shape the rows. showNoMore, read when holders are created and bound, picks the
 * no_more layout and drops its placeholder and click handling. placeholderVisible toggles the
 * placeholder views in both row kinds. Clicks go to a single OnItemClickListener with the bound
 * position and entity.
 */
package com.qualatec.selectcontact2b.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.Consts;
import com.qualatec.contacts.R;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.widget.CommonItemLayoutView;
import com.qualatec.selectcontact2b.constant.Constant;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ContactOrgListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * After setOrgList this holds the caller's list itself. It may be null, which getItemCount
     * treats as empty.
     */
    private List<OrgInfoEntity> orgList;
    private Context context;
    private OnItemClickListener itemClickListener;
    // 为true时使用no_more布局，不显示占位view，也不响应条目点击
    private boolean showNoMore = false;
    // 占位view是否显示
    private boolean placeholderVisible = false;

    public ContactOrgListAdapter(Context context) {
        this.context = context;
        orgList = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        OrgInfoEntity org = orgList.get(position);
        // DefaultOrgCode is the receiver of equals, so a null org code gives type 0.
        if (Consts.DefaultOrgCode.equals(org.getOrgCode())) {
            return 1;
        } else {
            return 0;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OrgInfoEntity org = orgList.get(position);
        // The holder's class follows its view type, so instanceof picks the matching bindData.
        if (holder instanceof OrgViewHolder) {
            OrgViewHolder orgViewHolder = (OrgViewHolder) holder;
            orgViewHolder.bindData(position, org);
        } else if (holder instanceof PrivateContactViewHolder) {
            PrivateContactViewHolder privateContactViewHolder = (PrivateContactViewHolder) holder;
            privateContactViewHolder.bindData(position, org);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // showNoMore is read here, so changing it affects only holders created afterwards.
        // setShowNoMore does not notify the list.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_org_list_item_merge, parent, false);
            holder = new OrgViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(showNoMore ?
                    R.layout.item_org_private_contact_in_team_no_more : R.layout.item_org_private_contact_in_team, parent, false);
            holder = new PrivateContactViewHolder(view);
        }
        return holder;
    }

    /**
     * 设置占位view是否可见
     */
    public void setPlaceholderVisible(boolean visible) {
        // A full rebind is requested only when the value changes, so repeat calls with the same
        // value do nothing more.
        if (this.placeholderVisible != visible) {
            this.notifyDataSetChanged();
        }
        this.placeholderVisible = visible;
    }

    public void setOrgList(List<OrgInfoEntity> orgList) {
        this.orgList = orgList;
        // Any change to the list can alter both the counts and the view types, so every row is
        // refreshed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return orgList == null ? 0 : orgList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, OrgInfoEntity orgInfo);
    }


    public class OrgViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout rootLayout;
        ImageView logoImage;
        TextView infoText;
        ImageView moreImage;
        View dividerLine;
        View placeholderView;

        public OrgViewHolder(@NonNull View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.rl_item);
            logoImage = itemView.findViewById(R.id.iv_org_logo);
            infoText = itemView.findViewById(R.id.tv_info);
            moreImage = itemView.findViewById(R.id.iv_more);
            dividerLine = itemView.findViewById(R.id.v_line);
            placeholderView = itemView.findViewById(R.id.placeholder_view);
        }

        public void bindData(int position, OrgInfoEntity org) {

            // The placeholder state is applied on every bind, so recycled rows follow the current
            // flag.
            placeholderView.setVisibility(placeholderVisible ? View.VISIBLE : View.GONE);
            // The new-group-call entry gets the groups icon; any other organization gets the org
            // icon.
            if (TextUtils.equals(Constant.Common.NewGroupCallCode, org.getOrgCode())) {
                logoImage.setImageResource(R.mipmap.ic_main_contacts_item_groups);

            } else {
                logoImage.setImageResource(R.mipmap.ic_main_contacts_item_org_icon);
            }
            infoText.setText(org.getOrgName());

            // A new listener is set on each bind and captures that bind's position and entity. The
            // tracking call runs whether or not a listener is set.
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, org);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public class PrivateContactViewHolder extends RecyclerView.ViewHolder {
        CommonItemLayoutView itemLayout;
        View placeholderView;
        View placeholderLineView;

        public PrivateContactViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.tv_contact_org_list_item);
            // In the no_more layout these views are not looked up, so both fields stay null;
            // bindData checks for that.
            if (!showNoMore) {
                placeholderView = itemView.findViewById(R.id.placeholder_view);
                placeholderLineView = itemView.findViewById(R.id.placeholder_view_line);
            }
        }

        public void bindData(int position, OrgInfoEntity org) {

            // Checking placeholderView covers a holder that was built with the no_more layout
            // before showNoMore was set back to false.
            if (!showNoMore && placeholderView != null) {
                placeholderView.setVisibility(placeholderVisible ? View.VISIBLE : View.GONE);
                placeholderLineView.setVisibility(placeholderVisible ? View.VISIBLE : View.GONE);
            }
            itemLayout.setLeftText(org.getOrgName());
            // In no_more mode no click listener is attached, so those rows never report clicks.
            if (!showNoMore){
                itemLayout.setOnCommonItemClickListener(clickEvent -> notifyItemClick(position, org, clickEvent));
            }
        }

        /**
         * The click event is not passed on; only the position and entity reach the listener.
         */
        private void notifyItemClick(int position, OrgInfoEntity org, CommonItemLayoutView.ClickEvent clickEvent) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position, org);
            }
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Set this before rows are created, since it is read when holders are built.
     */
    public void setShowNoMore(boolean showNoMore) {
        this.showNoMore = showNoMore;
    }
}
