/*
 * Searches the messages of one conversation, picked by target ID and conversation type, over an
 * optional date range. initViews observes the view model's message results and starts a first
 * search, search() reruns it with a new keyword, and a retry from the adapter repeats the stored
 * keyword. showResults copies the results, appends a SearchEndModel row when the list does not
 * already end with one, and then sets the count line, divider and no-result panel. Row clicks
 * reach the MessageClickListener as a SearchMessageModel.
 */
package com.qualatec.im.search.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.search.broadcast.SearchEndModel;

import com.qualatec.im.db.dbentity.SearchHistoryEntity;
import com.qualatec.im.search.R;
import com.qualatec.im.search.adapter.BaseSearchResultAdapter;
import com.qualatec.im.search.adapter.SearchConversationMessageAdapter;
import com.qualatec.im.search.model.SearchEndInfo;
import com.qualatec.im.search.model.SearchMessageModel;
import com.qualatec.im.search.model.SearchModel;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.qualatec.widget.title.search.SearchCommonStyleTitleBar;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * The search fields are public and have no setter here; initViews and search read them, and
 * targetId with conversationType gate every query.
 */
public class MessageSearchFragment extends BaseAbstractSearchFragment {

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

    public RecyclerView resultList;
    public TextView countText;
    public View divider;
    public ConstraintLayout noResultLayout;
    public TextView noResultText;

    /** The search type. */
    public MessageSearchType searchType = MessageSearchType.SEARCH_TYPE_ALL;

    /** Conversation search adapter. */
    public SearchConversationMessageAdapter adapter;

    /** Message click listener. */
    public MessageClickListener messageClickListener;

    public SearchCommonStyleTitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_message_result;
    }

    @Override
    public void initData2(Bundle savedInstanceState, Intent intent) {
        this.resultList = (RecyclerView) findView(R.id.search_result_data);
        this.countText = (TextView) findView(R.id.search_message_count);
        this.countText.setVisibility(View.GONE);
        this.divider = findView(R.id.line);
        this.noResultLayout = (ConstraintLayout) findView(R.id.rl_no_search_found);
        this.noResultText = (TextView) findView(R.id.tv_no_search_found);
        noResultLayout.setVisibility(View.GONE);
        resultList.setLayoutManager(new LinearLayoutManagerWrapper(requireActivity()));
        adapter = new SearchConversationMessageAdapter(requireActivity(), new ArrayList<>());
        resultList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseSearchResultAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (messageClickListener != null) {
                    SearchModel<?> searchInfo = (SearchModel<?>) adapter.getDataList().get(position);
                    messageClickListener.onMessageClick((SearchMessageModel) searchInfo);
                }
            }

            // A retry reruns the query with the stored keyword through search, which stays a no-op
            // while targetId or conversationType is unset.
            @Override
            public void onRetry() {
                search(keyword);
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        viewModel.getMessageSearch().observe(this, this::showResults);
        if (viewModel != null && !TextUtils.isEmpty(targetId) && conversationType != null) {
            // The first query uses the keyword already stored, which may be null.
            viewModel.searchMessage(targetId, conversationType, startDate, endDate, keyword);
        }
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public void saveSearchHistory(String keyword) {
        if (titleBar != null) {
            // Saves the title bar's current text, not the keyword argument; a null text becomes an
            // empty string, and both time fields get the current time.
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
        // Stored first, so a retry and the empty-result check see the new keyword even when the
        // guard skips the query.
        keyword = info;
        if (viewModel != null && !TextUtils.isEmpty(targetId) && conversationType != null) {
            viewModel.searchMessage(targetId, conversationType, startDate, endDate, keyword);
        }
    }

    @Override
    public void setKeywordSilently(String info) {
        this.keyword = info;
    }

    @SuppressWarnings("unchecked")
    private void showResults(List<SearchModel<?>> results) {
        if (results == null) {
            // A null emission is handled as an empty list.
            results = new ArrayList<>();
        }
        if (results.size() > 0) {
            // The marker is added to a copy, so the emitted list itself is not changed.
            List<SearchModel<?>> searchModels = new ArrayList<>(results);
            // Append an end marker unless the list already ends with one
            if (!results.isEmpty()) {
                SearchModel<?> searchModel = results.get(results.size() - 1);
                if (!(searchModel instanceof SearchEndModel)) {
                    searchModels.add(new SearchEndModel(new SearchEndInfo()));
                }
            }
            adapter.setDataList(searchModels);
            noResultLayout.setVisibility(View.GONE);
            noResultText.setText("");

            if (searchType == MessageSearchType.SEARCH_TYPE_ALL) {
                countText.setVisibility(View.VISIBLE);
                // The count uses the original list size. For example, 3 results without a marker
                // show 3 while the adapter holds 4 rows, and a list that already ends with a
                // marker counts that row.
                countText.setText(getString(R.string.referring_d_messages_history, results.size()));
                divider.setVisibility(View.VISIBLE);
            } else {
                countText.setVisibility(View.GONE);
                countText.setText("");
                divider.setVisibility(View.GONE);
            }
        } else {
            // Empty results clear the adapter, hide the count line and divider, and show the
            // no-result panel; no marker row is added in this case.
            adapter.setDataList(new ArrayList<>());
            noResultLayout.setVisibility(View.VISIBLE);
            countText.setVisibility(View.GONE);
            countText.setText("");
            divider.setVisibility(View.GONE);
            noResultText.setText(getString(R.string.beem_no_result_search_found));

            // In chat mode with an empty keyword, only the layout shows, without text. A null
            // keyword counts as empty.
            if (searchType == MessageSearchType.SEARCH_TYPE_CHAT && TextUtils.isEmpty(keyword)) {
                noResultLayout.setVisibility(View.VISIBLE);
                noResultText.setVisibility(View.GONE);
            } else {
                noResultLayout.setVisibility(View.VISIBLE);
                noResultText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * SEARCH_TYPE_ALL shows the result count line; SEARCH_TYPE_CHAT hides it, and when the keyword
     * is empty it also hides the no-result text.
     */
    public enum MessageSearchType {

        /** Search all. */
        SEARCH_TYPE_ALL,

        /** Search in chat. */
        SEARCH_TYPE_CHAT
    }
}
