package tab;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.qualatec.im.widget.TabGroupView;
import com.qualatec.im.widget.TipViewParams;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Ties the bottom tab group to the page pager: the group shows the provider's tabs (filled on
 * attach and again whenever the pager's pages change), selecting a tab shows the page at the tab's
 * position, and a page shown by code selects its tab.
 *
 * The last tab of the provider is the "more" tab when it has no page of its own (in user chat
 * mode always; otherwise when its position is not the last page): selecting it leaves the pager
 * where it is, so the host can open its more panel instead.
 */
public class TabSwitcher {

    /** The tabs currently shown, in bar order. */
    public interface TabProvider {
        TipViewParams getTab(int index);

        int getItemCount();
    }

    /** Told after the shown page changed. */
    public interface OnSwitchListener {
        void onSwitch();
    }

    public final TabGroupView tabGroup;
    public final ViewPager2 pager;
    public final TabProvider tabProvider;
    public final List<OnSwitchListener> switchListeners = new CopyOnWriteArrayList<>();
    public boolean userChatMode;
    public boolean attached;

    public final TabGroupView.OnTabSelectedListener tabListener = new TabGroupView.OnTabSelectedListener() {
        @Override
        public void onTabReselected(View tab, TipViewParams model, int index) {
        }

        @Override
        public void onTabSelected(View tab, TipViewParams model, int index) {
            switchToPage(index);
        }
    };

    public final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            syncTab(position);
            for (OnSwitchListener listener : switchListeners) {
                listener.onSwitch();
            }
        }
    };

    public final RecyclerView.AdapterDataObserver pagesObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            populateTabs();
        }
    };

    public TabSwitcher(TabGroupView tabGroup, ViewPager2 pager, TabProvider tabProvider) {
        this.tabGroup = tabGroup;
        this.pager = pager;
        this.tabProvider = tabProvider;
    }

    public void setUserChatMode(boolean userChatMode) {
        this.userChatMode = userChatMode;
    }

    public void attach() {
        if (attached) {
            return;
        }
        attached = true;
        populateTabs();
        tabGroup.registerOnTabSelectedListener(tabListener);
        pager.registerOnPageChangeCallback(pageCallback);
        if (pager.getAdapter() != null) {
            pager.getAdapter().registerAdapterDataObserver(pagesObserver);
        }
    }

    /** Puts the provider's tabs into the group, in bar order; the shown page's tab stays selected. */
    public final void populateTabs() {
        boolean hadSelection = tabGroup.getSelectedTab() != null;
        tabGroup.clearTabs();
        for (int i = 0; i < tabProvider.getItemCount(); i++) {
            tabGroup.addTab(tabProvider.getTab(i));
        }
        if (hadSelection) {
            syncTab(pager.getCurrentItem());
        }
    }

    public void addOnSwitchListener(OnSwitchListener listener) {
        if (listener != null && !switchListeners.contains(listener)) {
            switchListeners.add(listener);
        }
    }

    public void release() {
        if (attached) {
            tabGroup.unregisterOnTabSelectedListener(tabListener);
            pager.unregisterOnPageChangeCallback(pageCallback);
            if (pager.getAdapter() != null) {
                pager.getAdapter().unregisterAdapterDataObserver(pagesObserver);
            }
            attached = false;
        }
        switchListeners.clear();
    }

    public final int getPageCount() {
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** True when the tab at index opens no page (the "more" tab). */
    public final boolean isPanelTab(int index) {
        int lastTab = tabProvider.getItemCount() - 1;
        if (index != lastTab) {
            return false;
        }
        return userChatMode || index != getPageCount() - 1;
    }

    public final void switchToPage(int index) {
        if (index < 0 || index >= getPageCount() || isPanelTab(index)) {
            return;
        }
        if (pager.getCurrentItem() != index) {
            pager.setCurrentItem(index, false);
        }
    }

    /** Pages behind the more tab keep the more tab selected. */
    public final void syncTab(int position) {
        int tabCount = tabProvider.getItemCount();
        if (position < 0 || position >= tabCount || isPanelTab(position) || isPanelTab(tabGroup.getSelectedPosition())) {
            return;
        }
        if (tabGroup.getSelectedPosition() != position) {
            tabGroup.setSelected(tabProvider.getTab(position));
        }
    }
}
