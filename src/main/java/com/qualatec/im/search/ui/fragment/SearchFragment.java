/*
 * Hosts the combined search screen: a tab layout over a pager with six child pages (all results,
 * contacts, groups, messages, official accounts, broadcasts) that share the activity's
 * SearchViewModel. setup stores the title bar, start tab, click listeners and state listener.
 * initData2 hands those to the children, seeds each child with the current keyword and builds the
 * pager. search pushes a keyword to the children, then either resets the view model's five result
 * sets for an empty keyword or starts loading and fires the five view model searches. Loading
 * stops in onThreeTaskResult once the view model's pending callback counter is no longer above
 * zero.
 */
package com.qualatec.im.search.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.adapter.CommonFragmentAdapter;
import com.qualatec.im.db.dbentity.SearchHistoryEntity;
import com.qualatec.im.search.R;
import com.qualatec.im.search.model.SearchTaskResult;
import com.qualatec.im.widget.rtlviewpager.RtlViewPager;
import com.qualatec.im.widget.tablayout.TabLayout;
import com.qualatec.widget.search.SearchActionBar;
import com.qualatec.widget.title.search.SearchCommonStyleTitleBar;

import java.util.ArrayList;

public class SearchFragment extends BaseAbstractSearchFragment {
    public SearchCommonStyleTitleBar titleBar;

    public SearchActionBar searchBar;
    /**
     * Pages in tab order; filled in initData2 and walked by dispatchKeyword.
     */
    public ArrayList<Fragment> fragments;
    public AllSearchFragment allFragment;

    public final String TAG = SearchFragment.class.getSimpleName();

    public String keyword;
    public ConversationClickListener conversationClickListener;
    public SearchResultListener searchResultListener;
    public GroupClickListener groupClickListener;
    public SearchItemClickListener searchItemClickListener;
    public OfficialAccountClickListener officialAccountClickListener;

    /**
     * Tab to open when the pager is built; setCurrentTab also updates it.
     */
    public int tabIndex;
    public RtlViewPager viewPager;
    public SearchStateListener searchStateListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_all_result;
    }

    @Override
    public void initData2(Bundle savedInstanceState, Intent intent) {
        Logger.get().d(getClass().getSimpleName() + ",onInitView = " + tabIndex);
        TabLayout tabLayout = (TabLayout) findView(R.id.tl_search_all_header);
        viewPager = (RtlViewPager) findView(R.id.rv_contacts);
        fragments = new ArrayList<>();
        allFragment = new AllSearchFragment();
        AllMessageChildSearchFragment messageFragment = new AllMessageChildSearchFragment();
        AllContactChildSearchFragment contactFragment = new AllContactChildSearchFragment();
        AllGroupChildSearchFragment groupFragment = new AllGroupChildSearchFragment();
        AllBroadcastChildSearchFragment broadcastFragment = new AllBroadcastChildSearchFragment();
        // This child gets its click listener through the constructor, while the others use init
        // and allFragment gets every listener through bindSearchBar.
        AllOfficialAccountChildSearchFragment officialAccountFragment = new AllOfficialAccountChildSearchFragment(officialAccountClickListener);

        allFragment.bindSearchBar(titleBar,
                conversationClickListener,
                searchResultListener,
                groupClickListener,
                searchItemClickListener,
                officialAccountClickListener,
                searchStateListener);
        messageFragment.init(conversationClickListener);
        contactFragment.init(searchResultListener);
        groupFragment.init(groupClickListener);
        broadcastFragment.init(searchItemClickListener);

        // Each child starts with the keyword known at build time, without searching.
        allFragment.setKeywordSilently(this.keyword);
        messageFragment.setKeywordSilently(this.keyword);
        contactFragment.setKeywordSilently(this.keyword);
        groupFragment.setKeywordSilently(this.keyword);
        broadcastFragment.setKeywordSilently(this.keyword);
        officialAccountFragment.setKeywordSilently(this.keyword);


        // Order must match tabTitles below: index 0 all, 1 contacts, 2 groups, 3 messages, 4
        // official accounts, 5 broadcasts; tabIndex and setCurrentTab use these indexes.
        fragments.add(allFragment);
        fragments.add(contactFragment);
        fragments.add(groupFragment);
        fragments.add(messageFragment);
        fragments.add(officialAccountFragment);
        fragments.add(broadcastFragment);


        String[] tabTitles = {getString(R.string.app_all),
                getString(R.string.app_contacts),
                getString(R.string.app_groups),
                getString(R.string.app_messages),
                getString(R.string.app_official_account),
                getString(R.string.app_broadcast_list)
        };

        Logger.get().d(getClass().getSimpleName() + ",onCreateView  = " + this.keyword);
        CommonFragmentAdapter adapter = new CommonFragmentAdapter(getChildFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);
        // A limit of 6 with 6 pages keeps every other page retained while the user switches tabs.
        viewPager.setOffscreenPageLimit(6);
        tabLayout.setupWithViewPager(viewPager, true);
        viewPager.setCurrentItem(tabIndex);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Every task result emission checks whether the pending searches have all reported back.
        viewModel.getSearchThreeTask().observe(this, this::onThreeTaskResult);
    }


    @Override
    public String getKeyword() {
        return keyword;
    }

    /**
     * Save search history.
     *
     * @param keyword the search keyword.
     */
    @Override
    public void saveSearchHistory(String keyword) {
        // Whitespace-only keywords are not saved; for example "  " trims to empty and returns. The
        // saved text is the title bar's current text, not this argument.
        if (TextUtils.isEmpty(keyword.trim())) {
            return;
        }
        if (titleBar == null) {
            return;
        }

        SearchHistoryEntity searchHistoryEntity = new SearchHistoryEntity(
                titleBar.getSearchBar().getEtSearch().getTextString(),
                0L,
                System.currentTimeMillis(),
                System.currentTimeMillis()
        );

        viewModel.saveSearchHistory(searchHistoryEntity);
    }

    @Override
    public void search(String info) {
        keyword = info;
        Logger.get().d(getClass().getSimpleName() + ",search = " + info);
        // The keyword is stored and sent to the child pages before any view model work.
        dispatchKeyword(info);

        // An empty keyword clears the five result sets instead of searching, and no loading state
        // is started.
        if (TextUtils.isEmpty(info)) {
            viewModel.resetConversation();
            viewModel.resetGroup();
            viewModel.resetContact();
            viewModel.resetBroadcast();
            viewModel.resetOfficialAccount();
        } else {
            if (!TextUtils.isEmpty(info) && viewModel != null) {
                startLoading();
                // The pending callback counter is set and a fresh task result is posted before any
                // search starts, so onThreeTaskResult keeps loading on while the counter is above
                // zero.
                viewModel.resetCallBackCount(7);
                viewModel.getSearchThreeTask().setValue(SearchTaskResult.value(0).init());
                viewModel.searchConversation(info);
                viewModel.searchGroup(info);
                viewModel.searchBroadcast(info);
                viewModel.searchContacts(info, "0");
                viewModel.searchOfficialAccount(info, "0");
            }
        }
    }

    @Override
    public void setKeywordSilently(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void setCurrentTab(int tab) {
        super.setCurrentTab(tab);
        // Also recorded so that a later rebuild in initData2 opens the same tab; viewPager is
        // assigned in initData2, so this call depends on that having run.
        tabIndex = tab;
        viewPager.setCurrentItem(tab);
    }

    /* -------------------------------------- methods ------------------------------------------- */

    public void setup(
            SearchCommonStyleTitleBar titleBar,
            int tabIndex,
            ConversationClickListener conversationClickListener,
            SearchResultListener searchResultListener,
            GroupClickListener groupClickListener,
            SearchItemClickListener searchItemClick,
            OfficialAccountClickListener officialAccountClick,
            SearchStateListener searchStateListener) {
        // initData2 copies these listeners and tabIndex into the children, so values set after it
        // has run do not reach them.
        this.titleBar = titleBar;
        this.tabIndex = tabIndex;
        // titleBar must be non-null here because its search bar is read at once; onThreeTaskResult
        // later checks that search bar's text.
        this.searchBar = titleBar.getSearchBar();
        this.conversationClickListener = conversationClickListener;
        this.searchResultListener = searchResultListener;
        this.groupClickListener = groupClickListener;
        this.searchItemClickListener = searchItemClick;
        this.searchStateListener = searchStateListener;
        this.officialAccountClickListener = officialAccountClick;

    }

    /* -------------------------------------- utils --------------------------------------------- */

    /**
     * Three task result.
     *
     * @param result the result.
     */
    public final void onThreeTaskResult(SearchTaskResult result) {
        // Returns early when there is no data, when the search bar is empty, or while searches are
        // still pending. For example, with the counter at 2 the method returns, and an emission
        // seen when it is 0 calls stopLoading.
        if (result == null || result.data == null) {
            return;
        }
        // data must be an Integer or the cast throws; the count is only logged.
        Integer count = (Integer) result.data;
        // If the search box has been emptied, loading is left as it is.
        if (searchBar == null || TextUtils.isEmpty(searchBar.getEtSearch().getTextString())) {
            return;
        }
        Logger.get().d("three task + " + count + " count " + viewModel.getCallBackCount().intValue());
        //如果搜索等待中则不关闭加载状态，搜索结束再将其关闭
        if (viewModel.getCallBackCount().get() > 0) {
            return;
        }
        stopLoading();
    }

    public final void dispatchKeyword(String keyword) {
        // Sends the keyword to each page in order and stops at the first page that is not a
        // BaseAbstractAllChildSearchFragment, so pages after it get no keyword.
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseAbstractAllChildSearchFragment) {
                ((BaseAbstractAllChildSearchFragment) fragment).search(keyword);
            } else {
                return;
            }
        }
    }

    private void startLoading() {
        // Loading state is kept in the view model; without one, both this and stopLoading do
        // nothing.
        if (viewModel == null) {
            return;
        }
        Logger.get().d(TAG, "startLoading");

        viewModel.startLoading();
    }

    public final void stopLoading() {
        if (viewModel == null) {
            return;
        }
        Logger.get().d(TAG, "stopAllLoading");

        viewModel.stopLoading();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
