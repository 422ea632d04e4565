/*
 * Fills one grid cell of the more panel per MoreItem. The title text and the icon are both
 * resolved by the item itself, using the context of the cell's title view.
 */
package com.qualatec.im.main.dialog;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.im.main.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import morepanel.MoreItem;

public class MainMorePanelAdapter extends BaseQuickAdapter<MoreItem, BaseViewHolder> {

    public MainMorePanelAdapter(@Nullable List<MoreItem> data) {
        super(R.layout.main_item_tab_more_panel, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MoreItem item) {
        // The view is fetched only for its context, which the item needs to load its title string
        // and icon drawable.
        View view = holder.getView(R.id.main_more_panel_item_title);
        holder.setText(R.id.main_more_panel_item_title, item.getTitle(view.getContext()));
        holder.setImageDrawable(R.id.main_more_panel_item_icon, item.getIcon(view.getContext()));
    }
}
