/*
 * Binds a full guest list, one row per CalendarUserInfo, each row showing avatar, name, status
 * icon and a host badge. The list is set with setDataList, and the Context used for image loading
 * and navigation is captured when the adapter is attached to its RecyclerView. Tapping a row opens
 * that user's private chat settings via UserInfoUtils and reports the click to Sensors Data. Every
 * row uses the single UserInfoHolder type.
 */
package com.qualatec.ultracalendar.schedule.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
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

public class AllGuestAdapter extends RecyclerView.Adapter {

    /**
     * Null until onAttachedToRecyclerView runs; binding and click handling both read it.
     */
    public Context context;

    /**
     * Starts empty so getItemCount is 0 before setDataList is called. setDataList replaces this
     * reference with the caller's list.
     */
    public List<CalendarUserInfo> dataList = new ArrayList<>();

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bm_cl_item_all_guest, parent, false);
        return new UserInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (!(holder instanceof UserInfoHolder)) {
            return;
        }

        // Skips rows whose position is past the list or whose entry is null. Such a row keeps
        // whatever a recycled holder showed before.
        if (position >= dataList.size() || dataList.get(position) == null) {
            return;
        }

        CalendarUserInfo userInfo = dataList.get(position);

        UserInfoHolder userInfoHolder = (UserInfoHolder) holder;
        // The cast needs the name TextView's layout params to be LinearLayout.LayoutParams, which
        // holds when its parent in bm_cl_item_all_guest is a LinearLayout; otherwise it throws
        // ClassCastException. The width is set to 0 again on every bind.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) userInfoHolder.nameText.getLayoutParams();
        layoutParams.width = 0;
        userInfoHolder.nameText.setLayoutParams(layoutParams);

        userInfoHolder.nameText.setText(userInfo.getKitUserInfo().getName());
        CommonUtils.loadAvatar(context, userInfo.getKitUserInfo(), userInfoHolder.headImage);
        ProviderManager.getInstance().setStatusIcon(context, userInfo, userInfoHolder.statusIcon);

        // The host flag is an int, not a boolean: only the value 1 shows the badge, and any other
        // value hides it with GONE.
        if (userInfo.isHost() == 1) {
            userInfoHolder.hostFlag.setVisibility(View.VISIBLE);
        } else {
            userInfoHolder.hostFlag.setVisibility(View.GONE);
        }

        // The listener captures this row's userInfo and is set again on each bind, so a recycled
        // row never opens the previous user.
        userInfoHolder.layout.setOnClickListener(v -> onItemClick(userInfo, v));
    }

    @SensorsDataInstrumented
    public final void onItemClick(final CalendarUserInfo userInfo, View view) {
        openUserProfile(userInfo);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void openUserProfile(CalendarUserInfo bmCalendarUserInfo) {
        // Passes only the user id from getKitUserInfo, with null as the third argument.
        UserInfoUtils.openPrivateChatSetting(context, bmCalendarUserInfo.getKitUserInfo().getUserId(), null);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Replaces the list reference without calling notifyDataSetChanged, so it must run before the
     * adapter is attached or be followed by a notify call.
     */
    public void setDataList(List<CalendarUserInfo> dataList) {
        this.dataList = dataList;
    }

    /**
     * An inner (non-static) class; it looks up the row's views once in its constructor, and
     * onBindViewHolder reuses them.
     */
    public class UserInfoHolder extends RecyclerView.ViewHolder {

        public CircleImageView headImage;
        public TextView nameText;
        public ImageView statusIcon;
        public ImageView hostFlag;

        public ConstraintLayout layout;

        public UserInfoHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.cl_guest_item_layout);
            headImage = itemView.findViewById(R.id.schedule_detail_host_head);
            nameText = itemView.findViewById(R.id.schedule_detail_guest_name);
            statusIcon = itemView.findViewById(R.id.schedule_detail_status);
            hostFlag = itemView.findViewById(R.id.schedule_detail_host_flag);
        }
    }
}
