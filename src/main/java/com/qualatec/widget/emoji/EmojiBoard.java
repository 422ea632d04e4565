/*
 * Builds a swipeable emoji panel: a ViewPager2 of emoji pages driven by EmojiPagerAdapter, a
 * horizontal tab strip driven by EmojiTabAdapter, and a delete button. Swiping a page moves the
 * tab highlight and scrolls the strip, and tapping a tab moves the pager. Each pick travels from a
 * grid through the pager adapter to dispatchEmojiClick. That method records the pick in history
 * and forwards the emoji to the listener that matches inputMode. Picks made on the history page
 * are not written at once but held in recentEmojis until flushRecentEmojis runs, which
 * resetQuickMode and release both call.
 */
package com.qualatec.widget.emoji;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.emoji.EmojiHistoryManager;
import app.emoji.EmojiTab;
import app.util5.DensityUtils;
import util.ResourceUtils;

import com.qualatec.baselib.widgets.LinearLayoutItemSpacesDecoration;
import com.qualatec.widget.R;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * 类描述: emoji 面板(可滑动)
 */
public class EmojiBoard implements View.OnClickListener {

    public interface OnEmojiListener {
        void onEmojiClick(String emoji);

        void onEmojiDelete();
    }

    public interface OnQuickEmojiListener {
        void onEmojiClick(String emoji);
    }

    public RecyclerView tabRecycler;
    public LinearLayout pageContainer;
    public ViewPager2 pager;

    /**
     * Emojis picked on the history page, in pick order with no duplicates. It is null until the
     * first such pick and is emptied by flushRecentEmojis.
     */
    public ArrayList<String> recentEmojis;

    public View rootView;
    public EmojiTabAdapter tabAdapter;
    public EmojiPagerAdapter pagerAdapter;

    public ConstraintLayout containerLayout;

    public OnEmojiListener inputListener;
    public OnQuickEmojiListener quickListener;
    /**
     * Picks go only to the listener that matches this mode; the default sends them to
     * inputListener.
     */
    public EmojiInputMode inputMode = EmojiInputMode.EMOJI_INPUT_MODE_EDIT_TEXT;

    public EmojiBoard(Context context, ViewGroup parent, boolean darkMode) {
        initView(context, parent, darkMode);
    }

    public EmojiBoard(Context context, ViewGroup parent) {
        initView(context, parent, false);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * 初始化view
     */
    public final void initView(Context context, ViewGroup parent, boolean darkMode) {
        //加载
        rootView = LayoutInflater.from(context).inflate(R.layout.rc_ext_emoji_tab_container, parent, false);
        pageContainer = rootView.findViewById(R.id.emoji_page_container);
        pager = rootView.findViewById(R.id.rc_emoji_view_pager);
        tabRecycler = rootView.findViewById(R.id.rv_emoji_tab_rv);
        //删除按钮
        ImageView deleteImageView = rootView.findViewById(R.id.rc_emoji_board_delete);
        containerLayout = rootView.findViewById(R.id.constraintLayout_contain);
        //emoji pager view 相关
        pagerAdapter = new EmojiPagerAdapter(context, new EmojiSelectListener() {
            @Override
            public void onEmojiSelected(final EmojiTab category, final String emoji) {
                dispatchEmojiClick(category, emoji);
            }
        });
        pager.setAdapter(pagerAdapter);

        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(final int position) {
                // Keeps the tab strip in step with the pager. notifyDataSetChanged redraws every
                // tab so the old highlight is cleared.
                tabAdapter.setSelectedPosition(position);
                tabAdapter.notifyDataSetChanged();
                //滚动到指定的tab
                tabRecycler.scrollToPosition(position);
                if (position == 0) {
                    // Rebinding page 0 makes the pager adapter choose again between the tips view
                    // and the grid, based on the current history.
                    pagerAdapter.notifyItemChanged(0);
                }
            }
        });
        // Keeps one page on each side of the current page bound while it is off screen.
        pager.setOffscreenPageLimit(1);
        pager.setCurrentItem(0);
        //darkmode 相关全局变量初始化

        if (darkMode) {
            pagerAdapter.setDarkMode(true);
            pageContainer.setBackground(new ColorDrawable(ResourceUtils.getColorOrDefault(containerLayout.getContext(), R.color.base_lib_app_color_ff11232e)));
        }
        //emoji tab 表情分类适配器
        LinearLayoutManagerWrapper wrapper = new LinearLayoutManagerWrapper(context, LinearLayoutManager.HORIZONTAL, false);
        // The tab spacing is given as 16dp and converted to pixels for the current screen density.
        LinearLayoutItemSpacesDecoration decoration = new LinearLayoutItemSpacesDecoration(DensityUtils.dpToPx(context, 16.0F), 0, 0, 0);
        tabRecycler.addItemDecoration(decoration);
        tabRecycler.setLayoutManager(wrapper);
        tabAdapter = new EmojiTabAdapter(context, new OnTabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                // Moving the pager here fires onPageSelected, which then updates the tab
                // highlight.
                selectPage(position);
            }
        });
        tabRecycler.setAdapter(tabAdapter);

        deleteImageView.setOnClickListener(this);
    }

    /**
     * 分发emoji 点击事件
     */
    public final void dispatchEmojiClick(EmojiTab category, String emoji) {
        // A pick on the history page only moves the emoji within the buffer. A pick on any other
        // page is written to history at once as a one-item list, and the tabs are refreshed.
        if (category.equals(EmojiTab.HISTORY)) {
            addRecentEmoji(emoji);
        } else {
            ArrayList<String> emojis = new ArrayList<>();
            emojis.add(emoji);
            //添加到历史中
            EmojiHistoryManager.INSTANCE.addToHistory(emojis);
            tabAdapter.notifyDataSetChanged();
        }
        // The two modes exclude each other. In quick-emoji mode only quickListener gets the emoji,
        // and inputListener is skipped even if it is set. A null listener drops the pick without
        // error.
        if (inputMode == EmojiInputMode.EMOJI_INPUT_MODE_EDIT_TEXT) {
            if (inputListener != null) {
                inputListener.onEmojiClick(emoji);
            }
        }
        if (inputMode == EmojiInputMode.EMOJI_INPUT_MODE_QUICK_EMOJI) {
            if (quickListener != null) {
                quickListener.onEmojiClick(emoji);
            }
        }
    }

    /**
     * 选择指定分类表情
     */
    public final void selectPage(int position) {
        pager.setCurrentItem(position);
    }

    /**
     * 刷新最新的表情
     */
    public void flushRecentEmojis() {
        // A null or empty buffer does nothing. Clearing after the write keeps the same picks from
        // being added to history twice.
        if (null != recentEmojis && recentEmojis.size() > 0) {
            //添加所有表情到最近
            EmojiHistoryManager.INSTANCE.addToHistory(recentEmojis);
            recentEmojis.clear();
        }
    }

    /**
     * 设置监听
     */
    public void setEmojiListener(OnEmojiListener listener) {
        this.inputListener = listener;
    }

    /**
     * 设置输入模式
     */
    public void setInputMode(EmojiInputMode mode) {
        inputMode = mode;
    }

    /**
     * 设置滚动监听
     *
     * @param scrollListener 滚动监听
     */
    public void setOnPageScrollListener(EmojiPagerAdapter.OnScrollListener scrollListener) {
        pagerAdapter.setOnScrollListener(scrollListener);
    }

    /**
     * 设置快捷回复监听
     *
     * @param listener 监听
     */
    public void setQuickEmojiListener(OnQuickEmojiListener listener) {
        this.quickListener = listener;
    }

    /**
     * 添加一个最近的表情
     *
     * @param emoji 表情
     */
    public final void addRecentEmoji(String emoji) {
        // A repeated pick is moved to the end instead of being added again: [a, b] plus a becomes
        // [b, a].
        if (recentEmojis == null) {
            recentEmojis = new ArrayList<>();
        }
        String oldOne = null;
        for (String old : recentEmojis) {
            if (emoji.equals(old)) {
                oldOne = old;
                break;
            }
        }
        if (oldOne != null) {
            recentEmojis.remove(oldOne);
        }
        recentEmojis.add(emoji);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The board is the click listener only of the delete button; the id check keeps the delete
        // callback to that view.
        if (v.getId() == R.id.rc_emoji_board_delete) {
            if (inputListener != null) {
                inputListener.onEmojiDelete();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Before the board is opened in quick-emoji mode: writes the picks buffered on the history
     * page into history, shows that page again and drops the previous quick listener, so the
     * caller sets its own.
     */
    public void resetQuickMode() {
        flushRecentEmojis();
        quickListener = null;
        // Rebinding page 0 after the flush shows the newly written picks, or swaps the tips view
        // for the grid.
        pagerAdapter.notifyItemChanged(0);
        selectPage(0);
    }

    /**
     * When the board's owner is destroyed: keeps the buffered history picks and drops both
     * listeners.
     */
    public void release() {
        flushRecentEmojis();
        inputListener = null;
        quickListener = null;
    }
}
