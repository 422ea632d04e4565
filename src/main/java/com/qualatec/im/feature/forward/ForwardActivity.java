/*
 * Lets the user pick one or more recent conversations and forward pending messages to them.
 * onCreate binds the views, then initData checks the cached login, reads ForwardParams or the
 * static ForwardManager sharing flags, builds both adapters and observes conversationsLiveData,
 * and finally calls search("") to load the list from the IM client. In single mode a clicked row
 * goes straight to forwardSelected; in multi-select mode clicks collect up to nine targets until
 * the OK button sends them. Pending messages, targets and results pass through static
 * ForwardManager state and LiveDataBus events. User and group info updates name conversations that
 * were held back for lacking a title. initView must run before initData, which uses the views it
 * finds.
 */
package com.qualatec.im.feature.forward;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.qualatec.baselib.common.AppThemeDarkManager;
import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.dialog.LoadingDialog;
import com.qualatec.im.conversation.R;
import com.qualatec.im.db.interf.GroupInfoListener;
import com.qualatec.im.db.interf.UserInfoListener;
import com.qualatec.im.db.model.Group;
import com.qualatec.im.db.model.User;
import com.qualatec.im.feature.forward.adapter.RecentChatAdapter;
import com.qualatec.selectcontact2b.adapter.SelectedConversationAdapter;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.widget.decoration.LineSpacesItemDecoration;
import com.qualatec.kit.widget.ShareMessageDialog;
import com.qualatec.protocol.common.CommonUserInfoUtils;
import com.qualatec.protocol.forward.model.ForwardMessageResultBean;
import com.qualatec.protocol.forward.model.ForwardParams;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.MeetingInviteMessage;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.router.RouterUtils;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.qualatec.widget.search.ContactSearchBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.forward.ForwardManager;
import app.forward.MeetingForwarder;

import app.hook.SafeInvoker;
import app.util5.AppInfo;
import app.util5.ClickThrottle;
import app.util5.DensityUtils;
import util.ResourceUtils;
import app.util5.StatusBarUtils;
import app.db.converter.WorkDatabaseManager;
import locator.RtcServiceLocator;
import router.ConversationRouter;
import clientholder.ServiceRegistry;

import bus.LiveDataBus;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import dialog.AlertDialogBuilder;

/**
 * Registered with the router under this path, so other modules open it by path; it handles both
 * its own view clicks and recent-chat row clicks.
 */
@Route(path = "/beem_conversation/forward/forward_to_c")
public class ForwardActivity extends AppCompatActivity implements View.OnClickListener, RecentChatAdapter.ItemClickListener {

    private static final String TAG = ForwardActivity.class.getSimpleName();
    /**
     * Read once in initData. A null value or empty login token blocks the screen with the kick
     * dialog, and its IM token is reused by connectIM when a failed load is retried.
     */
    private UserCacheInfo userCacheInfo;
    /**
     * Main list loaded from the IM client, kept to one entry per targetId, without the current
     * user and without entries whose title stays empty. search filters it and updateConversation
     * edits it. Copy-on-write iterators see a snapshot, so adds and removes during a loop don't
     * throw.
     */
    private CopyOnWriteArrayList<Conversation> conversations;
    /**
     * Conversations held back because no title was known when they loaded; when a user or group
     * update arrives for one, updateConversation names it, moves it into conversations and drops
     * it from here.
     */
    private CopyOnWriteArrayList<Conversation> onlyTargetIdConversations;
    private RecentChatAdapter recentAdapter;
    /**
     * Channel id passed to getConversationList; initData sets it to the default org code.
     */
    private String orgCode;
    /**
     * Latest keyword from the search bar; the load callback rereads it, so a keyword typed while
     * loading is still applied.
     */
    private String searchText;
    private ImageView backButton;
    private RecyclerView recentRecycler;
    private RecyclerView selectedRecycler;
    private TextView optionsText;
    private TextView selectedCountText;
    private TextView okText;
    private ContactSearchBar searchBar;
    private LinearLayout createChatLayout;
    private ConstraintLayout noSearchFoundLayout;
    private RelativeLayout selectedLayout;
    private ConstraintLayout loadingContainer;
    /**
     * False means a row click forwards at once; true means clicks toggle selection. The options
     * text flips it.
     */
    private boolean multiSelect = false;
    /**
     * Holds what the recent list shows: either the conversations list object itself or a fresh
     * filtered copy. onItemClick indexes into this value, so its positions must match what the
     * adapter was last given.
     */
    private MutableLiveData<List<Conversation>> conversationsLiveData = new MutableLiveData<>();
    /**
     * Selected targets in click order, shown by selectedAdapter; onItemClick stops adding at nine.
     */
    private ArrayList<Conversation> selectedConversations;
    /**
     * Keyed by targetId and handed to recentAdapter; this class only reads and clears it, so its
     * entries come from the adapter side.
     */
    private HashMap<String, Conversation> selectedTargetIds;
    private SelectedConversationAdapter selectedAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Parcelable from the "params" extra; outside sharing mode a null value makes the activity
     * finish at once.
     */
    public ForwardParams forwardParams;
    /**
     * 2 in sharing mode, otherwise copied from forwardParams; copied into
     * ForwardPopupWindow.forwardMode before the popup or the create-chat route.
     */
    int forwardType;
    /**
     * Read from forwardParams. After a successful forward, jumpToConversation opens the target
     * chat, while jumpToMeeting posts MEETING_INVITE_SUCCESS; if both are set the first wins.
     */
    private boolean jumpToConversation;
    private boolean jumpToMeeting;
    private PopupWindow popupWindow;
    /**
     * Set only on the sharing path when the target or message count isn't one; onDestroy and
     * onForwardDialogCancel ask it whether a send is still running.
     */
    private ShareMessageDialog forwardDialog;
    /**
     * Outcome of the latest getConversationList call. ERROR is both the start value and the
     * failure state, which lets the reconnect paths see that a load is still needed.
     */
    private enum LoadState {
        ERROR, SUCCESS_HAVE_CONVERSATIONS, SUCCESS_EMPTY_CONVERSATIONS
    }
    // while the last load failed, the conversations are loaded again once the IM connection is back
    private LoadState loadState = LoadState.ERROR;

    /**
     * Runs after initView. Without a cached user or login token it shows a one-button dialog and
     * builds nothing else. Otherwise it picks the forward mode, strips comment info from pending
     * messages, builds the adapters and list observer, and starts the first load with an empty
     * keyword.
     */
    private void initData() {
        this.userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();

        if (userCacheInfo == null || TextUtils.isEmpty(userCacheInfo.getLoginToken())) {
            // The button and any dismissal both start the kick_by_other_user system action and
            // finish, so leaving the dialog by either route closes this screen.
            Dialog dialog = new AlertDialogBuilder(this)
                .setMessage(ResourceUtils.getFormattedString(R.string.beem_share_in_open_log_tip, "Nimbus"))
                .setTitle(getString(R.string.beem_share_in_tip_title))
                .setSingleButton().setConfirmText(getString(R.string.beem_share_in_tip_btn))
                .setConfirmListener(v -> {
                    ConversationRouter.startSystemAction(this, "kick_by_other_user", false);
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            dialog.setOnDismissListener(di -> {
                ConversationRouter.startSystemAction(this, "kick_by_other_user", false);
                finish();
            });
            dialog.show();
        } else {
            this.orgCode = Consts.DefaultOrgCode;

            // Read before the branch, so it is set in sharing mode too, where nothing else checks
            // it.
            forwardParams = getIntent().getParcelableExtra("params");
            // Sharing mode takes its data from the static ForwardManager flags rather than params,
            // and shows the loading overlay until the list observer sees whatsAppMessages set.
            if (ForwardManager.sharing || ForwardManager.fromWhatsApp) {
                forwardType = 2;
                loadingContainer.setVisibility(View.VISIBLE);
            } else {
                Bundle extras = getIntent().getExtras();
                // Outside sharing mode, no params means nothing to forward, so the activity closes
                // before any list is built.
                if (forwardParams != null) {
                    if (extras != null) {
                        jumpToConversation = forwardParams.isJumpToConversation();
                        jumpToMeeting = forwardParams.isJumpToMeeting();
                        forwardType = forwardParams.getForwardType();
                        // Each pending message whose extra JSON parses has its comment info
                        // cleared and the extra written back in place, so what forwardSelected
                        // later sends no longer carries it. Messages without content or with an
                        // empty extra are left as they are.
                        if (ForwardManager.messages != null && !ForwardManager.messages.isEmpty()) {
                            for (Message msg : ForwardManager.messages) {
                                if (msg != null && msg.getContent() != null) {
                                    String extra = msg.getContent().getExtra();
                                    if (!TextUtils.isEmpty(extra)) {
                                        ExtraModel extraModel = MessageExtraUtils.fromJson(extra);
                                        if (extraModel != null) {
                                            extraModel.setCommentInfo(null, null);
                                            msg.getContent().setExtra(MessageExtraUtils.serializeExtraModel(extraModel));
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    finish();
                    return;
                }
            }

            // Fresh lists replace any made earlier; search would also create them if they were
            // null.
            conversations = new CopyOnWriteArrayList<>();
            onlyTargetIdConversations = new CopyOnWriteArrayList<>();
            selectedTargetIds = new HashMap<>();

            // conversationsLiveData has no value yet, so the adapter starts with null data and
            // receives rows through updateData.
            recentAdapter = new RecentChatAdapter(
                this,
                conversationsLiveData.getValue(),
                selectedTargetIds,
                multiSelect
            );
            recentRecycler.setLayoutManager(new LinearLayoutManagerWrapper(this));
            recentRecycler.setAdapter(recentAdapter);
            recentAdapter.setItemClickListener(this);

            selectedConversations = new ArrayList<>();
            selectedAdapter = new SelectedConversationAdapter(this, selectedConversations);
            LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(this, LinearLayoutManagerWrapper.HORIZONTAL, false);

            selectedRecycler.setLayoutManager(layoutManager);
            selectedRecycler.setAdapter(selectedAdapter);
            selectedRecycler.addItemDecoration(new LineSpacesItemDecoration(DensityUtils.dp2px(8.0f)));

            // Every posted list replaces the adapter data, with searchText passed along, and the
            // empty-result layout shows for zero rows. In sharing mode the overlay stays until
            // whatsAppMessages is non-null; otherwise the first post hides it.
            conversationsLiveData.observe(this, conversations -> {
                if (conversations.size() > 0) {
                    noSearchFoundLayout.setVisibility(View.GONE);
                } else {
                    noSearchFoundLayout.setVisibility(View.VISIBLE);
                }
                recentAdapter.updateData(conversations, searchText);
                if (ForwardManager.sharing) {
                    if (ForwardManager.whatsAppMessages != null) {
                        loadingContainer.setVisibility(View.GONE);
                    }
                } else {
                    loadingContainer.setVisibility(View.GONE);
                }

            });
            // Starts the initial load with no keyword.
            search("");
        }
    }

    /**
     * Finds the views, wires the listeners and sets the counter to zero. refreshOptionsView runs
     * after selectedLayout and selectedRecycler are found, since it uses both; loadingContainer is
     * found last, still before initData touches it.
     */
    private void initView() {

        backButton = findViewById(R.id.iv_back);
        optionsText = findViewById(R.id.tv_options);
        searchBar = findViewById(R.id.search_bar);
        noSearchFoundLayout = findViewById(R.id.rl_no_search_found);
        createChatLayout = findViewById(R.id.ll_create_new_chat);
        recentRecycler = findViewById(R.id.rv_recent);

        selectedLayout = findViewById(R.id.rv_selected);
        selectedCountText = findViewById(R.id.tv_selected_count);
        selectedCountText.setText(getString(R.string.rc_recent_chat_selected_count, 0));
        selectedRecycler = findViewById(R.id.rv_selected_members);
        okText = findViewById(R.id.tv_ok);

        backButton.setOnClickListener(this);
        optionsText.setOnClickListener(this);
        createChatLayout.setOnClickListener(this);

        okText.setOnClickListener(this);
        // Each text change reruns search with the new keyword.
        searchBar.setSearchTextChangedListener(new ContactSearchBar.SearchTextChangedListener() {
            @Override
            public void onSearchTextChanged(String keyword) {
                search(keyword);
            }
        });

        refreshOptionsView();

        loadingContainer = findViewById(R.id.share_loading_container);

    }

    /**
     * Stores the keyword, then either loads from the IM client while the cache is empty, posts the
     * whole cache for an empty keyword, or posts a filtered and ranked copy. Results reach the UI
     * only through conversationsLiveData; a failed load posts nothing and sets ERROR.
     */
    private void search(String keyword) {
        Logger.get().d(TAG, "search() searchTxt = " + keyword);
        this.searchText = keyword;

        // Guards for calls made while initData has left the lists unset, such as typing in the
        // search bar on the missing-login path.
        if (this.conversations == null) {
            this.conversations = new CopyOnWriteArrayList<>();
        }
        if (onlyTargetIdConversations == null) {
            onlyTargetIdConversations = new CopyOnWriteArrayList<>();
        }
        // The first call loads from the IM client, and later calls filter that cached list. While
        // the cache is empty, every call fetches again, and the current keyword is applied once the
        // list arrives.
        if (conversations.size() == 0) {
            io.rong.imlib.ChannelClient.getInstance().getConversationList(orgCode, new IRongCoreCallback.ResultCallback<List<Conversation>>() {
                @Override
                public void onSuccess(List<Conversation> conversationList) {
                    Logger.get().d(TAG, "search() getConversationList onSuccess conversations.size=" + (conversationList == null?null:conversationList.size()));
                    // A non-empty result counts as SUCCESS_HAVE_CONVERSATIONS even if every entry
                    // is then filtered out; a null or empty result gives
                    // SUCCESS_EMPTY_CONVERSATIONS.
                    if (conversationList != null && conversationList.size() > 0) {
                        loadState = LoadState.SUCCESS_HAVE_CONVERSATIONS;
                        for (Conversation c : conversationList) {
                            // Null entries and the conversation whose target is the current user
                            // are skipped outright.
                            if (c == null || c.getTargetId().equals(RongIMClient.getInstance().getCurrentUserId())) {
                                continue;
                            }
                            // Entries with the two robot object names are never added to the list,
                            // but they still go through the title lookups below.
                            if (!(c.getObjectName().equals(Consts.ROBOT_ORG_APPROVE) ||
                                c.getObjectName().equals(Consts.ROBOT_CALENDAR))) {

                                // Dedupes by targetId against what is already cached, including
                                // earlier entries of this same batch and entries added by a second
                                // load that finished first.
                                boolean needAdd = true;
                                for (Conversation existsConversation :conversations) {
                                    if (existsConversation != null && existsConversation.getTargetId().equals(c.getTargetId()) ){
                                        Logger.get().d(TAG, "mConversations haved the conversation, need't add conversationTitle=" + c.getConversationTitle() + "-" + c.getTargetId());
                                        needAdd = false;
                                        break;
                                    }
                                }
                                if (needAdd) {
                                    Logger.get().d(TAG, "mConversations have't the conversation, need add conversationTitle=" + c.getConversationTitle() + "-" + c.getTargetId());
                                    conversations.add(c);
                                }
                            }
                            // Titles and portraits come from the local user-info manager: private
                            // and encrypted chats use the user record, every other type the group
                            // record. If the lookup returns null, the IM client's own title is
                            // kept.
                            if (c.getConversationType().equals(Conversation.ConversationType.PRIVATE) || c.getConversationType().equals(Conversation.ConversationType.ENCRYPTED)) {
                                User userInfo = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(c.getTargetId(), null);
                                if (userInfo != null) {
                                    c.setConversationTitle(CommonUserInfoUtils.userDisplayName(userInfo));
                                    c.setPortraitUrl(null == userInfo.getPortraitUrl() ? null : userInfo.getPortraitUrl());
                                }
                            } else {
                                Group groupInfo = ServiceRegistry.INSTANCE.getUserInfoManager().getGroupInfo(c.getTargetId(), null);

                                if (groupInfo != null) {
                                    c.setConversationTitle(groupInfo.getName());
                                    c.setPortraitUrl(null == groupInfo.getPortraitUrl() ? null : groupInfo.getPortraitUrl());
                                }
                            }
                            String title = c.getConversationTitle();
                            Logger.get().d(TAG, "the conversationTitle=" + c.getConversationTitle() + "-" + c.getTargetId());

                            // An entry still untitled after the lookup is taken out of the main
                            // list (remove does nothing if it was never added) and parked in
                            // onlyTargetIdConversations, deduped by targetId, until a user or
                            // group update gives it a name. Robot entries are exempt because they
                            // were never added.
                            if (TextUtils.isEmpty(title) && !(c.getObjectName().equals(Consts.ROBOT_ORG_APPROVE) ||
                                c.getObjectName().equals(Consts.ROBOT_CALENDAR))) {
                                Logger.get().d(TAG, "mConversations remove the conversation，conversationTitle=" + c.getConversationTitle() + "-" + c.getTargetId() + " mOnlyTargetIdConversations==null ? " + (onlyTargetIdConversations == null));
                                conversations.remove(c);

                                if (onlyTargetIdConversations != null) {
                                    boolean needAdd = true;
                                    for (Conversation existsConversation :onlyTargetIdConversations) {
                                        if (existsConversation != null && existsConversation.getTargetId().equals(c.getTargetId())) {
                                            needAdd = false;
                                            Logger.get().d(TAG, "mOnlyTargetIdConversations haved the conversation,need't add conversationTitle=" + c.getConversationTitle() + "-" + c.getTargetId());
                                            break;
                                        }
                                    }
                                    if (needAdd) {
                                        Logger.get().d(TAG, "mOnlyTargetIdConversations have't the conversation, need add conversationTitle=" + c.getConversationTitle() + "-" + c.getTargetId());
                                        onlyTargetIdConversations.add(c);
                                    }

                                }
                            }
                        }
                    } else {
                        loadState = LoadState.SUCCESS_EMPTY_CONVERSATIONS;
                    }
                    // postValue is used so this works whichever thread the callback runs on. The
                    // whole accumulated list is posted, or filtered by the current keyword, not
                    // just this batch.
                    if (TextUtils.isEmpty(searchText) || conversations.isEmpty()) {
                        conversationsLiveData.postValue(conversations);
                    } else {
                        // Rerunning search with the stored keyword now takes the filter branch,
                        // since the cache is no longer empty.
                        search(searchText);
                    }
                }

                @Override
                public void onError(IRongCoreEnum.CoreErrorCode e) {
                    Logger.get().d(TAG, "search() getConversationList onError errorCode=" + e.toString());
                    // Leaves the list unchanged; the connection listener and the
                    // share_show_loading handler retry while ERROR holds.
                    loadState = LoadState.ERROR;
                }
            });
        } else if (TextUtils.isEmpty(keyword)) {
            // Posts the cached list object itself, not a copy.
            conversationsLiveData.postValue(conversations);
        } else {
            // Builds a new list, so the cache stays unfiltered for the next keyword.
            List<Conversation> filtered = new ArrayList<>();
            for (Conversation c : conversations) {
                if (c == null || null == c.getConversationTitle()) {
                    continue;
                }
                if (c.getConversationTitle().toUpperCase().contains(keyword.toUpperCase())) {
                    filtered.add(c);
                }
            }
            // Collections.sort is stable, so titles with the same match offset keep their order
            // from the cached list.
            Collections.sort(filtered, new Comparator<Conversation>() {
                @Override
                public int compare(Conversation o1, Conversation o2) {
                    // Like the filter above, indexOf here ignores case. With keyword "an",
                    // "Anna" scores 0 and "Dan" scores 1, so "Anna" sorts first. Titles are
                    // non-null here because nulls were skipped while filtering.
                    return o1.getConversationTitle().toUpperCase().indexOf(keyword.toUpperCase()) - o2.getConversationTitle().toUpperCase().indexOf(keyword.toUpperCase());
                }
            });
            conversationsLiveData.postValue(filtered);
        }
    }

    /**
     * Clicks within 800 ms of the previous one are ignored. In multi-select mode a click toggles
     * the row; in single mode the row becomes the only selection and is forwarded at once.
     * position indexes the list currently held by conversationsLiveData.
     */
    @Override
    public void onItemClick(View v, int position) {
        if (ClickThrottle.isFastClickWithin(800L)) return;

        if (multiSelect) {
            if (conversationsLiveData.getValue() != null && conversationsLiveData.getValue().size() > 0) {
                Conversation conversation = conversationsLiveData.getValue().get(position);
                // Membership is checked by targetId in selectedTargetIds, while
                // selectedConversations is edited by object; toggleSelected on the adapter is
                // called on both the remove and add paths.
                if (selectedTargetIds.containsKey(conversation.getTargetId())) {
                    selectedConversations.remove(conversation);
                    recentAdapter.toggleSelected(conversation.getTargetId(), conversation);
                } else {
                    // Adding stops at nine targets: with 9 selected, a tenth click only shows the
                    // limit dialog and changes nothing. Deselecting works at any count.
                    if (selectedConversations.size() >= 9) {
                        new AlertDialogBuilder(this)
                            .setMessage(getString(R.string.beem_select_up_9))
                            .setTitle(getString(R.string.beem_share_in_tip_title))
                            .setSingleButton().setConfirmText(getString(R.string.beem_share_in_tip_btn))
                            .setConfirmListener(view -> SensorsDataAutoTrackHelper.trackViewOnClick(view))
                            .show();
                    } else {
                        selectedConversations.add(conversation);
                        recentAdapter.toggleSelected(conversation.getTargetId(), conversation);
                    }

                }
                // The counter and OK button follow selectedTargetIds; with zero selected the chip
                // row hides and OK is disabled.
                selectedAdapter.notifyDataSetChanged();
                selectedCountText.setText(getString(R.string.rc_recent_chat_selected_count, selectedTargetIds.size()));
                if (selectedTargetIds.size() > 0) {
                    selectedRecycler.setVisibility(View.VISIBLE);
                    okText.setEnabled(true);
                } else {
                    selectedRecycler.setVisibility(View.GONE);
                    okText.setEnabled(false);
                }
            }

        } else {
            // Single mode still fills selectedConversations, so forwardSelected and the cancel
            // paths can read the one target from it.
            if (selectedConversations != null) {
                if (selectedConversations.size() > 0) {
                    selectedConversations.clear();
                }
            } else {
                selectedConversations = new ArrayList<>();
            }
            selectedConversations.add(conversationsLiveData.getValue().get(position));
            // The row is also passed directly; on the non-meeting path forwardSelected builds the
            // ForwardManager target list from it.
            forwardSelected(conversationsLiveData.getValue().get(position));
        }
    }

    /**
     * On each touch-down outside the focused EditText the soft keyboard is hidden before the event
     * is dispatched. Any exception thrown during dispatch is swallowed and the event is reported
     * as consumed.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                IBinder token = v.getWindowToken();
                InputMethodManager inputMethodManager = (InputMethodManager) SafeInvoker.safeGetSystemService(this, Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(token, 0);
            }
        }
        try {
            return super.dispatchTouchEvent(ev);
        }catch (Exception e){
            return true;
        }
    }

    @Override
    public void finish() {
        Logger.get().e(TAG, "finish----------");
        super.finish();
    }

    /**
     * True only when the focused view is an EditText and the touch lies outside its window
     * rectangle. The comparisons are strict, so edges count as outside: for a field at (100,200)
     * sized 300x50, a touch at x=100 is outside. A null focus view fails the instanceof test, so
     * the caller never reads a token from null.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Sets the alpha of the whole activity window; forwardSelected dims it to 0.4 while a popup
     * shows, and the popup's dismiss listener restores 1.0.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    /**
     * Connects with the given token and reloads the list with an empty keyword on success, or when
     * a connection already exists. Each call also adds another status listener, which reloads on
     * CONNECTED while loadState is ERROR.
     */
    public void connectIM(String token) {
        Logger.get().d(TAG, "connectIM() token=******");
        IMCenter.connect(token,0, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String onSuccess) {
                Logger.get().d(TAG, "connectIM() onSuccess");

                // Opens the database for the returned user id only when an instance exists but is
                // closed; a null instance is left alone.
                if (WorkDatabaseManager.getInstance().getDatabase() != null && !WorkDatabaseManager.getInstance().getDatabase().isOpen()) {
                    WorkDatabaseManager.getInstance().openDbForUser(onSuccess);
                }

                search("");
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectErrorCode) {

                Logger.get().d(TAG, "connectIM() onError errorCode=" + connectErrorCode);
                UmbrellaLog.e(1, LogTag.IM_S,"ver|desc", AppInfo.getAppVersionName(), "ForwardActivity connectIM error - code:" + connectErrorCode.getValue());
                // RC_CONNECTION_EXIST means a connection is already up, so the load goes ahead;
                // other errors are only logged.
                if (connectErrorCode == RongIMClient.ConnectionErrorCode.RC_CONNECTION_EXIST) {
                    Logger.get().d(TAG, "connectIM() onError errorCode=" + connectErrorCode + " to search");
                    search("");
                }
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
                Logger.get().d(TAG, "connectIM() onDatabaseOpened userId =" + RongIMClient.getInstance().getCurrentUserId());
            }
        });

        IMCenter.getInstance().addConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus connectionStatus) {
                Logger.get().d(TAG, "addConnectionStatusListener onChanged connectionStatus=" + connectionStatus + " recentStatus=" + loadState);
                // Only CONNECTED while the last load failed triggers a reload; status changes
                // after a successful load do nothing.
                if (connectionStatus.equals(ConnectionStatus.CONNECTED)) {
                    if (loadState == LoadState.ERROR) {
                        Logger.get().d(TAG, "addConnectionStatusListener onChanged connectionStatus = CONNECTED to call search(NULL)");
                        search("");
                    }
                }
            }
        });
    }

    /**
     * Added in onCreate and removed in onDestroy; each group update goes to updateConversation
     * keyed by the group id.
     */
    private GroupInfoListener groupInfoListener = new GroupInfoListener() {
        @Override
        public void groupInfoUpdate(Group group) {
            Logger.get().d(TAG, "onGroupUpdate");
            updateConversation(group.getId(), group.getName(), group.getPortraitUrl());
        }
    };

    /**
     * Like the group listener, but it skips null users and builds the title with the display-name
     * helper.
     */
    private UserInfoListener userInfoListener = new UserInfoListener() {
        @Override
        public void onUserInfoUpdate(User user) {
            Logger.get().d(TAG, "onUserUpdate");
            if (user != null) {
                updateConversation(user.getUserId(), CommonUserInfoUtils.userDisplayName(user), user.getPortraitUrl());
            }
        }
    };

    /**
     * forward_result and share_show_loading are bound to this activity's lifecycle, while the two
     * meeting events use observeForever and so have to be removed in onDestroy.
     */
    private void observeEvents() {
        // Every forward result dismisses the loading dialog. A result with neither conversation
        // type nor target id stops there; otherwise the floating view is hidden, the next step
        // follows jumpToConversation or jumpToMeeting, and the activity finishes.
        LiveDataBus.get().with("forward_result", ForwardMessageResultBean.class).observe(this, bean -> {
            dismissLoadingDialog();
            if (bean.getForwardConversationType() == null && bean.getForwardMessageTargetId() == null) {
                return;
            }
            RtcServiceLocator.getInstance().getService().hideFloatingView();
            if (jumpToConversation) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("indexMessageWithNotSendTime", true);
                // Opens the chat that was forwarded to, using the type name, target and channel
                // from the result bean.
                ConversationRouter.buildConversationRoute(bundle)
                        .withString("ConversationType",bean.getForwardConversationType().getName())
                        .withString("targetId",bean.getForwardMessageTargetId())
                        .withString("channelId",bean.getForwardChannelId())
                        .navigation();
            } else if (jumpToMeeting) {
                LiveDataBus.get().with("MEETING_INVITE_SUCCESS", Boolean.class).post(Boolean.TRUE);
            }
            finish();
        });


        // Either meeting event carrying true closes this screen; false is ignored.
        LiveDataBus.get().with("MEETING_END", Boolean.class).observeForever(meetingObserver);
        LiveDataBus.get().with("MEETING_RESUME", Boolean.class).observeForever(meetingObserver);

        // true shows the overlay. false hides it unless the last load failed; in that case it
        // reconnects with the cached IM token and leaves hiding the overlay to the list observer.
        LiveDataBus.get().with("share_show_loading", Boolean.class).observe(this, isLoading -> {
            if (isLoading) {
                loadingContainer.setVisibility(View.VISIBLE);
            } else {
                if (loadState == LoadState.ERROR) {
                    if (userCacheInfo != null) {
                        connectIM(userCacheInfo.getIMToken());
                    }
                } else {
                    loadingContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Kept in a field so onDestroy can remove this same instance from both events.
     */
    Observer<Boolean> meetingObserver = isFinish -> {
        if (isFinish) {
            finish();
        }
    };


    /**
     * Styles the status bar once the window is attached, asking for the dark status-bar mode.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        statusBarMode(true);
    }

    /**
     * Handles back, OK, create-chat and the single/multi toggle, then reports the click to the
     * analytics click tracker.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            // In sharing mode, back routes to the main screen and finishes only once that route
            // arrives; with jumpToMeeting it posts MEETING_INVITE_SUCCESS before finishing.
            if (ForwardManager.sharing) {
                RouterUtils.routeToMainActivity(ForwardActivity.this, null, false, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }
                });
            } else if (jumpToMeeting) {
                LiveDataBus.get().with("MEETING_INVITE_SUCCESS", Boolean.class).post(Boolean.TRUE);
                finish();
            } else {
                finish();
            }
        } else if (viewId == R.id.tv_ok) {
            // Passing null makes forwardSelected use the whole selectedConversations list; in
            // single mode OK does nothing.
            if (multiSelect) {
                forwardSelected(null);
            }
        } else if (viewId == R.id.ll_create_new_chat) {
            // Also stores this screen's forward type in ForwardPopupWindow's static field.
            ConversationRouter.routeToCreateChat(ForwardActivity.this, "GROUP_CREATE_NEW_FINISH");
            ForwardPopupWindow.forwardMode = this.forwardType;
        } else if (viewId == R.id.tv_options) {
            // Switching modes in either direction drops every selection and resets the counter and
            // OK button before the adapter learns the new mode.
            multiSelect = !multiSelect;
            refreshOptionsView();
            selectedConversations.clear();
            selectedTargetIds.clear();
            selectedAdapter.notifyDataSetChanged();
            selectedCountText.setText(getString(R.string.rc_recent_chat_selected_count, 0));
            okText.setEnabled(false);
            recentAdapter.setMultiSelect(multiSelect);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Keeps the screen on while open. initView runs before initData because initData uses the
     * views it finds. The user and group listeners added here are removed in onDestroy.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kit_activity_forward);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initView();
        initData();
        observeEvents();
        ServiceRegistry.INSTANCE.getUserInfoManager().addGroupInfoListener(groupInfoListener);
        ServiceRegistry.INSTANCE.getUserInfoManager().addUserInfoListener(userInfoListener);
    }

    /**
     * Clears the static ForwardManager.conversations target list and removes the forever-observers
     * and info listeners. If the share dialog is still sending, it cancels the send and routes
     * away in the same way onForwardDialogCancel does.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.get().e(TAG, "onDestroy----------");
        if (ForwardManager.conversations != null) {
            ForwardManager.conversations.clear();
            ForwardManager.conversations = null;
        }

        LiveDataBus.get().with("MEETING_END", Boolean.class).removeObserver(meetingObserver);
        LiveDataBus.get().with("MEETING_RESUME", Boolean.class).removeObserver(meetingObserver);

        if (null != forwardDialog && forwardDialog.isShowing() && forwardDialog.isSending()) {
            forwardDialog.cancelSending();
            if (null != selectedConversations && selectedConversations.size() == 1) {
                RtcServiceLocator.getInstance().getService().hideFloatingView();
                Bundle bundle = new Bundle();
                // The title, with an indexTime of 0, is only added when the target has a non-empty
                // title.
                if (!TextUtils.isEmpty(selectedConversations.get(0).getConversationTitle())) {
                    bundle.putString("title", selectedConversations.get(0).getConversationTitle());
                    bundle.putLong("indexTime", 0);
                }
                bundle.putBoolean("indexMessageWithNotSendTime", true);
                ConversationRouter.routeToConversation(
                    ForwardActivity.this,
                    selectedConversations.get(0).getConversationType(),
                    selectedConversations.get(0).getTargetId(),
                    selectedConversations.get(0).getChannelId(),
                    bundle
                );
                ForwardActivity.this.finish();
            } else {
                RouterUtils.routeToMainActivity(ForwardActivity.this, null, false, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }
                });
            }
        }

        ServiceRegistry.INSTANCE.getUserInfoManager().removeGroupInfoListener(groupInfoListener);
        ServiceRegistry.INSTANCE.getUserInfoManager().removeUserInfoListener(userInfoListener);
    }

    @Override
    public void onStop() {
        super.onStop();

        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    private void resetWindowAlpha() {
        setWindowAlpha(1.0f);
    }

    /**
     * Sends to the chosen targets; conversation is the clicked row in single mode, or null when OK
     * was pressed in multi-select. Sharing mode sends whatsAppMessages. Otherwise
     * ForwardManager.messages decides: a lone meeting invite goes straight to MeetingForwarder,
     * anything else opens ForwardPopupWindow with ForwardManager.conversations as targets. With no
     * pending messages nothing happens.
     */
    private void forwardSelected(Conversation conversation) {
        if (ForwardManager.sharing) {
            if (ForwardManager.whatsAppMessages != null && !ForwardManager.whatsAppMessages.isEmpty()) {
                // One target with one shared message, when fromWhatsApp is false, gets the confirm
                // popup; any other count, or fromWhatsApp, uses ShareMessageDialog. For example, 2
                // targets and 1 message go to the dialog.
                if (!ForwardManager.fromWhatsApp && selectedConversations.size() == 1 && ForwardManager.whatsAppMessages.size() == 1) {

                    app.forward.ForwardPopupWindow sharePopupWindow = new app.forward.ForwardPopupWindow(ForwardActivity.this)
                        .setSendDirectly(ForwardManager.fromWhatsApp)
                        .setConversations(selectedConversations)
                        .setMessages(ForwardManager.whatsAppMessages);
                    sharePopupWindow.setOnDismissListener(() -> resetWindowAlpha());
                    sharePopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    // Dims the window once the popup is up; the popup's dismiss listener restores
                    // full alpha.
                    setWindowAlpha(0.4f);
                } else {
                    // The static alreadyShared flag is set before the dialog is built.
                    ShareMessageDialog.alreadyShared = ForwardManager.fromWhatsApp;
                    forwardDialog = new ShareMessageDialog(ForwardActivity.this, selectedConversations, ForwardManager.whatsAppMessages);
                    forwardDialog.show();
                    // Cancelling while a send is running routes away through
                    // onForwardDialogCancel.
                    forwardDialog.setOnCancelListener(dialog -> onForwardDialogCancel(dialog));
                }
            }
        } else {
            if (null != ForwardManager.messages && ForwardManager.messages.size() != 0) {
                if (ForwardManager.messages.size() == 1 && ForwardManager.messages.get(0).getContent() instanceof MeetingInviteMessage) {
                    // A single meeting invite skips the popup and goes through MeetingForwarder to
                    // selectedConversations, which in single mode holds just the clicked row.
                    MeetingForwarder.getInstance().forward(0, selectedConversations, ForwardManager.messages, false);
                } else {
                    // A new target list replaces any earlier one in the shared static; onDestroy
                    // clears it.
                    ForwardManager.conversations = new ArrayList<>();
                    if (conversation == null) {
                        ForwardManager.conversations.addAll(selectedConversations);
                    } else {
                        ForwardManager.conversations.add(conversation);
                    }

                    ForwardPopupWindow.forwardMode = forwardType;
                    ForwardPopupWindow window = new ForwardPopupWindow(ForwardActivity.this);
                    window.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setWindowAlpha(1.0f);
                        }
                    });
                    window.setListener(new ForwardPopupWindow.ForwardListener() {

                        @Override
                        public void onConfirm() {
                            // Confirm shows the loading dialog, which the forward_result handler
                            // dismisses.
                            showLoadingDialog("");
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    setWindowAlpha(0.4f);

                }

            }
        }

    }

    /**
     * Acts only when the dialog is cancelled mid-send. It stops the send, then for one target
     * opens that conversation and finishes; for several targets it routes to the main screen and
     * finishes once the route arrives. A cancel with no send running does nothing more.
     */
    private void onForwardDialogCancel(DialogInterface dialog) {
        if (forwardDialog.isSending()) {
            forwardDialog.cancelSending();
            if (null != selectedConversations && selectedConversations.size() == 1) {
                RtcServiceLocator.getInstance().getService().hideFloatingView();
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(selectedConversations.get(0).getConversationTitle())) {
                    bundle.putString("title", selectedConversations.get(0).getConversationTitle());
                    bundle.putLong("indexTime", 0);
                }
                bundle.putBoolean("indexMessageWithNotSendTime", true);
                ConversationRouter.routeToConversation(ForwardActivity.this, selectedConversations.get(0).getConversationType(), selectedConversations.get(0).getTargetId(), selectedConversations.get(0).getChannelId(), bundle);
                ForwardActivity.this.finish();
            } else {
                RouterUtils.routeToMainActivity(ForwardActivity.this, null, false, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }
                });
            }
        }
    }

    /**
     * In multi-select mode the label shows the kit_forward_single string and the selection bar is
     * visible; in single mode it shows kit_forward_multi, with the bar and chip row hidden.
     * Entering multi-select leaves the chip row hidden; onItemClick shows it after the first
     * selection.
     */
    private void refreshOptionsView() {
        if (multiSelect) {
            optionsText.setText(getResources().getString(R.string.kit_forward_single));
            selectedLayout.setVisibility(View.VISIBLE);
        } else {
            optionsText.setText(getResources().getString(R.string.kit_forward_multi));
            selectedLayout.setVisibility(View.GONE);
            selectedRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Gives a held-back conversation with this targetId the new title and portrait, then moves it
     * into conversations: appended if absent, or swapped in for a cached entry whose title or
     * portrait differs. Only the first match is handled, and entries that were never held back are
     * not touched. The list is reposted only when a held-back match was found.
     */
    private void updateConversation(String targetId, String updateTitle, String updatePortraitUrl) {
        Logger.get().d(TAG, "updateConversation id=" + targetId + " name=" + updateTitle + " uri=" + updatePortraitUrl);
        Conversation nConversation = null;
        Conversation oriConversation = null;
        if (onlyTargetIdConversations != null && !onlyTargetIdConversations.isEmpty()) {
            for (Conversation c : onlyTargetIdConversations) {
                if (c == null || !TextUtils.equals(targetId, c.getTargetId())) {
                    continue;
                }
                nConversation = c;
                nConversation.setConversationTitle(updateTitle);
                nConversation.setPortraitUrl(updatePortraitUrl);

                boolean hasConversation = false;

                // Looks for the same targetId in the main list; oriConversation is set only when
                // that entry's title or portrait differs from the update, such as an old title
                // against the new display name.
                for (Conversation f : conversations) {
                    if (f == null || !f.getTargetId().equals(nConversation.getTargetId())) {
                        continue;
                    }
                    hasConversation = true;
                    if (!TextUtils.equals(f.getConversationTitle(), nConversation.getConversationTitle())
                        || !TextUtils.equals(f.getPortraitUrl(), nConversation.getPortraitUrl())) {
                        oriConversation = f;
                    }
                    break;
                }

                if (!hasConversation) {
                    Logger.get().d(TAG, "updateConversation mConversations have't the conversation, need add nconversationTitle=" + nConversation.getConversationTitle() + "-" + nConversation.getTargetId());
                    conversations.add(nConversation);
                } else {
                    if (oriConversation != null) {
                        Logger.get().d(TAG, "updateConversation mConversations have the conversation but need update,conversationTitle=" + nConversation.getConversationTitle() + "-" + nConversation.getTargetId());
                        // The swap moves the entry to the end of the list, so it shows last in the
                        // unfiltered view.
                        conversations.remove(oriConversation);
                        conversations.add(nConversation);
                    }
                    Logger.get().d(TAG, "updateConversation mConversationshave the conversation and neet't update conversationTitle=" + nConversation.getConversationTitle() + "-" + nConversation.getTargetId());
                }

                break;
            }
        }

        Logger.get().d(TAG, "updateConversation modify ? " + (nConversation != null));
        if (nConversation != null) {
            // The updated entry leaves the held-back list, so a later update for the same id won't
            // find it there.
            onlyTargetIdConversations.remove(nConversation);
            conversationsLiveData.postValue(conversations);
        }
    }

    /**
     * Creates and shows a new loading dialog fragment unless one exists whose dialog is showing.
     * An instance whose dialog is still null also stops a new one from being made.
     */
    public void showLoadingDialog(String information) {
        if (loadingDialog == null || (loadingDialog.getDialog() != null
            && !loadingDialog.getDialog().isShowing())) {
            loadingDialog = new LoadingDialog();
            loadingDialog.setInformation(information);
            loadingDialog.show(getSupportFragmentManager(), "loadingDialog");
        }
    }

    /**
     * Dismisses and forgets the dialog only while it is showing; an instance that isn't showing is
     * kept, and showLoadingDialog replaces it if its dialog exists.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.getDialog() != null
                && loadingDialog.getDialog().isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

    /**
     * Set status bar mode
     *
     * @param invertColor whether to apply the dark status bar mode; inverted in night mode
     */
    public void statusBarMode(boolean invertColor) {
        // By day, true applies the dark status-bar mode; in night mode true becomes false and
        // applyStatusBarDarkMode is skipped, while false turns into true.
        if (AppThemeDarkManager.isNightMode(this)) { // night mode
            invertColor = !invertColor;
        }

        // The bar is made transparent on every call; devices with a navigation bar then also get
        // the default status bar color.
        StatusBarUtils.setTransparentStatusBar(this);
        if (StatusBarUtils.hasNavigationBar(this)) {
            StatusBarUtils.setDefaultStatusBarColor(this);
        }

        if (invertColor) {
            StatusBarUtils.applyStatusBarDarkMode(this);
        }
    }
}
