/*
 * Turns a list of MessageWidget entries into rows of icon and title from item_long_click_more_menu
 * and reports taps to an optional listener. setItems replaces the list and redraws all rows, a
 * null list shows nothing, and each tap re-reads the widget from the current list before calling
 * the listener.
 */
package com.qualatec.im.conversation.messagewidgets.ui.topwidgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import listener.PositionClickListener;

import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.messagewidgets.repository.widgets.MessageWidget;

import java.util.List;

import util.ResourceUtils;

/**
 *
 *   长按顶部消息气泡更多操作
 */
public class TopWidgetsMoreAdapter extends RecyclerView.Adapter<TopWidgetsMoreAdapter.ActionBarItemViewHolder> {
  public Context context;
  public List<MessageWidget> items;
  public TopItemClickListener itemClickListener;

  public TopWidgetsMoreAdapter(Context context) {
    this.context = context;
  }

  @NonNull
  @Override
  public ActionBarItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
    View v = LayoutInflater.from(context)
        .inflate(R.layout.item_long_click_more_menu, parent, false);
    return new ActionBarItemViewHolder(v);
  }

  @Override
  public void onBindViewHolder(@NonNull ActionBarItemViewHolder holder, int position) {
    // Only reached with a non-null list, since getItemCount returns 0 for null.
    MessageWidget item = items.get(position);
    holder.optionText.setText(ResourceUtils.getStringRes(item.getTitleRes()));

    // Icon and title are resolved on each bind from resource ids held by the widget.
    holder.optionIcon.setImageDrawable(
        ContextCompat.getDrawable(context, item.getIconRes()));

    holder.operationItem.setOnClickListener(new PositionClickListener(position) {
      @Override
      public void onClick(View view) {
        // With no listener set the tap is ignored.
        if (itemClickListener == null) {
          return;
        }
        // Re-read from items at tap time, so the listener gets an entry from whatever list is
        // current.
        MessageWidget item = items.get(position);
        itemClickListener.onItemClick(item);
      }
    });
  }

  public void setItems(List<MessageWidget> items) {
    this.items = items;
    // Rebinds every row without per-item change events, so no row animations run.
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, for example before the first setItems call.
    return items == null ? 0 : items.size();
  }

  public void setItemClickListener(TopItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  public interface TopItemClickListener {
    void onItemClick(MessageWidget item);
  }

  /**
   * The title and icon ids here differ from the popup adapter's, so the two row layouts are not
   * interchangeable.
   */
  public static class ActionBarItemViewHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout operationItem;
    public TextView optionText;
    public ImageView optionIcon;

    public ActionBarItemViewHolder(@NonNull View itemView) {
      super(itemView);
      operationItem = itemView.findViewById(R.id.operation_item);
      this.optionText = itemView.findViewById(R.id.tv_operation_name);
      this.optionIcon = itemView.findViewById(R.id.iv_operation_img);
    }

  }

}
