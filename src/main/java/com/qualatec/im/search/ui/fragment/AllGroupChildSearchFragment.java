/*
 * Shows group-search results. The view model's group search data is observed, and each result list
 * goes to the adapter with an end marker appended. A no-result hint shows for a non-empty keyword
 * with zero results. A new keyword first posts an empty loading placeholder, remembered in
 * resetResource; the observer spots it by identity and only empties the adapter, leaving the
 * loading view and hint alone. Clicks pass the group entity behind the tapped row to the listener
 * given by init.
 */
package com.qualatec.im.search.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.db.action.query.SearchGroupEntity;
import com.qualatec.im.model.ContactModel;
import com.qualatec.im.search.R;
import com.qualatec.im.search.SearchGroupModel;
import com.qualatec.im.search.adapter.BaseSearchResultAdapter;
import com.qualatec.im.search.adapter.SearchGroupResultAdapter;
import com.qualatec.im.search.model.SearchEndInfo;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import app.search.broadcast.SearchEndModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AllGroupChildSearchFragment extends BaseAbstractAllChildSearchFragment {

    // UI components
    public RecyclerView recyclerView;
    public ConstraintLayout emptyLayout;
    public TextView emptyText;

    // Adapter
    public SearchGroupResultAdapter adapter;

    // Listener
    public BaseAbstractSearchFragment.GroupClickListener listener;

    // Keyword
    public String keyword = "";

    // Empty loading resource last posted by resetResults
    private Resource resetResource;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_all_message_result;
    }

    @Override
    public void initData2(Bundle savedInstanceState, Intent intent) {
        // Initialize UI components
        recyclerView = (RecyclerView) findView(R.id.rv_contacts);
        emptyText = (TextView) findView(R.id.tv_no_search_found);
        emptyLayout = (ConstraintLayout) findView(R.id.rl_no_search_found);

        // Setup RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(getContext()));
        // The listener is handed over as it stands, so init must come first for the adapter to get
        // it; the click callback reads the field on each click.
        adapter = new SearchGroupResultAdapter(requireActivity(), new ArrayList<>(), listener);
        adapter.setOnItemClickListener(new BaseSearchResultAdapter.OnItemClickListener() {
            @Override
            public void onRetry() {
            }

            @Override
            public void onItemClick(View view, int position) {
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The row is cast to SearchGroupModel and its bean to SearchGroupEntity before it
                // reaches the listener.
                ContactModel contactModel = (SearchGroupModel) adapter.getDataList().get(position);
                if (listener == null) {
                    return;
                }
                listener.onGroupClick((SearchGroupEntity) contactModel.getBean());
            }
        });
        recyclerView.setAdapter(adapter);

        // Show the no-result hint when a keyword is set
        if (emptyText != null && emptyLayout != null && keyword != null && !TextUtils.isEmpty(keyword)) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyText.setText(getString(R.string.beem_no_result_search_found));
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        Logger.get().d(getClass().getSimpleName() + ",onInitViewModel = " + keyword);
        if (viewModel == null) {
            return;
        }
        // Observe group search results
        viewModel.getGroupSearch().observe(this, resource -> handleSearchResult(resource));

        // Observe loading state
        viewModel.isLoadingShow().observe(this, loadingShow -> onLoadingChanged(loadingShow));
    }

    @Override
    public void search(String keyword) {
        // The same keyword, or null twice, changes nothing.
        if (TextUtils.equals(keyword, this.keyword)) {
            return;
        }
        // Runs while the old keyword is still set; the placeholder path in handleSearchResult does
        // not read it.
        resetResults();
        this.keyword = keyword;
        Logger.get().d(getClass().getSimpleName() + ",search = " + keyword);
    }

    @Override
    public void setKeywordSilently(String keyword) {
        this.keyword = keyword;
    }

    private void resetResults() {
        emptyLayout.setVisibility(View.GONE);
        Resource loadingResource = Resource.loading(new ArrayList<>());
        // Kept so that handleSearchResult can tell this exact object from a real result, even an
        // empty one.
        resetResource = loadingResource;
        viewModel.getGroupSearch().setValue(loadingResource);
    }

    private void handleSearchResult(Resource resource) {
        if (resource == null) {
            return;
        }
        // This is a reference comparison: a fresh empty result from a search is not the
        // placeholder, so it still ends loading and may show the hint.
        if (resource == resetResource) {
            if (adapter != null) {
                adapter.setDataList(new ArrayList<>());
            }
            return;
        }
        // A null data list counts as zero results.
        List searchModels = (List) resource.data;
        if (searchModels == null) {
            searchModels = new ArrayList<>();
        }
        hideLoading();

        if (adapter != null) {
            // Example: two groups give the adapter three rows, the last an end marker; no groups
            // give no rows and no marker.
            List getAdapterList = new ArrayList<>(searchModels);
            if (!searchModels.isEmpty()) {
                getAdapterList.add(new SearchEndModel(new SearchEndInfo()));
            }
            adapter.setDataList(getAdapterList);
        }

        if (emptyLayout != null) {
            // The hint needs a non-empty keyword and zero results; otherwise it is hidden.
            emptyLayout.setVisibility(!TextUtils.isEmpty(keyword) && searchModels.size() <= 0 ? View.VISIBLE : View.GONE);
        }

        if (emptyText != null && keyword != null && !TextUtils.isEmpty(keyword)) {
            emptyText.setText(getString(R.string.beem_no_result_search_found));
        }
    }

    private void onLoadingChanged(Boolean loadingShow) {
        // Null counts as false and removes the loading view.
        if (Objects.equals(Boolean.TRUE, loadingShow)) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    public void showLoading() {
        showLoadingView(getString(R.string.search_loading_string));
    }

    public void hideLoading() {
        removeLoadingView();
    }

    // Method for initializing listener
    public void init(BaseAbstractSearchFragment.GroupClickListener listener) {
        this.listener = listener;
    }
}
