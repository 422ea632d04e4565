/*
 * Runs the combined search page: with an empty keyword it shows search-history chips in a default
 * layout, otherwise up to five result sections for messages, contacts, groups, broadcasts and
 * official accounts. bindSearchBar supplies the search bar, click listeners and a fresh
 * FadeInQueue; initData2 binds views and adapters; initViews then subscribes to the view model's
 * LiveData streams, whose callbacks fill the adapters and queue sections to fade in. Contact
 * matches come from a local and a remote stream that merge into filteredContacts, and
 * pendingCallbacks counts down from 2 so the contact More button and error state are settled only
 * after both report. A separate task-result stream, held back while the view model's callback
 * count is above zero, picks the overall state for showSearchState. Tapping a result or a
 * section's More saves the matched keyword to history before handing off to the bound listener.
 */
package com.qualatec.im.search.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.im.db.action.query.SearchGroupEntity;
import com.qualatec.im.db.dbentity.SearchHistoryEntity;
import com.qualatec.im.officialaccount.OfficialAccountEntity;
import com.qualatec.im.search.R;
import com.qualatec.im.search.SearchGroupModel;
import com.qualatec.im.search.adapter.BaseSearchResultAdapter;
import com.qualatec.im.search.adapter.SearchBroadcastResultAdapter;
import com.qualatec.im.search.adapter.SearchContactResultAdapter;
import com.qualatec.im.search.adapter.SearchConversationResultAdapter;
import com.qualatec.im.search.adapter.SearchGroupResultAdapter;
import com.qualatec.im.search.adapter.SearchOfficialAccountAdapter;
import com.qualatec.im.search.model.SearchConversationModel;
import com.qualatec.im.search.model.SearchModel;
import com.qualatec.im.search.model.SearchOfficialAccountModel;
import com.qualatec.im.search.model.SearchTaskResult;
import com.qualatec.im.search.widget.FlowViewGroup;
import com.qualatec.im.search.widget.SearchResultView;
import com.qualatec.imkit.helper.FadeInQueue;
import com.qualatec.widget.search.SearchActionBar;
import com.qualatec.widget.title.search.SearchCommonStyleTitleBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.search.SearchHistoryAdapter;
import app.search.broadcast.OrgSearchModel;
import app.util5.AppInfo;
import dialog.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class AllSearchFragment extends BaseAbstractAllChildSearchFragment {

    /**
     * Used only as the tag for the debug log lines written by the result callbacks.
     */
    public final String tag = AllSearchFragment.class.getSimpleName();
    public ConstraintLayout searchResultLayout;
    public ConstraintLayout noResultLayout;
    public ConstraintLayout defaultLayout;
    public ImageView noResultImage;
    public TextView noResultText;
    public TextView retryText;
    public NestedScrollView searchResultScroll;
    public AppCompatImageView deleteButton;
    public TextView searchHistoryTitle;
    public SearchHistoryAdapter searchHistoryAdapter;
    /**
     * Current query. search() compares against it to ignore repeats, and onSearchTaskResult falls
     * back to the default layout when it is empty.
     */
    public String keyword;


    public SearchResultView<SearchConversationResultAdapter> messageResultView;
    public SearchResultView<SearchContactResultAdapter> contactResultView;
    public SearchResultView<SearchGroupResultAdapter> groupResultView;
    public SearchResultView<SearchBroadcastResultAdapter> broadcastResultView;
    public SearchResultView<SearchOfficialAccountAdapter> officialAccountResultView;


    public SearchConversationResultAdapter conversationResultAdapter;
    public SearchContactResultAdapter contactResultAdapter;
    public SearchGroupResultAdapter groupResultAdapter;
    public SearchBroadcastResultAdapter broadcastResultAdapter;
    public SearchOfficialAccountAdapter officialAccountAdapter;

    public ConversationClickListener conversationListener;
    public SearchResultListener contactListener;
    public GroupClickListener groupListener;
    public SearchItemClickListener broadcastListener;
    public OfficialAccountClickListener officialAccountListener;
    public SearchStateListener searchActionListener;

    /**
     * Created in bindSearchBar rather than during view setup, so any callback that enqueues a
     * section needs bindSearchBar to have run first.
     */
    public FadeInQueue resultViewHelper;
    public SearchActionBar searchActionBar;
    /**
     * Set, together with errorCode, only by the remote contact callback once it stops loading;
     * onLoadTaskFinished reads both to decide whether the contact section shows an error.
     */
    public boolean hasError = false;

    /**
     * Last recorded size of filteredContacts; onLoadTaskFinished compares it with 3 to decide
     * whether the contact More button appears.
     */
    public int resultCount = 0;
    /**
     * Shared result list for the contact section. The local callback replaces its contents, or
     * puts its matches in front when the remote callback came first, and the remote callback
     * appends to them. Either way, the list shows local matches followed by remote ones.
     */
    public final List<SearchModel<?>> filteredContacts = new ArrayList<>();

    public int errorCode = 0;
    /**
     * Number of contact callbacks still expected for the current search, local plus remote;
     * resetSearchState replaces it with a new counter of 2.
     */
    public AtomicInteger pendingCallbacks = new AtomicInteger(2);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_default_search;
    }

    @Override
    public void initData2(Bundle savedInstanceState, Intent intent) {
        // Only builds the views here; the LiveData observers are attached later in initViews.
        initView();
    }

    private void initView() {

        noResultImage = findView(R.id.iv_no_search_found);
        noResultText = findView(R.id.tv_no_search_found);
        searchResultLayout = findView(R.id.search_result);
        noResultLayout = findView(R.id.rl_no_search_found);
        defaultLayout = findView(R.id.cl_default_layout);
        searchResultScroll = findView(R.id.cl_search_result);
        searchHistoryTitle = findView(R.id.tv_search_history);
        retryText = findView(R.id.search_retry);
        deleteButton = findView(R.id.delete_btn);

        // History title and delete button stay hidden until onSearchHistoryChanged receives a
        // non-empty list.
        searchHistoryTitle.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);


        messageResultView = findView(R.id.message_search_result);
        contactResultView = findView(R.id.contact_search_result);
        groupResultView = findView(R.id.group_search_result);
        broadcastResultView = findView(R.id.broadcast_search_result);
        officialAccountResultView = findView(R.id.official_account_search_result);
        deleteButton.setOnClickListener(this);
        retryText.setOnClickListener(this);


        FlowViewGroup viewGroup = findView(R.id.search_history_group);
        searchHistoryAdapter = new SearchHistoryAdapter(requireActivity());
        viewGroup.setAdapter(searchHistoryAdapter);
        // A tapped history chip goes through onHistoryItemClick, which ignores blank entries.
        searchHistoryAdapter.setOnItemClickListener((view, text) -> onHistoryItemClick(view, text));

        // Starting state matches showDefaultLayout: default layout visible, every result container
        // hidden.
        searchResultLayout.setVisibility(View.GONE);
        noResultLayout.setVisibility(View.GONE);
        searchResultScroll.setVisibility(View.GONE);
        defaultLayout.setVisibility(View.VISIBLE);


        // Each section stays hidden until a callback fills its adapter and queues it in
        // resultViewHelper.
        messageResultView.setVisibility(View.GONE);
        contactResultView.setVisibility(View.GONE);
        groupResultView.setVisibility(View.GONE);
        broadcastResultView.setVisibility(View.GONE);
        officialAccountResultView.setVisibility(View.GONE);

        // Must follow the findView calls above, because it attaches adapters and listeners to the
        // result views bound there.
        setupResultViews();
    }

    private void setupResultViews() {
        // 消息搜索结果
        conversationResultAdapter = new SearchConversationResultAdapter(requireActivity(), new ArrayList<>(), 3);

        // Every section is wired the same way: the adapter goes into its SearchResultView, More
        // saves the matched keyword and forwards to searchActionListener, and each adapter is
        // built with the number 3.
        messageResultView.setViewTypeAdapter(conversationResultAdapter);
        messageResultView.setOnSearchResultMoreClickListener(new SearchResultView.OnSearchResultActionListener() {
            @Override
            public void onMoreClick() {
                // The saved keyword is the view model's conversation match, not the raw text in
                // the search bar.
                saveSearchKeyword(viewModel.getConversationMatch());
                if (searchActionListener != null) {
                    searchActionListener.onMoreConversationClick();
                }
            }

            // Retry does nothing for this section; only the contact section's retry starts a new
            // search.
            @Override
            public void onRetryClick() {

            }
        });
        conversationResultAdapter.setOnItemClickListener(new BaseSearchResultAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position of -1 is dropped before anything is saved to history.
                if (position == -1) return;
                saveSearchKeyword(viewModel.getConversationMatch());
                if (conversationListener == null) {
                    return;
                }
                // Raw cast of the adapter's list; the bounds check below keeps a stale position
                // from throwing.
                List<SearchConversationModel> dataList = (List) conversationResultAdapter.getDataList();
                if (dataList == null || position < 0 || position >= dataList.size()) {
                    return;
                }
                SearchConversationModel searchModel = dataList.get(position);
                conversationListener.onConversationClick(searchModel);
            }

            @Override
            public void onRetry() {

            }
        });

        // 联系人搜索结果
        contactResultAdapter = new SearchContactResultAdapter(requireActivity(), new ArrayList<>(), 3);

        contactResultView.setViewTypeAdapter(contactResultAdapter);
        contactResultView.setOnSearchResultMoreClickListener(new SearchResultView.OnSearchResultActionListener() {
            @Override
            public void onMoreClick() {
                saveSearchKeyword(viewModel.getContactMatch());
                if (searchActionListener != null) {
                    searchActionListener.onMoreContactClick();
                }
            }

            @Override
            public void onRetryClick() {
                // Contact retry reruns the whole performSearch, resetting every section's search,
                // not just contacts.
                performSearch();
            }
        });
        contactResultAdapter.setOnItemClickListener(new BaseSearchResultAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == -1) return;
                saveSearchKeyword(viewModel.getContactMatch());
                // Unlike the other sections, the listener check comes after the lookup, so a model
                // is found even when there is no listener to receive it.
                List<SearchModel> dataList = (List) contactResultAdapter.getDataList();
                if (dataList == null || position >= dataList.size()) {
                    return;
                }
                SearchModel searchModel = contactResultAdapter.getDataList().get(position);
                if (contactListener == null) {
                    // With no contact listener bound, the tap is logged with the app version and
                    // the model instead of being dispatched.
                    UmbrellaLog.i(1, LogTag.COMMON_S, "ver|method|param", AppInfo.getAppVersionName(),
                            "searchContactResultAdapter.onItemClick()",
                            "onContactItemClickListener != null" + (contactListener != null) + " -searchModel- " + searchModel);
                    return;
                }
                contactListener.onSearchModelSelected(searchModel);
            }

            @Override
            public void onRetry() {

            }
        });

        // 群组搜索结果
        groupResultAdapter = new SearchGroupResultAdapter(requireActivity(), new ArrayList<>(), 3, groupListener);

        // The group adapter built above was handed groupListener as it stood when setupResultViews
        // ran, so bindSearchBar has to run before this for the adapter to get a non-null listener.
        groupResultView.setViewTypeAdapter(groupResultAdapter);
        groupResultView.setOnSearchResultMoreClickListener(new SearchResultView.OnSearchResultActionListener() {
            @Override
            public void onMoreClick() {
                saveSearchKeyword(viewModel.getGroupMatch());
                if (searchActionListener == null) {
                    return;
                }
                searchActionListener.onMoreGroupClick();
            }

            @Override
            public void onRetryClick() {

            }
        });
        groupResultAdapter.setOnItemClickListener(new BaseSearchResultAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == -1) return;
                saveSearchKeyword(viewModel.getGroupMatch());
                if (groupListener == null) {
                    return;
                }
                List<SearchGroupModel> dataList = (List) groupResultAdapter.getDataList();
                if (dataList == null || position < 0 || position >= dataList.size()) {
                    return;
                }
                SearchGroupModel groupModel = dataList.get(position);
                // The listener receives the bean inside the group model, not the model itself.
                groupListener.onGroupClick(groupModel.getBean());
            }

            @Override
            public void onRetry() {

            }
        });

        // 广播搜索结果
        broadcastResultAdapter = new SearchBroadcastResultAdapter(requireActivity(), new ArrayList<>(), 3, broadcastListener);

        // Like the group adapter, the broadcast adapter captured broadcastListener when it was
        // constructed just above.
        broadcastResultView.setViewTypeAdapter(broadcastResultAdapter);
        broadcastResultView.setOnSearchResultMoreClickListener(new SearchResultView.OnSearchResultActionListener() {
            @Override
            public void onMoreClick() {
                saveSearchKeyword(viewModel.getBroadcastMatch());
                if (searchActionListener == null) {
                    return;
                }
                searchActionListener.onMoreBroadcastClick();
            }

            @Override
            public void onRetryClick() {
            }
        });
        broadcastResultAdapter.setOnItemClickListener(new BaseSearchResultAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == -1) return;
                saveSearchKeyword(viewModel.getBroadcastMatch());
                if (broadcastListener == null) {
                    return;
                }
                List<OrgSearchModel> dataList = (List) broadcastResultAdapter.getDataList();
                if (dataList == null || position < 0 || position >= dataList.size()) {
                    return;
                }
                OrgSearchModel groupModel = (OrgSearchModel) broadcastResultAdapter.getDataList().get(position);
                // The listener receives the organisation held by the OrgSearchModel.
                broadcastListener.onSearchItemClick(groupModel.getOrg());
            }

            @Override
            public void onRetry() {

            }
        });

        // 官方账号搜索结果
        officialAccountAdapter = new SearchOfficialAccountAdapter(requireActivity(), new ArrayList<>(), 3);

        // The official-account adapter is built without a listener; taps reach
        // officialAccountListener only through the click handler below.
        officialAccountResultView.setViewTypeAdapter(officialAccountAdapter);
        officialAccountResultView.setOnSearchResultMoreClickListener(new SearchResultView.OnSearchResultActionListener() {
            @Override
            public void onMoreClick() {
                saveSearchKeyword(viewModel.getOfficialAccountMatch());
                if (searchActionListener == null) {
                    return;
                }
                searchActionListener.onMoreOfficialAccountClick();
            }

            @Override
            public void onRetryClick() {

            }
        });
        officialAccountAdapter.setOnItemClickListener(new BaseSearchResultAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == -1) return;
                saveSearchKeyword(viewModel.getOfficialAccountMatch());
                if (officialAccountListener == null) {
                    return;
                }
                List<SearchOfficialAccountModel> dataList = (List) officialAccountAdapter.getDataList();
                if (dataList == null || position < 0 || position >= dataList.size()) {
                    return;
                }
                SearchOfficialAccountModel accountModel = dataList.get(position);
                // The listener receives the bean held by the official-account model.
                officialAccountListener.onOfficialAccountClick(accountModel.getBean());
            }

            @Override
            public void onRetry() {

            }
        });
    }

    private void observeData() {
        // Local and remote contact streams both write into filteredContacts; see
        // onLocalFilterContactsChanged and onFilterContactsChanged.
        viewModel.getLocalFilterContactList().observe(this, listResource -> onLocalFilterContactsChanged(listResource));
        viewModel.getFilterContactList().observe(this, listResource -> onFilterContactsChanged(listResource));
        viewModel.getGroupSearch().observe(this, listResource -> onGroupSearchResult((Resource) listResource));
        viewModel.getBroadcastSearch().observe(this, listResource -> onBroadcastSearchResult((Resource) listResource));
        viewModel.getConversationSearch().observe(this, listResource -> onConversationSearchResult((Resource) listResource));
        // This stream is observed with the view lifecycle owner; the others use the fragment
        // itself as owner.
        viewModel.getOfficialAccountSearch().observe(getViewLifecycleOwner(), listResource -> onOfficialAccountSearchResult((Resource) listResource));
        // This task stream decides the overall page state once the view model's callback count
        // reaches zero.
        viewModel.getSearchThreeTask().observe(this, searchTaskResult -> onSearchTaskResult(searchTaskResult));
        viewModel.getSearchHistory().observe(this, searchHistoryEntities -> onSearchHistoryChanged(searchHistoryEntities));
        viewModel.getDeleteSearchHistoryResult().observe(this, resource -> onDeleteSearchHistoryResult((Resource) resource));
        viewModel.isLoadingShow().observe(this, isShow -> onLoadingChanged(isShow));
    }

    /**
     * Handles local contact matches. It replaces filteredContacts entirely, unless the remote
     * callback has already finished for this search, in which case the local matches are put in
     * front of the remote ones. It always counts as one of the two contact callbacks, even when
     * the list is empty.
     */
    private void onLocalFilterContactsChanged(Resource<List<SearchModel<?>>> listResource) {
        // The counter drops to 1 before this runs only if the remote callback has already finished
        // for the current search, so its matches must be kept.
        boolean remoteFirst = pendingCallbacks.get() == 1;
        if (!remoteFirst) filteredContacts.clear();

        // Inserting at index 0 keeps local matches ahead of remote ones: remote [R1, R2] then
        // local [L1] gives [L1, R1, R2].
        if (listResource.data != null) filteredContacts.addAll(0, listResource.data);

        Logger.get().d(tag, "getFilterContactList,listResource.status " + listResource.status + ",listResource.data" + listResource.data);

        // Updated even when the merged list is empty, so an empty local result resets the count to
        // 0.
        resultCount = filteredContacts.size();
        if (filteredContacts.isEmpty()) {
            hideResultView(contactResultView, contactResultAdapter);
        } else {
            // The page-level loading view is removed as soon as any contact is available.
            hideLoading();
            resultViewHelper.enqueue(contactResultView);
            // With 3 or more contacts the section's own loading indicator is hidden now rather
            // than waiting for onLoadTaskFinished.
            if (resultCount >= 3) {
                contactResultView.hideLoading();
            }
            contactResultAdapter.setDataList(filteredContacts);
            // Any contact match switches the page to the results-shown state right away.
            showSearchState(4);
        }

        // Counts as one of the two contact callbacks whether or not any matches arrived.
        onLoadTaskFinished();
    }

    public final void onFilterContactsChanged(Resource<List<SearchModel<?>>> listResource) {

        // Remote matches are appended, so any local matches already present stay in front.
        if (listResource.data != null) filteredContacts.addAll(listResource.data);

        Logger.get().d(tag, "getFilterContactList,listResource.status " + listResource.status + ",listResource.data" + listResource.data);

        // Empty only when neither stream has produced anything; hideResultView then also empties
        // the adapter.
        if (filteredContacts.isEmpty()) {
            hideResultView(contactResultView, contactResultAdapter);
        } else {
            hideLoading();
            resultViewHelper.enqueue(contactResultView);
            // Only updated when contacts exist, so an empty remote response leaves the count set
            // by the local callback.
            resultCount = filteredContacts.size();
            contactResultAdapter.setDataList(filteredContacts);
            showSearchState(4);
        }

        // Interim LOADING updates can add rows but do not count as finished; only SUCCESS or ERROR
        // decrements the counter.
        if (listResource.status != Status.LOADING) {
            // A later successful response clears an earlier error, because hasError is overwritten
            // each time.
            hasError = (listResource.status == Status.ERROR);
            errorCode = listResource.code;
            onLoadTaskFinished();
        }

    }

    /**
     * Synchronized so the decrement and the decision below run as one step when both contact
     * callbacks arrive together.
     */
    public final synchronized void onLoadTaskFinished() {
        pendingCallbacks.decrementAndGet();
        // Returns until both contact callbacks have finished; the final one settles the section's
        // footer.
        if (pendingCallbacks.get() > 0) {
            return;
        }
        // With at most 3 contacts there is no More button and an error, if any, is shown; with 4
        // or more, More appears and any partial error is hidden. Example: 2 local plus 2 remote
        // gives 4, so More is visible.
        if (resultCount <= 3) {
            if (hasError) {
                contactResultView.showError(errorCode);
            } else {
                contactResultView.hideLoading();
            }
            contactResultView.setMoreVisible(View.GONE);
        } else {
            contactResultView.setMoreVisible(View.VISIBLE);
            contactResultView.hideLoading();
            contactResultView.hidePartError();
        }
    }

    public final void onGroupSearchResult(Resource<List<SearchGroupModel>> listResource) {

        // A null resource is ignored; a null or empty list hides the section and empties its
        // adapter.
        if (listResource == null) {
            return;
        }
        List<SearchGroupModel> searchModels = listResource.data;

        Logger.get().d(tag, "getGroupSearch,searchModels " + searchModels);
        if (searchModels == null || searchModels.isEmpty()) {
            hideResultView(groupResultView, groupResultAdapter);
        } else {
            groupResultAdapter.setDataList((List) searchModels);
            // Shows More when the list exceeds the adapter limit and queues the section if it is
            // not visible yet.
            updateGroupMoreVisibility();
        }
    }

    private void onBroadcastSearchResult(Resource<List<OrgSearchModel>> listResource) {

        if (listResource == null) {
            return;
        }
        List<OrgSearchModel> searchModels = listResource.data;

        Logger.get().d(tag, "getBroadcastSearch,searchModels " + searchModels);
        if (searchModels == null || searchModels.isEmpty()) {
            hideResultView(broadcastResultView, broadcastResultAdapter);
        } else {
            // Unlike the other streams, the broadcast section's More button and fade-in are
            // handled by updateResultVisibility from onSearchTaskResult, not here.
            broadcastResultAdapter.setDataList((List) searchModels);
        }
    }

    public final void onConversationSearchResult(Resource<List<SearchConversationModel>> listResource) {
        if (listResource == null) {
            return;
        }
        List<SearchConversationModel> searchModels = listResource.data;

        Logger.get().d(tag, "getConversationSearch,searchModels " + searchModels);
        if (searchModels == null || searchModels.isEmpty()) {
            hideResultView(messageResultView, conversationResultAdapter);
        } else {
            conversationResultAdapter.setDataList((List) searchModels);
            // Settles More and queues the message section just as the group callback does.
            updateConversationMoreVisibility();
        }
    }

    public final void onOfficialAccountSearchResult(Resource<List<SearchOfficialAccountModel>> listResource) {
        if (listResource == null) {
            return;
        }
        List<SearchOfficialAccountModel> searchModels = listResource.data;

        Logger.get().d(tag, "getConversationSearch,searchModels " + searchModels);
        if (searchModels == null || searchModels.isEmpty()) {
            hideResultView(officialAccountResultView, officialAccountAdapter);
        } else {
            officialAccountAdapter.setDataList((List) searchModels);
            // Settles More and queues the official-account section.
            updateOfficialAccountMoreVisibility();
        }
    }

    public final void onSearchTaskResult(SearchTaskResult searchTaskResult) {
        if (searchTaskResult == null || searchTaskResult.data == null) {
            return;
        }
        // The task payload is an Integer status; 1 leads to the results state and 0 can lead to an
        // error or no-result state below.
        int status = (Integer) searchTaskResult.data;
        Logger.get().d(tag, "task call status:" + status + ",task count:" + viewModel.getCallBackCount().intValue());
        // An empty keyword wins over any pending result, returning the page to history.
        if (TextUtils.isEmpty(keyword)) {
            removeLoadingView();
            showDefaultLayout();
            return;
        }
        // While the view model still expects callbacks, the final state is not chosen yet;
        // performSearch starts this count at 5.
        if (viewModel.getCallBackCount().intValue() > 0) {
            return;
        }
        // Covers group, conversation and broadcast sections before the final state is chosen.
        updateResultVisibility();
        searchResultScroll.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
        // Example: contact result (slot 1) is ERROR, status is 0 and the contact code equals the
        // network error code, so state 2 (no network) is shown; any other code gives state 1.
        if (searchTaskResult.getSearchResult(1) != null && searchTaskResult.getSearchResult(1) == Status.ERROR && status == 0) {
            showSearchState(searchTaskResult.getContactSearchResultCode() == ErrorCode.NETWORK_ERROR.getCode() ? 2 : 1);
        } else if (status == 1) {
            showSearchState(4);
        } else {
            showSearchState(3);
        }
    }

    public final void onSearchHistoryChanged(List<SearchHistoryEntity> searchHistoryEntities) {
        if (searchHistoryEntities != null && !searchHistoryEntities.isEmpty()) {
            // Keys keep the order the entities arrive in.
            ArrayList<String> list = new ArrayList<>();
            for (SearchHistoryEntity searchHistoryEntity : searchHistoryEntities) {
                list.add(searchHistoryEntity.getSearchKey());
            }
            // The adapter needs notifyDataChanged after setItems for the chips to redraw.
            searchHistoryAdapter.setItems(list);
            searchHistoryAdapter.notifyDataChanged();
            searchHistoryTitle.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            searchHistoryTitle.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            searchHistoryAdapter.setItems(new ArrayList<>());
            searchHistoryAdapter.notifyDataChanged();
        }
    }

    private void onDeleteSearchHistoryResult(Resource<Integer> integerResource) {
        // Only a successful delete empties the chip list; a failure leaves the history as it was.
        if (integerResource.status != Status.SUCCESS) {
            return;
        }
        searchHistoryAdapter.setItems(new ArrayList<>());
    }

    public final void onLoadingChanged(Boolean isLoading) {
        // Boolean.TRUE.equals treats null as false, so a null value hides loading.
        if (Boolean.TRUE.equals(isLoading)) {
            resetSearchState();
        } else {
            hideLoading();
        }
    }

    public final void onHistoryItemClick(View view, String value) {
        // Trimming is only used for the blank check; the untrimmed value goes to the search bar
        // and the history update.
        String trim = value.trim();
        if (TextUtils.isEmpty(trim)) {
            return;
        }
        searchActionBar.setSearchText(value);
        // Refreshes the stored time of the tapped history entry to now.
        viewModel.updateSearchHistoryTime(value, System.currentTimeMillis());
    }

    /**
     * Official accounts are not included here; they settle their More button in their own
     * callback.
     */
    public final synchronized void updateResultVisibility() {
        updateGroupMoreVisibility();
        updateConversationMoreVisibility();
        updateBroadcastMoreVisibility();
    }

    public final void updateGroupMoreVisibility() {
        if (groupResultAdapter.getDataList() == null || groupResultAdapter.getDataList().isEmpty()) {
            return;
        }
        int size = groupResultAdapter.getDataList().size();
        // Example: 5 items against a limit of 3 shows More; exactly 3 hides it.
        groupResultView.setMoreVisible(size > groupResultAdapter.getLimit() ? View.VISIBLE : View.GONE);
        // Queued only when not yet visible, so a section already on screen is not faded in again.
        if (groupResultView.getVisibility() != View.VISIBLE) {
            resultViewHelper.enqueue(groupResultView);
        }
    }

    public final void updateBroadcastMoreVisibility() {
        if (broadcastResultAdapter.getDataList() == null || broadcastResultAdapter.getDataList().isEmpty()) {
            return;
        }
        int size = broadcastResultAdapter.getDataList().size();
        broadcastResultView.setMoreVisible(size > broadcastResultAdapter.getLimit() ? View.VISIBLE : View.GONE);
        if (broadcastResultView.getVisibility() != View.VISIBLE) {
            resultViewHelper.enqueue(broadcastResultView);
        }
    }

    public final void updateOfficialAccountMoreVisibility() {
        if (officialAccountAdapter.getDataList() == null || officialAccountAdapter.getDataList().isEmpty()) {
            return;
        }
        int size = officialAccountAdapter.getDataList().size();
        officialAccountResultView.setMoreVisible(size > officialAccountAdapter.getLimit() ? View.VISIBLE : View.GONE);
        if (officialAccountResultView.getVisibility() != View.VISIBLE) {
            resultViewHelper.enqueue(officialAccountResultView);
        }
    }

    public final void updateConversationMoreVisibility() {
        if (conversationResultAdapter.getDataList() == null || conversationResultAdapter.getDataList().isEmpty()) {
            return;
        }
        int size = conversationResultAdapter.getDataList().size();
        messageResultView.setMoreVisible(size > conversationResultAdapter.getLimit() ? View.VISIBLE : View.GONE);
        if (messageResultView.getVisibility() != View.VISIBLE) {
            resultViewHelper.enqueue(messageResultView);
        }
    }

    /**
     * Must be called before the view setup runs, since the group and broadcast adapters take their
     * listeners at construction and resultViewHelper must exist before any callback enqueues a
     * section. Each call creates a new FadeInQueue.
     */
    public void bindSearchBar(SearchCommonStyleTitleBar titleBar, ConversationClickListener listener, SearchResultListener contactItemClickListener, GroupClickListener groupListener, SearchItemClickListener broadcastListener, OfficialAccountClickListener officialAccountListener, SearchStateListener searchListener) {
        this.searchActionBar = titleBar.getSearchBar();
        this.conversationListener = listener;
        this.contactListener = contactItemClickListener;
        this.groupListener = groupListener;
        this.broadcastListener = broadcastListener;
        this.searchActionListener = searchListener;
        this.officialAccountListener = officialAccountListener;
        resultViewHelper = new FadeInQueue();
    }

    @Override
    public void onViewClick(View v, int requestCode) {
        // Lets the base class handle the click before the delete and retry ids are checked.
        super.onViewClick(v, requestCode);
        int id = v.getId();
        if (id == R.id.delete_btn) {
            showClearHistoryDialog();
        } else if (id == R.id.search_retry) {
            performSearch();
        }
    }

    public final void showClearHistoryDialog() {
        // Confirming runs onClearHistoryConfirmed; cancelling only closes the dialog.
        new AlertDialogBuilder(requireActivity())
                .setMessage(R.string.beem_common_clear_all_search_history)
                .setTitle(getString(R.string.tip))
                .setCancelText(getString(R.string.baselib_cancel))
                .setConfirmText(R.string.search_clear_search_history)
                .setConfirmTextColor(R.color.search_clear_search_history_text_color)
                .setConfirmListener(v -> onClearHistoryConfirmed(v))
                .show();
    }

    @SensorsDataInstrumented
    public final void onClearHistoryConfirmed(View v) {
        // The outcome arrives through the delete-history stream handled by
        // onDeleteSearchHistoryResult.
        viewModel.deleteSearchHistory();
        // Reports the confirm click to Sensors Data analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Observers are attached here, after the base class initialises its views.
        observeData();
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public void saveSearchHistory(String keyword) {
        // Trims before saving, so surrounding spaces never reach history.
        String trim = keyword.trim();
        saveSearchKeyword(trim);
    }

    public final void saveSearchKeyword(String trim) {
        // Blank keywords are never written to history.
        if (TextUtils.isEmpty(trim)) {
            return;
        }
        // Both timestamp arguments are the current time, taken by two separate calls.
        SearchHistoryEntity searchHistoryEntity = new SearchHistoryEntity(trim, 0L, System.currentTimeMillis(), System.currentTimeMillis());
        viewModel.saveSearchHistory(searchHistoryEntity);
    }

    @Override
    public void search(String newKeyword) {
        // TextUtils.equals also matches two nulls, and a keyword set through setKeywordSilently
        // makes a later search with the same text a no-op.
        if (TextUtils.equals(newKeyword, keyword)) {
            return;
        }

        //清空之前的数据

        filteredContacts.clear();
        // Set before the state change so later callbacks compare against the new keyword.
        keyword = newKeyword;
        if (!TextUtils.isEmpty(keyword)) {
            // State 0 hides both the no-result panel and the result layout, and every section is
            // emptied so no rows from the previous keyword remain.
            showSearchState(0);
            clearGroupResults();
            clearContactResults();
            clearConversationResults();
            clearBroadcastResults();
            clearOfficialAccountResults();
        } else {
            // An empty keyword drops any loading view and goes back to the history layout.
            removeLoadingView();
            showDefaultLayout();
        }
    }

    // state: 0 searching, 1 load error, 2 no network, 3 no result, 4 results shown
    public final void showSearchState(int state) {
        // Returns quietly if the views are not bound yet, for example when called before initView.
        if (noResultLayout == null || searchResultScroll == null || defaultLayout == null)
            return;
        // Every state shows the scroll container and hides the history layout, even an unknown
        // value.
        searchResultScroll.setVisibility(View.VISIBLE);
        defaultLayout.setVisibility(View.GONE);
        // States 3, 1 and 2 all show the no-result panel and differ only in image, text and
        // whether retry is offered; only 1 and 2 show retry.
        if (state == 3) {
            noResultLayout.setVisibility(View.VISIBLE);
            searchResultLayout.setVisibility(View.GONE);
            noResultImage.setImageResource(R.drawable.baselib_img_no_result_found);
            noResultText.setText(getString(R.string.beem_no_result_search_found));
            retryText.setVisibility(View.GONE);
        } else if (state == 1) {
            noResultLayout.setVisibility(View.VISIBLE);
            noResultImage.setImageResource(R.drawable.baselib_img_failed_to_load);
            searchResultLayout.setVisibility(View.GONE);
            noResultText.setText(getString(R.string.beem_contact_kit_loading_error));
            retryText.setVisibility(View.VISIBLE);
        } else if (state == 2) {
            noResultLayout.setVisibility(View.VISIBLE);
            noResultImage.setImageResource(R.drawable.baselib_img_img_no_network);
            searchResultLayout.setVisibility(View.GONE);
            noResultText.setText(getString(R.string.beem_contact_kit_no_net_work));
            retryText.setVisibility(View.VISIBLE);
        } else if (state == 4) {
            // Results shown: the panel is hidden and its image reset to the no-result drawable for
            // the next time it appears.
            noResultLayout.setVisibility(View.GONE);
            noResultImage.setImageResource(R.drawable.baselib_img_no_result_found);
            searchResultLayout.setVisibility(View.VISIBLE);
            noResultText.setText("");
            retryText.setVisibility(View.GONE);
        } else if (state == 0) {
            // Searching: both the panel and the result layout are hidden until a callback picks a
            // state.
            noResultLayout.setVisibility(View.GONE);
            noResultImage.setImageResource(R.drawable.baselib_img_no_result_found);
            searchResultLayout.setVisibility(View.GONE);
            noResultText.setText("");
            retryText.setVisibility(View.GONE);
        }
    }

    public final void performSearch() {
        // Resets the contact merge state and counter before any new callback can arrive.
        resetSearchState();
        // Five callbacks are expected before onSearchTaskResult lets the final state through.
        viewModel.resetCallBackCount(5);
        // Starts the task stream from status 0, so a stale status from the last search is not
        // reused.
        viewModel.getSearchThreeTask().setValue(SearchTaskResult.value(0).init());
        viewModel.searchConversation(keyword);
        viewModel.searchGroup(keyword);
        viewModel.searchBroadcast(keyword);
        // Contacts are searched with the extra argument "0".
        viewModel.searchContacts(keyword, "0");
    }

    //清除搜索结果
    public final void clearContactResults() {
        // The null guards let this run before the views are bound.
        if (contactResultView == null) {
            return;
        }
        contactResultView.setVisibility(View.GONE);
        contactResultView.setMoreVisible(View.GONE);
        if (contactResultAdapter != null) {
            contactResultAdapter.setDataList(new ArrayList<>());
        }
    }

    @Override
    public void setKeywordSilently(String query) {
        // Only updates the stored keyword; no search runs and nothing is cleared.
        keyword = query;
    }

    public final void hideResultView(SearchResultView<?> resultView, BaseSearchResultAdapter<?, ?> adapter) {
        // Used from the result callbacks, after the views exist, so it has no null checks.
        resultView.setVisibility(View.GONE);
        resultView.setMoreVisible(View.GONE);
        adapter.setDataList(new ArrayList<>());
    }

    public final void clearGroupResults() {
        if (groupResultView == null) {
            return;
        }
        groupResultView.setVisibility(View.GONE);
        groupResultView.setMoreVisible(View.GONE);
        if (groupResultAdapter != null) {
            groupResultAdapter.setDataList(new ArrayList<>());
        }
    }

    public final void clearBroadcastResults() {
        if (broadcastResultView == null) {
            return;
        }
        broadcastResultView.setVisibility(View.GONE);
        broadcastResultView.setMoreVisible(View.GONE);
        if (broadcastResultAdapter != null) {
            broadcastResultAdapter.setDataList(new ArrayList<>());
        }
    }

    public final void clearOfficialAccountResults() {
        // Unlike the other clear methods, this one still empties the adapter when the view is
        // null.
        if (officialAccountResultView != null) {
            officialAccountResultView.setMoreVisible(View.GONE);
            officialAccountResultView.setVisibility(View.GONE);
        }
        if (officialAccountAdapter != null) {
            officialAccountAdapter.setDataList(new ArrayList<>());
        }
    }

    public final void clearConversationResults() {
        if (messageResultView == null) {
            return;
        }
        messageResultView.setMoreVisible(View.GONE);
        messageResultView.setVisibility(View.GONE);
        if (conversationResultAdapter != null) {
            conversationResultAdapter.setDataList(new ArrayList<>());
        }
    }

    public void resetSearchState() {
        // Called by performSearch and when the loading stream turns true; puts the contact section
        // back to its pre-search state.
        filteredContacts.clear();
        resultCount = 0;
        // A new counter object of 2 replaces the old one rather than resetting its value.
        pendingCallbacks = new AtomicInteger(2);
        contactResultView.showLoading();

    }

    public void hideLoading() {
        // Delegates to removeLoadingView.
        removeLoadingView();
    }

    public final void showDefaultLayout() {
        // Same null guard as showSearchState, so calling it before the views are bound does
        // nothing.
        if (noResultLayout == null || searchResultScroll == null || defaultLayout == null)
            return;
        noResultLayout.setVisibility(View.GONE);
        searchResultScroll.setVisibility(View.GONE);
        defaultLayout.setVisibility(View.VISIBLE);

    }
}
