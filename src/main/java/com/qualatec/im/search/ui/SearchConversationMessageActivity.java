/*
 * Searches messages within a single conversation. initView reads targetId, channelId,
 * conversationType, name and portraitUrl from the launching intent. It builds a
 * ChannelMessageSearchFragment in chat mode and puts it in the container, and every later text
 * change goes to that fragment. There is one fragment and no back stack, so cancel and back both
 * hide the keyboard and finish. Message clicks and single-match conversation clicks open the chat
 * positioned at the matched time.
 */
package com.qualatec.im.search.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.search.R;
import com.qualatec.im.search.model.SearchConversationModel;
import com.qualatec.im.search.model.SearchMessageModel;
import com.qualatec.im.search.ui.fragment.BaseAbstractSearchFragment;
import com.qualatec.im.search.ui.fragment.ChannelMessageSearchFragment;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.widget.search.SearchActionBar;
import com.qualatec.widget.title.search.SearchCommonStyleTitleBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.SearchConversationResult;

/**
 * Opened by router path. Callers must supply the five intent extras that initView reads.
 */
@Route(path = "/search/conversation_message")
public class SearchConversationMessageActivity extends BaseActivity implements
        BaseAbstractSearchFragment.ConversationClickListener,
        BaseAbstractSearchFragment.MessageClickListener {
    public SearchCommonStyleTitleBar titleBar;
    public SearchActionBar searchBar;
    public FragmentManager fragmentManager;
    /**
     * Set once by showFragment. The text listener dereferences it, so it must be set before any
     * text change arrives.
     */
    public BaseAbstractSearchFragment currentFragment;

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        hideInputKeyboard();
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        hideInputKeyboard();
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Uses replace with no back stack, so no earlier fragment is kept to return to. Then it runs a
     * search at once with the given filter.
     */
    private void showFragment(BaseAbstractSearchFragment fragment, String filter) {
        currentFragment = fragment;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, currentFragment);
        transaction.commit();
        onSearchTextChanged(filter);
    }

    private void initView() {
        titleBar = findViewById(R.id.search_toolbar);
        searchBar = titleBar.getSearchBar();
        searchBar.getEtSearch().setFocusable(true);
        searchBar.getEtSearch().setFocusableInTouchMode(true);
        searchBar.getEtSearch().requestFocus();
        titleBar.setCancelVisible(true);
        titleBar.setOnCancelBtnClickListener(this::onCancelClick);
        titleBar.setBackBtnClickListener(this::onBackClick);
        // Registered before the fragment exists, so it depends on showFragment below assigning
        // currentFragment before the first text change.
        searchBar.setSearchTextChangedListener(new SearchActionBar.SearchTextChangedListener() {
            @Override
            public void onSearchTextChanged(String newText) {
                SearchConversationMessageActivity.this.onSearchTextChanged(newText);
            }
        });
        //搜索会话中的消息
        fragmentManager = getSupportFragmentManager();

        ChannelMessageSearchFragment fragment = new ChannelMessageSearchFragment();
        // SEARCH_TYPE_CHAT restricts the search to the conversation named by the intent. The
        // conversation type is cast from a serializable extra, so callers must put a
        // ConversationType there.
        fragment.setSearchParams(titleBar, ChannelMessageSearchFragment.ChannelSearchType.SEARCH_TYPE_CHAT, this,
                getIntent().getStringExtra("targetId"),
                getIntent().getStringExtra("channelId"),
                (Conversation.ConversationType) getIntent().getSerializableExtra("conversationType"),
                getIntent().getStringExtra("name"),
                getIntent().getStringExtra("portraitUrl"));
        // Searches with whatever text the field already holds when the screen is built.
        showFragment(fragment, searchBar.getEtSearch().getTextString());
    }

    public void onSearchTextChanged(String newText) {
        currentFragment.search(newText);
    }

    @Override
    public void onConversationClick(SearchConversationModel conversationModel) {
        SearchConversationResult model = conversationModel.getBean();
        // Results with more than one match are ignored here. Only single-match results, or a zero
        // count, open the conversation.
        if (model.getMatchCount() > 1) {
            return;
        }
        IMCenter.getInstance().startConversation(this, model.getConversation().getConversationType(),
                model.getConversation().getTargetId(),
                model.getConversation().getChannelId(),
                conversationModel.getName().toString(),
                model.getConversation().getSentTime(),
                true, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_message);
        initView();
    }

    @Override
    public void setCutOutHeight(int cutOutInPx) {
        super.setCutOutHeight(cutOutInPx);
        // Also pads the title bar by the cutout height in pixels, so the toolbar sits below a
        // display notch.
        titleBar.setPadViewHeight(cutOutInPx);

    }

    @Override
    public void onMessageClick(SearchMessageModel messageModel) {
        Message message = messageModel.getBean();
        IMCenter.getInstance().startConversation(this, message.getConversationType(),
                message.getTargetId(), message.getChannelId(), messageModel.getName(),
                message.getSentTime(), true, null);
    }

    @Override
    public boolean onTouchHideSoftInputWithTouch() {
        return true;
    }

}
