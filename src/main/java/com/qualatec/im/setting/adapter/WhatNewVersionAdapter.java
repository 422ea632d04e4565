/*
 * Lists app versions with their release notes. Each row shows a version label followed by an
 * "updated" text, the formatted creation date, and the note with HTML line breaks turned into
 * newlines. setVersions swaps in a new list and rebinds every row. Taps are reported to an
 * optional listener with the row's view and its position at the time of the tap.
 */
package com.qualatec.im.setting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.main.R;
import com.qualatec.imkit.model.appVersion.AppVersion;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import app.util5.DateUtils2;
import util.ResourceUtils;

public class WhatNewVersionAdapter extends RecyclerView.Adapter<WhatNewVersionAdapter.VersionViewHolder> {

    /**
     * Held by reference, not copied. getItemCount reads its size with no null check, so it must be
     * non-null before the list is shown.
     */
    public ArrayList<AppVersion> versions;
    public Context context;
    public OnItemClickListener listener;

    public WhatNewVersionAdapter(Context context, ArrayList<AppVersion> versions) {
        this.context = context;
        this.versions = versions;
    }

    @Override
    public void onBindViewHolder(final VersionViewHolder holder, int position) {
        String version = versions.get(position).getVersion();
        // Anything after the first "-" is dropped from the label. For example, "2.3.1-beta" shows
        // as "2.3.1", while "2.3.1" is kept whole.
        String[] newVersion = version.split("-");
        if(newVersion.length > 1) {
            version = newVersion[0];
        } else {
            version = versions.get(position).getVersion();
        }
        // The label is the app_version_name string formatted with the version, then a space, then
        // the "updated" introduction string.
        StringBuilder sb = new StringBuilder(holder.itemLayout.getContext().getString(R.string.app_version_name, version))
                .append(" ").append(ResourceUtils.getStringRes(R.string.beem_main_setting_updated_introduce));
        holder.versionText.setText(sb.toString());
        // The creation time is turned into a string before formatting, and shown as an abbreviated
        // month, a two-digit day and a four-digit year.
        holder.timeText.setText(DateUtils2.formatTimestampString(String.valueOf(versions.get(position).getCreateTime()), "MMM dd, yyyy"));
        String note = versions.get(position).getNote();
        if(!TextUtils.isEmpty(note)) {
            // "<br>" and "<br/>" become a line break; "<br />" is left as it is.
            note = note.replace("<br>", "\n").replace("<br/>", "\n");
            holder.contentText.setText(note);
        } else {
            // Clearing the text stops a recycled row from showing an earlier note.
            holder.contentText.setText("");
        }
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if(listener != null) {
                    // The position is read at tap time rather than captured at bind time, so it
                    // reflects moves since binding; for a row no longer in the adapter,
                    // RecyclerView returns NO_POSITION (-1).
                    listener.onItemClick(holder.itemLayout, holder.getAbsoluteAdapterPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public VersionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_version, viewGroup, false);
        return new WhatNewVersionAdapter.VersionViewHolder(view);
    }

    public void setVersions(ArrayList<AppVersion> versions) {
        // Keeps the caller's list by reference; notifyDataSetChanged then rebinds all rows.
        this.versions = versions;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return versions.size();
    }

    public class VersionViewHolder extends RecyclerView.ViewHolder {
        public TextView versionText;
        public RelativeLayout itemLayout;
        public TextView timeText;
        public TextView contentText;

        public VersionViewHolder(View itemView) {
            super(itemView);
            versionText=(TextView) itemView.findViewById(R.id.tv_version);
            itemLayout=(RelativeLayout) itemView.findViewById(R.id.rl_item);
            timeText=(TextView) itemView.findViewById(R.id.version_time);
            contentText=(TextView) itemView.findViewById(R.id.version_content);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
