/*
 * Lets the user pick contacts and then act on them, depending on a SelectMode read from the launch
 * intent: start an encrypted chat, create a group, add members to a group, remove organization
 * members, or forward and share messages to the picked people. Two list fragments show candidates
 * and report picks back through the SelectListener and SelectCallback interfaces, while
 * SelectMemberViewModel owns the selected list; every change to that list is observed here to
 * update the count text, the horizontal strip of selected items and which buttons are enabled.
 * Typing in the search bar reloads contacts through the view model, and the results fill the
 * SearchLayout overlay. onCreate must run initView before setupModeAndTitle, because that method
 * writes to views; it must run setupModeAndTitle before observeViewModel and initFragment, because
 * both read selectMode. Forwarding and sharing go through static state in ForwardManager, which
 * other screens share.
 */
package com.qualatec.im.selectmember.ui;

import stack.ActivityStack;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.baselib.widgets.LinearLayoutItemSpacesDecoration;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.model.GroupMemberContacts;
import com.qualatec.im.conversation.model.SelectContactInfo;
import com.qualatec.im.conversation.model.SelectModel;
import com.qualatec.im.db.model.User;
import com.qualatec.im.feature.forward.ForwardActivity;
import com.qualatec.im.feature.forward.ForwardPopupWindow;
import com.qualatec.im.group.ui.CreateGroupActivity;
import com.qualatec.im.selectmember.adapter.SelectMemberAdapter;
import com.qualatec.im.selectmember.model.BaseSelectAction;
import com.qualatec.im.selectmember.model.RefreshAction;
import com.qualatec.im.selectmember.model.ScrollAction;
import com.qualatec.im.selectmember.model.SelectType;
import com.qualatec.im.selectmember.viewmodel.SelectMemberViewModel;
import com.qualatec.im.widget.SearchLayout;
import com.qualatec.imkit.encryption.EncryptedSessionListener;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.manager.ShareInManager;
import com.qualatec.imkit.model.AddGroupMemberResult;
import com.qualatec.imkit.model.GroupResult;
import com.qualatec.imkit.model.OrgBaseInfo;
import com.qualatec.kit.widget.ShareMessageDialog;
import com.qualatec.protocol.common.CommonUserInfoUtils;
import com.qualatec.protocol.im.message.MeetingInviteMessage;
import com.qualatec.protocol.router.RouterUtils;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.qualatec.widget.search.ContactSearchBar;
import com.qualatec.widget.title.custom.BaseTitleBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.forward.ForwardManager;
import app.forward.ForwardManager2;
import app.forward.MeetingForwarder;

import app.analytics.AnalyticsTracker;
import bus.LiveDataBus;
import app.encryption.EncryptionManager;
import app.util.GsonUtils;
import router.ConversationRouter;
import selectmode.SelectMode;
import app.util5.ClickThrottle;
import app.util5.DensityUtils;
import app.util5.InputMethodLeakFixer;
import util.ToastUtils;
import app.hook.SafeInvoker;
import clientholder.ServiceRegistry;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import dialog.AlertDialogBuilder;

/**
 * Registered with ARouter under this path, so it can be opened by route as well as through
 * startSelectMember.
 */
@Route(path = "/conversation/select_member")
public class SelectMemberActivity extends BaseActivity implements SelectBaseAbstractFragment.SelectListener, SelectBaseAbstractFragment.SelectCallback, View.OnClickListener {
    public SelectOrganizationFragment organizationFragment;
    public SelectDefaultFragment defaultFragment;
    /**
     * The fragment that search submissions and refresh requests go to. switchFragment sets it, and
     * restoreCurrentFragment sets it again after a back-stack pop; it is null until initFragment
     * runs.
     */
    public SelectBaseAbstractFragment currentFragment;
    public FragmentManager fragmentManager;

    public FrameLayout fragmentContainer;
    public BaseTitleBar titleBar;
    public SelectMemberViewModel viewModel;

    public SearchLayout searchLayout;
    public ContactSearchBar searchBar;
    public ConstraintLayout groupCreateLayout;
    public TextView selectedNumText;
    public TextView createText;
    public TextView forwardText;
    /**
     * Mirrors the size of the view model's selected list and is updated only by the selected-list
     * observer. The title-bar Next button and the nine-recipient forward limit in onClick both
     * read it.
     */
    public int selectedCount = 0;

    /**
     * Horizontal strip of the selected items; the selected-list observer hides it together with
     * divider whenever the selection is empty.
     */
    public RecyclerView membersRecycler;
    public View divider;
    public SelectMemberAdapter adapter;

    /**
     * Stays null when the intent carries no usable "TYPE" extra; the selected-list observer then
     * treats null the same way as the new-group modes.
     */
    public SelectMode selectMode;
    public String orgCode;
    public String groupId;
    /**
     * Static, so it is shared by every instance and outlives any one activity. observeViewModel
     * hands it to the view model only when it is non-null and non-empty.
     */
    public static ArrayList<GroupMemberContacts> existMembers;
    public String groupLogo;

    /**
     * Created by forwardToConversation on the non-sharing path; onStop dismisses it and drops the
     * reference.
     */
    public ForwardPopupWindow forwardPopup;

    // Share in message dialog
    public ShareMessageDialog forwardDialog;

    /**
     * Added to EncryptionManager in registerEventListeners and removed in onDestroy. Of its six
     * callbacks, only the session request does anything: it dismisses the loading dialog that
     * onSelect shows after starting an encrypted session.
     */
    public EncryptedSessionListener secretSessionListener = new EncryptedSessionListener() {
        @Override
        public void onEncryptedSessionRequest(String sessionId, String peerUserId, boolean isCaller) {
            dismissLoadingDialog();
        }

        @Override
        public void onEncryptedSessionRequestInsertOutGoingMessage(String sessionId, String peerUserId) {

        }

        @Override
        public void onEncryptedSessionResponse(String sessionId, String peerUserId) {

        }

        @Override
        public void onEncryptedSessionEstablished(String sessionId, String peerUserId) {
        }

        @Override
        public void onEncryptedSessionCanceled(String sessionId, String peerUserId) {
        }

        @Override
        public void onEncryptedSessionTerminated(String sessionId, String peerUserId) {
        }
    };

    @Override
    public void setCutOutHeight(int cutoutHeight) {
        super.setCutOutHeight(cutoutHeight);
    }

    @Override
    public boolean onTouchHideSoftInputWithTouch() {
        return true;
    }

    @Override
    public int padViewColor() {
        return R.color.base_lib_select_contact_title_background_color;
    }

    /**
     * Both fragments receive this activity as listener and callback, plus the current selectMode,
     * so selectMode must already be set. Only the organization fragment is pushed here, and it
     * becomes the first back-stack entry, which onBackPressed treats as the root.
     */
    private void initFragment() {
        fragmentManager = getSupportFragmentManager();
        // This listener leaves currentFragment alone; onBackPressed calls restoreCurrentFragment
        // itself after popping.
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
            }
        });

        defaultFragment = new SelectDefaultFragment();
        defaultFragment.setSelectOptions(this, this, selectMode);
        organizationFragment = new SelectOrganizationFragment();
        organizationFragment.setSelectOptions(this, this, selectMode);

        // 默认显示组织架构
        switchFragment(organizationFragment, "");
    }

    /**
     * Looks up the views and wires their listeners. The strip of selected items, its divider and
     * the search overlay all start hidden; the selected-list observer and the search-text listener
     * later show them.
     */
    private void initView() {
        // fragment container
        fragmentContainer = findViewById(R.id.fragment_container);

        // base title bar
        titleBar = findViewById(R.id.select_member_title_bar);

        // search bar top
        searchLayout = findViewById(R.id.search_layout);
        searchBar = findViewById(R.id.search_bar);

        groupCreateLayout = findViewById(R.id.layout_group_create);
        selectedNumText = findViewById(R.id.tv_group_selected_num);
        createText = findViewById(R.id.tv_group_selected_create);
        createText.setOnClickListener(this);
        forwardText = findViewById(R.id.tv_create_group_forward);
        forwardText.setOnClickListener(this);
        membersRecycler = findViewById(R.id.rv_select_members);
        divider = findViewById(R.id.select_member_line);
        membersRecycler.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);

        searchLayout.setOnSearchItemClickListener(new SearchLayout.OnSearchItemClickListener() {
            @Override
            public void onItemAdd(SelectModel<?> selectModel) {
                // A pick or unpick in the search overlay goes to the view model first. The current
                // fragment is then refreshed so its own list shows the same selection state.
                viewModel.addSelectContact(selectModel);
                getCurrentFragment(SelectMemberActivity.this).refreshAdapter();
            }

            @Override
            public void onItemRemove(SelectModel<?> selectModel) {
                viewModel.removeSelectContact(selectModel);
                getCurrentFragment(SelectMemberActivity.this).refreshAdapter();
            }
        });

        adapter = new SelectMemberAdapter(this);
        // Horizontal strip without reversed layout; the decoration spacings of 4, 8, 0 and 8 dp
        // are converted to pixels for the current screen density.
        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(this,
                LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutItemSpacesDecoration
                decoration = new LinearLayoutItemSpacesDecoration(DensityUtils.dp2px(this, 4),
                DensityUtils.dp2px(this, 8), 0, DensityUtils.dp2px(this, 8));
        membersRecycler.addItemDecoration(decoration);
        membersRecycler.setLayoutManager(layoutManager);
        membersRecycler.setAdapter(adapter);
        adapter.setItemClickListener(new SelectMemberAdapter.SelectMemberItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping an item in the strip deselects it. The view model removal makes the
                // selected-list observer reset the adapter items, and removeSelected keeps the
                // search overlay in step.
                SelectModel model = adapter.getItems().get(position);
                viewModel.removeSelectContact(model);
                searchLayout.removeSelected(model);
            }
        });

        titleBar.setBackBtnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        searchBar.setOnSearchClearTextClickedListener(new ContactSearchBar.OnSearchClearTextClickedListener() {
            @Override
            public void onClearTextClicked() {
                hideInputKeyboard();
            }
        });

        searchBar.setSearchButtonClickedListener(new ContactSearchBar.OnSearchButtonClickedListener() {
            @Override
            public void onSearchButtonClicked(String text) {
                hideInputKeyboard();
                // An empty submission is ignored; any other text becomes the current fragment's
                // target id.
                if (text.length() > 0) {
                    getCurrentFragment(SelectMemberActivity.this).setTargetId(text);
                }
            }
        });

        searchLayout.setVisibility(View.GONE);
        searchBar.setSearchTextChangedListener(new ContactSearchBar.SearchTextChangedListener() {
            @Override
            public void onSearchTextChanged(String contentText) {
                // Each text change shows the search overlay for non-empty text and hides it for
                // empty text, then reloads contacts filtered by the text within orgCode. The
                // results come back through the getFilterCountryList observer. orgCode is set in
                // setupModeAndTitle after this listener is attached, but text changes only arrive
                // once the user types.
                if (contentText.length() > 0) {
                    searchLayout.setVisibility(View.VISIBLE);
                } else {
                    searchLayout.setVisibility(View.GONE);
                }
                viewModel.loadContacts(contentText, orgCode);
            }
        });
    }

    /**
     * Static accessor for currentFragment; it returns null if called before initFragment has run.
     */
    public static SelectBaseAbstractFragment getCurrentFragment(SelectMemberActivity activity) {
        return activity.currentFragment;
    }

    /**
     * Runs after a back-stack pop. switchFragment names each back-stack entry with the fragment's
     * simple class name, so the top entry's name is matched against the added fragments by simple
     * name, and the first match becomes currentFragment. Its target id is then written back into
     * the search bar. With an empty back stack nothing changes.
     */
    private void restoreCurrentFragment() {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1);
            String fragClassName = backStackEntry.getName(); // 获取栈顶的Fragment类名
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment.getClass().getSimpleName().equals(fragClassName)) {
                    currentFragment = (SelectBaseAbstractFragment) fragment;
                    String backTargetId = currentFragment.getTargetId();
                    searchBar.setSearchText(backTargetId);
                    break;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // One entry means only the root fragment is left. A first back press with text in the
        // search bar only clears the text (for example "abc" becomes empty), and the next back
        // press finishes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            if (searchBar != null && searchBar.getEtSearch().getTextString().length() > 0) {
                searchBar.getEtSearch().setText("");
            } else {
                finish();
                hideInputKeyboard();
            }
        } else {
            // super pops the fragment back stack, after which currentFragment and the search text
            // must be resynced with the fragment now on top.
            super.onBackPressed();
            restoreCurrentFragment();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_member);
        initView();
        setupModeAndTitle();
        observeViewModel();
        initFragment();
        registerEventListeners();
    }

    @Override
    public void onDestroy() {
        // The input-method cleanup runs before super.onDestroy, while the activity's views still
        // exist.
        InputMethodLeakFixer.clearInputViews(this);
        super.onDestroy();
        EncryptionManager.getInstance().removeObserver(secretSessionListener);
        // If the share dialog is still sending when the activity dies, sending is cancelled,
        // ForwardManager2 is cleared and ForwardActivity is closed. The user then lands either in
        // the single target conversation or on the main screen, opened with
        // FLAG_ACTIVITY_NEW_TASK.
        if (forwardDialog != null && forwardDialog.isShowing() && forwardDialog.isSending()) {
            forwardDialog.cancelSending();
            ForwardManager2.getInstance().clear();
            ActivityStack.getInstance().finishActivity(ForwardActivity.class);
            ArrayList<Conversation> conversations = ForwardManager.conversations;
            if (conversations != null && conversations.size() == 1) {
                Conversation conversation = conversations.get(0);
                IMCenter.getInstance().startConversation(this,
                        conversation.getConversationType(),
                        conversation.getTargetId(),
                        conversation.getChannelId(),
                        conversation.getConversationTitle());
            } else {
                RouterUtils.routeToMainActivity(this, null, false, Intent.FLAG_ACTIVITY_NEW_TASK, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        //ignore
                    }
                });
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (forwardPopup != null) {
            forwardPopup.dismiss();
            forwardPopup = null;
        }
    }

    /**
     * orgCode is always the default organization code. A string "TYPE" of
     * "GROUP_CREATE_NEW_FINISH" maps to SELECT_MODE_NEW_GROUP_WITH_FORWARD, while a serializable
     * SelectMode under the same key is used directly. Bundle's typed getters return null on a type
     * mismatch, so at most one of the two branches applies. groupId is taken only when the extra
     * is non-empty.
     */
    public final void setupModeAndTitle() {
        Intent intent = getIntent();
        this.orgCode = Consts.DefaultOrgCode;
        String groupIdFromIntent = intent.getStringExtra("GROUP_ADD_MEMBERS_GROUPID");
        if (intent.getStringExtra("TYPE") != null) {
            if ("GROUP_CREATE_NEW_FINISH".equals(intent.getStringExtra("TYPE"))) {
                this.selectMode = SelectMode.SELECT_MODE_NEW_GROUP_WITH_FORWARD;
            }
        }
        // get select mode from intent
        if (getIntent().getSerializableExtra("TYPE") instanceof SelectMode) {
            selectMode = (SelectMode) getIntent().getSerializableExtra("TYPE");
        }
        // get group id from intent

        if (!TextUtils.isEmpty(groupIdFromIntent)) {
            groupId = groupIdFromIntent;
        }
        // decorate layout by select mode
        searchLayout.bindSelectMode(this, selectMode);
        // Each mode sets its own title and configures the bottom bar. Secret chat hides the bottom
        // bar because picking one contact acts at once. Group add members, organization delete and
        // new group with forward change the bottom texts, and group-create-and-finish only sets a
        // title. Every other mode, including null, uses a title-bar Next button instead and hides
        // the bottom bar.
        if (SelectMode.SELECT_MODE_SECRET_CHAT.equals(selectMode)) {
            titleBar.setTitleName(getResources().getString(R.string.app_select_member_secret_chat));
            groupCreateLayout.setVisibility(View.GONE);

        } else if (SelectMode.SELECT_MODE_GROUP_ADD_MEMBERS.equals(selectMode)) {
            createText.setText(getResources().getString(R.string.group_selected_add_members));
            titleBar.setTitleName(getResources().getString(R.string.app_select_member_dept_select_member));

        } else if (SelectMode.SELECT_MODE_ORG_DELETE_MEMBERS.equals(selectMode)) {
            titleBar.setTitleName(getResources().getString(R.string.member_dept_select_member));
            createText.setText(getResources().getString(R.string.group_selected_add_members));

        } else if (SelectMode.SELECT_MODE_GROUP_CREATE_NEW_AND_FINISH.equals(selectMode)) {
            titleBar.setTitleName(getResources().getString(R.string.new_group));

        } else if (SelectMode.SELECT_MODE_NEW_GROUP_WITH_FORWARD.equals(selectMode)) {
            titleBar.setTitleName(getResources().getString(R.string.forward_create_new_chat));
            // In forward mode forwardText acts as a toggle that starts unselected; onClick then
            // creates a group when it is selected and forwards when it is not.
            forwardText.setVisibility(View.VISIBLE);
            forwardText.setSelected(false);
            createText.setText(getResources().getString(R.string.group_selected_add_members));

        } else {
            // The Next button starts disabled with a count of 0; the selected-list observer
            // enables it as soon as one contact is picked.
            titleBar.setRightText(getResources().getString(R.string.beem_next_txt));
            titleBar.setRightTextColor(R.color.app_contact_select_next_text_un_enable_color);
            titleBar.setRightTextEnable(false);
            titleBar.setTitleBottomText(getString(R.string.create_group_selected_num, 0));
            titleBar.setRightBtnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Next disables itself on every tap so a second tap cannot launch twice.
                    // goToCreateGroup re-enables it after starting CreateGroupActivity. With
                    // nothing selected only a toast appears, and the button stays disabled until
                    // the selection changes.
                    titleBar.setRightTextEnable(false);
                    titleBar.setRightTextColor(R.color.app_contact_select_next_text_un_enable_color);
                    if (selectedCount > 0) {
                        proceedToCreateGroup(SelectMemberActivity.this);
                    } else {
                        ToastUtils.showShort(getString(R.string.app_no_contact_selected));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            groupCreateLayout.setVisibility(View.GONE);
        }
    }

    public final void observeViewModel() {
        // Uses the activity's ViewModelStore, so the fragments can get the same instance. The mode
        // is set before the existing members are.
        viewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory())
                .get(SelectMemberViewModel.class);

        viewModel.setType(selectMode);
        if (null != SelectMemberActivity.existMembers &&
                SelectMemberActivity.existMembers.size() > 0) {
            viewModel.setExistMemberList(SelectMemberActivity.existMembers);
        }
        viewModel.getSelectPageAction().observe(this, new Observer<BaseSelectAction>() {
            @Override
            public void onChanged(BaseSelectAction baseSelectAction) {
                // A ScrollAction moves the strip to its last item, and only when there are at
                // least two items. A RefreshAction re-renders the current fragment's list.
                if (baseSelectAction instanceof ScrollAction) {
                    if (adapter.getItemCount() > 1) {
                        membersRecycler.smoothScrollToPosition(adapter.getItemCount() - 1);
                    }
                } else if (baseSelectAction instanceof RefreshAction) {
                    getCurrentFragment(SelectMemberActivity.this).refreshAdapter();
                }
            }
        });

        viewModel.getSelectContactUserList().observe(this, new Observer<List<SelectModel<?>>>() {
            @Override
            public void onChanged(List<SelectModel<?>> selectModels) {
                // An empty selection disables the bottom create button, resets selectedCount and
                // hides the strip. The title-bar count and Next state are touched only in null
                // mode and the new-group modes, the ones whose title bar is set up for them.
                if (selectModels.size() == 0) {
                    createText.setEnabled(false);
                    selectedCount = 0;
                    selectedNumText.setText(getString(R.string.create_group_selected_num, 0));
                    if (selectMode == null || SelectMode.SELECT_MODE_TOB_NEW_GROUP.equals(selectMode) ||
                            SelectMode.SELECT_MODE_NEW_GROUP_PRIVATE.equals(selectMode) ||
                            SelectMode.SELECT_MODE_NEW_GROUP.equals(selectMode) ||
                            SelectMode.SELECT_MODE_GROUP_CREATE_NEW_AND_FINISH.equals(selectMode)) {
                        titleBar.setTitleBottomText(getString(R.string.create_group_selected_num, 0));
                        titleBar.setRightTextColor(R.color.app_contact_select_next_text_un_enable_color);
                        titleBar.setRightTextEnable(false);
                    }
                    membersRecycler.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                } else {
                    createText.setEnabled(true);
                    selectedCount = selectModels.size();
                    selectedNumText.setText(getString(R.string.create_group_selected_num, selectModels.size()));
                    if (selectMode == null || SelectMode.SELECT_MODE_TOB_NEW_GROUP.equals(selectMode) ||
                            SelectMode.SELECT_MODE_NEW_GROUP_PRIVATE.equals(selectMode) ||
                            SelectMode.SELECT_MODE_NEW_GROUP.equals(selectMode) ||
                            SelectMode.SELECT_MODE_GROUP_CREATE_NEW_AND_FINISH.equals(selectMode)) {
                        titleBar.setTitleBottomText(getString(R.string.create_group_selected_num, selectModels.size()));
                        titleBar.setRightTextEnable(true);
                        titleBar.setRightTextColor(R.color.app_contact_select_next_text_color);
                    }

                    membersRecycler.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                }

                // The adapter always gets the latest list, empty or not, so the strip matches the
                // view model.
                adapter.setItems(selectModels);
            }
        });

        viewModel.getCreateGroupResult().observe(this, new Observer<Resource<GroupResult>>() {
            @Override
            public void onChanged(Resource<GroupResult> resource) {
                // On success with data, the new group's id and logo are kept and the result is
                // given the view model's group name. Group-create-and-finish mode broadcasts the
                // group details over LocalBroadcastManager under the "com.qualatec.im.forward"
                // action and finishes. Other modes open the new group chat. finish runs on any
                // success, even without data. LOADING shows the loading dialog, and any other
                // status dismisses it and then shows the message as a toast.
                if (resource.status == Status.SUCCESS) {
                    if (resource.data != null) {
                        setGroupId(SelectMemberActivity.this, resource.data.getGrpId());
                        setGroupLogo(SelectMemberActivity.this, resource.data.getLogo());
                        GroupResult result = resource.data;
                        result.setName(viewModel.getGroupName());
                        if (SelectMode.SELECT_MODE_GROUP_CREATE_NEW_AND_FINISH.equals(selectMode)) {
                            Intent
                                    sharedForwardIntent = new Intent("com.qualatec.im.forward");
                            sharedForwardIntent.putExtra("groupId", getGroupId(SelectMemberActivity.this));
                            sharedForwardIntent.putExtra("channelId", viewModel.getDeptId());
                            sharedForwardIntent.putExtra("groupLogo", getGroupLogo(SelectMemberActivity.this));
                            sharedForwardIntent.putExtra("groupName", viewModel.getGroupName());
                            LocalBroadcastManager.getInstance(SelectMemberActivity.this).sendBroadcast(sharedForwardIntent);
                            finish();
                        } else {
                            String orgCode = Consts.DefaultOrgCode;
                            IMCenter.getInstance().startGroupChat(SelectMemberActivity.this,
                                    getGroupId(SelectMemberActivity.this), orgCode, viewModel.getGroupName());
                        }
                    }
                    finish();
                } else if (resource.status == Status.LOADING) {
                    showLoadingDialog("loading...");
                } else {
                    dismissLoadingDialog(new Runnable() {
                        @Override
                        public void run() {
                            showToast(resource.message);
                        }
                    });
                }
            }
        });


        viewModel.getAddMemberResult().observe(this, new Observer<Resource<Result<AddGroupMemberResult>>>() {
            @Override
            public void onChanged(Resource<Result<AddGroupMemberResult>> resource) {
                // Adding members finishes the screen on success and shows a toast on ERROR;
                // LOADING produces no UI here.
                if (resource.status == Status.SUCCESS) {
                    finish();
                } else if (resource.status == Status.ERROR) {
                    ToastUtils.showMessage(SelectMemberActivity.this, resource.message);
                }
            }
        });

        viewModel.getFilterCountryList().observe(this, new Observer<List<SelectModel<?>>>() {
            @Override
            public void onChanged(List<SelectModel<?>> selectModels) {
                Logger.get().d("getContactUserInfoUpdateData", "外抛数据接收到 ------------ ");
                // Filtered search results from loadContacts go straight to the search overlay.
                searchLayout.setSearchResults(selectModels);
            }
        });

        // The initial load uses empty search text, so the overlay starts with the unfiltered
        // contacts of the organization.
        viewModel.loadContacts("", orgCode);
    }

    // start encrypted chat
    public final void registerEventListeners() {
        // The LiveDataBus observer is tied to this activity's lifecycle, so it stops on destroy;
        // the encryption observer must be removed by hand in onDestroy.
        EncryptionManager.getInstance().addObserver(secretSessionListener);
        LiveDataBus.get().with("START_SECRET_SUCCESS", String.class).observe(this, sessionId -> {
            startEncryptedChat(sessionId);
        });
    }

    public final void startEncryptedChat(String sessionId) {
        Bundle extras = new Bundle();
        // The session id must contain at least two parts separated by ";;;", and the second part
        // is used as the peer user id: "s1;;;u2" gives "u2". A session id without the separator
        // throws ArrayIndexOutOfBoundsException.
        String userId = sessionId.split(";;;")[1];
        User encContact = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(userId, null);
        // If the user is not known locally, nothing opens and the activity stays.
        if (encContact == null) {
            return;
        }
        String encTitle = CommonUserInfoUtils.userDisplayName(encContact);
        // The title goes into the extras only when the display name is non-empty; the same title
        // is still passed to openConversation as an argument.
        if (!TextUtils.isEmpty(encTitle)) {
            extras.putString("title", encTitle);
        }
        ConversationRouter.openConversation(SelectMemberActivity.this, Conversation.ConversationType.ENCRYPTED,
                sessionId, this.orgCode, extras, sessionId, encTitle);
        finish();
    }

    public final void switchFragment(SelectBaseAbstractFragment fragment, String searchText) {
        // currentFragment is set before the transaction, so later calls reach the new fragment.
        // The back-stack name must stay the simple class name, because restoreCurrentFragment
        // matches on it. commit() is asynchronous, so loadFragmentData runs before the transaction
        // has executed.
        currentFragment = fragment;
        FragmentTransaction
                transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, currentFragment);
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
        loadFragmentData(searchText);
    }

    public void loadFragmentData(String searchText) {
        // Always loads with the default organization code, not the orgCode field.
        currentFragment.setTargetAndLoad(searchText, Consts.DefaultOrgCode);
    }

    /**
     * Dims the whole window: 0.4 while the forward popup is shown, then back to 1 when it is
     * dismissed.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lay = getWindow().getAttributes();
        lay.alpha = alpha;
        getWindow().setAttributes(lay);
    }

    /**
     * Collects the select id of every selected item, which expects the selected-list LiveData to
     * hold a value. It then observes the kick request on this activity: success shows a toast and
     * finishes, LOADING shows the dialog, and any other status dismisses it and shows the message.
     */
    public final void removeOrgMembers() {
        List<String> userIds = new ArrayList<>();
        for (int i = 0; i < viewModel.getSelectContactUserList().getValue().size(); i++) {
            userIds.add(viewModel.getSelectContactUserList().getValue().get(i).getSelectId());
        }
        viewModel.kickOrgMembers(Consts.DefaultOrgCode, userIds).observe(SelectMemberActivity.this, new Observer<Resource<OrgBaseInfo>>() {
            @Override
            public void onChanged(Resource<OrgBaseInfo> model) {
                if (model.status == Status.SUCCESS) {
                    showToast(getString(R.string.delete_successful));
                    finish();
                } else if (model.status == Status.LOADING) {
                    showLoadingDialog("loading...");
                } else {
                    dismissLoadingDialog(new Runnable() {
                        @Override
                        public void run() {
                            showToast(model.message);
                        }
                    });
                }
            }
        });
    }

    private void goToCreateGroup() {
        List<SelectModel<?>> createList = new ArrayList<>();
        // For a private new group, the picked contacts and the view model's existing members are
        // merged, each existing member wrapped as a contact SelectModel: 2 picked and 3 existing
        // give 5 models. Other modes use only the picked list, and only if it is non-null.
        if (SelectMode.SELECT_MODE_NEW_GROUP_PRIVATE.equals(selectMode)) {
            createList.addAll(viewModel.getSelectContactUserList().getValue());
            List<GroupMemberContacts> existList = viewModel.getExistMemberList();
            for (GroupMemberContacts memberContacts : existList) {
                createList.add(new SelectModel(SelectType.SELECT_TYPE_CONTACT, memberContacts.getUserId(), memberContacts, ""));
            }
        } else {
            if (viewModel.getSelectContactUserList().getValue() != null) {
                createList.addAll(viewModel.getSelectContactUserList().getValue());
            }
        }

        if (createList.size() == 0) {
            ToastUtils.showShort(getString(R.string.app_no_contact_selected));
            return;
        }
        // The models go to CreateGroupActivity through the shared SelectionHolder rather than
        // intent extras, so they must be set before start is called.
        CreateGroupActivity.SelectionHolder.shared().setModels(createList);
        CreateGroupActivity.start(SelectMemberActivity.this, selectMode);

        // analytics
        ArrayMap<String, Object> deletePrivateInfo = new ArrayMap<>(2);
        // Analytics: is_BU is true only for the TOB new-group mode, and GroupClassification is
        // "other group" only in forward mode.
        if (SelectMode.SELECT_MODE_TOB_NEW_GROUP.equals(selectMode)) {
            deletePrivateInfo.put("is_BU", true);
        } else {
            deletePrivateInfo.put("is_BU", false);
        }
        if (SelectMode.SELECT_MODE_NEW_GROUP_WITH_FORWARD.equals(selectMode)) {
            deletePrivateInfo.put("GroupClassification", "other group");
        } else {
            deletePrivateInfo.put("GroupClassification", "new group");
        }

        AnalyticsTracker.getInstance().getTracker().track("CreateGroup", deletePrivateInfo);
        // Re-enables the Next button that its click handler disabled.
        titleBar.setRightTextEnable(true);
        titleBar.setRightTextColor(R.color.app_contact_select_next_text_color);
    }

    @Override
    public void onSelect(SelectModel model) {
        // In secret-chat mode a pick immediately starts an encrypted session, throttled against
        // fast repeat taps. It assumes the model's data is a SelectContactInfo. The loading dialog
        // is dismissed in secretSessionListener, and the chat opens when "START_SECRET_SUCCESS"
        // arrives on the bus.
        if (selectMode == SelectMode.SELECT_MODE_SECRET_CHAT) {
            if (ClickThrottle.isFastClick()) {
                return;
            }
            SelectContactInfo selectContactInfo = (SelectContactInfo) model.getData();
            EncryptionManager.getInstance().startEncryptedSession(selectContactInfo.getContactUserInfo().getUserId()
                    , orgCode);
            showLoadingDialog("");

        } else {
            // In every other mode only contact-type picks are added to the selection; picks of any
            // other type are ignored here.
            if (model.getSelectType() == SelectType.SELECT_TYPE_CONTACT) {
                viewModel.addSelectContact(model);
            }
        }
    }

    public static void proceedToCreateGroup(SelectMemberActivity activity) {
        activity.goToCreateGroup();
    }

    /**
     * Cancel only records the click; confirm runs removeOrgMembers.
     */
    public final void showDeleteConfirmDialog() {
        SelectMemberActivity activity = SelectMemberActivity.this;
        new AlertDialogBuilder(SelectMemberActivity.this)
                .setMessage(R.string.member_dept_delete_txt)
                .setTitle(getString(R.string.beem_tips_dialog_default_title))
                .setCancelText(getString(R.string.beem_tips_dialog_cancel_text))
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDeleteCancelClick(v);
                    }
                })
                .setConfirmText(getString(R.string.activity_enterteamcode_tip_confirm_text))
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.onDeleteConfirmClick(v);
                    }
                })
                .show();
    }

    @SensorsDataInstrumented
    public final void onDeleteConfirmClick(View v) {
        removeOrgMembers();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public static void onDeleteCancelClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void forwardToConversation() {
        // The static target list is replaced before anything else, so an empty selection leaves it
        // empty rather than holding earlier targets.
        ForwardManager.conversations = new ArrayList<>();
        List<SelectModel<?>> createList = viewModel.getSelectContactUserList().getValue();
        if (createList == null || createList.size() == 0) {
            return;
        }
        for (SelectModel<?> model : createList) {
            // Only items whose data is a SelectContactInfo become targets. Each becomes a PRIVATE
            // conversation on orgCode, with a null show name replaced by "".
            if (model.getData() instanceof SelectContactInfo) {
                SelectContactInfo contactInfo = (SelectContactInfo) model.getData();
                Conversation conversation = Conversation.obtain(Conversation.ConversationType.PRIVATE,
                        contactInfo.getContactUserInfo().getUserId(),
                        contactInfo.getContactUserInfo().getShowName() == null ? "" :
                        contactInfo.getContactUserInfo().getShowName());
                conversation.setChannelId(orgCode);
                conversation.setPortraitUrl(contactInfo.getContactUserInfo().getPhotoUri());
                ForwardManager.conversations.add(conversation);
            }
        }
        if (ForwardManager.sharing) {
            // When sharing in exactly one message to exactly one target, and not from WhatsApp,
            // the conversation is opened and the message sent straight away. Any other combination
            // goes through ShareMessageDialog.
            if (!ForwardManager.fromWhatsApp && ForwardManager.conversations.size() == 1 && ForwardManager.whatsAppMessages.size() == 1) {
                ForwardManager2.getInstance().clear();
                ActivityStack.getInstance().finishActivity(ForwardActivity.class);
                Conversation conversation = ForwardManager.conversations.get(0);
                IMCenter.getInstance().startConversation(this,
                        conversation.getConversationType(),
                        conversation.getTargetId(),
                        conversation.getChannelId(),
                        conversation.getConversationTitle());
                ShareInManager.getInstance().sendShareMessage(this, conversation.getConversationTitle(),
                        conversation.getConversationType(),
                        conversation.getTargetId(),
                        conversation.getChannelId(), ForwardManager.whatsAppMessages.get(0));
                finish();
            } else {
                // Set before the dialog is constructed, from the static fromWhatsApp flag.
                ShareMessageDialog.alreadyShared = ForwardManager.fromWhatsApp;
                forwardDialog = new ShareMessageDialog(this, ForwardManager.conversations, ForwardManager.whatsAppMessages);
                forwardDialog.show();
                forwardDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancelling while sending follows the same recovery as onDestroy. This
                        // path finishes the activity only after the single conversation opens or
                        // the main screen arrives.
                        if (forwardDialog.isSending()) {
                            forwardDialog.cancelSending();
                            ForwardManager2.getInstance().clear();
                            ActivityStack.getInstance().finishActivity(ForwardActivity.class);
                            ArrayList<Conversation> conversations = ForwardManager.conversations;
                            if (conversations != null && conversations.size() == 1) {
                                Conversation conversation = conversations.get(0);
                                IMCenter.getInstance().startConversation(SelectMemberActivity.this,
                                        conversation.getConversationType(),
                                        conversation.getTargetId(),
                                        conversation.getChannelId(),
                                        conversation.getConversationTitle());
                                finish();
                            } else {
                                RouterUtils.routeToMainActivity(SelectMemberActivity.this, null, false, Intent.FLAG_ACTIVITY_NEW_TASK,
                                        new NavCallback() {
                                            @Override
                                            public void onArrival(Postcard postcard) {
                                                finish();
                                            }
                                        });
                            }
                        }
                    }
                });
            }
        } else {
            // A single meeting-invite message bypasses the popup: MeetingForwarder sends it to all
            // targets, ForwardActivity is popped and this screen closes.
            if (ForwardManager.messages != null && ForwardManager.messages.size() == 1 && ForwardManager.messages.get(0).getContent() instanceof MeetingInviteMessage) {
                MeetingForwarder.getInstance().forward(0, ForwardManager.conversations, ForwardManager.messages, false);
                ActivityStack.getInstance().popActivity(ForwardActivity.class);
                finish();
                return;
            }
            forwardPopup = new ForwardPopupWindow(this);
            forwardPopup.showAtLocation(getWindow().getDecorView(),
                    Gravity.CENTER, 0, 0);
            setWindowAlpha(0.4f);
            forwardPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1f);
                    // On dismiss the dimming is always undone. Only when the popup reports sent is
                    // ForwardActivity closed, the single target opened if there is exactly one,
                    // and this screen finished.
                    if (forwardPopup.sent) {
                        ActivityStack.getInstance().finishActivity(ForwardActivity.class);
                        if (ForwardManager.conversations.size() == 1) {
                            Conversation conversation = ForwardManager.conversations.get(0);
                            IMCenter.getInstance().startConversation(SelectMemberActivity.this,
                                    conversation.getConversationType(),
                                    conversation.getTargetId(),
                                    conversation.getChannelId(),
                                    conversation.getConversationTitle());
                        }
                        finish();
                    }
                }
            });
        }
    }

    @SensorsDataInstrumented
    public static void onDialogButtonClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // The bottom create button acts by mode: it adds members to groupId, asks to confirm
        // organization deletion, or goes to group creation. In forward mode it creates a group
        // when the toggle is selected. Without the toggle it forwards to at most nine people: 10
        // selected shows the limit dialog, 9 forwards.
        if (id == R.id.tv_group_selected_create) {
            if (SelectMode.SELECT_MODE_GROUP_ADD_MEMBERS.equals(selectMode)) {
                viewModel.addGroupMembers(groupId, Consts.DefaultOrgCode, viewModel.getConversationData(viewModel.getSelectContactUserList().getValue()));

            } else if (SelectMode.SELECT_MODE_ORG_DELETE_MEMBERS.equals(selectMode)) {
                showDeleteConfirmDialog();

            } else if (SelectMode.SELECT_MODE_NEW_GROUP_PRIVATE.equals(selectMode)
                    || SelectMode.SELECT_MODE_NEW_GROUP.equals(selectMode)
                    || SelectMode.SELECT_MODE_GROUP_CREATE_NEW_AND_FINISH.equals(selectMode)) {
                goToCreateGroup();
            } else if (SelectMode.SELECT_MODE_NEW_GROUP_WITH_FORWARD.equals(selectMode)) {
                if (forwardText.isSelected()) {
                    goToCreateGroup();
                } else if (selectedCount > 9) {
                    new AlertDialogBuilder(this)
                            .setMessage(getString(R.string.beem_select_up_9))
                            .setTitle(getString(R.string.beem_share_in_tip_title))
                            .setSingleButton()
                            .setConfirmText(getString(R.string.beem_share_in_tip_btn))
                            .setConfirmListener(view -> {
                                onDialogButtonClick(view);
                            })
                            .show();
                } else {
                    forwardToConversation();
                }
            }

        } else if (id == R.id.tv_create_group_forward) {
            // Flips the forward-mode toggle that the create-button branch reads.
            forwardText.setSelected(!forwardText.isSelected());
           
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static void setGroupId(SelectMemberActivity selectMemberActivity, String groupId) {
        selectMemberActivity.groupId = groupId;
    }

    public static String getGroupId(SelectMemberActivity selectMemberActivity) {
        return selectMemberActivity.groupId;
    }

    public static void setGroupLogo(SelectMemberActivity selectMemberActivity, String groupLogo) {
        selectMemberActivity.groupLogo = groupLogo;
    }

    public static String getGroupLogo(SelectMemberActivity selectMemberActivity) {
        return selectMemberActivity.groupLogo;
    }

    /**
     * start select member activity
     *
     * @param context    context
     * @param selectMode start mode
     */
    public static void startSelectMember(Context context,
                                         GroupMemberContacts groupMemberContacts,
                                         String groupId,
                                         String channelId,
                                         SelectMode selectMode) {
        // A null mode defaults to SELECT_MODE_NEW_GROUP and is stored under "TYPE" as a
        // Serializable, which setupModeAndTitle reads with getSerializableExtra. The creator goes
        // in as JSON. The channel id is added only when groupId is non-empty.
        Intent intent = new Intent(context, SelectMemberActivity.class);
        if (null != groupMemberContacts) {
            intent.putExtra("GROUP_CREATOR", GsonUtils.toJson(groupMemberContacts));
        }

        if (selectMode == null) {
            selectMode = SelectMode.SELECT_MODE_NEW_GROUP;
        }
        intent.putExtra("TYPE", selectMode);

        if (!TextUtils.isEmpty(groupId)) {
            intent.putExtra("GROUP_ADD_MEMBERS_GROUPID", groupId);
        }
        if (!TextUtils.isEmpty(groupId)) {
            intent.putExtra("GROUP_ADD_MEMBERS_CHANNEL_ID", channelId);
        }
        SafeInvoker.safeStartActivity(context, intent);
    }
}
