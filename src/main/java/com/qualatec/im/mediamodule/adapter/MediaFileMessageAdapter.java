/*
 * Shows media messages grouped by month. Each row is a MediaBean with a month-and-year heading and
 * a nested vertical list of its messages drawn by MediaFileItemAdapter.
 */
package com.qualatec.im.mediamodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.conversation.R;
import com.qualatec.im.mediamodule.model.MediaBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class MediaFileMessageAdapter extends RecyclerView.Adapter<MediaFileMessageAdapter.GroupViewHolder> {
    public Context context;
    public ArrayList<MediaBean> groups;

    public MediaFileMessageAdapter(Context context, ArrayList<MediaBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView photoList;
        public TextView timeView;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            photoList = itemView.findViewById(R.id.img_list);
            timeView = itemView.findViewById(R.id.tv_time);
            // The layout manager is attached once per holder, and only the adapter changes when
            // the holder is rebound.
            photoList.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.media_list_item_layout, parent, false);
        return new GroupViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        // The heading shows the abbreviated month name and the four-digit year in the device
        // locale, and a new formatter is created on every bind.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
        String date = sdf.format(groups.get(position).getTime());
        holder.timeView.setText(date);
        // A fresh MediaFileItemAdapter is built on every bind over this group's own message list,
        // so the nested rows always match the group now shown.
        MediaFileItemAdapter itemAdapter = new MediaFileItemAdapter(context, groups.get(position).getPaths());
        holder.photoList.setAdapter(itemAdapter);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
