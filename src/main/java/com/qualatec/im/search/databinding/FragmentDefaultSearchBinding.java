/*
 * Binds the default search fragment layout to typed fields. The fields cover five result sections
 * for broadcasts, contacts, groups, messages and official accounts, a search history flow group
 * with its delete button and title, a no-results panel with image, text and retry, and the
 * containers around them. inflate loads the layout and passes its root to bind. bind resolves
 * fifteen child IDs one after another in declaration order; all must succeed before the private
 * constructor runs. Otherwise a NullPointerException names the first missing ID.
 */
package com.qualatec.im.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.search.R;
import com.qualatec.im.search.widget.FlowViewGroup;
import com.qualatec.im.search.widget.SearchResultView;

public final class FragmentDefaultSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchResultView broadcastSearchResult;

  @NonNull
  public final ConstraintLayout clDefaultLayout;

  /**
   * Typed as NestedScrollView, so the layout's cl_search_result view must be one, or the lookup
   * assignment throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView clSearchResult;

  @NonNull
  public final SearchResultView contactSearchResult;

  @NonNull
  public final AppCompatImageView deleteBtn;

  @NonNull
  public final SearchResultView groupSearchResult;

  @NonNull
  public final ImageView ivNoSearchFound;

  /**
   * Five fields share the SearchResultView type and differ only by the ID they were found under.
   */
  @NonNull
  public final SearchResultView messageSearchResult;

  @NonNull
  public final SearchResultView officialAccountSearchResult;

  @NonNull
  public final ConstraintLayout rlNoSearchFound;

  /**
   * FlowViewGroup is this module's own widget, bound by its search_history_group ID like the rest.
   */
  @NonNull
  public final FlowViewGroup searchHistoryGroup;

  @NonNull
  public final ConstraintLayout searchResult;

  @NonNull
  public final TextView searchRetry;

  @NonNull
  public final TextView tvNoSearchFound;

  @NonNull
  public final TextView tvSearchHistory;

  /**
   * Sixteen positional parameters, several of the same type, filled only from bind's call below.
   */
  private FragmentDefaultSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchResultView broadcastSearchResult,
      @NonNull ConstraintLayout clDefaultLayout, @NonNull NestedScrollView clSearchResult,
      @NonNull SearchResultView contactSearchResult, @NonNull AppCompatImageView deleteBtn,
      @NonNull SearchResultView groupSearchResult, @NonNull ImageView ivNoSearchFound,
      @NonNull SearchResultView messageSearchResult,
      @NonNull SearchResultView officialAccountSearchResult,
      @NonNull ConstraintLayout rlNoSearchFound, @NonNull FlowViewGroup searchHistoryGroup,
      @NonNull ConstraintLayout searchResult, @NonNull TextView searchRetry,
      @NonNull TextView tvNoSearchFound, @NonNull TextView tvSearchHistory) {
    this.rootView = rootView;
    this.broadcastSearchResult = broadcastSearchResult;
    this.clDefaultLayout = clDefaultLayout;
    this.clSearchResult = clSearchResult;
    this.contactSearchResult = contactSearchResult;
    this.deleteBtn = deleteBtn;
    this.groupSearchResult = groupSearchResult;
    this.ivNoSearchFound = ivNoSearchFound;
    this.messageSearchResult = messageSearchResult;
    this.officialAccountSearchResult = officialAccountSearchResult;
    this.rlNoSearchFound = rlNoSearchFound;
    this.searchHistoryGroup = searchHistoryGroup;
    this.searchResult = searchResult;
    this.searchRetry = searchRetry;
    this.tvNoSearchFound = tvNoSearchFound;
    this.tvSearchHistory = tvSearchHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefaultSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefaultSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the layout's own root is returned and a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_default_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefaultSearchBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    // Lookups stop at the first failure. For example, if delete_btn and search_retry are both
    // missing, only delete_btn is reported, because delete_btn is fifth in order and search_retry
    // thirteenth.
    missingId: {
      id = R.id.broadcast_search_result;
      SearchResultView broadcastSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (broadcastSearchResult == null) {
        break missingId;
      }

      id = R.id.cl_default_layout;
      ConstraintLayout clDefaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (clDefaultLayout == null) {
        break missingId;
      }

      // The expected class comes from the variable type; the generic lookup casts unchecked, so a
      // view of another class with this ID fails here with ClassCastException rather than null.
      id = R.id.cl_search_result;
      NestedScrollView clSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (clSearchResult == null) {
        break missingId;
      }

      id = R.id.contact_search_result;
      SearchResultView contactSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (contactSearchResult == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      AppCompatImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.group_search_result;
      SearchResultView groupSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (groupSearchResult == null) {
        break missingId;
      }

      id = R.id.iv_no_search_found;
      ImageView ivNoSearchFound = ViewBindings.findChildViewById(rootView, id);
      if (ivNoSearchFound == null) {
        break missingId;
      }

      id = R.id.message_search_result;
      SearchResultView messageSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (messageSearchResult == null) {
        break missingId;
      }

      id = R.id.official_account_search_result;
      SearchResultView officialAccountSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (officialAccountSearchResult == null) {
        break missingId;
      }

      // A ConstraintLayout despite its rl prefix, so the layout view must be of that class.
      id = R.id.rl_no_search_found;
      ConstraintLayout rlNoSearchFound = ViewBindings.findChildViewById(rootView, id);
      if (rlNoSearchFound == null) {
        break missingId;
      }

      id = R.id.search_history_group;
      FlowViewGroup searchHistoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryGroup == null) {
        break missingId;
      }

      id = R.id.search_result;
      ConstraintLayout searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.search_retry;
      TextView searchRetry = ViewBindings.findChildViewById(rootView, id);
      if (searchRetry == null) {
        break missingId;
      }

      id = R.id.tv_no_search_found;
      TextView tvNoSearchFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSearchFound == null) {
        break missingId;
      }

      id = R.id.tv_search_history;
      TextView tvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. The five SearchResultView
      // arguments, and the three ConstraintLayout ones counting the root, share types, so a
      // misordered call would still compile but bind fields to the wrong views.
      return new FragmentDefaultSearchBinding((ConstraintLayout) rootView, broadcastSearchResult,
          clDefaultLayout, clSearchResult, contactSearchResult, deleteBtn, groupSearchResult,
          ivNoSearchFound, messageSearchResult, officialAccountSearchResult, rlNoSearchFound,
          searchHistoryGroup, searchResult, searchRetry, tvNoSearchFound, tvSearchHistory);
    }
    // Resolves the ID of the step that failed, so the exception names the exact layout view that
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
