/*
 * Shows the contact picker used to start or extend a VoIP call: an organization list, a contact
 * list with a letter side bar, a horizontal strip of already-selected members and a search area
 * inflated only when it is first needed. onCreate reads the SelectContactsParams argument and
 * hands it to VoipSelectContactsFrontModel, which owns the data. The fragment observes the model's
 * LiveData, renders it into adapters created on first use, and forwards taps back to the model.
 * Navigation to an organization page is posted on the "switch_second" LiveDataBus channel, and the
 * final result goes to SelectContactsResult. Almost every branch depends on
 * voipParams.getCallFrom(), so readArguments must run before anything that reads voipParams.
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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.Resource;
import com.qualatec.common.business.consts.ContactExtras;
import com.qualatec.common.business.contacts.From;
import com.qualatec.common.business.contacts.SelectContactsResult;
import com.qualatec.common.business.contacts.model.AlreadySelectedContactInfo;
import com.qualatec.common.business.contacts.model.CallData;
import com.qualatec.common.business.contacts.model.CallType;
import com.qualatec.common.business.contacts.model.CallbackResult;
import com.qualatec.common.business.contacts.model.SelectContactsParams;
import com.qualatec.common.business.contacts.model.VoipParams;
import com.qualatec.common.business.contacts.model.call.CallFrom;
import com.qualatec.widget.search.ContactSearchBar;
import com.qualatec.contacts.R;
import com.qualatec.contacts.databinding.FragmentVoipSelectContactsFrontBinding;
import com.qualatec.contacts.databinding.LayoutSelectContactsSearchBinding;
import com.qualatec.contacts2b.model.CDHDataEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.widget.RightItemDecoration;
import com.qualatec.selectcontact2b.adapter.AlreadySelectedMembersAdapter;
import com.qualatec.selectcontact2b.adapter.ContactOrgListAdapter;
import com.qualatec.selectcontact2b.adapter.SelectContactsAdapter;
import com.qualatec.selectcontact2b.constant.Constant;
import com.qualatec.selectcontact2b.viewmodel.VoipSelectContactsFrontModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import util.ResourceUtils;
import util.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.analytics.AnalyticsTracker;
import bus.LiveDataBus;

/**
 * 选择联系人
 */
public class VoipSelectContactsFrontFragment extends Fragment implements View.OnClickListener {

    /**
     * Created in onCreate with this fragment as the ViewModelProvider owner; all list data,
     * selection state and call start-up live here.
     */
    public VoipSelectContactsFrontModel viewModel;
    /**
     * Rebuilt each time onCreateView runs, while the adapter fields below persist across those
     * rebuilds.
     */
    public FragmentVoipSelectContactsFrontBinding binding;
    /**
     * Null until the search ViewStub is inflated in initSearch; once non-null it means the search
     * area exists.
     */
    public LayoutSelectContactsSearchBinding searchBinding;
    /**
     * Comes from the ContactExtras.SelectContactParam argument and serves as the template copied
     * by every params object posted to "switch_second".
     */
    public SelectContactsParams selectContactsParams;
    /**
     * Taken from selectContactsParams; its CallFrom and CallType decide which lists, buttons,
     * titles and listeners are used.
     */
    public VoipParams voipParams;
    /**
     * Shared buffer for the "count / total" title text, cleared and reused by getCountBuilder.
     */
    public StringBuilder countBuilder;
    /**
     * Selected count from the last change in call-button visibility; updateCallButtons compares
     * against it to act only when the count goes between zero and non-zero.
     */
    public double lastSelectedCount = 0;
    public AlreadySelectedMembersAdapter selectedMembersAdapter;
    public SelectContactsAdapter contactsAdapter; //联系人数据
    public ContactOrgListAdapter orgListAdapter; //组织数据
    public SelectContactsAdapter searchAdapter; //搜索结果数据
    // 搜索结果中的选择有变化，搜索区域隐藏时需同步联系人列表
    public boolean searchSelectionChanged;
    // 已选成员被重新初始化，需同步联系人列表状态
    public boolean selectedMembersRestored;
    /**
     * First search character for which a "searchResultShow" event was last sent; reset to empty
     * when the search text is cleared.
     */
    public String lastReportedSearchKey;
    /**
     * First character of the current search text, or empty when there is no text.
     */
    public String currentSearchKey;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters: readArguments fills voipParams, setParams passes the params to the
        // model, and initAlreadySelected then needs both the model and voipParams.
        super.onCreate(savedInstanceState);
        readArguments();
        viewModel = new ViewModelProvider(this).get(VoipSelectContactsFrontModel.class);
        viewModel.setParams(selectContactsParams);
        initAlreadySelected();
    }

    // 指定界面显示的内容
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding gets the model so that layout expressions can read it directly.
        binding = FragmentVoipSelectContactsFrontBinding.inflate(inflater, container, false);
        binding.setModel(viewModel);
        return binding.getRoot();
    }

    // 初始化界面的事件监听
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initViews and initListeners set up views and click handlers first; observeData then
        // attaches the observers, which also need binding.searchBar.
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListeners();
        observeData();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.get().d("VoipSelectContactsFront_A", "onHiddenChanged = " + hidden);
        // When the fragment is shown again, a non-empty "selectedList" argument re-initializes the
        // model's selected members, and the flag makes the next selected-members emission re-sync
        // the contact list's check states.
        if (!hidden && getArguments() != null) {
            ArrayList selectedList = getArguments().getParcelableArrayList("selectedList");
            if (selectedList != null && selectedList.size() > 0) {
                selectedMembersRestored = true;
                viewModel.initSelectedMembers(selectedList, voipParams.getCallFrom());
            }
        }
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @SuppressLint("FragmentLiveDataObserve")
    public final void observeData() {
        // Main-page and group-chat/calling entries use different getContactBooks flags, but both
        // send the organization list to showOrgList; other entries load no organization list here.
        if (isMainPageCall()) {
            // Sets the initial title before any count arrives; on the main page this only sets the
            // fixed new-call title.
            updateTitleCount(0);
            viewModel.getContactBooks(true, true).observe(getViewLifecycleOwner(), this::onMainContactBooksLoaded);
        } else if (CallFrom.GroupChat.equals(voipParams.getCallFrom()) || CallFrom.Calling.equals(voipParams.getCallFrom())) {
            updateTitleCount(0);
            viewModel.getContactBooks(false, true).observe(getViewLifecycleOwner(), this::onGroupContactBooksLoaded);
            if (CallFrom.GroupChat.equals(voipParams.getCallFrom())) {
                // Only the group-chat entry subscribes to group member info.
                viewModel.getGroupMemberInfoLiveData().observe(getViewLifecycleOwner(), VoipSelectContactsFrontFragment::onGroupMemberInfo);
            }
        }
        // These observers run for every entry point and use the view lifecycle, so they stop when
        // the view is destroyed and are attached again by the next onViewCreated.
        viewModel.getUpdateCountLiveData().observe(getViewLifecycleOwner(), this::updateTitleCount);
        viewModel.getFullSateChangedLiveData().observe(getViewLifecycleOwner(), this::onMemberFullStateChanged);
        viewModel.getPrivateNotifyLiveData().observe(getViewLifecycleOwner(), this::onPrivateNotify);
        viewModel.getPrivateContacts().observe(getViewLifecycleOwner(), this::showPrivateContacts);
        viewModel.getSelectedMembersListLiveData().observe(getViewLifecycleOwner(), this::onSelectedMembersChanged);
        viewModel.getCallbackResult().observe(getViewLifecycleOwner(), this::onCallbackResult);
        // The model is given the search EditText directly, while the fragment's own search-text
        // listener in initListeners handles the UI changes.
        viewModel.observeSearchTextChanging(binding.searchBar.getEtSearch());
    }

    private void onMainContactBooksLoaded(Resource resource) {
        // The resource's data is cast to a list of OrgInfoEntity without a check, so the model
        // must emit that type.
        showOrgList((List<OrgInfoEntity>) resource.data);
    }

    private void onGroupContactBooksLoaded(Resource resource) {
        showOrgList((List<OrgInfoEntity>) resource.data);
    }

    public static void onGroupMemberInfo(Resource resource) {

    }

    private void onMemberFullStateChanged(Integer count) {
        if (contactsAdapter != null) {
            // The model gets the contact adapter's current items together with the new count; with
            // no contact adapter yet, nothing happens.
            viewModel.onMemberFull(contactsAdapter.getData(), count);

        }
    }

    private void onPrivateNotify(CDHDataEntity userDataEntity) {
        if (contactsAdapter != null) {
            // A null entity asks for a full refresh; otherwise only the row at the entity's
            // hierarchy position is redrawn, with false as the change payload.
            if (null == userDataEntity) {
                contactsAdapter.notifyDataSetChanged();
            } else {
                contactsAdapter.notifyItemChanged(userDataEntity.getHierarchyPosition(), false);
            }
        }
    }

    private void onSelectedMembersChanged(CopyOnWriteArrayList userEntities) {
        // The strip and call buttons are always redrawn first; the contact list re-sync below
        // happens only after a restore.
        showSelectedMembers(userEntities);
        //已选成员被重新初始化后 需要同步联系人列表状态
        if (selectedMembersRestored) {
            if (contactsAdapter != null) {
                // The flag is cleared only once a contact adapter exists, so a restore that
                // arrives before the contact list keeps waiting for a later emission.
                selectedMembersRestored = false;
                if (contactsAdapter.getData() != null) {
                    List<CDHDataEntity<?>> currentList = contactsAdapter.getData();
                    viewModel.updateSinglePrivateData(currentList);
                }
            }
        }

    }

    private void onCallbackResult(CallbackResult callbackResult) {
        // Assumes the callback data is a CallData; its selected-member count is logged before the
        // result is passed to SelectContactsResult with the hosting activity.
        Logger.get().d("VoipSelectContactsFront_A", "data =" + ((CallData) callbackResult.getData()).getSelectedMembers().size());
        SelectContactsResult.getInstance().onVoipCallback((AppCompatActivity) getActivity(), callbackResult);
    }

    /**
     * 滚动到字母条字母对应的位置
     */
    private void onLetterChanged(String letter) {
        if (contactsAdapter != null) {
            // The return value is ignored here; scrolling comes from the scroll-position LiveData
            // observed in observeScrollPosition, which calls scrollContactsTo.
            viewModel.getPositionOfLetter(letter, contactsAdapter.getData());
        }
    }

    /**
     * 已选成员点击回调
     */
    private void onSelectedMemberRemoved(CDHDataEntity cdhDataEntity, int position) {
        if (contactsAdapter != null) {
            // The matching row in the contact list is unchecked first, then the member is removed
            // from the model's selected data.
            viewModel.updatePrivateContactsState(contactsAdapter.getData(), cdhDataEntity, false);
        }
        viewModel.dealSelectedMemberData(cdhDataEntity, false, true);
    }

    /**
     * 组织点击逻辑
     */
    private void onOrgItemClicked(int position, OrgInfoEntity orgInfoEntity) {
        onOrgClicked(orgInfoEntity);
    }

    public final void onOrgClicked(OrgInfoEntity orgInfoEntity) {
        // The default-org code opens the organization page only for group chat and does nothing
        // for other entries; the new-group-call code switches to a multi-choice copy of the
        // params; group chat opens any other org with the current selection; all remaining cases
        // switch to single choice limited to the tapped org.
        if (TextUtils.equals(Consts.DefaultOrgCode, orgInfoEntity.getOrgCode())) {
            if (CallFrom.GroupChat.equals(voipParams.getCallFrom())) {
                openOrgPage(orgInfoEntity);
            }
        } else if (TextUtils.equals(Constant.Common.NewGroupCallCode, orgInfoEntity.getOrgCode())) {
            SelectContactsParams params = new SelectContactsParams.Builder().copy(selectContactsParams)
                    .setSingleChoice(false).build();
            // Posting on "switch_second" is the only way this fragment moves to the second page;
            // the receiver is outside this class.
            LiveDataBus.getInstance().with("switch_second").post(params);
        } else if (CallFrom.GroupChat.equals(voipParams.getCallFrom())) {
            openOrgPage(orgInfoEntity);
        } else {
            SelectContactsParams params = new SelectContactsParams.Builder().copy(selectContactsParams)
                    .setSingleChoice(true).setOrgCode(orgInfoEntity.getOrgCode())
                    .setOrgName(orgInfoEntity.getOrgName()).build();
            LiveDataBus.getInstance().with("switch_second").post(params);
        }
    }

    private void onSearchFocusChanged(View v, boolean hasFocus) {
        // Only gaining focus is tracked; losing focus does nothing.
        if (hasFocus) {
            trackEvent("");
        }
    }

    public final void trackEvent(String eventName) {
        HashMap<String, Object> map = new HashMap<>();
        // The from_page property is "single_call_choice_member" for the main-page entry and
        // "group_call_choice_member" for every other entry.
        map.put("from_page", isMainPageCall() ? "single_call_choice_member" : "group_call_choice_member");
        AnalyticsTracker.getInstance().getTracker().track(eventName, map);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == binding.tvCancel.getId()) {
            // Cancel sends a Back result with null data straight to SelectContactsResult without
            // going through the model.
            SelectContactsResult.getInstance().onVoipCallback((AppCompatActivity) getActivity(), new CallbackResult<>(null, CallbackResult.Type.Back));
        } else if (id == binding.ivAudioStart.getId() || id == binding.ivVideoStart.getId()) {
            // Both call buttons share one branch; the button id picks audio or video in the model.
            if (id == binding.ivAudioStart.getId()) {
                viewModel.startAudioCall();
            } else {
                viewModel.startVideoCall();
            }
        } else if (id == binding.tvSelectAll.getId()) {
            toggleSelectAll();
        } else if (id == binding.searchBar.getEtSearch().getId()) {
            trackEvent("");
        }
        // The click is reported to Sensors analytics for every view, including ids matched by no
        // branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void toggleSelectAll() {
        // The view's tag holds the toggle state: a null or 0 tag means "not all selected", 1 means
        // "all selected".
        if (binding.tvSelectAll.getTag() != null && (int) binding.tvSelectAll.getTag() != 0) {
            binding.tvSelectAll.setTag(0);
            binding.tvSelectAll.setText(R.string.create_group_select_all);
            viewModel.selectedAll(false);
        } else {
            // When the model's member-full state equals 2, the tap does nothing and the tag and
            // text stay unchanged.
            if (viewModel.getMemberFullState() == 2) {
                return;
            }
            binding.tvSelectAll.setTag(1);
            binding.tvSelectAll.setText(R.string.app_string_deselect_all);
            viewModel.selectedAll(true);
        }
    }

    /**
     * 处理从通话记录和群聊创建过来的已选成员列表
     */
    public final void onContactSelectChanged(final CDHDataEntity<?> cdhDataEntity, boolean isAdd) {
        // Selection changes in the contact list reach the model only for call-log and group-chat
        // entries; for other entries they are ignored here.
        if (CallFrom.CallLog.equals(voipParams.getCallFrom())
                || CallFrom.GroupChat.equals(voipParams.getCallFrom())) {
            viewModel.dealSelectedMemberData(cdhDataEntity, isAdd, true);
        }
    }

    /**
     * 底部呼叫按钮是否展示
     */
    public final void updateCallButtons(int count) {
        double oldCount = lastSelectedCount;
        // Visibility changes only when the count moves between zero and non-zero; for example,
        // going from 3 to 5 returns early and lastSelectedCount stays 3, while going from 3 to 0
        // hides both buttons and stores 0.
        if ((oldCount == 0 && count == 0) || (oldCount > 0 && count > 0)) {
            return;
        }
        if (count > 0) {
            CallType callType = voipParams.getCallType();
            // Audio-only or video-only calls show one button; any other call type shows both.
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
        lastSelectedCount = count;
    }

    /**
     * 创建群组使用的数字统计
     */
    public final void updateTitleCount(Integer count) {
        // The main page always shows the fixed new-call title and never shows the count view.
        if (isMainPageCall()) {
            binding.tvTitleMiddle.setText(R.string.title_new_call);
        } else {
            binding.tvMiddleCount.setVisibility(View.VISIBLE);
            final String title;
            final String countText;
            if (CallFrom.Calling.equals(voipParams.getCallFrom())) {
                title = ResourceUtils.getString(R.string.add_partcipants);
                // For example, with count 2 and getTotalMembers() returning 9 the count text is "2
                // / 9".
                countText = getCountBuilder().append(count).append(" / ").append(voipParams.getTotalMembers()).toString();
            } else if (isFromGroupOrCallLog()) {
                title = ResourceUtils.getString(R.string.title_new_group_call);
                // For group-chat and call-log entries a zero count shows the add-participants text
                // in place of "0 / total".
                if (count == 0) {
                    countText = ResourceUtils.getString(R.string.add_partcipants);
                } else {
                    countText = getCountBuilder().append(count).append(" / ").append(voipParams.getTotalMembers()).toString();
                }
            } else {
                title = ResourceUtils.getString(R.string.add_partcipants);
                countText = getCountBuilder().append(count).append(" / ").append(voipParams.getTotalMembers()).toString();
            }
            binding.tvTitleMiddle.setText(title);
            binding.tvMiddleCount.setText(countText);
        }
    }

    public final StringBuilder getCountBuilder() {
        // The builder is created once and then emptied on every call, so each caller must finish
        // using it before the next call.
        if (countBuilder == null) {
            countBuilder = new StringBuilder();
        } else {
            countBuilder.setLength(0);
        }
        return countBuilder;
    }


    /**
     * 打开部门层级页面
     */
    public final void openOrgPage(OrgInfoEntity orgInfoEntity) {
        VoipParams newVoipParams = null;
        ArrayList<AlreadySelectedContactInfo> selectedMembers = viewModel.getSelectedMembers();
        // With a non-null selection, the current selection is copied into a new VoipParams so the
        // organization page starts with the same members checked; otherwise the existing
        // VoipParams travels unchanged inside the copied params.
        if (selectedMembers != null) {
            newVoipParams = new VoipParams.Builder().copy(voipParams).setAlreadySelectedList(selectedMembers).build();
        }
        SelectContactsParams params;
        if (newVoipParams != null) {
            params = new SelectContactsParams.Builder().copy(selectContactsParams).setVoipParams(newVoipParams).
                    setOrgCode(orgInfoEntity.getOrgCode()).setOrgName(orgInfoEntity.getOrgName()).build();
        } else {
            params = new SelectContactsParams.Builder().copy(selectContactsParams).setOrgCode(orgInfoEntity.getOrgCode()).
                    setOrgName(orgInfoEntity.getOrgName()).build();
        }

        LiveDataBus.getInstance().with("switch_second").post(params);
    }

    /**
     * 判断是否是群聊页和通话记录页面进入此页面 才会有已选历史用户
     */
    public final boolean isFromGroupOrCallLog() {
        // Only these two entries come with a history of already-selected users.
        return CallFrom.GroupChat.equals(voipParams.getCallFrom()) ||
                CallFrom.CallLog.equals(voipParams.getCallFrom());
    }

    /**
     * 更新搜索区域UI
     */
    public final void updateSearchUi(String text) {
        if (searchBinding == null) {
            // The first text change only inflates the search area; its visibility is set on later
            // changes.
            initSearch();
        } else {
            // The search area becomes INVISIBLE, not GONE, when the text is empty.
            searchBinding.rootSearch.setVisibility(text.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            if (searchBinding.rootSearch.getVisibility() != View.VISIBLE) {
                // When the search area is hidden after selections were made in it, the model
                // refreshes the contact list data, or gets null if no contact adapter exists yet.
                if (searchSelectionChanged) {
                    searchSelectionChanged = false;
                    List<CDHDataEntity<?>> privateList = null;
                    if (contactsAdapter != null) {
                        privateList = contactsAdapter.getData();
                    }
                    viewModel.updateCurrentData(privateList);
                }
            }
        }
        if (CallFrom.GroupChat.equals(voipParams.getCallFrom())) {
            // In group chat, select-all is hidden while a search is active.
            binding.tvSelectAll.setVisibility(text.length() > 0 ? View.INVISIBLE : View.VISIBLE);
        }
        // Runs right after initSearch on the first call, so it relies on the inflate listener
        // having set searchBinding during inflate().
        searchBinding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 读取fragment初始化参数
     */
    public final void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // The param object is read without a null check, and voipParams is left null when
            // there are no arguments.
            selectContactsParams = args.getParcelable(ContactExtras.SelectContactParam);
            voipParams = selectContactsParams.getVoipParams();
        }
    }

    /**
     * 初始化已选成员
     */
    public final void initAlreadySelected() {
        if (voipParams != null) {
            // Call-log entries start from an explicit already-selected list, while group-chat
            // entries start from the included-users list.
            if (CallFrom.CallLog.equals(voipParams.getCallFrom())) {
                viewModel.initSelectedMembers(voipParams.getAlreadySelectedList(), voipParams.getCallFrom());
            } else if (CallFrom.GroupChat.equals(voipParams.getCallFrom())) {
                viewModel.initIncludeUsers(voipParams.getIncludeUsers(), voipParams);
            }
        }
    }

    public final void initViews() {
        if (CallFrom.GroupChat.equals(voipParams.getCallFrom())) {
            binding.tvSelectAll.setVisibility(View.VISIBLE);
        }

        if (CallFrom.CallLog.equals(voipParams.getCallFrom())) {
            // Hiding the search bar for call-log entries also makes showOrgList create the org
            // list without its placeholder.
            binding.searchBar.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化事件监听
     */
    public final void initListeners() {
        binding.tvCancel.setOnClickListener(this);
        binding.ivVideoStart.setOnClickListener(this);
        binding.ivAudioStart.setOnClickListener(this);
        if (CallFrom.GroupChat.equals(voipParams.getCallFrom())) {
            // Select-all gets a click listener only for group chat, matching initViews, which
            // shows it only there.
            binding.tvSelectAll.setOnClickListener(this);
        }
        binding.searchBar.getEtSearch().setOnClickListener(this);
        binding.searchBar.getEtSearch().setOnFocusChangeListener(this::onSearchFocusChanged);
        binding.searchBar.setSearchTextChangedListener(new ContactSearchBar.SearchTextChangedListener() {
            @Override
            public void onSearchTextChanged(String searchText) {
                if (!TextUtils.isEmpty(searchText)) {
                    // Only the first character is kept, so reportSearchResultShow sends at most
                    // one event per starting letter; for example, typing "a" then "ab" reports
                    // once.
                    currentSearchKey = searchText.substring(0, 1);
                } else {
                    currentSearchKey = "";
                    // Clearing the text also clears the last reported key, so the same letter can
                    // be reported again in a new search.
                    lastReportedSearchKey = "";
                }
                //处理搜索逻辑
                updateSearchUi(searchText);
            }
        });
    }

    /**
     * 处理组织列表
     */
    public final void showOrgList(List<OrgInfoEntity> data) {
        // The adapter is built once per fragment; its placeholder reflects whether the search bar
        // is visible at creation time, and group chat hides the "no more" footer.
        if (orgListAdapter == null) {
            binding.rvDepartment.setLayoutManager(createLinearLayoutManager(RecyclerView.VERTICAL));
            orgListAdapter = new ContactOrgListAdapter(getActivity());
            orgListAdapter.setPlaceholderVisible(binding.searchBar.getVisibility() == View.VISIBLE);
            if (CallFrom.GroupChat.equals(voipParams.getCallFrom())) {
                orgListAdapter.setShowNoMore(false);
            } else {
                orgListAdapter.setShowNoMore(true);
            }
            orgListAdapter.setItemClickListener(this::onOrgItemClicked);
            binding.rvDepartment.setAdapter(orgListAdapter);
        }
        // After the view is recreated the adapter field still exists but the new RecyclerView has
        // none, so the existing adapter is attached again.
        if (binding.rvDepartment.getAdapter() == null) {
            binding.rvDepartment.setLayoutManager(createLinearLayoutManager(RecyclerView.VERTICAL));
            binding.rvDepartment.setAdapter(orgListAdapter);
        }
        orgListAdapter.setOrgList(data);
    }

    /**
     * 处理组织成员列表
     */
    public final void showPrivateContacts(List<CDHDataEntity<?>> data) {
        // The list is made visible even when the data is empty; the side bar is set up only for a
        // non-empty list.
        binding.rvContactsPrivate.setVisibility(View.VISIBLE);
        if (data != null && data.size() > 0) {
            initSideBar();
        }
        if (contactsAdapter == null) {
            // On the main page the adapter hides selection and gets a single-call handler; in all
            // other modes rows are selectable and changes go through onContactSelectChanged.
            boolean showSearch = isMainPageCall();
            binding.rvContactsPrivate.setLayoutManager(createLinearLayoutManager(RecyclerView.VERTICAL));
            contactsAdapter = new SelectContactsAdapter(getActivity(), showSearch, showSearch, true);
            if (showSearch) {
                contactsAdapter.setSelectionHidden(true);
            }

            contactsAdapter.setOnItemClickListener(new SelectContactsAdapter.OnItemClickListener() {
                @Override
                public void onSelectChanged(CDHDataEntity<?> cdhDataEntity, boolean isAdd, int position) {
                    onContactSelectChanged(cdhDataEntity, isAdd);
                }

                @Override
                public void onAudioCall(String otherSid, String userName, int callType) {
                }

                @Override
                public void onVideoCall(String otherSid, String userName, int callType) {

                }
            });
            if (showSearch) {
                contactsAdapter.setOnSingleCallClickedListener(this::onSingleCallClicked);
            }
            binding.rvContactsPrivate.setAdapter(contactsAdapter);
        }
        // Same re-attach step as in showOrgList, for a RecyclerView recreated with the view.
        if (binding.rvContactsPrivate.getAdapter() == null) {
            binding.rvContactsPrivate.setLayoutManager(createLinearLayoutManager(RecyclerView.VERTICAL));
            binding.rvContactsPrivate.setAdapter(contactsAdapter);
        }
        contactsAdapter.setData(data);
    }

    /**
     * 处理 “组织” 关键词搜索UI效果
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void showSearchResult(List<CDHDataEntity<?>> data) {
        // Each result hides the spinner that updateSearchUi showed and stores the result count on
        // the binding for the layout.
        searchBinding.progressBar.setVisibility(View.GONE);
        binding.setSearchResultCount(data.size());

        reportSearchResultShow(data);
        if (searchAdapter == null) {
            searchBinding.rvSearchList.setLayoutManager(createLinearLayoutManager(RecyclerView.VERTICAL));
            boolean showSearch = isMainPageCall();
            // Search rows show organization tags and are created with setSelectable(false);
            // selection changes still go to selectSearchData with the full result list and mark
            // searchSelectionChanged for later syncing.
            searchAdapter = new SelectContactsAdapter(getActivity(), showSearch, showSearch, true);
            searchAdapter.setShowOrgTags(true);
            searchAdapter.setSelectable(false);
            searchAdapter.setOnItemClickListener(new SelectContactsAdapter.OnItemClickListener() {
                @Override
                public void onSelectChanged(CDHDataEntity<?> cdhDataEntity, boolean isAdd, int position) {
                    viewModel.selectSearchData(cdhDataEntity, isAdd, searchAdapter.getData());
                    searchSelectionChanged = true;
                    trackEvent("searchResultClick");
                }

                @Override
                public void onAudioCall(String otherSid, String userName, int callType) {

                }

                @Override
                public void onVideoCall(String otherSid, String userName, int callType) {

                }
            });
            if (showSearch) {
                searchAdapter.setOnSingleCallClickedListener(this::onSearchSingleCallClicked);
            }
            searchBinding.rvSearchList.setAdapter(searchAdapter);
        }
        searchAdapter.setData(data);
    }

    /**
     * 上报上屏搜索结果事件
     */
    public final void reportSearchResultShow(List<CDHDataEntity<?>> data) {
        // Reports only non-empty results for a key that is non-empty and differs from the last
        // reported key.
        if (data.size() > 0 && !TextUtils.isEmpty(currentSearchKey) && !TextUtils.equals(currentSearchKey, lastReportedSearchKey)) {
            lastReportedSearchKey = currentSearchKey;
            trackEvent("searchResultShow");
        }
    }

    /**
     * 单选搜索结果回调
     */
    private void onSearchSingleCallClicked(CDHDataEntity cdhDataEntity, int position, boolean isChangeTabWhenSingleCall) {
        trackEvent("searchResultClick");
        // Same handling as onSingleCallClicked, with an extra analytics event for the search
        // result.
        viewModel.singleCallClicked(cdhDataEntity, isChangeTabWhenSingleCall);
    }


    /**
     * 初始化已选成员列表
     */
    public final void showSelectedMembers(CopyOnWriteArrayList<CDHDataEntity<?>> data) {
        // A non-empty list updates the count and call buttons, builds the strip on first use and
        // scrolls to the last item; an empty or null list only resets the count to 0 and hides the
        // call buttons.
        if (data != null && data.size() != 0) {
            binding.setSelectedCount(data.size());
            updateCallButtons(data.size());
            if (selectedMembersAdapter == null) {
                binding.rvSelectedMembers.setLayoutManager(createLinearLayoutManager(RecyclerView.HORIZONTAL));
                // Adds a right-side gap of 16dp between selected-member items; the decoration is
                // added only when the adapter is first created.
                RightItemDecoration decoration = new RightItemDecoration(DisplayUtils.dp2px(16.0F));
                binding.rvSelectedMembers.addItemDecoration(decoration);
                // The adapter's flag is true when the params' From value is VOIP.
                selectedMembersAdapter = new AlreadySelectedMembersAdapter(getActivity(), From.VOIP.equals(selectContactsParams.getFrom()));
                selectedMembersAdapter.setOnItemClickListener((userDataEntity, position) -> {
                    // Tapping a selected member removes it from the selection.
                    onSelectedMemberRemoved(userDataEntity, position);
                });
                binding.rvSelectedMembers.setAdapter(selectedMembersAdapter);
            }
            if (binding.rvSelectedMembers.getAdapter() == null) {
                binding.rvSelectedMembers.setLayoutManager(createLinearLayoutManager(RecyclerView.HORIZONTAL));
                binding.rvSelectedMembers.setAdapter(selectedMembersAdapter);
            }
            selectedMembersAdapter.setData(data);
            if (selectedMembersAdapter.getItemCount() > 0) {
                binding.rvSelectedMembers.scrollToPosition(selectedMembersAdapter.getItemCount() - 1);
            }
        } else {
            binding.setSelectedCount(0);
            updateCallButtons(0);
        }
    }

    private void onSingleCallClicked(CDHDataEntity cdhDataEntity, int position, boolean isChangeTabWhenSingleCall) {
        viewModel.singleCallClicked(cdhDataEntity, isChangeTabWhenSingleCall);
    }

    /**
     * 初始化搜索
     */
    public final void initSearch() {
        // Inflates the stub only once; getViewStub() no longer returns a stub after inflation, and
        // the search-result observer is registered right after inflation.
        if (binding.vsSearch.getViewStub() != null) {
            if (searchBinding == null) {
                // The listener must be set before inflate() so that searchBinding is bound from
                // the inflated view.
                binding.vsSearch.setOnInflateListener(this::onSearchStubInflated);
                binding.vsSearch.getViewStub().inflate();
                observeSearchResult();
            }
        }
    }

    private void onSearchStubInflated(ViewStub stub, View inflated) {
        searchBinding = DataBindingUtil.bind(inflated);
    }

    public final void observeSearchResult() {
        // Observes with the fragment itself as lifecycle owner, not the view lifecycle owner used
        // in observeData.
        viewModel.getSearchResultLiveData().observe(this, this::showSearchResult);
    }

    public final boolean isMainPageCall() {
        // Treats only the MainPage CallFrom as the main-page case; every other entry is handled as
        // a group-style flow.
        return CallFrom.MainPage.equals(voipParams.getCallFrom());
    }

    public final LinearLayoutManager createLinearLayoutManager(int orientation) {
        // Builds a non-reversed layout manager for the given orientation from the hosting
        // activity.
        return new LinearLayoutManager(getActivity(), orientation, false);
    }

    /**
     * 观察字母条对应的滚动位置
     */
    public final void observeScrollPosition() {
        // Registered from initSideBar only while the side bar is not yet visible, with the
        // fragment as lifecycle owner.
        viewModel.getScrollToPositionLiveData().observe(this, this::scrollContactsTo);
    }

    public final void scrollContactsTo(Integer position) {
        // Scrolling is skipped until the contact adapter exists.
        if (contactsAdapter != null) {
            binding.rvContactsPrivate.scrollToPosition(position);
        }
    }

    public final void initSideBar() {
        // Visibility acts as a once-only guard: the observer, letters, touch listener and first
        // selected position are set up the first time the bar is shown.
        if (binding.sideBarLetter.getVisibility() != View.VISIBLE) {
            observeScrollPosition();
            binding.sideBarLetter.setVisibility(View.VISIBLE);
            binding.sideBarLetter.setLetterList();
            binding.sideBarLetter.setOnTouchingLetterChangedListener(this::onLetterChanged);
            binding.sideBarLetter.setSelectPosition(0);
        }
        if (orgListAdapter != null) {
            // Once contacts are shown the org list always shows its placeholder, whatever was set
            // when it was created.
            orgListAdapter.setPlaceholderVisible(true);
        }
    }


}
