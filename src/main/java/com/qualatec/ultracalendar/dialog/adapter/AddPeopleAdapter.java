/*
 * Shows guest avatars followed by one trailing "add guest" footer, using at most maxVisibleCount
 * slots, footer included. getItemCount and getItemViewType decide how many slots there are and
 * which one is the footer. onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * loads avatars from guests and applies the footer's alpha and enabled state. Clicks go to
 * OnGuestActionListener. context is captured in onAttachedToRecyclerView, and binding depends on
 * it.
 */
package com.qualatec.ultracalendar.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.ultracalendar.R;
import com.qualatec.ultralib.model.CalendarUserInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import chat.media.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class AddPeopleAdapter extends RecyclerView.Adapter {

    /**
     * Stored by reference through setDataList, so later changes to the caller's list show up on
     * the next refresh.
     */
    public List<CalendarUserInfo> guests = new ArrayList<>();
    /**
     * Counts the footer too, so a full strip shows at most maxVisibleCount - 1 avatars.
     */
    public int maxVisibleCount = 6;
    public int footerViewType = 10000;
    /**
     * Used for every avatar slot, not only the first.
     */
    public int headerViewType = 10001;

    public OnGuestActionListener listener;
    public float footerAlpha = 1;
    public boolean footerEnabled = true;
    /**
     * Only stores the values; they reach the button the next time the footer is bound, for example
     * after a notify call by the caller.
     */
    public void setFooterState(float alpha, boolean enabled) {
        footerAlpha = alpha;
        footerEnabled = enabled;
    }

    public void setListener(OnGuestActionListener l) {
        listener = l;
    }

    // The last slot is the "add guest" footer; once the limit is reached only the limit is shown.
    @Override
    public int getItemCount() {

        // Example: 3 guests give 4 items (avatars 0 to 2, footer 3); 8 guests give 6 items,
        // showing guests 0 to 4 and the footer at 5.
        if (guests.size() >= maxVisibleCount) {
            return maxVisibleCount;
        } else {
            return guests.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {

        // The footer is always the last slot, whether or not the limit is reached.
        if (position == getItemCount() -1) {
            return footerViewType;
        }
        return headerViewType;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Avatar loading in onBindViewHolder uses this context, so binding relies on the adapter
        // being attached first.
        context = recyclerView.getContext();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SingleHeaderHolder) {

            // Null guest entries get no avatar load.
            if (position < guests.size() && guests.get(position) != null) {

                SingleHeaderHolder userHolder = (SingleHeaderHolder) holder;
                CommonUtils.loadAvatar(context, guests.get(position).getKitUserInfo(), userHolder.headImage);
            }
        } else if (holder instanceof SingleHeaderFooterHolder) {
            SingleHeaderFooterHolder footerHolder = (SingleHeaderFooterHolder) holder;
            footerHolder.addButton.setAlpha(footerAlpha);
            // A disabled view does not fire its click listener, so footerEnabled false stops
            // onAddClick from being called.
            footerHolder.addButton.setEnabled(footerEnabled);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == headerViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bm_cl_item_guest_header_single, parent, false);
            return new SingleHeaderHolder(view);
        } else if (viewType == footerViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bm_cl_item_footer_add_guest, parent, false);
            // Keeps the most recently created footer holder.
            footerHolder = new SingleHeaderFooterHolder(view);
            return footerHolder;
        }

        return null;
    }

    /**
     * Does not notify; the caller must refresh the RecyclerView for the new list to show.
     */
    public void setDataList(List<CalendarUserInfo> list) {
        guests = list;
    }

    public Context context;
    public class SingleHeaderHolder extends RecyclerView.ViewHolder {
        public CircleImageView headImage;
        public SingleHeaderHolder(View itemView) {
            super(itemView);
            headImage = (CircleImageView) itemView.findViewById(R.id.schedule_detail_head);
            headImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onHeadClick carries no position, so the listener cannot tell which avatar
                    // was tapped.
                    if (listener != null) {
                        listener.onHeadClick();
                    }
                    // The click is reported to the analytics tracker after the listener runs.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public SingleHeaderFooterHolder footerHolder;
    public class SingleHeaderFooterHolder extends RecyclerView.ViewHolder {
        public View addButton;
        public SingleHeaderFooterHolder(View itemView) {
            super(itemView);
            addButton = itemView.findViewById(R.id.add_guest);
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public interface OnGuestActionListener {
        void onHeadClick();
        void onAddClick();
    }
}
