/*
 * Shows the official-account results of a search as a paged list, with a load-more footer and an
 * empty view. The view model's officialAccountSearch LiveData drives the screen. Each emission's
 * items are appended to dataList, and on success a copy of that list is given to the adapter, plus
 * an end marker when no more pages remain. Errors go through renderResult, which uses the view
 * model's current offset to choose between the empty view and the footer's retry button. search
 * resets the offset and posts a loading state, while refreshData and onLoadMore issue the actual
 * requests.
 */
package com.qualatec.im.search.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.qualatec.baselib.common.Status
import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.model.Resource
import com.qualatec.baselib.net.code.ErrorCode
import com.qualatec.im.officialaccount.OfficialAccountEntity
import com.qualatec.im.search.R
import com.qualatec.im.search.adapter.BaseSearchResultAdapter
import com.qualatec.im.search.adapter.SearchOfficialAccountAdapter
import com.qualatec.im.search.databinding.FragmentSearchAllOfficialAccountResultBinding
import com.qualatec.im.search.model.SearchEndInfo
import com.qualatec.im.search.model.SearchModel
import com.qualatec.widget.layout.LinearLayoutManagerWrapper
import com.qualatec.widget.model.EmptyType
import com.qualatec.widget.selectcontact.SelectContactLoadMoreFooterView
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper
import app.android.ext.LazyFactory
import ext.applyVisibility
import ext.hide
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.search.broadcast.SearchEndModel

/**
 * itemClickListener receives the entity of a tapped row, or null when the row holds no official
 * account.
 */
class AllOfficialAccountChildSearchFragment(val itemClickListener: BaseAbstractSearchFragment.OfficialAccountClickListener) :
    BaseAbstractAllChildSearchFragment(),
    OnLoadMoreListener {
    /**
     * The framework needs a no-argument constructor to re-create the fragment, and this one
     * supplies a listener that ignores clicks.
     */
    constructor() : this(object : BaseAbstractSearchFragment.OfficialAccountClickListener {
        override fun onOfficialAccountClick(entity: OfficialAccountEntity?) {
            defaultItemClick(entity)
        }
    })

    companion object {
        // Default click handler: does nothing.
        private fun defaultItemClick(entity: OfficialAccountEntity?) {
        }
    }

    private val binding by LazyFactory.create {
        FragmentSearchAllOfficialAccountResultBinding.bind(contentView)
    }

    private val adapter by LazyFactory.create {
        SearchOfficialAccountAdapter(context, arrayListOf())
    }

    /**
     * Footer shown under the list while paging. Its retry button repeats onLoadMore, and the
     * button starts hidden.
     */
    private val loadMoreFooter by LazyFactory.create {
        SelectContactLoadMoreFooterView(requireContext()).also {
            it.setOnRetryClickListener {
                onLoadMore(binding.refreshView)
            }
            it.showRetry(false)
        }
    }

    /**
     * True while the latest emission is LOADING, and cleared again on error.
     */
    private var loading: Boolean = false
    /**
     * Code of the last error, compared with the network-error code to choose the empty-view type.
     */
    private var errorCode: Int = 0

    /**
     * Keyword of the current search. While it is null or empty, zero results never show the empty
     * view.
     */
    private var searchKey: String? = null
    /**
     * Results accumulated across pages, never including the end marker. showLoading empties it
     * before a fresh request.
     */
    private val dataList = mutableListOf<SearchModel<*>>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_all_official_account_result
    }

    override fun initData2(savedInstanceState: Bundle?, intent: Intent?) {
        adapter.itemClickListener = object : BaseSearchResultAdapter.OnItemClickListener {
            override fun onItemClick(itemView: View, position: Int) {
                // getOrNull ignores stale positions. The safe cast passes null for rows such as
                // the end marker, whose bean is a SearchEndInfo.
                val bean = adapter.dataList.getOrNull(position)?.bean
                itemClickListener.onOfficialAccountClick(bean as? OfficialAccountEntity)
            }

            override fun onRetry() {
                refreshData()
            }
        }
        binding.apply {
            recyclerView.layoutManager = LinearLayoutManagerWrapper(context)
            recyclerView.adapter = adapter
            // A keyword set before the views exist shows the no-data empty view at once.
            if (!searchKey.isNullOrEmpty()) {
                layoutEmpty.applyVisibility()
                emptyView.setEmptyType(EmptyType.EMPTY_TYPE_DATA)
            }
            refreshView.apply {
                // Pull-to-refresh is off and only load-more paging is used. The footer stays under
                // the last row once no more data exists.
                setEnableRefresh(false)
                setEnableLoadMore(true)
                setRefreshFooter(RefreshFooterWrapper(loadMoreFooter))
                setEnableOverScrollDrag(false)
                setEnableFooterFollowWhenNoMoreData(true)
                setOnLoadMoreListener(this@AllOfficialAccountChildSearchFragment)
            }

            emptyView.setOnReloadClickListener {
                refreshData()
            }
        }
    }

    override fun initViews() {
        super.initViews()
        Logger.get().d("${AllOfficialAccountChildSearchFragment::class.java.simpleName}," + "onInitViewModel = $searchKey")
        // Without a view model nothing is observed, so the list stays empty.
        val vm = viewModel ?: return
        vm.officialAccountSearch.observe(
            this,
            Observer { resource ->
                if (resource == null) {
                    return@Observer
                }
                if (resource.status != Status.LOADING) {
                    hideLoading()
                }
                adapter.searchFrom = resource.code
                // Every emission appends its non-null items, so pages accumulate. A loading
                // emission with an empty list adds nothing.
                resource.data?.let { dataList.addAll(it.filterNotNull()) }
                loading = resource.status == Status.LOADING
                when (resource.status) {
                    Status.SUCCESS -> {
                        if (binding.refreshView.isLoading) {
                            binding.refreshView.finishLoadMore()
                        }
                        adapter.loadingMore = false
                        adapter.loadError = false
                        // Load-more stays enabled only while the view model reports more results.
                        binding.refreshView.setEnableLoadMore(viewModel.mOfficialAccountHasMore)

                        // The end marker goes into a copy, so dataList never holds it and the next
                        // page appends only after real results. For example, 20 results with no
                        // more pages give the adapter 21 rows.
                        val newDataList = ArrayList(dataList)
                        if (!viewModel.mOfficialAccountHasMore && dataList.isNotEmpty()) {
                            newDataList.add(SearchEndModel(SearchEndInfo()))
                        }
                        adapter.dataList = newDataList
                        if (dataList.isNotEmpty()) {
                            binding.layoutEmpty.hide()
                        } else {
                            // With no keyword, zero results leave the empty view hidden.
                            if (searchKey.isNullOrEmpty()) {
                                return@Observer
                            }
                            binding.layoutEmpty.applyVisibility()
                            binding.emptyView.setEmptyType(EmptyType.EMPTY_TYPE_DATA)
                        }
                    }
                    Status.ERROR -> {
                        loading = false
                        adapter.loadingMore = false
                        adapter.loadError = true
                        // renderResult reads this code to pick the network or request empty type.
                        errorCode = resource.code
                        renderResult()
                    }
                    else -> {
                    }
                }
            }
        )

        viewModel.isLoadingShow.observe(
            this,
            Observer {
                // Comparing with true treats a null value as false, which hides the loading view.
                if (true == it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        )
    }

    private fun renderResult() {
        // While the offset is still "0", the error is rendered in the list area. Collected results
        // stay visible, and with none the empty view shows a network or request error.
        if (TextUtils.equals(
                viewModel.mOfficialAccountOffset,
                "0"
            )
        ) {
            if (binding.refreshView.isLoading) {
                binding.refreshView.finishLoadMore()
            }
            binding.refreshView.setEnableLoadMore(viewModel.mOfficialAccountHasMore)
            if (dataList.isNotEmpty()) {
                val newDataList = ArrayList(dataList)
                if (!viewModel.mOfficialAccountHasMore && dataList.isNotEmpty()) {
                    newDataList.add(SearchEndModel(SearchEndInfo()))
                }
                adapter.dataList = newDataList
                binding.layoutEmpty.hide()
            } else {
                if (searchKey.isNullOrEmpty()) {
                    return
                }
                binding.layoutEmpty.applyVisibility()

                if (errorCode == ErrorCode.NETWORK_ERROR.code) {
                    binding.emptyView.setEmptyType(EmptyType.EMPTY_TYPE_NET)
                } else {
                    binding.emptyView.setEmptyType(EmptyType.EMPTY_TYPE_REQUEST)
                }
            }
        } else {
            // Any other offset keeps paging enabled and turns the footer into a retry button,
            // leaving collected results in place.
            binding.refreshView.setEnableLoadMore(true)
            loadMoreFooter.setLoadingVisible(false)
            loadMoreFooter.showRetry(true)
        }
    }

    /**
     * Resets the view model's official-account state and clears the list through showLoading, then
     * requests from offset "0". The empty view's reload and the adapter's retry both use it.
     */
    private fun refreshData() {
        viewModel?.let {
            it.resetOfficialAccount()
            showLoading()
            it.searchOfficialAccount(
                searchKey,
                "0"
            )
        }
    }

    override fun search(key: String?) {
        // searchKey的历史数据
        if (searchKey == key) {
            return
        }
        binding.layoutEmpty.hide()
        viewModel.mOfficialAccountOffset = "0"
        // The observer sees this loading state with an empty list, which marks loading without
        // adding items or hiding the loading view.
        viewModel.officialAccountSearch.value = Resource.loading(mutableListOf())
        searchKey = key
    }

    /**
     * Stores the keyword without hiding the empty view, resetting the offset or posting a loading
     * state.
     */
    override fun setKeywordSilently(searchKey: String?) {
        this.searchKey = searchKey
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMoreFooter.setLoadingVisible(true)
        loadMoreFooter.showRetry(false)
        // Continues from the offset the view model holds rather than from "0".
        viewModel?.searchOfficialAccount(searchKey, viewModel.mOfficialAccountOffset)
    }

    fun showLoading() {
        // Clearing here drops earlier pages, so the next emission starts a new list.
        dataList.clear()
        showLoadingView(getString(R.string.search_loading_string))
    }

    fun hideLoading() {
        removeLoadingView()
    }
}
