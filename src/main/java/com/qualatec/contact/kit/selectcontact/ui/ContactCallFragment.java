/*
 * Hosts a contact picker for starting audio or video calls, run from the scene in the call
 * parameters. At creation it reads the select parameters, prepares a ContactCallModel and
 * registers itself in SelectCallbackRegistry under its hash code, so a child team page can find
 * it. LiveData from the model drives lists of contacts, recent chats and selected members, as well
 * as loading states and the final call result. Search text goes either to the model (type 3) or to
 * the child ContactTeamFragment (type 2), and paged results come back through applySearchResult.
 * The selected-member chips, the per-row listeners and the bottom-bar call buttons all feed
 * selection changes back into the model.
 */
package com.qualatec.contact.kit.selectcontact.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import contactselect.ArgKeys;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.contact.core.model.ContactHierarchyEntity;
import com.qualatec.contact.core.sync.SyncContactManager;
import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.contactbook.ui.BaseActivity;
import com.qualatec.contact.kit.databinding.BeemContactKitFragmentCallSelectContactsBinding;
import com.qualatec.contact.kit.databinding.BeemContactKitLayoutBeemContactsSearchResultViewBinding;
import com.qualatec.contact.kit.selectcontact.adapter.CommonDataAdapter;
import com.qualatec.contact.kit.selectcontact.adapter.SearchResultAdapter;
import com.qualatec.contact.kit.selectcontact.adapter.SelectedMembersAdapter;
import com.qualatec.contact.kit.selectcontact.viewmodel.ContactCallModel;
import com.qualatec.contact.kit.selectcontact.viewmodel.SelectContactViewModel;
import com.qualatec.widget.base.BaseViewHolder;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.qualatec.widget.search.ContactSearchBar;
import com.qualatec.widget.selectcontact.SelectContactLoadMoreFooterView;
import com.qualatec.widget.selectcontact.callback.SelectContactsResult;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.qualatec.widget.selectcontact.params.SelectContactsParams;
import com.qualatec.widget.selectcontact.params.call.VoipParams;
import com.qualatec.widget.utils.SoftKeyboardHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import search.LoadMoreState;
import search.SearchRequest;

import app.contacts2.ContactLoadResult;
import app.contacts2.SelectableState;

import app.call2.CallResult;
import app.call2.PermissionHandler;

import result.ListResult;

import voip.CallMediaType2;
import voip.CallScene;

import com.bumptech.glide.load.resource.bitmap.CenterInside;

import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

import bus.LiveDataBus;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.util5.PermissionUtils;
import util.ResourceUtils;

import app.permission3.PermissionRequester;
import app.permission3.SelectCallbackRegistry;
import app.permission3.SelectContactListener;
import app.permission3.SelectContactView;
import app.permission3.SelectItemListener;
import app.permission3.SelectPageListener;

import app.selectcontact.SelectContactLog;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Description: UI for select
 * <p>
 */
public class ContactCallFragment extends Fragment implements View.OnClickListener, SelectContactView, PermissionRequester {
    /**
     * Root binding, inflated in onCreateView. Most methods dereference it without a check, so they
     * must run between onCreateView and view destruction.
     */
    public BeemContactKitFragmentCallSelectContactsBinding binding;

    /**
     * Parsed from the KEY_PARAMS argument in parseArguments. Its VoIP parameters decide the call
     * scene and media type used throughout.
     */
    public SelectContactsParams selectParams;
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it lasts only as long as this
     * fragment instance.
     */
    public ContactCallModel callModel;

    public CommonDataAdapter dataAdapter;
    public SelectedMembersAdapter selectedAdapter;
    /**
     * Bound lazily when the search ViewStub inflates. It stays null until the first search text
     * change.
     */
    public BeemContactKitLayoutBeemContactsSearchResultViewBinding searchBinding;
    public SearchResultAdapter searchAdapter;
    /**
     * Paging state of the last search page. It is set by applyLoadResult only when a result
     * carries load-more info, and loadMoreSearch does nothing while it is null.
     */
    public SearchRequest searchRequest;
    /**
     * Scoped to the host activity, so it is shared with the activity. It stays null when the
     * activity was already finishing or destroyed at creation, and updateTitle checks for that.
     */
    public SelectContactViewModel selectViewModel;
    public VoipParams voipParams;
    /**
     * Main-thread handler for the delayed loading-dialog messages sent by setMaxSelect. onDestroy
     * sets it to null, and setMaxSelect then ignores further requests.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), this::handleCallbackMessage);
    /**
     * Created only on the first SuccessHasMore state. Until then updateLoadMoreState returns early
     * for every state.
     */
    public SelectContactLoadMoreFooterView loadMoreFooter;
    /**
     * Hash code of the last ContactTeamFragment created. getTeamControl uses it as the registry
     * key, and it stays 0 until a team page has been shown.
     */
    public int teamFragmentHash;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Calls super first, as the Fragment lifecycle requires.
        super.onCreate(savedInstanceState);
        // Registering under hashCode() lets the child team page look this fragment up with the
        // "ContactListenerCode" it receives in its bundle. onDestroy removes the entry under the
        // same key.
        SelectCallbackRegistry.getInstance().registerViewListener(hashCode(), this);
        // Must come before the model calls. It fills selectParams and adds "from_page" to the same
        // arguments Bundle that initData receives next.
        parseArguments();
        callModel = new ViewModelProvider(this).get(ContactCallModel.class);
        callModel.initParams(selectParams);
        callModel.initData(this, getArguments());
        FragmentActivity act = getActivity();
        // The activity-scoped model is only requested while the activity is still alive. Otherwise
        // selectViewModel stays null.
        if (act != null && !act.isFinishing() && !act.isDestroyed()) {
            selectViewModel = new ViewModelProvider(act).get(SelectContactViewModel.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = BeemContactKitFragmentCallSelectContactsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        // Unregisters under the same hashCode key used in onCreate, so the team page can no longer
        // reach this fragment.
        SelectCallbackRegistry.getInstance().unregisterViewListener(hashCode());
        if (dataAdapter != null) {
            // Each adapter is unregistered only if it was ever created, since all three are built
            // lazily on first data.
            dataAdapter.unregister();
        }
        if (selectedAdapter != null) {
            selectedAdapter.unregister();
        }
        if (searchAdapter != null) {
            searchAdapter.unregister();
        }
        if (handler != null) {
            // Drops pending loading messages 8 and 9. Nulling the handler makes setMaxSelect a
            // no-op after destruction.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Clears focus from the search field on each resume so it does not start out focused.
        binding.searchBar.getEtSearch().clearFocus();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are attached before the listeners and the view setup, so LiveData that already
        // holds a value delivers it once the fragment is started.
        observeLiveData();
        bindListeners();
        initView();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    private void parseArguments() {
        Bundle bs = getArguments();
        // Without arguments there is nothing to select from, so the host activity is finished.
        // selectParams then stays null.
        if (bs == null) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        selectParams = bs.getParcelable(ArgKeys.KEY_PARAMS);
        // Assumes KEY_PARAMS holds a SelectContactsParams. A missing entry would make this
        // dereference fail.
        voipParams = selectParams.getVoipParams();
        // Writes into the live arguments Bundle, so later getArguments() calls, including initData
        // and reloadData, see the entry.
        bs.putString("from_page", "newCallInvite");
    }

    private void observeLiveData() {
        // The loading LiveData drives setMaxSelect, whose codes 10, 11 and 12 switch the skeleton
        // and the delayed loading dialog.
        callModel.getShowLoadingLiveData().observe(this, this::setMaxSelect);
        callModel.getTitleChangeLiveData().observe(this, this::updateTitle);
        callModel.getFinalTeamListLiveData().observe(this, this::onTeamListChanged);
        callModel.getPrivateContactsListLiveData().observe(this, this::onPrivateListChanged);
        callModel.getRecentChatsLiveData().observe(this, this::applyContactDataRecent);
        callModel.getSelectedMembersListLiveData().observe(this, this::onSelectedMembersChanged);
        callModel.getNotifySingleDataLiveData().observe(this, this::refreshItem);
        // Each observer here uses the fragment as lifecycle owner, not the view lifecycle.
        // observeScrollPosition is the one that uses the view's.
        callModel.getObserveFullSateLiveData().observe(this, this::refreshFullState);
        callModel.getUploadTeamContactFragmentLiveData().observe(this, this::showTeamFragmentFromArray);
        callModel.getSelectAllStateLiveData().observe(this, this::updateSelectAllItem);
        callModel.getCallbackResult().observe(this, this::finishWithCallResult);
    }

    private void observeSearchLiveData() {
        // Called only after the search stub has inflated, so searchBinding exists when these
        // results arrive.
        callModel.getSearchResultLiveData().observe(this, this::applySearchResult);
        callModel.getNotifySearchSingleDataLiveData().observe(this, this::refreshSearchItem);
        callModel.getSearchListNotifyData().observe(this, this::refreshSearchRange);
    }

    private void reloadContactData() {
        Logger.get().d("首页默认加载数据   联系人 信息 刷新 MainContactsFragment  onRequestPermissionsResult");
        // Reloads with the current arguments, which by now include the "from_page" entry added in
        // parseArguments.
        callModel.reloadData(this, getArguments());
    }

    private void onTeamListChanged(ListResult<List<BaseSelectContactInfo>> items) {
        // Team lists are applied with isContactSelection false, so they do not touch the letter
        // side bar.
        applyContactData(items, false);
    }

    private void onPrivateListChanged(ListResult<List<BaseSelectContactInfo>> items) {
        // Private-contact lists count as contact selection, which can show the side bar.
        applyContactData(items, true);
    }

    private void refreshFullState(int number) {
        Logger.get().d("ContactCallFragment", "refreshDataFullState=" + number);
        // The team page, if registered, is told first. Then the full-state number is pushed into
        // both the main and the search list data.
        SelectPageListener callback = getTeamControl();
        if (callback != null) {
            callback.onTabSelected(number);
        }
        if (dataAdapter != null) {
            callModel.updateDataFullState(dataAdapter.getData(), number, false);
        }
        if (searchAdapter != null) {
            callModel.updateDataFullState(searchAdapter.getData(), number, true);
        }
    }

    private void onSelectedMembersChanged(List<BaseSelectContactInfo> items) {
        // A null or empty list zeroes the counters and clears the chip adapter. The adapter
        // receives the list as it is, which may be null.
        if (items == null || items.size() == 0) {
            binding.setSelectedCount(0);
            updateSelectedCount();
            updateBottomBarSelected(0);
            if (selectedAdapter != null) {
                selectedAdapter.setData(items);
            }
            return;
        }
        updateBottomBarSelected(items.size());
        updateSelectedCount();
        binding.setSelectedCount(items.size());
        // The horizontal chip list and its adapter are created on the first non-empty selection.
        // Tapping a chip removes that member.
        if (selectedAdapter == null) {
            binding.rvSelectedMembers.setLayoutManager(createLayoutManager(RecyclerView.HORIZONTAL));
            selectedAdapter = new SelectedMembersAdapter(getActivity());
            selectedAdapter.setSelectedMemberOnItemClickListener(this::onSelectedMemberClick);
            binding.rvSelectedMembers.setAdapter(selectedAdapter);
        }
        selectedAdapter.setData(items);
        if (selectedAdapter.getItemCount() > 0) {
            // Scrolls to the newest chip. With 3 selected members, getItemCount() is 3 and the
            // list scrolls to position 2.
            binding.rvSelectedMembers.scrollToPosition(selectedAdapter.getItemCount() - 1);
        }
    }

    private void updateTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            // An empty or null title falls back to the default select string, so the activity
            // title is never left blank.
            title = ResourceUtils.getString(R.string.beem_contact_select);
        }
        if (selectViewModel != null) {
            selectViewModel.updateTitle(title);
        }
    }

    private void refreshAfterResult() {
        // Runs after the team page has been removed. The MainPage scene finishes only when
        // isSearching() holds, while the GroupChat scene always finishes.
        if (CallScene.MainPage.equals(selectParams.getVoipParams().getCallFrom()) && isSearching()) {
            finishWithResult();
        } else if (CallScene.GroupChat.equals(selectParams.getVoipParams().getCallFrom())) {
            finishWithResult();
        }
        // The side bar comes back only if it was shown before (tag 0) and the fragment is not in
        // calling mode.
        setSideBarVisible(isSideBarTopVisible() && !isCallingMode());
        applyMainState(false);
        if (dataAdapter != null) {
            dataAdapter.notifyDataSetChanged();
        }
    }

    public final void showTeamFragmentFromArray(String[] orgInfo) {
        // Expects the array to hold the org code at index 0 and the org name at index 1. Fewer
        // than two entries would throw.
        showTeamFragment(orgInfo[0], orgInfo[1]);
    }

    private void showTeamFragment(String orgCode, String orgName) {
        // Shows the child container and hides the main list's options and letter side bar while
        // the team page is up.
        binding.clContainerFragment.setVisibility(View.VISIBLE);
        // When the first search view is configured as hidden, the search bar and divider are shown
        // for the team page.
        if (selectParams.getHidFirstSearchView()) {
            binding.searchBar.setVisibility(View.VISIBLE);
            binding.line1.setVisibility(View.VISIBLE);
        }
        applyMainState(true);
        binding.tvOptions.setVisibility(View.GONE);
        binding.sideBarLetter.setVisibility(View.GONE);
        Bundle bundle = new Bundle();
        bundle.putString("orgCode", orgCode);
        bundle.putString("orgName", orgName);
        // The team page uses this code to find this fragment's SelectContactView in the registry.
        bundle.putInt("ContactListenerCode", hashCode());
        bundle.putParcelable(ArgKeys.KEY_PARAMS, selectParams);
        List<ContactHierarchyEntity> hs = callModel.getHierarchyData();
        // putParcelableArrayList needs an ArrayList, so the hierarchy list is copied into one.
        ArrayList<ContactHierarchyEntity> hsCopy = new ArrayList<>(hs.size());
        hsCopy.addAll(hs);
        bundle.putParcelableArrayList("ContactHierarchy", hsCopy);
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment fragment = new ContactTeamFragment();
        // Recorded before commit so getTeamControl can look up this child's page listener once it
        // registers.
        teamFragmentHash = fragment.hashCode();
        fragment.setArguments(bundle);
        // The class-name tag is what isTeamFragmentShown searches for. commit() is asynchronous,
        // so the lookup may still fail until the transaction has executed.
        transaction.replace(binding.clContainerFragment.getId(), fragment, ContactTeamFragment.class.getName());
        transaction.commit();
    }

    private void updateDragState(int totalCount, LinearLayoutManager layoutManager) {
        // Receives the RecyclerView scroll state, not a count. On state 0 (idle) it posts whether
        // the first fully visible row is position 0, that is, whether the list rests at its top.
        if (totalCount == 0) {
            boolean noDrag = layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
            LiveDataBus.getInstance().channel("contact_kit_update_drag_state").post(noDrag);
        }
    }

    public final void applyContactDataRecent(ListResult<List<BaseSelectContactInfo>> listResult) {
        if (listResult != null && listResult.getData() != null) {
            // Recent-chat items get their select-control state set before they are applied to the
            // adapter.
            callModel.setRecentPrivateChatSelectControlState(listResult.getData());
        }
        applyContactData(listResult, true);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void applyContactData(ListResult<List<BaseSelectContactInfo>> listResult, boolean isContactSelection) {
        // A null result is treated as an error and shows the error state.
        if (listResult == null) {
            showLoadState(ContactLoadResult.ERROR);
            return;
        }
        // The empty-state view appears only when both the new data and the existing adapter are
        // empty. New empty data over a non-empty adapter falls through and is applied as an empty
        // list.
        if ((listResult.getData() == null || listResult.getData().size() == 0) && (dataAdapter == null || dataAdapter.getItemCount() == 0)) {
            showLoadState(listResult.getStatus());
            return;
        }
        if (listResult.getData() != null && listResult.getData().size() > 0) {
            hideLoadState();
        }
        if (dataAdapter == null) {
            // Built once, on the first non-empty result. Later results only call applyItems.
            dataAdapter = new CommonDataAdapter(getActivity(), this);
            dataAdapter.setPrivateContactEnabled(true);
            dataAdapter.setShowPermissionButton(true);
            // The permission flag and the has-more flag both come from single-call mode, in two
            // different forms.
            dataAdapter.setPermissionGranted(isSingleCallMode());
            dataAdapter.setHasMoreData(callModel.isSingleCall());
            LinearLayoutManager layoutManager = createLayoutManager(RecyclerView.VERTICAL);
            binding.rvDataList.setLayoutManager(layoutManager);
            binding.rvDataList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // The scroll listener is added only once, together with the adapter, so the
                    // drag state is posted exactly once per scroll-state change.
                    updateDragState(newState, layoutManager);
                }
            });
            dataAdapter.setOnTeamClickListener(new SelectItemListener() {
                @Override
                public void onAdded(BaseSelectContactInfo info) {
                }

                @Override
                public void onRemoved(BaseSelectContactInfo info) {
                    // Removing a team row hands the item to the model. Adding it does nothing
                    // here.
                    callModel.dealTeamClickData(info);
                }

                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onCheckChanged(boolean selectAll, BaseSelectContactInfo info) {
                    // Select-all goes to the model together with the whole current list and the
                    // activity.
                    callModel.selectAllData(getActivity(), dataAdapter.getData(), selectAll);
                }
            });
            dataAdapter.setOnContactClickListener(new SelectContactListener() {
                @Override
                public void onItemSelectedAt(BaseSelectContactInfo info, boolean checked, int position) {
                    setItemEnabled(info, checked);
                }

                @Override
                public void onItemSelected(BaseSelectContactInfo info, boolean checked) {
                    // Main-list rows use the section index as their adapter position when a
                    // refused call forces a redraw.
                    handleSingleCall(info, checked, dataAdapter, info.getSectionIndex());
                }

                @Override
                public void onSelectAll(int position, boolean checked) {
                    if (dataAdapter == null) {
                        return;
                    }
                    dataAdapter.notifyItemChanged(position, checked);
                }

                @Override
                public void onGroupSelected(String orgName, String orgCode, int count) {
                }

                @Override
                public void onSearchResult(String orgCode, String headerName, int count) {
                }
            });
            binding.rvDataList.setAdapter(dataAdapter);
        }
        if (isContactSelection) {
            // Contact lists show the side bar unless the fragment is in calling mode, where it
            // stays hidden.
            setSideBarVisible(!isCallingMode());
        }
        // The flag tells the adapter whether the items are contact-selection data or team data.
        dataAdapter.applyItems(listResult.getData(), isContactSelection);
    }

    private void applySearchResult(ListResult<List<BaseSelectContactInfo>> items) {
        // Results that arrive while the search panel is hidden are treated as null. This resets
        // the paging state and avoids filling a hidden list.
        if (!isSearchVisible()) {
            items = null;
        }
        applyLoadResult(items);
        if (items == null || items.getData() == null || items.getData().size() == 0) {
            // An empty page during load-more keeps the rows already shown rather than clearing
            // them.
            if (searchRequest != null && searchRequest.isLoadMore()) {
                return;
            }
            if (searchAdapter != null) {
                searchAdapter.clearItems();
            }
            // Null or CLEAR_DATA sets the bound count to 1, the same value performSearch and
            // onSearchInflated set before results arrive. A genuine empty result sets it to 0.
            if (null == items || ContactLoadResult.CLEAR_DATA.equals(items.getStatus())) {
                binding.setSearchResultCount(1);
                return;
            }
            binding.setSearchResultCount(0);
            return;
        }
        binding.setSearchResultCount(items.getData().size());
        if (searchAdapter == null) {
            searchAdapter = new SearchResultAdapter(getActivity());
            searchAdapter.setPermissionGranted(isSingleCallMode());
            // The search adapter's has-more flag is taken from isSearching(), which returns the
            // model's single-call state.
            searchAdapter.setHasMoreData(isSearching());
            LinearLayoutManager layoutManager = createLayoutManager(RecyclerView.VERTICAL);
            searchBinding.rvSearchList.setLayoutManager(layoutManager);
            searchBinding.rvSearchList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    updateDragState(newState, layoutManager);
                }
            });
            searchAdapter.setOnContactClickListener(new SelectContactListener() {
                @Override
                public void onItemSelectedAt(BaseSelectContactInfo info, boolean checked, int position) {
                    setItemEnabled(info, checked);
                    if (checked) {
                        // Checking a search row clears the search text. Unchecking leaves the text
                        // as it is.
                        binding.searchBar.clearText();
                    }
                }

                @Override
                public void onItemSelected(BaseSelectContactInfo info, boolean checked) {
                    // Search rows use getLevel() as their adapter position, the same index
                    // refreshSearchItem uses.
                    handleSingleCall(info, checked, searchAdapter, info.getLevel());
                }

                @Override
                public void onSelectAll(int position, boolean checked) {
                    if (searchAdapter == null) {
                        return;
                    }
                    searchAdapter.notifyItemChanged(position, checked);
                }

                @Override
                public void onGroupSelected(String orgName, String orgCode, int count) {
                }

                @Override
                public void onSearchResult(String orgCode, String headerName, int count) {
                }
            });
            searchBinding.rvSearchList.setAdapter(searchAdapter);
        }
        // Inline loading is disabled while a team page is shown.
        searchAdapter.setLoadingEnabled(!isTeamFragmentShown());
        // A load-more page is appended, and any other result replaces the list. For example, a
        // second page of 20 after 20 rows gives 40.
        if (items.getExtra() instanceof SearchRequest && ((SearchRequest) items.getExtra()).isLoadMore()) {
            searchAdapter.addItems(items.getData());
        } else {
            searchAdapter.setData(items.getData());
        }
    }

    private void applyLoadResult(ListResult<List<BaseSelectContactInfo>> items) {
        // Clears the paging request so loadMoreSearch cannot fire on stale data.
        if (items == null || ContactLoadResult.CLEAR_DATA.equals(items.getStatus())) {
            searchRequest = null;
            updateLoadMoreState(LoadMoreState.Default);
            return;
        }
        if (items.getExtra() instanceof SearchRequest) {
            this.searchRequest = ((SearchRequest) items.getExtra());
            // A SearchRequest without load-more info cannot be paged, so it is dropped and the
            // footer returns to Default.
            if (this.searchRequest.getLoadMoreInfo() == null) {
                this.searchRequest = null;
                updateLoadMoreState(LoadMoreState.Default);
                return;
            }
            updateLoadMoreState(this.searchRequest.getLoadMoreInfo().getState());
        } else {
            this.searchRequest = null;
            updateLoadMoreState(LoadMoreState.Default);
        }
    }

    private void updateLoadMoreState(LoadMoreState loadMoreState) {
        // The footer is created lazily on the first page that reports more data. Before that,
        // every other state is ignored by the null check that follows.
        if (LoadMoreState.SuccessHasMore.equals(loadMoreState) && loadMoreFooter == null) {
            initLoadMoreFooter();
        }

        if (loadMoreFooter == null) {
            return;
        }

        switch (loadMoreState) {
            case SuccessHasMore:
                searchBinding.srlView.finishLoadMore(true);
                searchBinding.srlView.setEnableLoadMore(true);
                loadMoreFooter.showRetry(false);
                break;
            case SuccessNoMore:
                searchBinding.srlView.finishLoadMore(true);
                searchBinding.srlView.setEnableLoadMore(false);
                loadMoreFooter.showRetry(false);
                break;
            // Failed leaves load-more enabled and the loading indicator unfinished, and shows
            // retry. A retry tap calls loadMoreSearch again.
            case Failed:
                loadMoreFooter.showRetry(true);
                break;
            // Default turns load-more off before finishing any pending load, so a reset never
            // leaves a spinner running.
            case Default:
                searchBinding.srlView.setEnableLoadMore(false);
                searchBinding.srlView.finishLoadMore(true);
                loadMoreFooter.showRetry(false);
                break;
        }
    }

    public final void applyMainState(boolean disable) {
        if (CallScene.MainPage.equals(voipParams.getCallFrom())) {
        } else if (CallScene.GroupChat.equals(voipParams.getCallFrom())) {
        }
    }

    private void updateSelectAllItem(Boolean selectAll) {
        if (dataAdapter == null) {
            return;
        }
        // The model returns -1 when no select-all row exists, and then nothing is redrawn.
        int itemPosition = callModel.getSelectAllPosition(dataAdapter.getData(), selectAll);
        if (itemPosition == -1) {
            return;
        }
        Logger.get().d("ContactCallFragment", "updateSelectAllState=" + selectAll + ",selectAllPosition=" + itemPosition);
        dataAdapter.notifyItemChanged(itemPosition);
    }

    private void refreshItem(BaseSelectContactInfo model) {
        if (dataAdapter == null) {
            return;
        }
        if (model == null) {
            // A null model redraws the whole list. Otherwise only the row at the item's section
            // index is redrawn, with payload false.
            dataAdapter.notifyDataSetChanged();
        } else {
            dataAdapter.notifyItemChanged(model.getSectionIndex(), false);
        }
    }

    private void refreshSearchItem(BaseSelectContactInfo model) {
        if (searchAdapter == null) {
            return;
        }
        if (model == null) {
            searchAdapter.notifyDataSetChanged();
        } else {
            // Search rows are addressed by getLevel(), matching the position used in the search
            // listener.
            searchAdapter.notifyItemChanged(model.getLevel(), false);
        }
    }

    private void refreshSearchRange(int[] array) {
        if (searchAdapter != null && array != null) {
            // The array holds an inclusive [start, end] pair. For {2, 5} the count is 5 - 2 + 1 =
            // 4 rows redrawn from position 2.
            searchAdapter.notifyItemRangeChanged(array[0], array[1] - array[0] + 1, false);
        }
    }

    private void removeSelectedMember(BaseSelectContactInfo model) {
        // The model is updated first. Then each visible surface (team page, search list, main
        // list) is brought in line with the removal.
        callModel.dealSelectedMemberData(model, false, true);
        if (isTeamFragmentShown()) {
            SelectPageListener callback = getTeamControl();
            if (callback != null) {
                // The team page is notified with position 0.
                callback.onItemChanged(model, 0);
            }
        }
        if (searchAdapter != null && searchBinding.getRoot().getVisibility() == View.VISIBLE) {
            callModel.cancelSelectMember(model, searchAdapter.getData());
        }
        if (dataAdapter != null) {
            // Calling mode uses its own refresh path for the main list.
            if (isCallingMode()) {
                callModel.refreshCurrentListDataForCalling(dataAdapter.getData(), model, false);
            } else {
                callModel.refreshCurrentListData(dataAdapter.getData(), model, false);
            }
        }
    }

    private void onSelectedMemberClick(BaseSelectContactInfo model, int position) {
        removeSelectedMember(model);
    }

    private void setSideBarVisible(boolean visible) {
        // Hiding only changes visibility. Listeners and the tag from the first show stay in place.
        if (!visible) {
            binding.sideBarLetter.setVisibility(View.GONE);
            return;
        }
        // Setup runs only on the transition to visible. It registers the scroll observer, tags the
        // bar with 0 under the root id and installs the letter listener.
        if (binding.sideBarLetter.getVisibility() != View.VISIBLE) {
            observeScrollPosition();
            binding.sideBarLetter.setVisibility(View.VISIBLE);
            binding.sideBarLetter.setTag(binding.getRoot().getId(), 0);
            binding.sideBarLetter.setLetterList();
            binding.sideBarLetter.setOnTouchingLetterChangedListener(this::onLetterChanged);
        }
        // Each time the bar is requested visible, its highlighted letter resets to the first.
        binding.sideBarLetter.setSelectPosition(0);
    }

    public final boolean isSideBarTopVisible() {
        // The tag, keyed by the root view id, is set to 0 when the bar is first shown. Before that
        // it is null and this returns false.
        Object tag = binding.sideBarLetter.getTag(binding.getRoot().getId());
        return tag != null && (Integer) tag == 0;
    }

    private void onLetterChanged(String letter) {
        // While a team page is shown, letter taps go to that page. Otherwise the model looks the
        // letter up in the main list, and its return value is not used here.
        if (isTeamFragmentShown()) {
            SelectPageListener callback = getTeamControl();
            if (callback == null) {
                return;
            }
            callback.onSearchChanged(letter);
        } else if (dataAdapter != null) {
            callModel.getPositionOfLetter(letter, dataAdapter.getData());
        }
    }


    private void showLoadingDialog(boolean show) {
        // While search is visible, only the search spinner is toggled. Otherwise the overlay
        // blocks taps and the activity's message dialog is shown or dismissed.
        if (searchBinding != null && searchBinding.getRoot().getVisibility() == View.VISIBLE) {
            showSearchLoading(show);
        } else {
            // The dialog part needs a BaseActivity host. With any other host nothing happens in
            // this branch.
            if (getActivity() instanceof BaseActivity) {
                BaseActivity act = (BaseActivity) getActivity();
                binding.interceptClickView.setVisibility(show ? View.VISIBLE : View.GONE);
                if (show) {
                    act.showSimpleMessageDialog("", true, true);
                } else {
                    act.dismissMessageDialog();
                }
            }
        }
    }

    private void showSkeleton(boolean show) {
        // Same routing as showLoadingDialog: the search spinner when search is visible, otherwise
        // the list skeleton.
        if (searchBinding != null && searchBinding.getRoot().getVisibility() == View.VISIBLE) {
            showSearchLoading(show);
        } else {
            binding.svSelectSkeleton.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public final void finishWithResult() {
        // The MainPage and GroupChat scenes leave by posting a switch event instead of returning a
        // result.
        if (handleMainOrGroupBack()) {
            return;
        }
        // With at least one selected chip, the model reports the selection. Otherwise a Back
        // result with null data is dispatched to the activity.
        if (selectedAdapter != null && selectedAdapter.getItemCount() > 0) {
            callModel.callbackSelectedMembers();
        } else {
            SelectContactsResult.getInstance().dispatchDefaultResult((AppCompatActivity) getActivity(), new CallResult<>(null, CallResult.CallAction.Back));
        }
    }

    public final void finishWithCallResult(CallResult result) {
        // Logs the result, then hands it to the shared SelectContactsResult dispatcher. The host
        // must be an AppCompatActivity for the cast.
        SelectContactLog.logCallResult(result, ContactCallFragment.class.getSimpleName());
        SelectContactsResult.getInstance().dispatchDefaultResult((AppCompatActivity) getActivity(), result);
    }

    @Override
    public void setMaxSelect(int maxSelect) {
        // After onDestroy the handler is null, so late loading signals are ignored.
        if (handler == null) {
            return;
        }
        switch (maxSelect) {
            case 10:
                // Code 10 shows the skeleton and schedules message 9 (hide dialog) 100 ms later.
                handler.sendEmptyMessageDelayed(9, 100);
                showSkeleton(true);
                break;
            case 11:
                showSkeleton(false);
                // Code 11 hides the skeleton, cancels any pending hide (9) and posts show (8) at
                // once, so a hide queued earlier cannot close the new dialog.
                handler.removeMessages(9);
                handler.sendEmptyMessage(8);
                break;
            case 12:
                // Code 12 hides the skeleton and hides the dialog after 100 ms.
                handler.sendEmptyMessageDelayed(9, 100);
                showSkeleton(false);
                break;
            default:
                break;
        }
    }

    private void updateSelectedCount() {
        // The bottom-bar count reads from the model, not from the chip adapter.
        binding.bottomBar.tvSelectedCount.setText(String.valueOf(callModel.getSelectedCount()));
    }

    private void updateBottomBarSelected(int count) {
        // Both call buttons are marked selected as soon as one member is chosen, and unmarked at
        // zero.
        if (count > 0) {
            binding.bottomBar.clCallAudio.setSelected(true);
            binding.bottomBar.clCallVideo.setSelected(true);
        } else {
            binding.bottomBar.clCallAudio.setSelected(false);
            binding.bottomBar.clCallVideo.setSelected(false);
        }
    }

    private LinearLayoutManager createLayoutManager(int orientationType) {
        // Uses LinearLayoutManagerWrapper rather than the plain LinearLayoutManager. Reverse
        // layout is off.
        return new LinearLayoutManagerWrapper(getActivity(),
                orientationType, false);
    }

    private void scrollListToPosition(Integer position) {
        // The scroll is skipped until the main adapter exists.
        if (dataAdapter != null) {
            binding.rvDataList.scrollToPosition(position);
        }
    }

    private void observeScrollPosition() {
        // The hasObservers guard keeps repeated side-bar shows from adding a second observer. The
        // view lifecycle owner detaches it when the view is destroyed.
        if (callModel.getScrollToPositionLiveData().hasObservers()) {
            return;
        }
        callModel.getScrollToPositionLiveData().observe(getViewLifecycleOwner(), this::scrollListToPosition);
    }

    private void bindListeners() {
        // The call buttons get click handlers only outside single-call mode, which is also when
        // initView shows the bottom bar.
        if (!isSingleCallMode()) {
            binding.bottomBar.clCallAudio.setOnClickListener(this);
            binding.bottomBar.clCallVideo.setOnClickListener(this);
        }
        binding.searchBar.setSearchTextChangedListener(new ContactSearchBar.SearchTextChangedListener() {
            @Override
            public void onSearchTextChanged(String text) {
                // Every text change, including an empty string, runs performSearch.
                performSearch(text);
            }
        });
        // Touching the root hides the keyboard and returns false, so the touch still reaches the
        // views below.
        binding.getRoot().setOnTouchListener(this::onRootTouch);
        binding.rvDataList.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // On ACTION_DOWN in the list the keyboard is hidden. The super call returns
                // without intercepting, so scrolling and taps go on.
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    SoftKeyboardHelper.INSTANCE.hideKeyboard(binding.getRoot());
                }
                return super.onInterceptTouchEvent(rv, e);
            }
        });
    }

    private void initView() {
        // Outside single-call mode the bottom bar shows counts and keeps only the button that
        // matches the call media type.
        if (!isSingleCallMode()) {
            binding.bottomBar.getRoot().setVisibility(View.VISIBLE);
            updateSelectedCount();
            binding.setTotalCount(callModel.getMaxCount());
            CallMediaType2 callType = voipParams.getCallType();
            // An audio call hides the video button, and a video call hides the audio button.
            if (CallMediaType2.Audio.equals(callType)) {
                binding.bottomBar.clCallVideo.setVisibility(View.GONE);
            } else if (CallMediaType2.Video.equals(callType)) {
                binding.bottomBar.clCallAudio.setVisibility(View.GONE);
            }
        } else {
            binding.bottomBar.getRoot().setVisibility(View.GONE);
        }
        if (CallScene.MainPage.equals(voipParams.getCallFrom())) {
        } else if (CallScene.GroupChat.equals(voipParams.getCallFrom())) {
        }
    }

    private void performSearch(String key) {
        // The first search change only inflates the stub. Visibility and count handling apply from
        // the second change on.
        if (searchBinding == null) {
            inflateSearchView();
        } else {
            if (TextUtils.isEmpty(key)) {
                // An empty key stops the model's search and hides the panel. The search below is
                // still issued with the empty key.
                callModel.stopSearching();
                searchBinding.getRoot().setVisibility(View.GONE);
            } else {
                searchBinding.getRoot().setVisibility(View.VISIBLE);
            }
            binding.setSearchResultCount(1);
        }
        List<BaseSelectContactInfo> currentItems = null;
        if (dataAdapter != null) {
            currentItems = dataAdapter.getData();
        }
        // Each new query resets paging, so a load-more can only continue the request that comes
        // back with the new results.
        searchRequest = null;
        updateLoadMoreState(LoadMoreState.Default);
        if (isTeamFragmentShown()) {
            SelectPageListener callback = getTeamControl();
            // While a team page is shown but not yet registered, the query is dropped.
            if (callback == null) {
                return;
            }
            // type 2: search inside the team page
            SearchRequest request = new SearchRequest(key, 2, false);
            // Team-page searches carry the select limit from the parameters. Full searches do not
            // set one.
            request.setSelectLimit(selectParams.getSelectLimit());
            callback.onPageLoad(key, request);
        } else {
            // type 3: search all contacts
            SearchRequest request = new SearchRequest(key, 3, false);
            // The full search receives the main list's current items, or null before that adapter
            // exists.
            callModel.searchAllData(key, currentItems, request);
        }
    }

    private boolean isTeamFragmentShown() {
        // The destroyed check avoids querying a child manager that is already torn down.
        return !getChildFragmentManager().isDestroyed() && getChildFragmentManager().findFragmentByTag(ContactTeamFragment.class.getName()) != null;
    }

    private void inflateSearchView() {
        // These checks make inflation happen once. After the first inflate the stub has no parent,
        // and isInflated is true.
        if (binding.vsSearch.getViewStub() != null && binding.vsSearch.getViewStub().getParent() != null && !binding.vsSearch.isInflated()) {
            // The inflate listener runs during inflate(), so searchBinding is already bound when
            // observeSearchLiveData attaches right after.
            binding.vsSearch.setOnInflateListener(this::onSearchInflated);
            binding.vsSearch.getViewStub().inflate();
            observeSearchLiveData();
        }
    }

    public final void onSearchInflated(ViewStub stub, View inflated) {
        // Binds the inflated view and sets the count to 1 before any results arrive.
        searchBinding = DataBindingUtil.bind(inflated);
        binding.setSearchResultCount(1);
        bindSearchRoot();
    }

    private void bindSearchRoot() {
        // A click listener makes the search root consume taps, so they do not reach the list under
        // the panel. The handler itself only records the click.
        searchBinding.rootSearch.setOnClickListener(ContactCallFragment::onSearchRootClick);
    }

    private boolean isSearchVisible() {
        // True only after inflation, and while the panel is visible.
        return searchBinding != null && searchBinding.getRoot().getVisibility() == View.VISIBLE;
    }

    private void loadMoreSearch() {
        if (searchRequest == null) {
            return;
        }
        // Only the footer's retry and load-more callbacks call this, and those exist only after
        // initLoadMoreFooter, so loadMoreFooter is set here.
        loadMoreFooter.setLoadingVisible(true);
        int type = searchRequest.getType();
        // Type 3 pages through the model's full search with null current items. Type 2 pages
        // through the team page. Any other type only shows the footer's loading state.
        if (type == 3) {
            searchRequest.setLoadMore(true);
            callModel.searchAllData(searchRequest.getKeyword(), null, searchRequest);
        } else if (type == 2) {
            SelectPageListener callback = getTeamControl();
            if (callback == null) {
                return;
            }
            searchRequest.setLoadMore(true);
            callback.onPageLoad(searchRequest.getKeyword(), searchRequest);
        }
    }

    private SelectPageListener getTeamControl() {
        // Returns null when no team page has registered under teamFragmentHash, including the
        // initial value of 0.
        return SelectCallbackRegistry.getInstance().getPageListener(teamFragmentHash);
    }

    public final boolean onRootTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            SoftKeyboardHelper.INSTANCE.hideKeyboard(binding.getRoot());
        }
        return false;
    }

    private void showSearchLoading(boolean show) {
        // The click-blocking overlay is always hidden here, because the search spinner does not
        // use it.
        binding.interceptClickView.setVisibility(View.GONE);
        if (show) {
            searchBinding.lavLoading.setVisibility(View.VISIBLE);
            CenterInside mDrawableApngTransformation = new CenterInside();
            // Glide loads the rotating drawable. The CenterInside transform also applies to WebP
            // animated frames through WebpDrawableTransformation.
            Glide.with(searchBinding.lavLoading).load(R.drawable.rotate_loading).optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(mDrawableApngTransformation)).into(searchBinding.lavLoading);
        } else {
            searchBinding.lavLoading.setVisibility(View.GONE);
        }
    }

    public final void onRefreshLoadMore(RefreshLayout evt) {
        loadMoreSearch();
    }

    private void initLoadMoreFooter() {
        // The footer uses the search root's context and is wrapped for the refresh layout. Retry
        // and load-more both go to loadMoreSearch.
        loadMoreFooter = new SelectContactLoadMoreFooterView(searchBinding.getRoot().getContext());
        loadMoreFooter.setOnRetryClickListener(this::loadMoreSearch);
        searchBinding.srlView.setRefreshFooter(new RefreshFooterWrapper(loadMoreFooter));
        searchBinding.srlView.setOnLoadMoreListener(this::onRefreshLoadMore);

    }

    @Override
    public boolean isSearching() {
        // Returns the model's single-call flag.
        return callModel.isSingleCall();
    }

    private void showLoadState(ContactLoadResult msg) {
        binding.clsLoadState.setVisibility(View.VISIBLE);
        binding.clsLoadState.setOnReloadClickListener(this);
        // Error maps to state 3, network unavailable to 2 and success-no-data to 1. Any other
        // status leaves the view visible in its previous state.
        if (ContactLoadResult.ERROR.equals(msg)) {
            binding.clsLoadState.showState(3);
        } else if (ContactLoadResult.NET_WORK_UNAVAILABLE.equals(msg)) {
            binding.clsLoadState.showState(2);
        } else if (ContactLoadResult.SUCCESS_NO_DATA.equals(msg)) {
            binding.clsLoadState.showState(1);
        }
    }

    private void hideLoadState() {
        binding.clsLoadState.setVisibility(View.GONE);
    }

    @Override
    public void requestPermission() {
        // Asks for the contact-sync permissions. Only when all of them are granted is the contact
        // data reloaded.
        PermissionUtils.requestPermissions(this, SyncContactManager.getInstance().getPermissions(), new PermissionUtils.PermissionCallback.AllGrantedCallback() {
            @Override
            public void onAllGranted() {
                reloadContactData();
            }
        });
    }

    //-----------------------------Click------------------------------
    @SuppressLint("NonConstantResourceId")
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int viewId = v.getId();


        if (viewId == binding.bottomBar.clCallAudio.getId()) {
            // A call needs at least one selected member. With none, the click is recorded and
            // ignored.
            if (callModel.getCurrentSelectCount() < 1) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            callModel.startAudioCall();
        } else if (viewId == binding.bottomBar.clCallVideo.getId()) {
            if (callModel.getCurrentSelectCount() < 1) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            callModel.startVideoCall();
        } else if (binding.clsLoadState.getReloadViewId() == viewId) {
            callModel.reloadData(this, getArguments());
        }
        // Each path that does not return early records the click here.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public static void onSearchRootClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public boolean isItemSelected(BaseSelectContactInfo entity) {
        // Returns false until the chip adapter exists, that is, until a non-empty selection has
        // arrived.
        if (selectedAdapter == null || callModel == null) {
            return false;
        }
        return callModel.isMemberSelected(entity);
    }

    @Override
    public void setItemChecked(BaseSelectContactInfo entity, boolean checked) {
        // When the call check refuses, the team page redraws the entity at its section index. When
        // it is allowed, handleSingleCall has already updated the model.
        if (!handleSingleCall(entity, checked, null, 0)) {
            SelectPageListener callback = getTeamControl();
            if (callback == null) {
                return;
            }
            callback.onItemChanged(entity, entity.getSectionIndex());
        }
    }

    @Override
    public void setItemEnabled(BaseSelectContactInfo entity, boolean needAdd) {
        // The model decides whether the item was added. Its answer chooses which list gets
        // refreshed next.
        boolean isItemAdded = callModel.selectDepartmentOrMember((AppCompatActivity) getActivity(), entity, needAdd);
        boolean isSearchVisible = isSearchActive();
        // An accepted change while search is visible also updates the search list data.
        if (isItemAdded && isSearchVisible) {
            callModel.dealSearchSelectedMemberData(entity, needAdd, searchAdapter.getData());
        }
        // A rejected change is redrawn where it came from: the search row by level, or the team
        // page row by section index.
        if (!isItemAdded && isSearchVisible) {
            searchAdapter.notifyItemChanged(entity.getLevel(), false);
        } else if (!isItemAdded && isTeamFragmentShown()) {
            SelectPageListener callback = getTeamControl();
            // This dereferences the page listener without a null check, so the team page must
            // already be registered here.
            callback.onItemChanged(entity, entity.getSectionIndex());
        } else if (dataAdapter != null) {
            // Otherwise the main list is updated: always in calling mode, and outside it only
            // while a team page or the search panel is open.
            if (isCallingMode()) {
                callModel.updateDataSelectStateForCalling(dataAdapter.getData(), entity, needAdd);
            } else if (isTeamFragmentShown() || isSearchVisible) {
                callModel.updateDataSelectState(dataAdapter.getData(), entity, needAdd);
            }
        }
    }

    @Override
    public int getPageIndex() {
        // The team page reads the model's full state as its page index.
        return callModel.getFullState();
    }

    @Override
    public void setItemsCallback(ListResult<List<BaseSelectContactInfo>> callback) {
        // Team-page results go through the same search handling as full searches.
        applySearchResult(callback);
    }

    @Override
    public SelectableState createSearchRequest(String requestId, String rootOrgCode, String departmentId) {
        // With no result callback registered, every item can be selected. Otherwise the callback
        // builds the state.
        return SelectContactsResult.getInstance().getCallback() == null ? SelectableState.CanSelect : SelectContactsResult.getInstance().getCallback().buildDialog(requestId, rootOrgCode, departmentId);
    }

    @Override
    public int getSelectedCount() {
        return callModel.getSelectedCount();
    }

    @Override
    public void finish() {
        finishWithResult();
    }

    @Override
    public void setSelectAll(boolean show) {
        setSideBarVisible(show);
    }

    @Override
    public void showFragment(Fragment fragment) {
        // commitNow removes the team page synchronously, so isTeamFragmentShown is already false
        // inside refreshAfterResult.
        getChildFragmentManager().beginTransaction().remove(fragment).commitNow();
        // Code 12 hides the skeleton and schedules the dialog to close after 100 ms.
        setMaxSelect(12);
        refreshAfterResult();
    }

    @Override
    public void setReadOnlyMode(boolean show) {

    }

    @Override
    public boolean isReadOnlyMode() {
        // Read-only mode is the same as single-call mode.
        return isSingleCallMode();
    }

    @Override
    public void scrollToItem(BaseSelectContactInfo info) {
    }

    @Override
    public void highlightItem(BaseSelectContactInfo info) {
    }

    @Override
    public int getTotalCount() {
        return callModel.getMaxCount();
    }

    public void updateBottomMargin(Integer bottomMargin) {
        // Applied only while the bottom bar is visible. The layout params are reassigned so the
        // new margin takes effect.
        if (binding == null || binding.bottomBar.getRoot().getVisibility() != View.VISIBLE) {
            return;
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.bottomBar.getRoot().getLayoutParams();
        layoutParams.bottomMargin = bottomMargin;
        binding.bottomBar.getRoot().setLayoutParams(layoutParams);
    }

    public final boolean isCallingMode() {
        // Calling mode needs the Calling scene and an empty or null group id.
        return CallScene.Calling.equals(voipParams.getCallFrom()) && TextUtils.isEmpty(voipParams.getGroupId());
    }

    private boolean isSingleCallMode() {
        // Single-call mode applies only when the call starts from the main page.
        if (!CallScene.MainPage.equals(voipParams.getCallFrom())) {
            return false;
        }
        return callModel.isSingleCall();
    }

    public final boolean isSearchActive() {
        // The adapter check comes first, so searchBinding is dereferenced only after a search
        // result has created the adapter.
        return searchAdapter != null && searchBinding.getRoot().getVisibility() == View.VISIBLE;
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    public final boolean handleSingleCall(BaseSelectContactInfo entity, boolean checked, RecyclerView.Adapter<BaseViewHolder<BaseSelectContactInfo>> adapter, int itemPosition) {
        PermissionHandler callback = SelectContactsResult.getInstance().getCallback();
        // Returns false only when a callback exists and refuses the call. The item's group
        // position is then reset to 0 and its row redrawn. With no callback, the call is always
        // allowed.
        if (callback != null) {
            boolean canCreateCall = callback.shouldAllowCall((AppCompatActivity) getActivity(), true, entity.getOrgCode(), entity.getDepartmentId2(), entity.getUserId());
            if (!canCreateCall) {
                entity.setGroupPosition(0);
                if (adapter != null) {
                    adapter.notifyItemChanged(itemPosition, false);
                }
                return false;
            }
        }
        // Only a permitted call reaches the model's single-call handling.
        callModel.singleCallClick(entity, checked);
        return true;
    }

    public final boolean handleMainOrGroupBack() {
        // The main-page scene sends the parameters on the switch channel and reports the back as
        // handled.
        if (CallScene.MainPage.equals(selectParams.getVoipParams().getCallFrom())) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(ArgKeys.KEY_PARAMS, selectParams);
            LiveDataBus.getInstance().channel("contact_kit_switch_first").send(bundle);
            return true;
        }
        // The group-chat scene also sends the current selection with the switch event.
        if (CallScene.GroupChat.equals(selectParams.getVoipParams().getCallFrom())) {
            sendGroupSwitchEvent();
            return true;
        }
        return false;
    }

    public final void sendGroupSwitchEvent() {
        List<BaseSelectContactInfo> data = callModel.getSelectedMembers();
        Bundle bs = new Bundle();
        // The selected list is copied into an ArrayList for the Bundle. With no selection, the key
        // is left out.
        if (data.size() > 0) {
            ArrayList<BaseSelectContactInfo> list = new ArrayList<>(data);
            bs.putParcelableArrayList("selectedList", list);
        }
        bs.putParcelable(ArgKeys.KEY_PARAMS, selectParams);
        LiveDataBus.getInstance().channel("contact_kit_switch_first").send(bs);
    }

    // Message 8 shows the loading dialog, message 9 hides it.
    private boolean handleCallbackMessage(Message msg) {
        Activity activity = getActivity();
        // Messages that arrive after the activity is finishing or destroyed are ignored, so no
        // dialog is shown on a dead host.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        switch (msg.what) {
            case 8:
                showLoadingDialog(true);
                break;
            case 9:
                showLoadingDialog(false);
                break;
            default:
                break;
        }
        // Returns false for every message, so the handler's own handleMessage also runs.
        return false;
    }
}
