package com.qualatec.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The main screen's bottom bar: one {@link MainBottomTabItem} per tab. A click on a tab is told to
 * the click listener first, then selects the tab.
 */
public class MainBottomTabGroupView extends TabGroupView {

    public interface OnTabClickListener {
        void onTabClick(TipViewParams tab, View tabView);
    }

    private OnTabClickListener onTabClickListener;

    public MainBottomTabGroupView(Context context) {
        super(context);
    }

    public MainBottomTabGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainBottomTabGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createTabView(TipViewParams tab) {
        MainBottomTabItem item = new MainBottomTabItem(getContext());
        item.setTab(tab);
        return item;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }

    @Override
    public void onTabClick(TipViewParams model, View tabView, int position) {
        if (onTabClickListener != null) {
            onTabClickListener.onTabClick(model, tabView);
        }
        super.onTabClick(model, tabView, position);
    }
}
