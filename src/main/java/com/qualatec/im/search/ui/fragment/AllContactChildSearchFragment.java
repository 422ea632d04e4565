/*
 * Shows contact-search results by merging a locally filtered list with pages loaded through the
 * view model. The local list replaces contactList and remote pages are appended to it. Each change
 * rebuilds the adapter from contactList, with an end marker once no more pages exist. resultCount
 * starts at 2 and is lowered by tryFinishLoad, which is called for the local list and for failed
 * remote results; once it reaches zero, the empty state or load-more retry is settled from the
 * current offset. A new keyword or a retry clears contactList and restarts paging at offset "0".
 */
package com.qualatec.im.search.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.im.search.R;
import com.qualatec.im.search.adapter.BaseSearchResultAdapter;
import com.qualatec.im.search.adapter.SearchContactResultAdapter;
import com.qualatec.im.search.model.SearchEndInfo;
import com.qualatec.im.search.model.SearchModel;
import com.qualatec.im.search.widget.SearchEmptyView;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.qualatec.widget.model.EmptyType;
import com.qualatec.widget.selectcontact.SelectContactLoadMoreFooterView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import app.search.broadcast.SearchEndModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class AllContactChildSearchFragment extends BaseAbstractAllChildSearchFragment implements OnLoadMoreListener {

    // UI components
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public SearchEmptyView emptyView;
    public ConstraintLayout emptyLayout;

    // Footer view
    public SelectContactLoadMoreFooterView loadMoreFooter;

    // Adapter
    public SearchContactResultAdapter adapter;

    // Data
    public final List<SearchModel<?>> contactList = new ArrayList<>();
    /**
     * Set true while a remote result is in LOADING state and copied into adapter.loadingMore when
     * the local list arrives; success and failure both set it back to false.
     */
    public boolean loadFailed = false;
    /**
     * Code of the last failed remote result; tryFinishLoad uses it to pick the network or request
     * empty view.
     */
    public int errorCode = 0;

    // Counts down the results awaited before the list is finalized
    public AtomicInteger resultCount = new AtomicInteger(2);

    // Listener
    public BaseAbstractSearchFragment.SearchResultListener listener;

    // Keyword
    public String keyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_all_contact_result;
    }

    @Override
    public void initData2(Bundle savedInstanceState, Intent intent) {
        // Initialize UI components
        refreshLayout = (SmartRefreshLayout) findView(R.id.srl_refresh_contact);
        recyclerView = (RecyclerView) findView(R.id.rv_contacts);
        emptyView = (SearchEmptyView) findView(R.id.search_empty_view);
        emptyLayout = (ConstraintLayout) findView(R.id.rl_no_search_found);

        // Setup RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(getContext()));
        adapter = new SearchContactResultAdapter(requireActivity(), new ArrayList<>());
        adapter.setOnItemClickListener(new BaseSearchResultAdapter.OnItemClickListener() {
            @Override
            public void onRetry() {
                refreshData();
            }

            @Override
            public void onItemClick(View view, int position) {
                if (position == -1) {
                    return;
                }
                List getAdapterList = adapter.getDataList();
                // Positions beyond the current list are ignored, which covers a list that shrank
                // after the click was dispatched.
                if (getAdapterList == null || getAdapterList.isEmpty() || position >= getAdapterList.size()) {
                    return;
                }
                SearchModel<?> searchModel = (SearchModel<?>) adapter.getDataList().get(position);
                if (listener == null) {
                    return;
                }
                listener.onSearchModelSelected(searchModel);
            }
        });
        recyclerView.setAdapter(adapter);

        // Configure refresh layout
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);

        // Setup footer
        loadMoreFooter = new SelectContactLoadMoreFooterView(requireContext());
        // The footer's retry button requests the failed page again through onLoadMore.
        loadMoreFooter.setOnRetryClickListener(this::loadMoreContacts);
        loadMoreFooter.showRetry(false);
        refreshLayout.setRefreshFooter(new RefreshFooterWrapper(loadMoreFooter));
        refreshLayout.setEnableOverScrollDrag(false);

        // Set listeners
        refreshLayout.setOnLoadMoreListener(this);
        emptyView.setOnReloadClickListener(this::onRetryClick);
    }

    @Override
    public void initViews() {
        super.initViews();
        if (viewModel == null) {
            return;
        }
        // Observe local filtered contact list
        viewModel.getLocalFilterContactList().observe(this, models -> onLocalContactsChanged(models));

        // Observe filtered contact list
        viewModel.getFilterContactList().observe(this, models -> onContactsChanged(models));

        viewModel.isLoadingShow().observe(this, loadingShow -> onLoadingChanged(loadingShow));
    }

    @SensorsDataInstrumented
    public final void onRetryClick(View view) {
        refreshData();
        // Reports the click to the analytics tracker after the reload has started.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void search(String keyword) {
        // The same keyword, or null twice, keeps the current results.
        if (TextUtils.equals(keyword, this.keyword)) {
            return;
        }
        // Runs before the keyword changes, so the LOADING result posted there is handled with the
        // old keyword.
        resetContactList();
        this.keyword = keyword;
    }

    @Override
    public void setKeywordSilently(String keyword) {
        this.keyword = keyword;
    }

    private void resetContactList() {
        emptyLayout.setVisibility(View.GONE);
        // Paging restarts at offset "0", which tryFinishLoad reads as refresh mode rather than
        // load-more mode.
        viewModel.setContactOffset("0");
        contactList.clear();
        Resource loadingResource = Resource.loading(new ArrayList<>());
        // With an active observer this reaches onContactsChanged at once as a LOADING result with
        // no data, so the adapter is emptied and loadFailed becomes true.
        viewModel.getFilterContactList().setValue(loadingResource);
    }

    /**
     * 处理本地联系人列表数据
     * 
     * @param resource 联系人列表数据
     */
    public final void onLocalContactsChanged(Resource resource) {
        // Carries the LOADING flag set by onContactsChanged into the adapter before the list is
        // rebuilt.
        adapter.loadingMore = loadFailed;

        // The local list replaces any remote pages appended so far; a remote page arriving later
        // is appended after it.
        contactList.clear();
        if (resource.data != null) {
            contactList.addAll((Collection) resource.data);
        }
        List getAdapterList = new ArrayList<>(contactList);
        // The end marker is added only when the view model reports no more pages and there is at
        // least one contact.
        if (!viewModel.isContactHasMore() && !contactList.isEmpty()) {
            getAdapterList.add(new SearchEndModel(new SearchEndInfo()));
        }
        adapter.setDataList(getAdapterList);
        if (!getAdapterList.isEmpty()) {
            emptyLayout.setVisibility(View.GONE);
        }

        // Counts the local list as one of the two results awaited.
        tryFinishLoad();
    }

    public final void onContactsChanged(Resource resource) {
        if (resource == null) {
            return;
        }

        // Stop loading on complete
        if (resource.status != Status.LOADING) {
            hideLoading();
        }
        adapter.errorCode = resource.code;

        // Cache the result
        if (resource.data != null) {
            // Non-null data of any state is appended, so each page adds to what the local list and
            // earlier pages put there.
            contactList.addAll((Collection) resource.data);
        }

        // Handle different states
        switch (resource.status) {
            case SUCCESS:
                // Ends the footer's load-more animation when this result answers a load-more
                // request.
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                loadFailed = false;
                adapter.loadingMore = false;
                adapter.partialError = false;
                // Paging stays on only while the view model reports more contacts.
                refreshLayout.setEnableLoadMore(viewModel.isContactHasMore());
                if (adapter != null) {
                    List getAdapterList = new ArrayList<>(contactList);
                    if (!viewModel.isContactHasMore() && !contactList.isEmpty()) {
                        getAdapterList.add(new SearchEndModel(new SearchEndInfo()));
                    }
                    adapter.setDataList(getAdapterList);
                }
                // Show list or no results
                if (!contactList.isEmpty()) {
                    if (emptyLayout != null) {
                        emptyLayout.setVisibility(View.GONE);
                    }
                } else {
                    // With no contacts, the data-empty view shows only for a non-empty keyword.
                    if (emptyView != null && emptyLayout != null && keyword != null && !android.text.TextUtils.isEmpty(keyword)) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyView.setEmptyType(EmptyType.EMPTY_TYPE_DATA);
                    }
                }
                break;

            case LOADING:
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                // Remembered so that the next local list marks the adapter as still loading more.
                loadFailed = true;
                if (adapter != null) {
                    adapter.partialError = false;
                    List getAdapterList = new ArrayList<>(contactList);
                    if (!viewModel.isContactHasMore() && !contactList.isEmpty()) {
                        getAdapterList.add(new SearchEndModel(new SearchEndInfo()));
                    }
                    adapter.setDataList(getAdapterList);
                }
                // While loading, the empty layout is hidden for a non-empty keyword even if
                // contactList is empty.
                if (emptyView != null && emptyLayout != null && keyword != null && !android.text.TextUtils.isEmpty(keyword)) {
                    emptyLayout.setVisibility(View.GONE);
                    emptyView.setEmptyType(EmptyType.EMPTY_TYPE_DATA);
                }
                break;

            // Any other status is treated as a failure: the adapter shows a partial error, the
            // code is kept for the empty view, and the failure counts toward resultCount.
            default:
                loadFailed = false;
                adapter.loadingMore = false;
                adapter.partialError = true;
                errorCode = resource.code;
                tryFinishLoad();
                break;
        }
    }

    /**
     * A true flag shows no loading view here; it clears contactList and rearms resultCount for the
     * next two results, while null or false removes the loading view.
     */
    public final void onLoadingChanged(Boolean loadingShow) {
        if (Objects.equals(Boolean.TRUE, loadingShow)) {
            clearContacts();
        } else {
            hideLoading();
        }
    }

    public final void tryFinishLoad() {
        resultCount.decrementAndGet();
        if (resultCount.intValue() > 0) {
            return;
        }
        // Offset "0" means the first page, so the outcome decides between the list and an empty
        // view; any other offset means a load-more request, and reaching here shows the footer
        // retry.
        if (TextUtils.equals(viewModel.getContactOffset(), "0")) {
            // Refresh mode
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore();
            }
            refreshLayout.setEnableLoadMore(viewModel.isContactHasMore());

            if (!contactList.isEmpty()) {
                // Has data
                if (adapter != null) {
                    List getAdapterList = new ArrayList<>(contactList);
                    if (!viewModel.isContactHasMore() && !contactList.isEmpty()) {
                        getAdapterList.add(new SearchEndModel(new SearchEndInfo()));
                    }
                    adapter.setDataList(getAdapterList);
                }
                if (emptyLayout != null) {
                    emptyLayout.setVisibility(View.GONE);
                }
            } else {
                // No data
                if (emptyView != null && emptyLayout != null && keyword != null && !android.text.TextUtils.isEmpty(keyword)) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    // A network error code gives the network empty view; any other code gives the
                    // request-failed view.
                    if (errorCode == ErrorCode.NETWORK_ERROR.getCode()) {
                        emptyView.setEmptyType(EmptyType.EMPTY_TYPE_NET);
                    } else {
                        emptyView.setEmptyType(EmptyType.EMPTY_TYPE_REQUEST);
                    }
                }
            }
        } else {
            // Load-more mode
            refreshLayout.setEnableLoadMore(true);
            loadMoreFooter.setLoadingVisible(false);
            loadMoreFooter.showRetry(true);
        }
    }

    public void clearContacts() {
        contactList.clear();
        // Rearms the countdown so the next local list and failed remote result are awaited again.
        resultCount = new AtomicInteger(2);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshEvent2) {
        loadMoreFooter.setLoadingVisible(true);
        loadMoreFooter.showRetry(false);
        if (viewModel != null) {
            // Fetches the next page from the offset the view model keeps; the result arrives
            // through onContactsChanged.
            viewModel.searchContacts(keyword, viewModel.getContactOffset());
        }
    }

    private void refreshData() {
        if (viewModel == null) {
            return;
        }
        // Clears the view model's paging state, then contactList and the countdown, before asking
        // again from offset "0".
        viewModel.resetContact();
        clearContacts();
        viewModel.searchContacts(keyword, "0");
    }

    private void loadMoreContacts() {
        // The layout is passed only to fit the listener signature; onLoadMore does not read it.
        onLoadMore(refreshLayout);
    }

    public void hideLoading() {
        removeLoadingView();
    }

    // Method for initializing listener
    public void init(BaseAbstractSearchFragment.SearchResultListener listener) {
        this.listener = listener;
    }
}
