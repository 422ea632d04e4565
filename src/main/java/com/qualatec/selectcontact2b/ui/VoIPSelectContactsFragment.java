/*
 * Lets the user pick contacts for an audio or video call and reports the selection to the host.
 * onCreate reads the argument parameters into fields and prepares the view model. onViewCreated
 * then registers LiveData observers and the search bar. observeData either shows an organization
 * list with private contacts or, for a single organization, opens a child
 * ContactsHierarchyFragment at once. Taps from every list go through onEntityClicked into the view
 * model, and its LiveData drives the selected-members strip, the call buttons and the title count.
 * A presenter supplied through setPresenter is used for searching and item sync when present.
 * Otherwise the view model searches.
 */
package com.qualatec.selectcontact2b.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import selectcontact.SelectContactPresenter;
import selectcontact.SelectContactListener;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserChatModeManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.common.business.consts.ContactExtras;
import com.qualatec.common.business.contacts.From;
import com.qualatec.common.business.contacts.SelectContactsResult;
import com.qualatec.common.business.contacts.interf.ContactFilter;
import com.qualatec.common.business.contacts.model.AlreadySelectedContactInfo;
import com.qualatec.common.business.contacts.model.CallType;
import com.qualatec.common.business.contacts.model.CallbackResult;
import com.qualatec.common.business.contacts.model.SelectContactsParams;
import com.qualatec.common.business.contacts.model.SelectSate;
import com.qualatec.common.business.contacts.model.VoipParams;
import com.qualatec.common.business.contacts.model.call.CallFrom;
import com.qualatec.common.business.db.dbentity.DepartmentWithCountEntity;
import com.qualatec.common.business.db.model.DepartmentMemberListInfoEntity;
import com.qualatec.widget.search.ContactSearchBar;
import com.qualatec.contacts.R;
import com.qualatec.contacts.databinding.FragmentVoipSelectContactsInTeamBinding;
import com.qualatec.contacts.databinding.LayoutSelectContactsSearchBinding;
import com.qualatec.contacts2b.model.CDHDataEntity;
import com.qualatec.contact.core.model.ContactHierarchyEntity;
import com.qualatec.im.db.action.query.ExternalContactInfoEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.model.ContactBookUserInfo;
import com.qualatec.im.widget.RightItemDecoration;
import com.qualatec.selectcontact2b.adapter.AlreadySelectedMembersAdapter;
import com.qualatec.selectcontact2b.adapter.ContactOrgListAdapter;
import com.qualatec.selectcontact2b.adapter.SelectContactsAdapter;
import com.qualatec.selectcontact2b.model.ExternalContactInfo;
import com.qualatec.selectcontact2b.viewmodel.VoipSelectContactModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import util.ResourceUtils;
import app.util5.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.analytics.AnalyticsTracker;
import bus.LiveDataBus;

/**
 * 选择联系人2B
 */
public class VoIPSelectContactsFragment extends Fragment implements SelectContactListener {

    /**
     * Log tag used in onHiddenChanged.
     */
    private static final String TAG = "VoIPSelectContacts_Fra";
    public FragmentVoipSelectContactsInTeamBinding binding;
    public SelectContactsAdapter searchAdapter;
    public SelectContactPresenter presenter;
    /**
     * Set when a search result is picked. onSearchKeyword clears it and notifies the presenter
     * once the search panel stops being visible.
     */
    public boolean searchPending; // 点击searchAdapter的状态
    /**
     * Keyword last reported as a searchResultShow event. It is reset when the search text is
     * cleared, so the same keyword can be reported again.
     */
    public String lastShownKeyword; // 上一次搜索的关键字
    public SelectContactsAdapter privateAdapter;
    /**
     * Holds only the first character of the typed text, as set in setupSearchBar.
     */
    public String searchKeyword; // 搜索关键字
    /**
     * Reused by getCountBuilder so title updates do not allocate a new builder each time.
     */
    public StringBuilder countBuilder;
    public ContactOrgListAdapter orgListAdapter;
    public AlreadySelectedMembersAdapter selectedMembersAdapter;

    public VoipSelectContactModel viewModel;
    /**
     * Read from the fragment arguments. readArguments and onVisibilityChanged replace it, and
     * loadParams copies its parts into the fields below.
     */
    public SelectContactsParams selectParams;
    public String[] orgCodes;
    public String[] orgNames;
    // 是否可选择私人联系人
    public boolean includePrivateContacts = false;
    /**
     * Marks that the current selection change came from the search list. updateSearchSelection or
     * refreshSearchItem consumes it exactly once.
     */
    public boolean pendingUpdate;
    /**
     * Stays null until the search ViewStub is inflated on the first keystroke.
     */
    public LayoutSelectContactsSearchBinding searchBinding;
    /**
     * Last count applied to the call buttons. updateCallButtons only acts when this and the new
     * count differ in being zero or non-zero.
     */
    public int lastSelectedCount;
    /**
     * Same object as selectParams.getVoipParams(), copied in loadParams.
     */
    public VoipParams voipParams;

    /**
     * readArguments runs first because every later step reads selectParams and voipParams, so the
     * argument bundle must carry a SelectContactsParams. Already-selected members seed the view
     * model's selection, and included members are set up only when private contacts are not shown.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();

        viewModel = new ViewModelProvider(this).get(VoipSelectContactModel.class);
        viewModel.initSetting(selectParams);

        if (selectParams.getVoipParams() != null) {
            viewModel.initSelectedMembers(selectParams.getVoipParams().getAlreadySelectedList(), voipParams.getCallFrom());

            if (!viewModel.showPrivateContacts()) {
                viewModel.initIncludeMembers(this);
            }
        }

    }

    /**
     * The view model is set on the binding so layout expressions can read it. onCreate has
     * therefore already created it.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentVoipSelectContactsInTeamBinding.inflate(inflater, container, false);
        binding.setModel(viewModel);
        return binding.getRoot();
    }

    /**
     * Forwards to onVisibilityChanged, which re-reads the arguments when the fragment is shown and
     * clears the group-chat selection when it is hidden.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.get().d(TAG, "onHiddenChanged = " + hidden);
        onVisibilityChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * Observers are wired before the search bar. The title count is set to 0 here only when there
     * is no already-selected list; otherwise no initial title update happens in this method.
     */
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        observeData();
        setupSearchBar();

        if (selectParams.getVoipParams() == null ||
                selectParams.getVoipParams().getAlreadySelectedList() == null ||
                selectParams.getVoipParams().getAlreadySelectedList().size() == 0) {
            updateTitleCount(0);
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Each text change updates the keyword fields and runs onSearchKeyword. A click or focus gain
     * on the edit text records an analytics event with an empty action.
     */
    public final void setupSearchBar() {
        binding.searchBar.setSearchTextChangedListener(new ContactSearchBar.SearchTextChangedListener() {
            @Override
            public void onTextChanged(String charSequence) {
                if (!TextUtils.isEmpty(charSequence)) {
                    // Keeps one character: typing "li" stores "l", so "li" and "lo" count as the
                    // same keyword in trackSearchResultShow.
                    searchKeyword = charSequence.substring(0, 1);
                } else {
                    searchKeyword = "";
                    lastShownKeyword = "";
                }
                onSearchKeyword(charSequence);
            }
        });
        binding.searchBar.getEtSearch().setOnClickListener(this::onSearchClick);
        binding.searchBar.getEtSearch().setOnFocusChangeListener(this::onSearchFocusChanged);
    }

    /**
     * OnInflateListener for the search stub. It binds the inflated view so searchBinding is set
     * while inflate() is still running.
     */
    private void bindSearchView(ViewStub stub, View view) {
        searchBinding = DataBindingUtil.bind(view);
    }

    @SensorsDataInstrumented
    private void onSearchClick(View v) {
        trackContactEvent("");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onSearchFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            trackContactEvent("");
        }
    }

    public final void showLoading() {

    }

    public final void hideLoading() {

    }

    /**
     * The layout manager is replaced on every call. The adapter is built once, and later calls
     * only swap its organization list.
     */
    public final void setupOrgList(List<OrgInfoEntity> list) {
        binding.rvDepartment.setLayoutManager(createLayoutManager(LinearLayoutManager.VERTICAL));

        if (orgListAdapter == null) {
            orgListAdapter = new ContactOrgListAdapter(getActivity());
            orgListAdapter.setShowNoMore(viewModel.showPrivateContacts());
            orgListAdapter.setItemClickListener(this::onOrgItemClick);
        }

        orgListAdapter.setOrgList(list);
        binding.rvDepartment.setAdapter(orgListAdapter);
    }

    /**
     * The container is made visible before the hierarchy fragment is placed in it.
     */
    private void onOrgItemClick(int position, OrgInfoEntity entity) {
        binding.clContainerFragment.setVisibility(View.VISIBLE);
        openHierarchy(entity.getOrgCode(), entity.getOrgName());
    }

    /**
     * The layout manager and adapter are created on the first load only. Later loads just replace
     * the data. The single-choice flag fills two constructor arguments.
     */
    public final void onPrivateContactsLoaded(ArrayList<CDHDataEntity<?>> contacts) {
        binding.rvContactsPrivate.setVisibility(View.VISIBLE);

        boolean isSingleChoice = isSingleChoice();

        if(privateAdapter == null) {
            binding.rvContactsPrivate.setLayoutManager(createLayoutManager(LinearLayoutManager.VERTICAL));
            privateAdapter = new SelectContactsAdapter(getActivity(), isSingleChoice, isSingleChoice, true);
            privateAdapter.setOnItemClickListener(new SelectContactsAdapter.OnItemClickListener() {
                @Override
                public void onAudioCall(String userId, String headUrl, int position) {
                    //unused
                }

                @Override
                public void onVideoCall(String userId, String headUrl, int position) {
                    //unused
                }

                @Override
                public void onSelectChanged(CDHDataEntity<?> item, boolean isSelected, int position) {
                    // Private-list selections take the same path as every other list, so the
                    // filter and limit checks in onEntityClicked apply here too.
                    onEntityClicked(item, isSelected);
                }
            });
            binding.rvContactsPrivate.setAdapter(privateAdapter);
        }

        privateAdapter.setData(contacts);
    }

    /**
     * List mode is used for a Forward source, or when orgCodes is not exactly one non-empty code.
     * For example, {"A","B"} shows the list, while {"A"} from a non-Forward source opens that
     * organization directly.
     */
    @SuppressLint("FragmentLiveDataObserve")
    public final void observeData() {
        // 设置基本组织列表，设置私人联系人
        // 单人组织进入也进入这里初始化视图

        if (From.Forward.equals(selectParams.getFrom()) ||
                orgCodes == null ||
                orgCodes.length != 1 ||
                TextUtils.isEmpty(orgCodes[0])) {
            // Registered before the org list observer, so contacts fetched by getPrivateContacts
            // in the callback below reach onPrivateContactsLoaded.
            viewModel.getPrivateContactsLiveData().observe(this, this::onPrivateContactsLoaded);
            boolean isWorkBenchMode = UserChatModeManager.getInstance(getActivity())
                    .isUserWorkMode();

            LiveData<Resource<List<OrgInfoEntity>>> orgList = viewModel.getOrgList(includePrivateContacts, isWorkBenchMode);
            // Drops any observer this fragment already holds on the returned LiveData before
            // adding one, because observeData runs again from onVisibilityChanged and
            // removeDataObservers does not cover it.
            orgList.removeObservers(this);
            orgList.observe(this, result -> {
                // Private contacts are fetched again each time an org list result arrives, but
                // only when they are to be shown.
                if (viewModel.showPrivateContacts()) {
                    viewModel.getPrivateContacts(this);
                }
                setupOrgList(result.data);
            });

        } else {

            // The default organization code always gets the localized private-contacts name,
            // overwriting any supplied name.
            if (Consts.DefaultOrgCode.equals(orgCodes[0])) {
                if (orgNames == null || orgNames.length == 0) {
                    orgNames = new String[]{ResourceUtils.getString(R.string.contact_private)};
                } else {
                    orgNames[0] = ResourceUtils.getString(R.string.contact_private);
                }
            }

            // With no usable name, the name is looked up first, and the hierarchy opens only when
            // it arrives.
            if (orgNames == null || orgNames.length == 0 || TextUtils.isEmpty(orgNames[0])) {
                LiveData<String> orgName = viewModel.getOrgName(orgCodes[0]);
                orgName.removeObservers(this);
                orgName.observe(this, name -> {
                    if (orgNames == null || orgNames.length == 0) {
                        orgNames = new String[]{name};
                    } else {
                        orgNames[0] = name;
                    }
                    // A root entry is added to the hierarchy path before the organization is
                    // opened beneath it.
                    viewModel.addHierarchyData("orgCode", ResourceUtils.getString(R.string.contacts), true);
                    openHierarchy(orgCodes[0], orgNames[0]);
                });
            } else {
                viewModel.addHierarchyData("orgCode", ResourceUtils.getString(R.string.contacts), true);
                openHierarchy(orgCodes[0], orgNames[0]);
            }
        }

        //更新选择人数
        viewModel.getSelectedMembersListLiveData().observe(this, this::onSelectedMembersChanged);

        // 选择确认呼叫按钮已被点击
        viewModel.getClickLiveData().observe(this, this::onConfirmClicked);

        // An empty list closes the task when an activity is attached. Any other case, including an
        // empty list with no activity, goes to initData.
        viewModel.getCallbackSelectedMemListLiveData().observe(this, this::onCallbackSelectedMembers);

        // Final call results are handed to SelectContactsResult together with the host activity.
        viewModel.getCallbackResult().observe(this, this::onVoipCallbackResult);

        // Entity updates reach the presenter only while a hierarchy fragment is attached.
        viewModel.getNotifyLiveData().observe(this, this::onNotifyEntity);

        // onPrivateNotify treats a null item as a full refresh of the private list.
        viewModel.getPrivateNotifyLiveData().observe(this, this::onPrivateNotify);

        // The full-limit state is pushed to both the presenter and the private list.
        viewModel.getFullSateChangedLiveData().observe(this, this::onMemberFullStateChanged);

        // The emitted value is cast to int for the title counter.
        viewModel.getUpdateCountLiveData().observe(this, member -> {
            updateTitleCount((int) member);
        });

        // Both loading handlers called from here are currently empty.
        viewModel.getLoadingLiveData().observe(this, this::onLoadingChanged);
    }

    /**
     * 搜索结果展示
     *
     * @param list
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void showSearchResults(ArrayList<CDHDataEntity<?>> list) {
        // searchBinding is expected to be set here. onSearchKeyword inflates the stub before any
        // search starts.
        searchBinding.progressBar.setVisibility(View.GONE);
        binding.setSearchResultCount(list.size());

        trackSearchResultShow(list);

        // The adapter is built on the first results only and reused for later searches.
        if (searchAdapter == null) {
            searchBinding.rvSearchList.setLayoutManager(createLayoutManager(LinearLayoutManager.VERTICAL));
            boolean isSingleChoice = isSingleChoice();

            searchAdapter = new SelectContactsAdapter(getActivity(), isSingleChoice, isSingleChoice, true);

            // 搜索列表未选择状态，选择点击后加入到统一的selectedMembersAdapter
            searchAdapter.setSelectable(false);
            searchAdapter.setOnItemClickListener(new SelectContactsAdapter.OnItemClickListener() {
                @Override
                public void onAudioCall(String userId, String headUrl, int position) {
                    //
                }

                @Override
                public void onVideoCall(String userId, String headUrl, int position) {
                    //
                }

                @Override
                public void onSelectChanged(CDHDataEntity<?> item, boolean isSelected, int position) {
                    // The flag must be set before onEntityClicked, because updateSearchSelection
                    // and refreshSearchItem read it while handling this click.
                    pendingUpdate = true;
                    onEntityClicked(item, isSelected);

                    // Lets onSearchKeyword tell the presenter when the panel is later hidden.
                    searchPending = true;
                    trackContactEvent("searchResultClick");
                }
            });

            // Only single-choice mode offers direct call buttons on search rows.
            if (isSingleChoice) {
                searchAdapter.setOnSingleCallClickedListener(this::onSearchSingleCall);
            }

            searchBinding.rvSearchList.setAdapter(searchAdapter);
        }

        // Organization tags are shown only when no hierarchy fragment is attached.
        searchAdapter.setShowOrgTags(!isHierarchyShown());
        searchAdapter.setData(list);
    }

    /**
     * Reports once per distinct first-letter keyword with non-empty results. Typing "w" then "wa"
     * gives keyword "w" both times, so one event is sent. Clearing the text resets
     * lastShownKeyword.
     */
    public final void trackSearchResultShow(List<CDHDataEntity<?>> list){
         if (list.size() > 0
                 && !TextUtils.isEmpty(searchKeyword)
                 && !TextUtils.equals(searchKeyword, lastShownKeyword)) {
             lastShownKeyword = searchKeyword;
             trackContactEvent("searchResultShow");
         }
    }


    /**
     * 搜索框关键字，再进行搜索
     *
     * @param queryText
     */
    public final void onSearchKeyword(String queryText) {

        // The first keystroke inflates the search layout instead of changing its visibility. Later
        // keystrokes show it for non-empty text and make it INVISIBLE for empty text.
        if (searchBinding == null) {
            inflateSearchLayout();
        } else {
            searchBinding.rootSearch.setVisibility(queryText.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            // Fires only when the panel has just become invisible after a result was picked.
            // searchPending is cleared first, so the presenter is notified once.
            if (searchBinding.rootSearch.getVisibility() != View.VISIBLE && presenter != null && searchPending) {
                searchPending = false;
                presenter.onSearchHidden();
            }
        }

        // The presenter search is preferred. Without a presenter, the view model searches, and the
        // progress bar stays visible until showSearchResults hides it.
        if (presenter != null) {
            presenter.search(queryText);
        } else {
            searchBinding.progressBar.setVisibility(View.VISIBLE);
            viewModel.searchAllContacts(queryText, this);
        }
    }

    /**
     * A null or empty list sets the count to 0 and hides the call buttons. The strip adapter,
     * layout manager and 16 dp spacing are set up only on the first non-empty list, so the
     * decoration is added once. The strip scrolls to its last item, which keeps the newest
     * selection in view.
     */
    public final void onSelectedMembersChanged(List<CDHDataEntity<?>> cdhDataEntities) {
        if (cdhDataEntities != null && cdhDataEntities.size() != 0) {
            binding.setSelectedCount(cdhDataEntities.size());

            updateCallButtons(cdhDataEntities.size());

            if (selectedMembersAdapter == null) {
                binding.rvSelectedMembers.setLayoutManager(createLayoutManager(LinearLayoutManager.HORIZONTAL));
                RightItemDecoration space = new RightItemDecoration(DensityUtils.dpToPx(16f));
                binding.rvSelectedMembers.addItemDecoration(space);
                // Tells the adapter whether the selection source is VOIP.
                selectedMembersAdapter = new AlreadySelectedMembersAdapter(getActivity(), From.VOIP.equals(selectParams.getFrom()));
                selectedMembersAdapter.setOnItemClickListener((item, position) -> onSelectedMemberClick(item, position));
                binding.rvSelectedMembers.setAdapter(selectedMembersAdapter);
            }

            selectedMembersAdapter.setData(cdhDataEntities);
            if (selectedMembersAdapter.getItemCount() > 0) {
                binding.rvSelectedMembers.scrollToPosition(selectedMembersAdapter.getItemCount() - 1);
            }
        } else {
            binding.setSelectedCount(0);
            updateCallButtons(0);
        }
    }

    private void onLoadingChanged(Boolean loading) {
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /**
     * Acts only on a switch between zero and non-zero, since && binds tighter than ||. For
     * example, last 2 and new 3 returns at once, while last 2 and new 0 hides both buttons.
     */
    public final void updateCallButtons(int count){

        if (lastSelectedCount == 0 && count == 0||lastSelectedCount > 0 && count > 0) {
          return;
        }

        if (count > 0) {
            // Audio or Video shows only the matching start button. Any other call type shows both.
            CallType callType = voipParams.getCallType();
            if (CallType.Audio.equals(callType)) {
                binding.ivAudioStart.setVisibility(View.VISIBLE);
                binding.ivVideoStart.setVisibility(View.GONE);
            } else if (CallType.Video.equals(callType)) {
                binding.ivAudioStart.setVisibility(View.GONE);
                binding.ivVideoStart.setVisibility(View.VISIBLE);
            } else {
                binding.ivAudioStart.setVisibility(View.VISIBLE);
                binding.ivVideoStart.setVisibility(View.VISIBLE);
            }
        } else {
            binding.ivAudioStart.setVisibility(View.GONE);
            binding.ivVideoStart.setVisibility(View.GONE);
        }

        // Updated only after a switch, which is enough because only zero versus non-zero matters
        // above.
        lastSelectedCount = count;
    }

    /**
     * Tapping a chip deselects that member. The hierarchy item and its current data are updated
     * through the presenter, and the private list is marked unselected. Finally the view model
     * removes the member, which updates the strip through LiveData.
     */
    private void onSelectedMemberClick(CDHDataEntity item, int position) {
        if (presenter != null) {
            presenter.updateItem(item, position);
            viewModel.updateCurrentDataState(presenter.getCurrentData(), item);
        }

        if (privateAdapter != null) {
            viewModel.updatePrivateContactsState(privateAdapter.getData(), item, false);
        }
        viewModel.dealSelectedMemberData(item, false, true);
    }

    /**
     * Records the click and starts a single call from a search row.
     */
    private void onSearchSingleCall(CDHDataEntity data, int callType, boolean isDepartment) {
        trackContactEvent("searchResultClick");
        viewModel.onSingleCallCallback(data, isDepartment);
    }

    /**
     * Position 0 is passed to the presenter. The item itself identifies the row to update.
     */
    private void onNotifyEntity(CDHDataEntity item) {
        if (presenter != null && isHierarchyShown()) {
            presenter.updateItem(item, 0);
        }
    }

    /**
     * A null item redraws the whole private list. Otherwise only the row at the item's hierarchy
     * position is refreshed.
     */
    private void onPrivateNotify(CDHDataEntity item) {
        if (privateAdapter != null) {
            if (item == null) {
                privateAdapter.notifyDataSetChanged();
            } else {
                privateAdapter.notifyItemChanged(item.getHierarchyPosition(), false);
            }
        }
    }

    private void onCallbackSelectedMembers(ArrayList<AlreadySelectedContactInfo> selectedContactInfos) {
        if (selectedContactInfos.size() == 0 && getActivity() != null) {
            getActivity().finishAndRemoveTask();
        } else {
            viewModel.initData(selectedContactInfos, selectParams);
        }
    }

    /**
     * 按呼叫来源发送 switch_first 事件
     *
     * @return 已处理时返回 true
     */
    public final boolean handleBackPressed() {
        // A MainPage source posts the unchanged params on "switch_first". A GroupChat source posts
        // a copy that carries the current selection. Any other source returns false so the caller
        // carries on. voipParams must be non-null here.
        if (CallFrom.MainPage.equals(selectParams.getVoipParams().getCallFrom())) {
            LiveDataBus.getInstance().with("switch_first").post(selectParams);
            return true;
        } else if (CallFrom.GroupChat.equals(selectParams.getVoipParams().getCallFrom())) {

            navigateWithSelection();
            return true;
        }

        return false;
    }

    /**
     * Both parameter objects are rebuilt through their builders' copy, with only the
     * already-selected list replaced by the view model's current members.
     */
    public final void navigateWithSelection(){
        ArrayList<AlreadySelectedContactInfo> contactInfos = viewModel.getSelectedMembers();
        VoipParams voipParams1 = new VoipParams.Builder().copy(voipParams).setAlreadySelectedList(contactInfos).build();
        SelectContactsParams selectContactsParams = new SelectContactsParams.Builder().copy(selectParams)
                .setVoipParams(voipParams1).build();

        LiveDataBus.getInstance().with("switch_first").post(selectContactsParams);
    }

    /**
     * The host activity is cast to AppCompatActivity for the callback.
     */
    private void onVoipCallbackResult(CallbackResult callbackResult) {
        SelectContactsResult.getInstance().onVoipCallback((AppCompatActivity) getActivity(), callbackResult);
    }

    /**
     * State 0 and other values are passed through unchanged. The presenter and the view model
     * decide how each state blocks selection.
     */
    private void onMemberFullStateChanged(Integer state) {
        //如果超限，禁止选择。
        if (presenter != null) {
            presenter.setMemberFullState(state);
        }

        if (privateAdapter != null) {
            viewModel.onMemberFull(privateAdapter.getData(), state);
        }
    }

    /**
     * 确认呼叫按钮
     *
     * @param v
     */
    private void onConfirmClicked(View v) {
        // Returns early when handleBackPressed posted a switch. With members in the strip, the
        // view model calls them back. With none, a Back-type result with null data is reported.
        if (handleBackPressed()) {
            return;
        }

        if (selectedMembersAdapter != null && selectedMembersAdapter.getItemCount() > 0) {
            viewModel.callbackSelectedMembers(selectParams);
        } else {
            SelectContactsResult.getInstance().onVoipCallback((AppCompatActivity) getActivity(),
                    new CallbackResult<>(null, CallbackResult.Type.Back));
        }

    }

    /**
     * The analytics helper records the pause.
     */
    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    /**
     * The analytics helper records the resume.
     */
    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    /**
     * The analytics helper records the visibility hint.
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Always the inverse of isSingleChoice, read from selectParams.
     */
    public final boolean isMultiChoice() {
        return !selectParams.isSingleChoice();
    }

    public final boolean isSingleChoice() {
        return selectParams.isSingleChoice();
    }

    /**
     * A null item only hides the keyboard. Deselecting, or any tap with no ContactFilter, is
     * applied directly. Selecting with a filter first checks the member limit, and when the limit
     * is hit it returns after the member-full callback, skipping the private-list sync and the
     * keyboard step. The filter then gets the three user fields. A false answer resets the item
     * and forces isSelected to false, so the private list is synced as unselected. A null user
     * info array selects the item without asking the filter.
     */
    @Override
    public void onEntityClicked(CDHDataEntity<?> item, boolean isSelected) {

        if (item == null) {
            hideKeyboardAndClearFocus();
            return;
        }
        ContactFilter filter = SelectContactsResult.getInstance().getContactFilter();
        if (filter == null || !isSelected) {
            viewModel.dealSelectedMemberData(item, isSelected, true);
            updateSearchSelection(item, isSelected);
        } else {

            // When the check returns true, only the member-full callback runs.
            if (viewModel.checkSelectedCount(item, voipParams.getTotalMembers())) {
                SelectContactsResult.getInstance().onMemberFullCallBack((AppCompatActivity) getActivity());
                return;
            }

            String[] userBaseInfo = viewModel.getUserBaseInfo(item);
            if (userBaseInfo != null) {
                boolean contact = filter.onContactClicked((AppCompatActivity) getActivity(),
                        userBaseInfo[0], userBaseInfo[1], userBaseInfo[2]);

                if (contact) {
                    viewModel.dealSelectedMemberData(item, true, true);

                    updateSearchSelection(item, true);
                } else {
                    viewModel.resetDataSelectedState(item);
                    refreshSearchItem(item);
                    // Reassigned so the private-list sync below uses the rejected state.
                    isSelected = false;
                }
            } else {
                viewModel.dealSelectedMemberData(item, true, true);
                updateSearchSelection(item, true);
            }
        }

        // The private list is synced with the resulting selected state.
        if (privateAdapter != null) {
            viewModel.updatePrivateContactsState(privateAdapter.getData(), item, isSelected);
        }

        hideKeyboardAndClearFocus();
    }

    /**
     * Acts only when the change came from the search list, and consumes pendingUpdate. The
     * presenter data and the search adapter data are each updated if present.
     */
    public final void updateSearchSelection(CDHDataEntity<?> item, boolean isSelected) {
        if (pendingUpdate) {
            pendingUpdate = false;

            if (presenter != null) {
                presenter.selectSearchData(item, isSelected);
            }

            if (searchAdapter != null && searchAdapter.getData() != null) {
                viewModel.selectSearchData(item, isSelected, searchAdapter.getData());
            }
        }
    }

    /**
     * Same order as onConfirmClicked, but with no selection it finishes the activity instead of
     * reporting a Back result.
     */
    @Override
    public void finish() {
        if (handleBackPressed()) {
            return;
        }
        if (selectedMembersAdapter != null && selectedMembersAdapter.getItemCount() > 0) {
            viewModel.callbackSelectedMembers(selectParams);
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Runs only when the search panel is absent or not visible, so the keyboard stays up while
     * results are on screen. The host must be a SelectTeamContactsActivity for the cast.
     */
    public final void hideKeyboardAndClearFocus() {
        if (searchBinding == null || searchBinding.getRoot().getVisibility() != View.VISIBLE) {
            //隐藏键盘
            if (getActivity() != null) {
                ((SelectTeamContactsActivity) getActivity()).hideInputKeyboard();
            }
            binding.searchBar.clearFocus();
        }
    }

    /**
     * On show, the argument params are compared with the current ones by reference (!=). A
     * different object, even with equal contents, re-runs setup and re-registers observers. On
     * hide, a GroupChat source clears its selection.
     */
    public final void onVisibilityChanged(boolean hidden) {
        if (!hidden) {
            if (getArguments() != null) {
                SelectContactsParams params = getArguments().getParcelable(
                        ContactExtras.SelectContactParam);
                // Also true when the arguments no longer hold params, which sets selectParams to
                // null before loadParams reads it.
                if (params != selectParams) {
                    selectParams = params;
                    loadParams();
                    viewModel.initSetting(selectParams);

                    if (voipParams.getCallFrom().equals(CallFrom.GroupChat)) {
                        viewModel.initSelectedMembers(selectParams.getVoipParams().getAlreadySelectedList(),voipParams.getCallFrom());
                    }

                    // Old observers must go first, or each LiveData would call its handler twice
                    // after observeData.
                    removeDataObservers();
                    observeData();
                }
            }
        } else {
            if (voipParams.getCallFrom().equals(CallFrom.GroupChat)) {
                viewModel.clearSelectMember();
            }
        }
    }

    /**
     * Covers each LiveData that observeData always subscribes to. The org list and org name
     * LiveData are cleared where they are observed, and the search result observer is not touched
     * here.
     */
    private void removeDataObservers() {
        viewModel.getPrivateContactsLiveData().removeObservers(this);
        viewModel.getSelectedMembersListLiveData().removeObservers(this);
        viewModel.getClickLiveData().removeObservers(this);
        viewModel.getCallbackSelectedMemListLiveData().removeObservers(this);
        viewModel.getCallbackResult().removeObservers(this);
        viewModel.getNotifyLiveData().removeObservers(this);
        viewModel.getPrivateNotifyLiveData().removeObservers(this);
        viewModel.getFullSateChangedLiveData().removeObservers(this);
        viewModel.getUpdateCountLiveData().removeObservers(this);
        viewModel.getLoadingLiveData().removeObservers(this);
    }

    /**
     * Guarded so the stub inflates only once. The inflate listener is set before inflate() so
     * searchBinding exists when observeSearchResults can deliver results.
     */
    public final void inflateSearchLayout() {
        if (binding.vsSearch.getViewStub() != null && searchBinding == null) {
            binding.vsSearch.setOnInflateListener(this::bindSearchView);
            binding.vsSearch.getViewStub().inflate();
            observeSearchResults();
        }
    }

    /**
     * Registered once, right after the stub inflates.
     */
    public final void observeSearchResults() {
        viewModel.getSearchResultLiveData().observe(this, this::showSearchResults);
    }

    /**
     * Builds the child's arguments and places a ContactsHierarchyFragment under the class-name tag
     * that isHierarchyShown looks up. The default code paired with the "contacts" label is sent
     * with an empty name. The hierarchy path is copied into a new list built here. replace keeps
     * only one hierarchy fragment in the container, and commit runs asynchronously.
     */
    public final void openHierarchy(String orgCode, String orgName) {
        Bundle args = new Bundle();
        args.putString("orgCode", orgCode);
        if (Consts.DefaultOrgCode.equals(orgCode) && TextUtils.equals(orgName, ResourceUtils.getString(R.string.contacts))) {
            orgName = "";
        }
        args.putString("OrgName", orgName);
        args.putInt("fullState", viewModel.getMemberFullState());
        args.putParcelable(ContactExtras.SelectContactParam, selectParams);

        ArrayList<ContactHierarchyEntity> hierarchyList = viewModel.getContactHierarchyList();
        ArrayList<ContactHierarchyEntity> list = new ArrayList<>(hierarchyList.size());
        list.addAll(hierarchyList);
        args.putParcelableArrayList("contact_hierarchy", list);

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ContactsHierarchyFragment fragment = new ContactsHierarchyFragment();

        fragment.attachCallback(this);
        fragment.setArguments(args);
        ft.replace(binding.clContainerFragment.getId(), fragment, ContactsHierarchyFragment.class.getName());

        ft.commit();
    }

    /**
     * Non-reversed linear layout in the given orientation, tied to the host activity.
     */
    public final LinearLayoutManager createLayoutManager(int orientation) {
        return new LinearLayoutManager(getActivity(), orientation, false);
    }

    /**
     * Missing arguments or missing params leave every field at its default, and loadParams is
     * skipped.
     */
    public final void readArguments() {
        if (getArguments() != null) {
            selectParams = getArguments().getParcelable(ContactExtras.SelectContactParam);
            if (selectParams != null) {
                loadParams();
            }
        }
    }

    /**
     * Returns false until the selected-members adapter exists, which happens on the first
     * non-empty selection list. The same rule holds for the other is-selected checks below.
     */
    @Override
    public boolean isMemberSelected(CDHDataEntity<DepartmentMemberListInfoEntity> data) {
        if (selectedMembersAdapter != null && viewModel != null) {
            return viewModel.isDepartmentMemberSelected(data);
        }
        return false;
    }

    /**
     * Copies the parts of selectParams used across the fragment into fields. selectParams must be
     * non-null.
     */
    public final void loadParams() {
        includePrivateContacts = selectParams.isIncludePrivateContacts();
        orgCodes = selectParams.getOrgCode();
        orgNames = selectParams.getOrgName();
        voipParams = selectParams.getVoipParams();
    }

    /**
     * Results delivered by the presenter share the display path with view-model results.
     */
    @Override
    public void onSearchResultsReceived(ArrayList<CDHDataEntity<?>> list) {
        showSearchResults(list);
    }

    /**
     * Returns 0 while the view model does not exist yet.
     */
    @Override
    public int getMemberFullState() {
        return viewModel == null ? 0 : viewModel.getMemberFullState();
    }

    /**
     * Consumes pendingUpdate like updateSearchSelection. It only redraws the search row at the
     * item's hierarchy position, so a rejected pick shows as unselected again.
     */
    public final void refreshSearchItem(CDHDataEntity<?> item) {
        if (pendingUpdate) {
            pendingUpdate = false;
            if (searchAdapter != null) {
                searchAdapter.notifyItemChanged(item.getHierarchyPosition(), false);
            }
        }
    }

    /**
     * Returns the shared builder emptied, so callers can append freshly without allocating.
     */
    public final StringBuilder getCountBuilder() {
        if (countBuilder == null) {
            countBuilder = new StringBuilder();
        } else {
            countBuilder.setLength(0);
        }

        return countBuilder;
    }

    /**
     * Single choice sets a fixed title and leaves the count view untouched. A Calling source shows
     * "add participants" with "count / total", for example 2 selected of 8 gives "2 / 8". In other
     * multi-choice cases, a count of 0 puts the "add participants" text in the count slot instead
     * of "0 / total".
     */
    public final void updateTitleCount(int count) {
        String titleStr;
        String countStr;

        if (isSingleChoice()) {
            binding.tvTitleMiddle.setText(R.string.title_new_call);
        } else {
            binding.tvMiddleCount.setVisibility(View.VISIBLE);

            if (CallFrom.Calling.equals(voipParams.getCallFrom())) {
                titleStr = ResourceUtils.getString(R.string.add_partcipants);
                countStr = getCountBuilder().append(count).append(" / ").append(voipParams.getTotalMembers()).toString();
            } else {

                if (isMultiChoice()) {
                    //多选
                    titleStr = ResourceUtils.getString(R.string.title_new_group_call);
                    countStr = (count == 0 ? ResourceUtils.getString(R.string.add_partcipants) : getCountBuilder().append(count)
                            .append(" / ").append(voipParams.getTotalMembers()).toString());

                } else {
                    //单呼
                    titleStr = ResourceUtils.getString(R.string.add_partcipants);
                    countStr = getCountBuilder().append(count).append(" / ").append(voipParams.getTotalMembers()).toString();
                }
            }

            binding.tvTitleMiddle.setText(titleStr);
            binding.tvMiddleCount.setText(countStr);
        }
    }

    /**
     * The presenter stays null until this is called, and every presenter use in this class checks
     * for null.
     */
    @Override
    public void setPresenter(SelectContactPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Single-choice taps skip the filter and limit checks and go straight to the view model.
     */
    @Override
    public void onEntityClicked(CDHDataEntity<?> item) {
        viewModel.dealSingleChoice(item);
        hideKeyboardAndClearFocus();
    }

    @Override
    public boolean isDepartmentSelected(CDHDataEntity<DepartmentWithCountEntity> data) {
        if (selectedMembersAdapter != null && viewModel != null) {
           return viewModel.isDepartmentSelected(data);
        }

        return false;
    }

    @Override
    public boolean isExternalSelected(CDHDataEntity<ExternalContactInfo> entity) {
        if (selectedMembersAdapter != null && viewModel != null) {
            return viewModel.isExtItemSelected(entity);
        }

        return false;
    }

    @Override
    public boolean isExternalContactSelected(CDHDataEntity<ExternalContactInfoEntity> entity) {
        if (selectedMembersAdapter != null && viewModel != null) {
            return viewModel.isExtContactSelected(entity);
        }

        return false;
    }

    @Override
    public boolean isPrivateContactSelected(CDHDataEntity<ContactBookUserInfo> entity) {
        if (selectedMembersAdapter != null && viewModel != null) {
            return viewModel.isPriContactSelected(entity);
        }

        return false;
    }

    /**
     * Without a ContactFilter every contact is selectable. Otherwise the filter decides from the
     * three identifiers.
     */
    @Override
    public SelectSate getSelectState(String uid, String key, String ext1) {
        ContactFilter filter = SelectContactsResult.getInstance().getContactFilter();
        if (filter == null) {
            return SelectSate.CanSelect;
        }

        return filter.contactSelectSate(uid, key, ext1);
    }

    /**
     * Passes the single-call choice to the view model, flagged by whether it is a department.
     */
    @Override
    public void onSingleCallSelected(CDHDataEntity<?> item, boolean isDepartment) {
        viewModel.onSingleCallCallback(item, isDepartment);
    }

    /**
     * commitNow removes the child at once, so isHierarchyShown returns false right after. The
     * private list is then redrawn to show selection changes made inside the child.
     */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void removeChildFragment(Fragment fragment) {
        getChildFragmentManager().beginTransaction().remove(fragment).commitNow();
        if (privateAdapter != null) {
            privateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The from_page value depends only on single versus multiple choice.
     */
    public final void trackContactEvent(String action) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("from_page",isSingleChoice() ? "single_call_org_member_choice" : "group_call_org_member_choice");
        AnalyticsTracker.getInstance().getTracker().track(action, params);
    }

    /**
     * Looks up the tag used by openHierarchy in the child fragment manager.
     */
    public final boolean isHierarchyShown() {
        return getChildFragmentManager().findFragmentByTag(ContactsHierarchyFragment.class.getName()) != null;
    }
}
