/*
 * Abstract tab strip on a LinearLayout: subclasses build each tab's view in createTabView, and
 * this class adds it with equal weight, tracks it and turns clicks into selection. Each
 * TipViewParams stores its tab's current position through setTextResId, and the tabs list and
 * tabViews map are keyed by that position, so an insert renumbers every later entry to keep all
 * three in step. A click goes through onTabClick to setSelected, which marks the matching child
 * selected, clears the others and notifies listeners of either a new selection or a reselection.
 */
package com.qualatec.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class TabGroupView extends LinearLayout {
    /**
     * Maps position to tab view; it is created on the first insert, so getTabView and setEnabled
     * check for null first.
     */
    public HashMap<Integer, View> tabViews;
    /**
     * Copy-on-write lets a listener register or unregister during a dispatch loop without a
     * ConcurrentModificationException.
     */
    public List<OnTabSelectedListener> listeners = new CopyOnWriteArrayList<>();
    public int selectedIndex = -1;
    public TipViewParams selectedTab;
    public final ArrayList<TipViewParams> tabs = new ArrayList<>();

    public interface OnTabSelectedListener {

        // 重新选择一个已被选中的Tab时回调
        void onTabReselected(View tab, TipViewParams model, int index);

        // 选择某个未被选中的Tab时回调
        void onTabSelected(View tab, TipViewParams model, int index);
    }

    public TabGroupView(Context context) {
        super(context);
    }

    public TabGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 创建Tab的View
    public abstract View createTabView(TipViewParams tab);

    public void addTab(final TipViewParams tip) {
        insertTab(tip, -1);
    }

    /**
     * An index of -1 means append after the last child; any other index puts the tab there and
     * shifts later tabs right.
     */
    public void insertTab(final TipViewParams tip, int index) {
        // 创建Tab View
        int childCount = -1;
        final View tabView = createTabView(tip);

        // 设置Tab View
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f);
        if (tabViews == null) {
            tabViews = new HashMap<>();
        }

        if (index == childCount) {
            index = getChildCount();
        }
        // Weight 1 lets all tabs share the layout's spare space equally.
        addView(tabView, index, lp);
        registerTab(tip, index, tabView);
        // The tag carries the model so setSelected can link each child back to its position.
        tabView.setTag(tip);
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The position is read from the model at click time, so it reflects renumbering
                // done by later inserts.
                onTabClick(tip, tabView, tip.getTextResId());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public final void registerTab(TipViewParams tip, int index, View tabView) {
        tip.setTextResId(index);
        // 在ArrayList中插入Tab数据
        tabs.add(index, tip);

        // 遍历ArrayList中插入位置后的Tab数据，并重新设置TextResId
        for (int i = tabs.size() - 1; i > index; i--) {
            // Example: with A, B, C at 0..2, inserting D at 1 gives A, D, B, C; the loop sets C to
            // 3 and B to 2, copies key 2's view to 3, then key 1's to 2, and D's view is stored at
            // key 1. Walking downward copies each view before its key is overwritten.
            tabs.get(i).setTextResId(i);
            View view = tabViews.get(i - 1);
            tabViews.put(i, view);
        }

        // 将新的Tab View设置到HashMap中
        tabViews.put(index, tabView);
    }

    // 分发重新选择已选中Tab的事件给监听器
    public final void dispatchTabReselected(View tabView, TipViewParams model, int position) {
        for (OnTabSelectedListener listener : listeners) {
            if (listener != null) {
                listener.onTabReselected(tabView, model, position);
            }
        }
    }

    // 分发选择未选中Tab的事件给监听器
    public final void dispatchTabSelected(View tabView, TipViewParams model, int position) {
        for (OnTabSelectedListener listener : listeners) {
            if (listener != null) {
                listener.onTabSelected(tabView, model, position);
            }
        }
    }

    /**
     * The cast is unchecked, so the caller must ask for the type createTabView actually built or
     * the call site throws ClassCastException.
     */
    public <T extends View> T getTabView(int position) {
        if (tabViews == null) {
            return null;
        }
        View view = tabViews.get(position);
        if (view == null) {
            return null;
        }
        return (T) view;
    }

    public TipViewParams getSelectedTab() {
        return selectedTab;
    }

    public int getSelectedPosition() {
        if (selectedTab != null) {
            // The selected model is the same object insertTab renumbers, so this stays correct
            // after inserts before it.
            return selectedTab.getTextResId();
        }
        return -1;
    }

    public int getTabCount() {
        return getChildCount();
    }

    // Tab单击回调
    public void onTabClick(TipViewParams model, View tabView, int position) {
        setSelected(model);
    }

    // 清除所有Tab
    public void clearTabs() {
        // With selectedTab null, the next setSelected on any index counts as a new selection, not
        // a reselection.
        removeAllViews();
        selectedTab = null;
        if (tabs != null) {
            tabs.clear();
        }
        if (tabViews != null) {
            tabViews.clear();
        }
    }

    // 移除一个OnTabSelectedListener
    public void unregisterOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.remove(listener);
    }

    // 注册一个OnTabSelectedListener
    public void registerOnTabSelectedListener(OnTabSelectedListener listener) {
        // Duplicate registration is ignored so a listener hears each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (tabViews == null) {
            return;
        }
        // Only the tab views are toggled; the layout's own enabled state is left as it was.
        for (Map.Entry<Integer, View> entry : tabViews.entrySet()) {
            View tabView = entry.getValue();
            tabView.setEnabled(enabled);
        }
    }

    public void setSelected(TipViewParams model) {
        setSelected(model.textResId);
    }

    public void setSelected(int index) {
        // 如果已经选中，重新选择
        if (getSelectedPosition() == index) {
            // Reselection skips the scan: views keep their state and only onTabReselected fires.
            dispatchTabReselected(tabViews.get(index), tabs.get(index), index);
        } else {
            // 根据下标循环所有Tab，并更改选中状态
            int count = getChildCount();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    View tabView = getChildAt(i);
                    Object object = tabView.getTag();
                    if (object != null && object instanceof TipViewParams) {
                        TipViewParams model = (TipViewParams) object;
                        // Each child is matched by the position stored in its tagged model.
                        if (model.textResId == index) {
                            // An already selected view is left alone, so no second onTabSelected
                            // fires for it.
                            if (!tabView.isSelected()) {
                                tabView.setSelected(true);
                                dispatchTabSelected(tabView, model, model.textResId);
                                // selectedTab changes after listeners run, so inside onTabSelected
                                // getSelectedTab still returns the previous tab.
                                selectedTab = model;
                            }
                        } else {
                            tabView.setSelected(false);
                        }
                    }
                }
            }
        }
    }
}
