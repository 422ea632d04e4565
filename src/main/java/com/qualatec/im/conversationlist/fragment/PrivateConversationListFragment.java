/*
 * Shows the personal private-chat conversation list. It follows the same flow as the other tab
 * fragments, except that both the cache read and the view-model request use Consts.DefaultOrgCode
 * instead of the fragment's orgCode. newInstance places the navigation bean, the first-login flag
 * and the source parameter into the arguments. On first login it shows an invite-style empty view.
 * Otherwise it refreshes the list from the background cache read only while a refresh is still
 * pending and the cached list is non-empty.
 */
package com.qualatec.im.conversationlist.fragment;

import android.os.Bundle;
import android.view.View;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.im.cache.TopNavigationBean;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversationlist.model.BaseUiConversation;

import util.AppInfoHelper;
import app.util5.TaskExecutor;

import java.util.List;

import cache.ConversationCacheManager;

import feature.FeatureFlags;

/**
 * 个人私聊主界面
 */
public class PrivateConversationListFragment extends BaseCommonConversationFragment {

    public static PrivateConversationListFragment newInstance(TopNavigationBean topNavigation, boolean first_login, int sourceParams) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("topNavigation", topNavigation);
        bundle.putBoolean("first_login", first_login);
        bundle.putInt("source_params", sourceParams);
        PrivateConversationListFragment fragment = new PrivateConversationListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void registerObservers() {
        registerDispatchReceiver();
        super.registerObservers();
        // Writes a startup timing record once observers are registered. The pipe-separated header
        // names the fields in order: app version, class name, the fixed label "onViewCreated end",
        // the current time in milliseconds and the process id.
        UmbrellaLog.d(4, LogTag.BEEM_START_D,
                "ver|className|methodName|time|pid",
                AppInfoHelper.getVersion(),
                PrivateConversationListFragment.class.getSimpleName(),
                "onViewCreated end", System.currentTimeMillis(), android.os.Process.myPid());
    }

    @Override
    public void initData() {
        super.initData();
        // On first login no cache read is queued, so the empty view stays until other data
        // arrives.
        if (isFirstLogin) {
            showEmptyView();
        } else {
            Logger.get().d("ConversationListFragment", "refreshConversationList initData111 name = " + (topNavigation != null ? topNavigation.getOrgName() : "为空了"));
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // The cache is read on the executor thread, and it is read before the pending
                    // check, so it is read even when the result is then dropped.
                    List<BaseUiConversation> conversations = ConversationCacheManager.getInstance().getConversations(Consts.DefaultOrgCode);
                    // refreshPending is checked when the task runs; if it has been cleared, this
                    // cached list is discarded.
                    if (!refreshPending) {
                        Logger.get().d("refreshConversationList don't need to refresh cache of " + Consts.DefaultOrgCode);
                        return;
                    }
                    if (conversations == null || conversations.isEmpty()) {
                        Logger.get().d("refreshConversationList cache conversation list is empty or null " + Consts.DefaultOrgCode);
                        return;
                    }
                    Logger.get().d("ConversationListFragment", "refreshConversationList initData222 name = " + (topNavigation != null ? topNavigation.getOrgName() : "为空了"));
                    // The third argument marks the list as coming from the cache.
                    refreshConversationList(Consts.DefaultOrgCode, conversations, true);
                }
            });
        }
        // This request runs whether or not this is the first login, and always uses the default
        // org code with false.
        if(FeatureFlags.listCacheEnabled) {
            viewModel.getListCacheData(Consts.DefaultOrgCode, false);
        }
    }

    @Override
    public View createEmptyView() {
        // Uses the invite empty layout, not the common empty layout.
        return View.inflate(getContext(), R.layout.rc_conversationlist_invite_empty_view, null);
    }

}
