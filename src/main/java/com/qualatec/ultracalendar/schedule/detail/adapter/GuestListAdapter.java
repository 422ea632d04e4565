/*
 * Binds the guest avatars on the schedule detail screen, with behaviour that depends on the
 * orientation of the attached LinearLayoutManager. A vertical manager shows every guest, while a
 * horizontal one caps the count at five and gives position 4 its own view type. Context and layout
 * manager are both captured in onAttachedToRecyclerView, and getItemCount and getItemViewType
 * dereference the manager, so the adapter must be attached before either runs. Tapping an avatar
 * opens that guest's private chat settings and records the click with Sensors Data.
 */
package com.qualatec.ultracalendar.schedule.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.ultracalendar.R;
import com.qualatec.ultralib.model.CalendarUserInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import chat.media.CommonUtils;
import chat.media.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

import provider.ProviderManager;

public class GuestListAdapter extends RecyclerView.Adapter {

    /**
     * Set on attach from the RecyclerView; used for avatar loading, status icons and opening
     * profiles.
     */
    public Context context;
    /**
     * Stays null until attach; the cast in onAttachedToRecyclerView requires the RecyclerView to
     * use a LinearLayoutManager or a subclass, or it throws ClassCastException.
     */
    public LinearLayoutManager layoutManager;

    public List<CalendarUserInfo> dataList = new ArrayList<>();

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        context = recyclerView.getContext();
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    @Override
    public int getItemViewType(int position) {
        // The orientation constant itself serves as the view type: HORIZONTAL is 0 and VERTICAL is
        // 1 in RecyclerView, which keeps them apart from 10000.
        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            return layoutManager.getOrientation();
        } else {
            // in a horizontal list the fifth item gets its own view type
            if (position == 4) {
                return 10000;
            } else {
                return layoutManager.getOrientation();
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        // viewType is not read here, so every position, including the one typed 10000, inflates
        // the same single-avatar layout.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bm_cl_item_guest_header_single, parent, false);
        return new SingleHeaderHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Reads the position without a bounds check; getItemCount keeps positions below min(size,
        // 5) in horizontal mode and below size otherwise.
        CalendarUserInfo userInfo = dataList.get(position);

        if (userInfo == null) {
            return;
        }

        if (holder instanceof HeaderAndNameHolder) {
            HeaderAndNameHolder headerAndNameHolder = (HeaderAndNameHolder) holder;
            CommonUtils.loadAvatar(context, userInfo.getKitUserInfo(), headerAndNameHolder.headImage);
            ProviderManager.getInstance().setStatusIcon(context, userInfo, headerAndNameHolder.statusIcon);
            headerAndNameHolder.nameText.setText(userInfo.getKitUserInfo().getName());

            if (TextUtils.isEmpty(userInfo.getOrgName())) {
                headerAndNameHolder.orgNameText.setVisibility(View.GONE);
            } else {
                headerAndNameHolder.orgNameText.setVisibility(View.VISIBLE);
                headerAndNameHolder.orgNameText.setText(userInfo.getOrgName());
            }
        } else if (holder instanceof SingleHeaderHolder) {
            SingleHeaderHolder singleHeaderHolder = (SingleHeaderHolder) holder;
            CommonUtils.loadAvatar(context, userInfo.getKitUserInfo(), singleHeaderHolder.headImage);
            ProviderManager.getInstance().setStatusIcon(context, userInfo, singleHeaderHolder.statusIcon);

            // Only the avatar image is clickable, not the whole item. The lambda captures this
            // position's userInfo, so a recycled holder opens the guest it currently shows.
            singleHeaderHolder.headImage.setOnClickListener(v -> onItemClick(userInfo, v));
        }
    }

    @SensorsDataInstrumented
    private void onItemClick(final CalendarUserInfo userInfo, View view) {
        openUserProfile(context, userInfo);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void openUserProfile(Context context, CalendarUserInfo bmCalendarUserInfo) {
        // Uses the Context passed in, which onItemClick supplies from the field, rather than
        // reading the field here.
        UserInfoUtils.openPrivateChatSetting(context, bmCalendarUserInfo.getKitUserInfo().getUserId(), null);
    }

    @Override
    public int getItemCount() {
        // a horizontal list shows at most five guests
        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            return dataList.size();
        } else {
            // Example: 8 guests in a horizontal list give min(8, 5) = 5 items, positions 0 to 4; 3
            // guests give 3.
            return Math.min(dataList.size(), 5);
        }
    }

    /**
     * Swaps the list reference without notifying the RecyclerView; set it before attaching or
     * notify afterwards.
     */
    public void setDataList(List<CalendarUserInfo> dataList) {
        this.dataList = dataList;
    }

    public static class HeaderAndNameHolder extends RecyclerView.ViewHolder {

        public CircleImageView headImage;
        public TextView nameText;
        public TextView orgNameText;
        public ImageView statusIcon;

        protected HeaderAndNameHolder() {
            super(null);
        }
    }

    /**
     * Holds the avatar and status icon found in bm_cl_item_guest_header_single; it is static, so
     * it keeps no reference to the adapter.
     */
    public static class SingleHeaderHolder extends RecyclerView.ViewHolder {
        public CircleImageView headImage;
        public ImageView statusIcon;

        public SingleHeaderHolder(View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.schedule_detail_head);
            statusIcon = itemView.findViewById(R.id.schedule_detail_status);
        }
    }

}
