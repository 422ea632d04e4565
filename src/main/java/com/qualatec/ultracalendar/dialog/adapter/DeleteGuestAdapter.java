/*
 * Lists every guest in a row with avatar, status icon, host flag, name and a delete button. A
 * delete removes the entry from guests, tells OnGuestDeleteListener the removed position, then
 * notifies the RecyclerView so the removal animates. Each row's click listener captures the
 * position it was bound at. Rebinding the following rows after a removal keeps those captured
 * positions current. setDataList stores the caller's list by reference, so removals change that
 * list too.
 */
package com.qualatec.ultracalendar.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.ultracalendar.R;
import com.qualatec.ultralib.model.CalendarUserInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.util5.ClickThrottle;
import chat.media.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import provider.ProviderManager;

public class DeleteGuestAdapter extends RecyclerView.Adapter<DeleteGuestAdapter.UserInfoHolder> {

    public List<CalendarUserInfo> guests = new ArrayList<>();
    public OnGuestDeleteListener listener;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    @Override
    public void onBindViewHolder(@NonNull UserInfoHolder holder, int position) {
        // position is below getItemCount, which equals guests.size().
        CalendarUserInfo userInfo = guests.get(position);

        // The cast requires the name view to sit in a LinearLayout; its width is set to 0 on every
        // bind.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.nameText.getLayoutParams();
        lp.width = 0;
        holder.nameText.setLayoutParams(lp);

        CommonUtils.loadAvatar(context, userInfo.getKitUserInfo(), holder.headImage);
        ProviderManager.getInstance().setStatusIcon(context, userInfo, holder.statusIcon);

        // A host value of exactly 1 shows the flag. Any other value hides it with GONE, which is
        // needed because recycled rows may still show a flag from a previous guest.
        if (userInfo.isHost() == 1) {
            holder.hostFlag.setVisibility(View.VISIBLE);
        } else {
            holder.hostFlag.setVisibility(View.GONE);
        }
        holder.nameText.setText(userInfo.getKitUserInfo().getName());
        // A new listener is set on every bind, replacing the one from the row's previous binding.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap within 300 ms is ignored but still tracked.
                if (ClickThrottle.isFastClickWithin(300L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // A position captured before earlier removals can now be past the end; such a tap
                // is dropped.
                if (position >= guests.size()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The guest is removed before the listener runs, so onGuestRemoved sees the list
                // without that guest.
                guests.remove(position);
                if (listener != null) {
                    listener.onGuestRemoved(position);
                }
                notifyItemRemoved(position);
                // Rebinds the rows from the removed position onward so their listeners capture new
                // positions. Example: with 4 guests, deleting position 1 leaves 3, and the rows
                // now at 1 and 2 are rebound with positions 1 and 2.
                notifyItemRangeChanged(position, guests.size());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return guests.size();
    }

    @NonNull
    @Override
    public UserInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bm_cl_item_delete_people, parent, false);
        return new UserInfoHolder(view);
    }

    public void setDataList(List<CalendarUserInfo> list) {
        guests = list;
    }

    public Context context;
    public class UserInfoHolder extends RecyclerView.ViewHolder {
        public CircleImageView headImage;
        public TextView nameText;
        public View deleteButton;
        public ImageView hostFlag;
        public ImageView statusIcon;
        public UserInfoHolder(View itemView) {
            super(itemView);
            headImage = (CircleImageView) itemView.findViewById(R.id.schedule_detail_host_head);
            nameText = (TextView) itemView.findViewById(R.id.schedule_detail_guest_name);
            deleteButton = itemView.findViewById(R.id.im_delete_people);
            hostFlag = (ImageView) itemView.findViewById(R.id.iv_host_flag);
            statusIcon = (ImageView) itemView.findViewById(R.id.schedule_detail_status);
        }
    }

    public void setListener(OnGuestDeleteListener l) {
        listener = l;
    }

    /**
     * position is the index the guest had before removal.
     */
    public interface OnGuestDeleteListener {
        void onGuestRemoved(int position);
    }
}
