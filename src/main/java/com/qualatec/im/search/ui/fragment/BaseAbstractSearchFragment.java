package com.qualatec.im.search.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.qualatec.im.base.BaseFragment;
import com.qualatec.im.db.action.query.SearchGroupEntity;
import com.qualatec.im.officialaccount.OfficialAccountEntity;
import com.qualatec.im.search.R;
import com.qualatec.im.search.SearchViewModel;
import com.qualatec.im.search.model.SearchConversationModel;
import com.qualatec.im.search.model.SearchMessageModel;
import com.qualatec.im.search.model.SearchModel;
import com.qualatec.im.search.widget.SearchLoadingView;

import broadcast2.Broadcast;
import app.util5.DensityUtils;

/**
 * The base abstract search fragment. Subclasses must implement this abstract class
 * and override the abstract methods.
 */
public abstract class BaseAbstractSearchFragment extends BaseFragment {

    /** The root view. */
    public RelativeLayout rootView;

    /** The loading view. */
    public RelativeLayout loadingView;

    /** The view model. */
    public SearchViewModel viewModel;

    /**
     * Init views.
     */
    @Override
    public void initViews() {
        // Scoped to the activity, so every search fragment in the same activity shares one
        // SearchViewModel and its LiveData.
        super.initViews();
        viewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
    }

    /*
     * The interface message search item click listener.
     */
    public interface MessageClickListener {

        /**
         * Called when a message item is clicked.
         *
         * @param messageModel the message model.
         */
        void onMessageClick(SearchMessageModel messageModel);
    }

    /*
     * The conversation search item click listener.
     */
    public interface ConversationClickListener {

        /**
         * On conversation click.
         *
         * @param conversationModel the conversation model.
         */
        void onConversationClick(SearchConversationModel conversationModel);
    }

    /*
     * The group search item click listener.
     */
    public interface GroupClickListener {

        /**
         * On group click.
         *
         * @param group the group.
         */
        void onGroupClick(SearchGroupEntity group);
    }

    /*
     * search result listener.
     */
    public interface SearchResultListener {
        /**
         * Trigger when a contact item is clicked
         * @param searchModel search model
         */
        void onSearchModelSelected(SearchModel<?> searchModel);
    }

    public interface SearchItemClickListener {
        /**
         * Trigger when broadcast item clicked
         * @param broadcast broadcast
         */
        void onSearchItemClick(Broadcast broadcast);
    }

    public interface OfficialAccountClickListener {
        /**
         * Trigger when Official Account item clicked
         */
        void onOfficialAccountClick(OfficialAccountEntity officialAccountEntity);
    }

    public interface SearchStateListener {
        void onLoadingStart();

        void onLoadingStop();

        void onEmptyResult();

        void onRetry();

        void onClear();

        /** "More" under a section of the all-results page: its own tab. */
        void onMoreContactClick();

        void onMoreGroupClick();

        void onMoreConversationClick();

        void onMoreOfficialAccountClick();

        void onMoreBroadcastClick();
    }

    /* ---------------------------------- methods ---------------------------------- */

    /**
     * Get search keyword.
     *
     * @return the search keyword.
     */
    public abstract String getKeyword();

    /**
     * Called to save search history.
     *
     * @param keyword the keyword.
     */
    public abstract void saveSearchHistory(String keyword);

    /**
     * Called to execute search.
     *
     * @param info the search keyword.
     */
    public abstract void search(String info);

    /**
     * Set keyword silently.
     *
     * @param info the keywords.
     */
    public abstract void setKeywordSilently(String info);

    /**
     * Set current tab.
     *
     * @param index the tab index.
     */
    public void setCurrentTab(int index) {
    }

    /* ---------------------------------- methods ---------------------------------- */

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's root must be a RelativeLayout or this cast throws. With attachToRoot false
        // the container is returned unattached, and the caller attaches it.
        ViewGroup rootViewTemp = (RelativeLayout) inflater.inflate(R.layout.search_base_fragment_content_container, container, false);
        RelativeLayout rl_root_view = rootViewTemp.findViewById(R.id.search_fragment_root);
        // showLoadingView and removeLoadingView use rootView, so they only work after onCreateView
        // has run.
        rootView = rl_root_view;
        // The subclass content goes inside search_fragment_root, so the loading overlay added
        // later sits in the same RelativeLayout as the content.
        rl_root_view.addView(super.onCreateView(inflater, container, savedInstanceState));
        return rootViewTemp;
    }

    /**
     * Show loading view.
     *
     * @param info the loading info.
     */
    public void showLoadingView(String info) {
        // Only one overlay exists at a time. A repeat call while one is showing keeps the first
        // overlay and its original text and ignores the new info.
        if (loadingView == null) {
            loadingView = new RelativeLayout(getContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            loadingView.setLayoutParams(params);
            loadingView.setBackgroundResource(R.color.beem_contact_search_background_color);
            // This local shadows the field. this.loadingView below is the full-screen container,
            // and this one is the indicator inside it.
            SearchLoadingView loadingView = new SearchLoadingView(getContext());
            loadingView.setLoadingInfo(info);
            RelativeLayout.LayoutParams loadingLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            // 48 dp is converted to pixels so the gap is the same physical size on every screen
            // density.
            loadingLayoutParams.topMargin = DensityUtils.dpToPx(48.0F);
            loadingLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            loadingView.setLayoutParams(loadingLayoutParams);
            loadingView.setVisibility(View.VISIBLE);
            this.loadingView.addView(loadingView);

            // Added last, so RelativeLayout draws it above the content. Its matching size and
            // background hide the results underneath.
            rootView.addView(this.loadingView);
        }
    }

    /**
     * Remove loading view.
     */
    public void removeLoadingView() {
        removeLoadingView(null);
    }

    /**
     * Remove loading view, running the given task first.
     */
    public void removeLoadingView(Runnable before) {
        // The task runs even when no overlay is showing.
        if (before != null) {
            before.run();
        }
        if (loadingView == null) return;
        rootView.removeView(loadingView);
        // Cleared so the next showLoadingView builds a fresh overlay.
        loadingView = null;
        // Called only when an overlay was actually removed.
        onLoadingDismissed();
    }
}
