/*
 * Runs the global search screen. initView wires the title bar's search field to whichever fragment
 * is current, then pushes a SearchFragment that shows all result types. That fragment calls back
 * through the listener interfaces this class implements. The activity responds by opening private,
 * group, broadcast or official-account chats, by switching tabs, or by pushing a
 * ChannelMessageSearchFragment when a conversation has several matches. currentFragment is the
 * shared state. showFragment sets it on push, and restoreCurrentFragment resets it after a back
 * pop. Text changes and submits always go to it, so a fragment must be shown before any input
 * arrives.
 */
package com.qualatec.im.search.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.search.broadcast.SearchContactModel;
import app.search.broadcast.SearchUserModel;

import broadcast2.Broadcast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.Consts;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.db.action.query.SearchGroupEntity;
import com.qualatec.im.db.model.ContactAndOrgUserInfo;
import com.qualatec.im.officialaccount.OfficialAccountEntity;
import com.qualatec.im.search.R;
import com.qualatec.im.search.model.SearchConversationModel;
import com.qualatec.im.search.model.SearchMessageModel;
import com.qualatec.im.search.model.SearchModel;
import com.qualatec.im.search.model.ShowIndex;
import com.qualatec.im.search.ui.fragment.BaseAbstractSearchFragment;
import com.qualatec.im.search.ui.fragment.ChannelMessageSearchFragment;
import com.qualatec.im.search.ui.fragment.SearchFragment;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.protocol.userinfo.responose.SearchContactsResponse;
import com.qualatec.widget.search.SearchActionBar;
import com.qualatec.widget.title.search.SearchCommonStyleTitleBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.SearchConversationResult;

import java.util.List;

import router.RouteNavigator;

import router.ConversationRouter;

/**
 * Registered under this router path, so other modules open the screen by path rather than by
 * class.
 */
@Route(path = "/search/search_activity")
public class SearchActivity extends BaseActivity implements
        BaseAbstractSearchFragment.SearchResultListener,
        BaseAbstractSearchFragment.ConversationClickListener,
        BaseAbstractSearchFragment.MessageClickListener,
        BaseAbstractSearchFragment.SearchItemClickListener,
        BaseAbstractSearchFragment.SearchStateListener,
        BaseAbstractSearchFragment.GroupClickListener,
        BaseAbstractSearchFragment.OfficialAccountClickListener {
    public SearchCommonStyleTitleBar titleBar;
    public SearchActionBar searchBar;
    public View rootLayout;
    /**
     * Receives every text change and submit. It must point at the fragment on top of the back
     * stack, which showFragment and restoreCurrentFragment maintain.
     */
    public BaseAbstractSearchFragment currentFragment;
    public FragmentManager fragmentManager;

    /**
     * Cancel closes the whole screen at once, skipping back-stack popping.
     */
    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The toolbar back button goes through onBackPressed, so it pops a drill-down fragment before
     * it closes the screen.
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void initView() {
        titleBar = findViewById(R.id.organization_toolbar);
        rootLayout = findViewById(R.id.root_layout);
        searchBar = titleBar.getSearchBar();
        searchBar.getEtSearch().setFocusable(true);
        searchBar.getEtSearch().setFocusableInTouchMode(true);
        searchBar.getEtSearch().requestFocus();
        titleBar.setOnCancelBtnClickListener(this::onCancelClick);
        titleBar.setBackBtnClickListener(this::onBackClick);
        // Clearing the text only hides the keyboard. The resulting empty-text change still reaches
        // the fragment through the text listener.
        searchBar.setOnSearchClearTextClickedListener(this::hideInputKeyboard);
        searchBar.setSearchButtonClickedListener(this::onSearchSubmit);
        searchBar.setSearchTextChangedListener(new SearchActionBar.SearchTextChangedListener() {
            @Override
            public void onSearchTextChanged(String newText) {
                SearchActivity.this.onSearchTextChanged(newText);
            }
        });

        fragmentManager = getSupportFragmentManager();
        SearchFragment searchFragment = new SearchFragment();
        // The activity passes itself six times, once for each listener role the fragment calls
        // back. Index 0 (ALL) opens the combined results view.
        searchFragment.setup(titleBar, ShowIndex.ALL.getIndex(), this,
                this, this, this, this, this
        );
        // Starts with an empty keyword. This is the first back-stack entry, which onBackPressed
        // treats as the last one.
        showFragment(searchFragment, "");

    }

    @Override
    public void onSearchModelSelected(SearchModel<?> searchModel) {
        if (searchModel instanceof SearchUserModel) {
            ContactAndOrgUserInfo user = ((SearchUserModel) searchModel).getBean();
            String name = user.getLocalName();
            // Falls back from the local name to the user's name for the chat title. For example,
            // an empty local name with the name "Li" gives the title "Li".
            if (TextUtils.isEmpty(name)) {
                name = user.getName();
            }
            String channelId = user.getOrgCode();
            // An empty org code becomes Consts.DefaultOrgCode, so the chat always gets a channel
            // id.
            if (TextUtils.isEmpty(channelId)) {
                channelId = Consts.DefaultOrgCode;
            }
            Bundle extras = new Bundle();
            extras.putString("title", name);
            // The conversation type is sent as the lowercased name of PRIVATE, and the sender
            // fields are sent as empty strings.
            ConversationRouter.build(extras)
                    .withString("ConversationType", Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                    .withString("targetId", user.getUserId())
                    .withString("channelId", channelId)
                    .withString("senderId", "")
                    .withString("senderName", "")
                    .navigation(this);
        }
        if (searchModel instanceof SearchContactModel) {
            // Unlike the user branch, the title is taken from getName() with no local-name
            // fallback.
            SearchContactsResponse bean = ((SearchContactModel) searchModel).getBean();
            String name = bean.getName();
            String channelId = bean.getOrgCode();
            if (TextUtils.isEmpty(channelId)) {
                channelId = Consts.DefaultOrgCode;
            }
            Bundle extras = new Bundle();
            extras.putString("title", name);
            ConversationRouter.build(extras)
                    .withString("ConversationType", Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                    .withString("targetId", bean.getUserId())
                    .withString("channelId", channelId)
                    .withString("senderId", "")
                    .withString("senderName", "")
                    .navigation(this);

        }
    }

    @Override
    public void onLoadingStart() {
        currentFragment.setCurrentTab(ShowIndex.BROADCAST.getIndex());
    }

    @Override
    public void onLoadingStop() {
        currentFragment.setCurrentTab(ShowIndex.OFFICIAL_ACCOUNT.getIndex());
    }

    @Override
    public void onGroupClick(SearchGroupEntity group) {
        // The group's org code is used as the chat's channel.
        String coid = group.getOrgCode();
        IMCenter.getInstance().startGroupChat(this, group.getId(), coid, group.getName());
    }

    @Override
    public void onEmptyResult() {
        currentFragment.setCurrentTab(ShowIndex.MESSAGE.getIndex());
    }

    /**
     * Re-points currentFragment after a back pop. The top back-stack entry's name is a class
     * simple name, because showFragment stores that name. The first fragment of that class in
     * getFragments() becomes current, and its saved keyword is put back into the search bar. If
     * the stack is empty or no class matches, currentFragment stays unchanged.
     */
    public final void restoreCurrentFragment() {
        if (fragmentManager.getBackStackEntryCount() <= 0) {
            return;
        }
        String currentFragmentTag = fragmentManager.
                getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1)
                .getName();
        List<Fragment> fragmentList = fragmentManager.getFragments();
        for (Fragment fragment : fragmentList) {
            if (fragment.getClass().getSimpleName().equals(currentFragmentTag)) {
                currentFragment = (BaseAbstractSearchFragment) fragment;
                String keyword = currentFragment.getKeyword();
                searchBar.setSearchText(keyword);
                break;
            }
        }


    }

    @Override
    public void onSearchItemClick(Broadcast broadcast) {
        IMCenter.getInstance().startBroadcastChat(this, broadcast);
    }

    @Override
    public void onRetry() {
        currentFragment.setCurrentTab(ShowIndex.CONTACT.getIndex());
    }

    /**
     * Hides the keyboard first, so even a blank submit dismisses it. A blank or whitespace-only
     * filter such as "   " is then dropped before it reaches the search history.
     */
    public final void onSearchSubmit(String filter) {
        hideInputKeyboard();
        if (TextUtils.isEmpty(filter.trim())) {
            return;
        }
        currentFragment.saveSearchHistory(filter);
    }

    /**
     * Pushes a fragment above the current one and makes it current, then seeds it with the filter
     * through setKeywordSilently.
     */
    public final void showFragment(BaseAbstractSearchFragment fragment, String filter) {
        currentFragment = fragment;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // add rather than replace keeps the earlier fragment in the container, so popping brings
        // it back with its state.
        transaction.add(R.id.fragment_container, currentFragment);
        // The back-stack name is the class simple name, which restoreCurrentFragment matches to
        // find the fragment again.
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
        currentFragment.setKeywordSilently(filter);
    }

    /**
     * Forwards the raw text, including empty text after a clear, to whichever fragment is current.
     */
    public void onSearchTextChanged(String newText) {
        currentFragment.search(newText);
    }

    @Override
    public void onOfficialAccountClick(OfficialAccountEntity official) {
        // A followed account opens its conversation directly. Otherwise the profile page opens,
        // tagged as coming from search.
        if (official.getFollowed()) {
            IMCenter.getInstance().startConversation(this, Conversation.ConversationType.OFFICIAL_ACCOUNT, official.getId(),
                    official.getOid(), official.getName());
        } else {
            RouteNavigator.getInstance().build("/official_account/profile")
                    .withString("oid", official.getOid())
                    .withString("id", official.getId())
                    .withString("from","search")
                    .navigation();
        }
    }

    @Override
    public void onConversationClick(SearchConversationModel conversationModel) {
        SearchConversationResult model = conversationModel.getBean();
        if (model.getMatchCount() == 1) {
            IMCenter.getInstance().startConversation(this, model.getConversation().getConversationType(),
                    model.getConversation().getTargetId(), model.getConversation().getChannelId(),
                    conversationModel.getName().toString(),
                    model.getConversation().getSentTime(), true, null);
        } else {
            ChannelMessageSearchFragment fragment = new ChannelMessageSearchFragment();
            fragment.setSearchParams(titleBar, ChannelMessageSearchFragment.ChannelSearchType.SEARCH_TYPE_ALL, this,
                    conversationModel.getBean().getConversation().getTargetId(),
                    conversationModel.getBean().getConversation().getChannelId(),
                    conversationModel.getBean().getConversation().getConversationType(),
                    conversationModel.getName().toString(),
                    conversationModel.getPortraitUrl());
            showFragment(fragment,conversationModel.getFilter());
        }


    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
            hideInputKeyboard();
        } else {
            super.onBackPressed();
            restoreCurrentFragment();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initView();
        // Enables the keyboard callbacks that onKeyboardStateChanged relies on.
        setEnableListenKeyboardState(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int padViewColor() {
        return R.color.base_lib_main_activity_background_color;
    }

    @Override
    public void onKeyboardStateChanged(boolean visible) {
        searchBar.setSearchEditTextCursorVisible(visible);
    }

    @Override
    public void setCutOutHeight(int cutOutInPx) {
        super.setCutOutHeight(cutOutInPx);
    }

    @Override
    public void onClear() {
        currentFragment.setCurrentTab(ShowIndex.GROUP.getIndex());
    }

    // The tabs of SearchFragment: 1 contacts, 2 groups, 3 messages, 4 official accounts, 5 broadcasts.
    @Override
    public void onMoreContactClick() {
        currentFragment.setCurrentTab(1);
    }

    @Override
    public void onMoreGroupClick() {
        currentFragment.setCurrentTab(2);
    }

    @Override
    public void onMoreConversationClick() {
        currentFragment.setCurrentTab(3);
    }

    @Override
    public void onMoreOfficialAccountClick() {
        currentFragment.setCurrentTab(4);
    }

    @Override
    public void onMoreBroadcastClick() {
        currentFragment.setCurrentTab(5);
    }

    @Override
    public void onMessageClick(SearchMessageModel searchModel) {
        Message message = searchModel.getBean();
        IMCenter.getInstance().startConversation(this, message.getConversationType(),
                message.getTargetId(), message.getChannelId(), searchModel.getName(),
                message.getSentTime(), true, null);
    }

    @Override
    public boolean onTouchHideSoftInputWithTouch() {
        return true;
    }


}
