/*
 * Supplies ViewPager2 with one ConversationListFragment per navigation entry, each keyed by the
 * entry's org code. Item ids are the hash of the org code, and containsItem searches the list for
 * that same hash. The state adapter uses this to decide which fragments to keep when the list
 * changes. createFragment returns a cached fragment for a known org code before creating a new
 * one. setDataList swaps the list without notifying, so callers must refresh the adapter
 * themselves.
 */
package com.qualatec.im.conversationlist.adapter;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.BeemFragmentStateAdapter;

import com.qualatec.im.cache.TopNavigationBean;
import com.qualatec.im.conversationlist.fragment.ConversationListFragment;

import java.util.ArrayList;
import java.util.List;

public class ConversationFragmentListAdapter extends BeemFragmentStateAdapter {
    public List<TopNavigationBean> dataList = new ArrayList<>();
    public final boolean isGroupMode;
    //缓存ConversationListFragment
    public final ArrayMap<String, Fragment> fragmentCache = new ArrayMap<>(8);
    public ConversationFragmentListAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, boolean isGroupMode) {
        super(fragmentManager, lifecycle);
        dataList.clear();
        this.isGroupMode=isGroupMode;
    }

    /**
     * Must agree with getItemId: an id counts as present when some entry's org code hashes to it,
     * e.g. code "A" gives 65. Entries with an empty code never match.
     */
    @Override
    public boolean containsItem(long itemId) {
        boolean result = false;
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                TopNavigationBean bean = dataList.get(i);
                if (bean != null && !TextUtils.isEmpty(bean.getOrgCode())) {
                    if (bean.getOrgCode().hashCode() == itemId) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    @NonNull
    @Override
    public Fragment createFragment(int i) {
        // Expects a valid position with a non-null bean; a cached fragment for the same org code
        // is returned instead of a new instance.
        TopNavigationBean bean=dataList.get(i);
        Fragment fragment=fragmentCache.get(bean.getOrgCode());
        if(fragment!=null){
            return fragment;
        }
        ConversationListFragment conversationListFragment=ConversationListFragment.newInstance(bean, isGroupMode);
        fragmentCache.put(bean.getOrgCode(), conversationListFragment);
        return conversationListFragment;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // NO_ID is returned only for an empty list; otherwise the position must be in range and
        // the entry must have an org code.
        if (dataList == null || dataList.size() == 0) {
            return RecyclerView.NO_ID;
        }
        return dataList.get(position).getOrgCode().hashCode();
    }

    public void setDataList(List<TopNavigationBean> dataList) {
        // Stores the caller's list itself and fires no change notification.
        this.dataList = dataList;
    }
}
