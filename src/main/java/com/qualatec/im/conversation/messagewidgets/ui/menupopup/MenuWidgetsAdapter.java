/*
 * Shows MessageWidget entries as popup rows, each an icon and title inflated from
 * item_popup_options. setItems swaps the whole list and redraws every row, and a null list counts
 * as empty. A tap looks the widget up again in the current list and passes it to the click
 * listener; while no listener is set, taps do nothing.
 */
package com.qualatec.im.conversation.messagewidgets.ui.menupopup;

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

import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.messagewidgets.repository.widgets.MessageWidget;

import java.util.List;

import listener.PositionClickListener;
import util.ResourceUtils;

public class MenuWidgetsAdapter extends RecyclerView.Adapter<MenuWidgetsAdapter.ActionBarItemViewHolder> {
  public Context context;
  public List<MessageWidget> items;
  public MenuItemClickListener itemClickListener;

  public MenuWidgetsAdapter(Context context) {
    this.context = context;
  }

  @NonNull
  @Override
  public ActionBarItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
    View v = LayoutInflater.from(context)
        .inflate(R.layout.item_popup_options, parent, false);
    return new ActionBarItemViewHolder(v);
  }

  @Override
  public void onBindViewHolder(@NonNull ActionBarItemViewHolder holder, int position) {
    // items is non-null whenever this runs, since getItemCount reports 0 while it is null.
    MessageWidget item = items.get(position);
    // Title and icon are resolved from the widget's resource ids on every bind, the icon with the
    // adapter's own context.
    holder.optionText.setText(ResourceUtils.getStringRes(item.getTitleRes()));
    holder.optionIcon.setImageDrawable(
        ContextCompat.getDrawable(context, item.getIconRes()));

    // The widget is fetched from items at tap time, not taken from the bound item, so it comes
    // from whatever list is current.
    holder.operationItem.setOnClickListener(new PositionClickListener(position) {
      @Override
      public void onClick(View view) {
        if (itemClickListener == null) {
          return;
        }
        MessageWidget item = items.get(position);
        itemClickListener.onItemClick(item);
      }
    });
  }

  public void setItems(List<MessageWidget> items) {
    this.items = items;
    // The list is kept by reference; later edits to it show only after another setItems or notify
    // call.
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  public void setItemClickListener(MenuItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  public interface MenuItemClickListener {
    void onItemClick(MessageWidget item);
  }

  /**
   * Each id must exist in item_popup_options, or its field is null and binding fails.
   */
  public static class ActionBarItemViewHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout operationItem;
    public TextView optionText;
    public ImageView optionIcon;

    public ActionBarItemViewHolder(@NonNull View itemView) {
      super(itemView);
      operationItem = itemView.findViewById(R.id.operation_item);
      this.optionText = itemView.findViewById(R.id.tv_options);
      this.optionIcon = itemView.findViewById(R.id.iv_option);
    }
  }

}
