/*
 * Outer adapter of the emoji picker, with one page per entry of EmojiData.pageEmojiCounts. A page
 * with a nonzero count becomes a 7-column RecyclerView backed by a new EmojiGridAdapter for that
 * page. A page with a count of zero becomes a tips view. Taps in a grid go to selectListener as
 * (page, index), and scrolls inside a grid go to scrollListener. setDarkMode stores the flag and
 * rebinds everything, so tips pages recolour themselves.
 */
package com.qualatec.common.business.emoji;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.common.business.R;

import emoji.EmojiData;
import listener.EmojiSelectListener;

/**
 * 表情 ViewPager Adapter
 */

public class EmojiPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //表情选择监听器
    public EmojiSelectListener selectListener;
    //滚动监听器
    public OnPageScrollListener scrollListener;

    /**
     * Read when a TipsViewHolder is created or bound, so it affects tips holders as they are
     * rebound.
     */
    public boolean darkMode = false;

    /**
     * Used both to inflate pages and to build each grid's layout manager and inner adapter.
     */
    public Context context;
    public EmojiPagerAdapter(Context context, EmojiSelectListener selectListener) {
        this.context = context;
        this.selectListener = selectListener;

    }

    @Override
    public int getItemCount() {
        // With no counts loaded the pager shows no pages, which also keeps getItemViewType from
        // being called on a null list.
        if(EmojiData.pageEmojiCounts == null){
            return 0;
        }
        return EmojiData.pageEmojiCounts.size();
    }

    public class TipsViewHolder extends RecyclerView.ViewHolder{

        public ConstraintLayout tipsLayout;
        /**
         * The background and text colours from the layout are captured once here, so turning dark
         * mode off can restore them instead of leaving the dark ones in place.
         */
        private Drawable defaultBackground;
        private ColorStateList defaultTextColors;
        public TipsViewHolder(@NonNull View itemView) {
            super(itemView);
            tipsLayout = (ConstraintLayout) itemView;
            defaultBackground = tipsLayout.getBackground();
            defaultTextColors = ((TextView) tipsLayout.findViewById(R.id.tips)).getTextColors();
            // Applied at creation as well, so a holder created after setDarkMode already has the
            // right colours.
            applyDarkMode();
        }

        private void applyDarkMode() {
            TextView tipsTxt = tipsLayout.findViewById(R.id.tips);
            if(darkMode){
                tipsLayout.setBackgroundResource(R.color.common_business_color_1E1E1E);
                tipsTxt.setTextColor(tipsLayout.getResources().getColor(R.color.common_business_color_7a7a7a));
            } else {
                tipsLayout.setBackground(defaultBackground);
                tipsTxt.setTextColor(defaultTextColors);
            }
        }
    }

    public class GridViewHolder extends RecyclerView.ViewHolder{

        public RecyclerView recyclerView;
        public GridViewHolder(@NonNull View view) {
            super(view);
            recyclerView = (RecyclerView) view;
            // Seven columns per row, so a page of 30 emojis fills 4 full rows plus a fifth row of
            // 2.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 7);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int x, int y) {

                    // The listener is optional; the horizontal and vertical deltas are passed as
                    // the interface's two ints, in that order.
                    if (scrollListener != null) {
                        scrollListener.onScrolled(x,y);
                    }
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Types come from getItemViewType: 0 for tips and 1 for a grid.
        switch (holder.getItemViewType()){
            case 0:
                // The tips page only needs its colours refreshed for the current dark mode.
                TipsViewHolder tipsViewHolder = (TipsViewHolder) holder;
                tipsViewHolder.applyDarkMode();
                break;
            case 1:
                GridViewHolder gridViewHolder = (GridViewHolder) holder;
                // A fresh inner adapter is made on every bind and keyed by this page's position,
                // so page 0 gets the recent emojis.
                EmojiGridAdapter adapter = new EmojiGridAdapter(context, position, new EmojiGridAdapter.OnEmojiClickListener() {
                    @Override
                    public void onItemClick(int index) {
                        if (selectListener != null) {
                            // `position` is the pager page and `index` is the cell within that
                            // page's grid.
                            selectListener.onEmojiSelected(position, index);
                        }
                    }
                });
                gridViewHolder.recyclerView.setAdapter(adapter);
                break;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for any view type other than 0 or 1; getItemViewType returns only those two.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(context)
                        .inflate(R.layout.common_business_ext_emoji_tips_view, parent, false);
                holder = new TipsViewHolder(view);
                break;
            case 1:
                RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(context)
                        .inflate(R.layout.common_business_ext_emoji_grid_view, parent, false);
                holder = new GridViewHolder(recyclerView);
                break;
        }
        return holder;
    }
    //滚动监听接口，对外提供接口
    public interface OnPageScrollListener {
        void onScrolled(int poi, int x);
    }


    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        // Rebinds every page; tips pages then reapply their colours in onBindViewHolder, and grid
        // pages get new inner adapters.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // For counts [0, 40, 60], page 0 is tips and pages 1 and 2 are grids, so the recent page
        // shows tips while it has no emojis.
        if(EmojiData.pageEmojiCounts.get(position) != 0){
            return 1;
        }
        return 0;
    }
}
