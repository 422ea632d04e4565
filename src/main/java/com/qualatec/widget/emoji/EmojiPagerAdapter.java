/*
 * Adapter behind the board's ViewPager2, with one page for each entry in EmojiAnimationRegistry's
 * emoji map. The history page becomes a tips view (type 0) when its list is missing or empty;
 * every other page, and a non-empty history page, is a grid (type 1). Each time a grid page is
 * bound it gets a new EmojiGridAdapter for that position, which forwards picks to selectListener.
 * Scrolling of any grid is reported to scrollListener. darkMode is read when view holders are
 * created, so it has to be set before any page is built.
 */
package com.qualatec.widget.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.emoji.EmojiAnimationRegistry;
import app.emoji.EmojiTab;

import com.qualatec.widget.R;

import java.util.List;
import java.util.Map;

/**
 * 类描述: emoji 分页 adapter
 */
public class EmojiPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public EmojiSelectListener selectListener;

    public boolean darkMode = false;
    public OnScrollListener scrollListener;

    public EmojiPagerAdapter(Context context, EmojiSelectListener selectListener) {
        this.context = context;
        this.selectListener = selectListener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    @Override
    public int getItemCount() {
        // The page count is the number of categories in the map. Positions must match EmojiTab
        // ordinals, since getItemViewType compares them with HISTORY.ordinal() and the grid
        // adapter maps them with fromIndex.
        return EmojiAnimationRegistry.INSTANCE.getEmojis().size();
    }

    public class TipsViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout tipsLayout;

        public TipsViewHolder(@NonNull View itemView) {
            super(itemView);
            tipsLayout = (ConstraintLayout) itemView;
            // darkMode is read only here, so a holder created before setDarkMode keeps the light
            // background.
            if (darkMode) {
                tipsLayout.setBackgroundResource(R.color.base_lib_app_color_ff11232e);
            }
        }
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView gridView;

        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            gridView = (RecyclerView) itemView;
            // Each page is a 7-column grid: 30 emojis fill 4 full rows and 2 cells of a fifth row.
            gridView.setLayoutManager(new GridLayoutManager(context, 7));
            //有没有必要 addScrollListener
            gridView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
                    // Every grid page reports its own scroll deltas to the one shared listener.
                    if (null != scrollListener) {
                        scrollListener.onScrolled(dx, dy);
                    }
                }
            });

        }
    }

    @Override
    public int getItemViewType(final int position) {
        Map<EmojiTab, List<String>> emojisMap = EmojiAnimationRegistry.INSTANCE.getEmojis();
        List<String> list = emojisMap.get(EmojiTab.HISTORY);
        int historyIndex = EmojiTab.HISTORY.ordinal();
        // Only the page at HISTORY's ordinal can become the tips view. Once history gets an entry
        // and that page is rebound, it returns type 1 and becomes a grid.
        if (position == historyIndex && (list == null || list.size() == 0)) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case 0:
                // The tips page needs no data; its background is already set in the holder.
                TipsViewHolder recyclerHolder = (TipsViewHolder) holder;
                break;
            case 1:
                GridViewHolder gridViewHolder = (GridViewHolder) holder;
                //绑定数据并设置监听
                gridViewHolder.gridView.setAdapter(new EmojiGridAdapter(context, position, new EmojiGridAdapter.GridEmojiListener() {
                    @Override
                    public void onEmojiSelected(final EmojiTab category, final String emoji) {
                        if (selectListener != null) {
                            selectListener.onEmojiSelected(category, emoji);
                        }
                    }
                }));
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                ConstraintLayout tipsLayout = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.rc_ext_emoji_tips_view, parent, false);
                holder = new TipsViewHolder(tipsLayout);
                break;
            case 1:
                RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.rc_ext_emoji_grid_view, parent, false);
                holder = new GridViewHolder(recyclerView);
                break;
            default:
                break;
        }
        return holder;
    }

    public interface OnScrollListener {
        void onScrolled(final int dx, final int dy);
    }
}
