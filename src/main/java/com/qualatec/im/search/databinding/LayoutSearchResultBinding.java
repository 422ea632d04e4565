/*
 * Binds the search result section layout: a RecyclerView, a title, a "more" text view, two plain
 * views, and two included sub-layouts, one for loading and one for errors. inflate inflates the
 * resource and passes the root to bind. bind finds each view by id in a fixed order, stops at the
 * first one missing, and throws with that view's resource name. The two included sub-layouts are
 * wrapped by calling the bind method of their own binding classes, so their children are checked
 * as well. An instance is only created once every lookup has succeeded.
 */
package com.qualatec.im.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.search.R;
import com.qualatec.im.widget.ConsumerDrawableTextView;

public final class LayoutSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView searchResultData;

  @NonNull
  public final View searchResultLine;

  /**
   * The included loading layout, held as its own binding so its views are reached through this
   * field rather than through this class.
   */
  @NonNull
  public final LayoutSearchPartLoadingBinding searchResultLoading;

  @NonNull
  public final ConsumerDrawableTextView searchResultMore;

  /**
   * The included error layout, bound through its own binding class; its children are validated
   * when that bind runs.
   */
  @NonNull
  public final LayoutSearchPartErrorBinding searchResultPartError;

  @NonNull
  public final TextView searchResultTitle;

  @NonNull
  public final View view;

  private LayoutSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView searchResultData, @NonNull View searchResultLine,
      @NonNull LayoutSearchPartLoadingBinding searchResultLoading,
      @NonNull ConsumerDrawableTextView searchResultMore,
      @NonNull LayoutSearchPartErrorBinding searchResultPartError,
      @NonNull TextView searchResultTitle, @NonNull View view) {
    this.rootView = rootView;
    this.searchResultData = searchResultData;
    this.searchResultLine = searchResultLine;
    this.searchResultLoading = searchResultLoading;
    this.searchResultMore = searchResultMore;
    this.searchResultPartError = searchResultPartError;
    this.searchResultTitle = searchResultTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation lets the root take layout attributes from parent while
    // attachment is left to the explicit addView.
    View root = inflater.inflate(R.layout.layout_search_result, parent, false);
    // A null parent combined with attachToParent set to true fails with a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchResultBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the exception after the labeled block can name it.
    int id;
    missingId: {
      id = R.id.search_result_data;
      RecyclerView searchResultData = ViewBindings.findChildViewById(rootView, id);
      if (searchResultData == null) {
        break missingId;
      }

      id = R.id.search_result_line;
      View searchResultLine = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLine == null) {
        break missingId;
      }

      id = R.id.search_result_loading;
      View searchResultLoading = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLoading == null) {
        break missingId;
      }
      // The nested bind runs right away, before the later ids are checked, so a missing child
      // inside the loading layout throws from that bind with its own message, not from this
      // method.
      LayoutSearchPartLoadingBinding binding_searchResultLoading = LayoutSearchPartLoadingBinding.bind(searchResultLoading);

      id = R.id.search_result_more;
      ConsumerDrawableTextView searchResultMore = ViewBindings.findChildViewById(rootView, id);
      if (searchResultMore == null) {
        break missingId;
      }

      id = R.id.search_result_part_error;
      View searchResultPartError = ViewBindings.findChildViewById(rootView, id);
      if (searchResultPartError == null) {
        break missingId;
      }
      // As with the loading layout, this nested bind throws by itself if a child inside the error
      // layout is missing.
      LayoutSearchPartErrorBinding binding_searchResultPartError = LayoutSearchPartErrorBinding.bind(searchResultPartError);

      id = R.id.search_result_title;
      TextView searchResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other type
      // throws a ClassCastException here.
      return new LayoutSearchResultBinding((ConstraintLayout) rootView, searchResultData,
          searchResultLine, binding_searchResultLoading, searchResultMore,
          binding_searchResultPartError, searchResultTitle, view);
    }
    // Reached only through a break; for example, if only the "more" view is absent, id is
    // R.id.search_result_more and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
