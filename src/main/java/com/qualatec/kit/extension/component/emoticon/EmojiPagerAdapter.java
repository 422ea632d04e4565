/*
 * Builds the pages of the emoji panel, one page for each entry of EmojiData.pageSizes. A page
 * whose size is 0 becomes a tips layout, and any other page becomes a seven-column grid. Each time
 * a grid is bound it gets a new EmojiGridAdapter for its page index. Grid taps reach the
 * EmojiClickListener as the page index plus the position within that page. Scroll deltas from any
 * grid are passed to the PageScrollListener if one is set. nightMode is read only when a tips
 * holder is created, so it must be set before those holders are built to have any effect.
 */
package com.qualatec.kit.extension.component.emoticon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.conversation.R;

import listener.EmojiClickListener;
import utils.EmojiData;

public class EmojiPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;

    /**
     * May be null, in which case taps are dropped.
     */
    public EmojiClickListener itemClickListener;

    public PageScrollListener scrollListener;

    public boolean nightMode = false;

    public EmojiPagerAdapter(Context context, EmojiClickListener onItemClickListener) {
        super();
        this.context = context;
        itemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null size list gives zero pages, so the pager shows nothing until the emoji data is
        // loaded.
        if (EmojiData.pageSizes == null) {
            return 0;
        }
        return EmojiData.pageSizes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type comes from getItemViewType: 0 is a tips page and 1 is a grid page.
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case 0:
                // The tips page has no data to bind.
                TipsViewHolder tipsViewHolder = (TipsViewHolder) holder;
                break;
            case 1:
                GridViewHolder gridViewHolder = (GridViewHolder) holder;
                // A fresh grid adapter on each bind makes a recycled grid holder show the page it
                // is now bound to. Here position is the page index, so a tap on cell 5 of page 2
                // calls onEmojiClick(2, 5).
                gridViewHolder.gridView.setAdapter(new EmojiGridAdapter(context, position, new EmojiGridAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(int flatPosition) {
                        if (itemClickListener != null) {
                            itemClickListener.onEmojiClick(position, flatPosition);
                        }
                    }
                }));
                break;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for any view type other than 0 or 1, but getItemViewType returns only those
        // two.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                // Inflated against the parent without attaching, so the parent's layout params
                // apply to the page.
                ConstraintLayout tipsView = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.rc_ext_emoji_tips_view, parent, false);
                holder = new TipsViewHolder(tipsView);
                break;
            case 1:
                RecyclerView gridView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.rc_ext_emoji_grid_view, parent, false);
                holder = new GridViewHolder(gridView);

                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, pageSizes [24, 0, 21] gives view types 1, 0, 1.
        if (EmojiData.pageSizes.get(position) == 0) {
            return 0;
        }
        return 1;
    }

    public void setScrollListener(PageScrollListener listener) {
        scrollListener = listener;
    }

    public interface PageScrollListener {

        /**
         * Receives the deltas from whichever grid page scrolled.
         */
        void onScrolled(int dx, int dy);
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    public class TipsViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout tipsLayout;

        public TipsViewHolder(@NonNull View itemView) {
            super(itemView);
            tipsLayout = (ConstraintLayout) itemView;
            // Checked only here, so changing nightMode later leaves existing tips pages as they
            // were.
            if (nightMode) {
                tipsLayout.setBackgroundResource(R.color.base_lib_app_color_ff11232e);
            }
        }
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView gridView;

        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            gridView = (RecyclerView) itemView;
            // Seven emoji per row.
            gridView.setLayoutManager(new GridLayoutManager(context, 7));
            gridView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // The listener is read at scroll time, so it can be set after the holders
                    // already exist.
                    if (scrollListener != null) {
                        scrollListener.onScrolled(dx, dy);
                    }
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
        }
    }
}
