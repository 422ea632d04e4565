/*
 * Shows operation entries as an icon plus an "All(count)" label in a RecyclerView. Icons load
 * through Glide with center-crop, and each tap reports the row position through the mention
 * adapter's listener interface. The list is held by reference and nothing here changes it, so a
 * caller who edits it must notify the adapter.
 */
package com.qualatec.im.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.model.GroupOperationMenuData;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class GroupOperationMenuAdapter  extends RecyclerView.Adapter<GroupOperationMenuAdapter.MenuViewHolder> implements View.OnClickListener {

    public List<GroupOperationMenuData> menuItems;
    public Context context;
    public GroupMemberMentionAdapter.MentionItemClickListener itemClickListener;

    public GroupOperationMenuAdapter(Context context, List<GroupOperationMenuData> menuItems) {
        this.context = context;
        this.menuItems = menuItems;
    }


    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        // Read back in onClick as the position passed to the listener.
        holder.itemView.setTag(position);
        GroupOperationMenuData item = menuItems.get(position);
        BaseRequestOptions<RequestOptions> placeholder = new RequestOptions();
        placeholder.centerCrop();
        // Loads each item's operation image with center-crop into the row icon.
        Glide.with(context)
                .load(item.getOperationImg())
                .apply(placeholder)
                .into(holder.operationImageView);
        // The label is always this fixed English text around the item's member count. Example: a
        // count of 12 shows "All(12)".
        holder.nameView.setText("All(" + item.getGroupAllCount() + ")");

    }


    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_group_operation_menu, parent, false);
        // The adapter handles every row's click and tells rows apart by the tag set in bind.
        itemView.setOnClickListener(this);
        return new MenuViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return menuItems == null ? 0 : menuItems.size();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Without a listener the tap is only sent to the analytics tracker.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, (Integer) view.getTag());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        public ImageView operationImageView;
        public TextView nameView;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            operationImageView = itemView.findViewById(R.id.iv_operation_img);
            nameView = itemView.findViewById(R.id.tv_name);

        }
    }

    public void setmItemClickListener(GroupMemberMentionAdapter.MentionItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
