/*
 * Shows a list of popup options, each drawn from a ProviderManager's icon resource and title, and
 * reports taps back by position. The adapter itself is the click listener for every row.
 * onBindViewHolder stores the row's position as the view tag and onClick reads it back, so the
 * listener set through setmItemClickListener receives an index into items.
 */
package com.qualatec.kit.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.common.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.menu.ProviderManager;

/**
 * 适配器，用来绑定选项和触发选项
 */
public class OptionPopupAdapter extends RecyclerView.Adapter<OptionPopupAdapter.OptionViewHolder> implements View.OnClickListener {

    public Context context;
    public List<ProviderManager> items;
    public OnItemClickListener listener;

    /**
     * options may be null; getItemCount then reports zero rows.
     */
    public OptionPopupAdapter(@NonNull Context context, List<ProviderManager> options) {
        this.context = context;
        this.items = options;
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        ProviderManager option = items.get(position);
        // The tag is rewritten on every bind, so a recycled view reports the position it currently
        // shows rather than the one it was created for.
        holder.itemView.setTag(position);
        // The icon drawable is resolved with the row's own context, while the title uses the
        // adapter's stored context.
        holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), option.getIconRes()));
        holder.label.setText(option.getTitle(context));
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_popup_options, parent, false);
        // One shared listener is attached when the row is created rather than on each bind; the
        // clicked position comes from the tag.
        view.setOnClickListener(this);
        return new OptionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return (this.items == null) ? 0 : this.items.size();
    }

    /**
     * View-Holder 绑定视图所需选项
     */
    public class OptionViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView label;

        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.iv_option);
            this.label = itemView.findViewById(R.id.tv_options);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When no listener is set, a tap only goes to analytics click tracking.
        if (listener != null) {
            listener.onItemClick(v, (Integer) v.getTag());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setmItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
