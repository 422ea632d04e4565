/*
 * Shows the conversation list for one team, keyed by the orgCode held in the base class.
 * newInstance packs the navigation bean, the first-login flag and the source parameter into
 * arguments. initData shows the common empty view on first login. Otherwise it reads the team's
 * cached conversations on the executor and refreshes the list only while refreshPending is set and
 * the cache is non-empty. With the list-cache flag on, it also asks the view model for cached data
 * for the same orgCode.
 */
package com.qualatec.im.conversationlist.fragment;

import android.os.Bundle;
import android.view.View;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.cache.TopNavigationBean;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversationlist.model.BaseUiConversation;

import app.util5.TaskExecutor;

import java.util.List;

import cache.ConversationCacheManager;

import feature.FeatureFlags;

public class TeamConversationListFragment extends BaseCommonConversationFragment {

    public static TeamConversationListFragment newInstance(TopNavigationBean topNavigation, boolean first_login, int sourceParams) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("topNavigation", topNavigation);
        bundle.putBoolean("first_login", first_login);
        bundle.putInt("source_params", sourceParams);
        TeamConversationListFragment fragment = new TeamConversationListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void registerObservers() {
        // The dispatch receiver is registered before the base class registers its observers.
        registerDispatchReceiver();
        super.registerObservers();
    }

    @Override
    public void initData() {
        super.initData();
        if(isFirstLogin) {
            showEmptyView();
        } else {
            Logger.get().d("ConversationListFragment", "TeamConversationListFragment initData name = " + (topNavigation != null ? topNavigation.getOrgName() : "为空了"));
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // The same orgCode keys both this cache read and the view-model request below.
                    List<BaseUiConversation> conversations = ConversationCacheManager.getInstance().getConversations(orgCode);
                    // refreshPending is checked on the executor thread when the task runs, so a
                    // refresh that finished in the meantime makes this cached list be discarded.
                    if (!refreshPending) {
                        Logger.get().d("refreshConversationList don't need to refresh  cache of " + orgCode);
                        return;
                    }
                    // A null or empty cache leaves the current list untouched rather than clearing
                    // it.
                    if (conversations == null || conversations.isEmpty()) {
                        Logger.get().d("refreshConversationList cache conversation list is empty or null " + orgCode);
                        return;
                    }
                    refreshConversationList(orgCode, conversations, true);
                }
            });
        }

        if(FeatureFlags.listCacheEnabled){
            // This request runs on both the first-login and the cached paths.
            viewModel.getListCacheData(orgCode,false);
        }
    }

    @Override
    public View createEmptyView() {
        return View.inflate(getContext(), R.layout.rc_im_common_empty_layout, null);
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the base lifecycle handling.
        super.onResume();
    }
}
