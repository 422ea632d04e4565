/*
 * A strip of tab views in which each child carries its Tab as the view tag, and selection is kept
 * both in selectedTab and in the children's selected flags. setSelected(int) walks the children,
 * marks the one whose tag position matches, clears the others and tells every registered listener.
 * Picking the position that is already selected fires a reselect callback instead, and that path
 * reads tabs and tabViews by position. This class never fills tabs or tabViews, so whoever uses
 * the reselect path or setEnabled must populate them first.
 */
package com.qualatec.contact.kit.widget.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import tabmodel.Tab;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractTabGroupView extends LinearLayout {
    /**
     * Dispatch iterates a snapshot of this copy-on-write list, so a listener may register or
     * unregister from inside a callback without a ConcurrentModificationException.
     */
    public List<TabSelectedListener> listeners = new CopyOnWriteArrayList<>();
    public int selectionIndex = -1;
    /**
     * Keyed by tab position. While it is null, setEnabled returns without touching anything.
     */
    public HashMap<Integer, View> tabViews;

    public final ArrayList<Tab> tabs = new ArrayList<>();
    public Tab selectedTab;

    public interface TabSelectedListener {

        void onTabSelected(View tabView, Tab tab, int position);

        void onTabReselected(View tabView, Tab tab, int position);
    }

    public AbstractTabGroupView(Context context) {
        super(context);
    }

    public AbstractTabGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractTabGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 注册选中监听，若重复注册，则只会被注册一次
     */
    public void registerOnTabSelectedListener(TabSelectedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 取消选中监听
     */
    public void unregisterOnTabSelectedListener(TabSelectedListener listener) {
        listeners.remove(listener);
    }

    /**
     * 只对各 Tab 视图设置启用状态，不修改自身
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (tabViews == null)
            return;
        for (Map.Entry<Integer, View> entry :
                tabViews.entrySet()) {
            View v = entry.getValue();
            v.setEnabled(enabled);
        }
    }


    public int getSelectedPosition() {
        // -1 stands for no selection, so the first setSelected call always takes the select branch
        // unless it is asked for -1.
        return selectedTab != null ? selectedTab.getPosition() : -1;
    }

    public Tab getSelectedTab() {
        return selectedTab;
    }

    public void setSelected(Tab tab) {
        setSelected(tab.position);

    }

    public int getTabCount () {

        return getChildCount();
    }

    public void setSelected(int position) {
        // Example: with tab 2 selected, setSelected(2) only sends onTabReselected and leaves view
        // states alone, while setSelected(3) runs the child loop below.
        if (getSelectedPosition() == position) {
            dispatchTabReselected(tabViews.get(position), tabs.get(position), position);
        } else {
            final int count = getChildCount();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    View view = getChildAt(i);
                    // Children whose tag is null or not a Tab are skipped, so they are neither
                    // selected nor cleared.
                    Object tabObj = view.getTag();
                    if (tabObj != null) {
                        if (tabObj instanceof Tab) {
                            Tab tabItem = (Tab) tabObj;
                            if (tabItem.position == position) {
                                // If the matching view is already selected, no event is sent and
                                // selectedTab is not updated.
                                if (!view.isSelected()) {
                                    view.setSelected(true);
                                    dispatchTabSelected(view, tabItem, tabItem.position);
                                    // Assigned after the listeners run, so getSelectedTab() called
                                    // inside onTabSelected still returns the previous tab.
                                    selectedTab = tabItem;
                                }
                            } else {
                                // Every other Tab-tagged child is cleared, which leaves at most
                                // one selected child when tab positions are unique.
                                view.setSelected(false);
                            }
                        }
                    }
                }
            }

        }
    }


    public final void dispatchTabSelected(View tabView, Tab tab, int position) {
        for (TabSelectedListener listener : listeners) {
            // The list accepts null entries, so they are skipped here rather than dereferenced.
            if (listener != null) {
                listener.onTabSelected(tabView, tab, position);
            }
        }
    }

    public final void dispatchTabReselected(View tabView, Tab tab, int position) {
        for (TabSelectedListener listener : listeners) {
            if (listener != null) {
                listener.onTabReselected(tabView, tab, position);
            }
        }
    }
}
