/*
 * Shows message search results for one channel. setSearchParams stores the channel, target,
 * conversation type, date range and title bar. initViews then observes the view model's channel
 * message results and starts a first search, and search() reruns it with a new keyword. Results
 * come back through the observed live data to showResults, which fills the adapter and toggles the
 * count line, divider and no-result panel. Row clicks go to the MessageClickListener as a
 * SearchMessageModel. Queries run only once a channel ID and conversation type are set, so
 * setSearchParams must come before initViews for the first search to happen.
 */
package com.qualatec.im.search.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.db.dbentity.SearchHistoryEntity;
import com.qualatec.im.search.R;
import com.qualatec.im.search.adapter.BaseSearchResultAdapter;
import com.qualatec.im.search.adapter.SearchConversationMessageAdapter;
import com.qualatec.im.search.model.SearchMessageModel;
import com.qualatec.im.search.model.SearchModel;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.qualatec.widget.title.search.SearchCommonStyleTitleBar;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel message search fragment.
 */
public class ChannelMessageSearchFragment extends BaseAbstractSearchFragment {

    /**
     * Channel to search in; while it is empty or null, neither initViews nor search sends a query.
     */
    public String channelId;

    /** The target ID. */
    public String targetId;

    /** The conversation type. */
    public Conversation.ConversationType conversationType;

    /** The start date. */
    public String startDate;

    /** The end date. */
    public String endDate;

    /** The keyword. */
    public String keyword;

    /**
     * Result count line, shown only in SEARCH_TYPE_ALL when the result list is non-empty.
     */
    public TextView countText;
    public View divider;
    /**
     * Shown when the results are empty or null; the noResultText inside it may still be hidden in
     * chat mode.
     */
    public ConstraintLayout noResultLayout;
    public TextView noResultText;

    /** The search type. */
    public ChannelSearchType searchType = ChannelSearchType.SEARCH_TYPE_ALL;

    /** Conversation search adapter. */
    public SearchConversationMessageAdapter adapter;

    /** Message click listener. */
    public MessageClickListener messageClickListener;

    /**
     * Source of the text saved as search history; while it is null, saveSearchHistory does
     * nothing.
     */
    public SearchCommonStyleTitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_message_result;
    }

    /**
     * Binds the views from the layout, starts with the count line and no-result panel hidden, and
     * attaches an empty adapter that showResults later refills.
     */
    @Override
    public void initData2(Bundle savedInstanceState, Intent intent) {
        RecyclerView searchResultList = (RecyclerView) findView(R.id.search_result_data);
        countText = (TextView) findView(R.id.search_message_count);
        countText.setVisibility(View.GONE);
        divider = findView(R.id.line);
        noResultLayout = (ConstraintLayout) findView(R.id.rl_no_search_found);
        noResultText = (TextView) findView(R.id.tv_no_search_found);
        noResultLayout.setVisibility(View.GONE);
        searchResultList.setLayoutManager(new LinearLayoutManagerWrapper(requireActivity()));
        adapter = new SearchConversationMessageAdapter(requireActivity(), new ArrayList<>());
        searchResultList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseSearchResultAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Without a listener a click is ignored.
                if (messageClickListener != null) {
                    // The position indexes the adapter's current list, and the item is cast to
                    // SearchMessageModel for the listener, so a row of any other model type would
                    // fail the cast.
                    SearchModel<?> searchInfo = (SearchModel<?>) adapter.getDataList().get(position);
                    messageClickListener.onMessageClick((SearchMessageModel) searchInfo);
                }
            }

            @Override
            public void onRetry() {
                //doing nothing
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        // Each emission of the channel results replaces the whole list through showResults, for as
        // long as this fragment's lifecycle allows.
        viewModel.getChannelMessageSearch().observe(this, this::showResults);
        if (viewModel != null && !TextUtils.isEmpty(channelId) && conversationType != null) {
            // The first query uses whatever keyword is already stored, which may be null;
            // targetId, the dates and the keyword are passed on without checks.
            viewModel.searchChannelMessage(channelId, targetId, conversationType, startDate, endDate, keyword);
        }
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public void saveSearchHistory(String keyword) {
        if (titleBar != null) {
            // The stored text comes from the title bar's field, not from the keyword argument; a
            // null text is stored as an empty string, and both time fields get the current time.
            String content = titleBar.getSearchBar().getEtSearch().getText() == null ? "" : titleBar.getSearchBar().getEtSearch().getText().toString();
            SearchHistoryEntity searchHistoryEntity = new SearchHistoryEntity(
                    content,
                    0L,
                    System.currentTimeMillis(),
                    System.currentTimeMillis()
            );
            viewModel.saveSearchHistory(searchHistoryEntity);
        }
    }

    @Override
    public void search(String info) {
        // The keyword is stored before the guard, so getKeyword and the empty-result check see it
        // even when no query runs.
        keyword = info;
        if (viewModel != null && !TextUtils.isEmpty(channelId) && conversationType != null) {
            viewModel.searchChannelMessage(channelId, targetId, conversationType, startDate, endDate, keyword);
        }
    }

    @Override
    public void setKeywordSilently(String info) {
        // Only records the keyword; no search is started.
        this.keyword = info;
    }

    @SuppressWarnings("unchecked")
    private void showResults(List<SearchModel<?>> results) {
        // Non-empty results replace the adapter data. For example, 5 results in SEARCH_TYPE_ALL
        // show the count string formatted with 5, together with the divider, while
        // SEARCH_TYPE_CHAT hides both.
        if (results != null && results.size() > 0) {
            adapter.setDataList(results);
            noResultLayout.setVisibility(View.GONE);
            noResultText.setText("");

            if (searchType == ChannelSearchType.SEARCH_TYPE_ALL) {
                countText.setVisibility(View.VISIBLE);
                countText.setText(getString(R.string.referring_d_messages_history, results.size()));
                divider.setVisibility(View.VISIBLE);
            } else {
                countText.setVisibility(View.GONE);
                countText.setText("");
                divider.setVisibility(View.GONE);
            }
        } else {
            // A null or empty list clears the adapter and shows the no-result panel with its text
            // set; the check below then decides whether that text is visible.
            adapter.setDataList(new ArrayList<>());
            noResultLayout.setVisibility(View.VISIBLE);
            countText.setVisibility(View.GONE);
            countText.setText("");
            divider.setVisibility(View.GONE);
            noResultText.setText(getString(R.string.beem_no_result_search_found));

            // In chat mode with an empty keyword, the no-result layout is shown without its text.
            // A null keyword counts as empty.
            if (searchType == ChannelSearchType.SEARCH_TYPE_CHAT && TextUtils.isEmpty(keyword)) {
                noResultLayout.setVisibility(View.VISIBLE);
                noResultText.setVisibility(View.GONE);
            } else {
                noResultLayout.setVisibility(View.VISIBLE);
                noResultText.setVisibility(View.VISIBLE);
            }
        }
    }

    /* ---------------------------------- methods ------------------------------------------------ */

    /**
     * Set params.
     *
     * @param searchType          The search type.
     * @param messageClickListener The message item click listener.
     * @param targetId            The target id.
     */
    public void setSearchParams(SearchCommonStyleTitleBar titleBar, ChannelSearchType searchType,
                                MessageClickListener messageClickListener,
                                String channelId,
                                String targetId,
                                Conversation.ConversationType conversationType,
                                String startDate,
                                String endDate) {
        // Stores the values that initViews, search, saveSearchHistory and the click handler read
        // later; nothing is searched here.
        this.titleBar = titleBar;
        this.searchType = searchType;
        this.messageClickListener = messageClickListener;
        this.channelId = channelId;
        this.targetId = targetId;
        this.conversationType = conversationType;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public enum ChannelSearchType {

        /** Search all. */
        SEARCH_TYPE_ALL,

        /** Search in chat. */
        SEARCH_TYPE_CHAT
    }
}
