/*
 * Binds the message search result layout: a result RecyclerView, a TextView for the match count, a
 * divider line, and a no-results group with its image and text. inflate creates the view tree and
 * passes its root to bind. bind looks up all six children by id in a fixed order, stops at the
 * first missing one and throws with that id's resource name. On success the binding holds the
 * references, and getRoot returns the ConstraintLayout root.
 */
package com.qualatec.im.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.search.R;

public final class FragmentSearchMessageResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoSearchFound;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout rlNoSearchFound;

  @NonNull
  public final TextView searchMessageCount;

  @NonNull
  public final RecyclerView searchResultData;

  @NonNull
  public final TextView tvNoSearchFound;

  private FragmentSearchMessageResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoSearchFound, @NonNull View line,
      @NonNull ConstraintLayout rlNoSearchFound, @NonNull TextView searchMessageCount,
      @NonNull RecyclerView searchResultData, @NonNull TextView tvNoSearchFound) {
    this.rootView = rootView;
    this.ivNoSearchFound = ivNoSearchFound;
    this.line = line;
    this.rlNoSearchFound = rlNoSearchFound;
    this.searchMessageCount = searchMessageCount;
    this.searchResultData = searchResultData;
    this.tvNoSearchFound = tvNoSearchFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMessageResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMessageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only contributes layout params. If
    // attachToParent is true, addView does the attaching, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_search_message_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMessageResultBinding bind(@NonNull View rootView) {
    int id;
    // The block runs six lookups, each storing its id before searching. A null result jumps past
    // the constructor with that id still stored. For example, if both search_message_count and
    // search_result_data are absent, the exception names search_message_count, because it is
    // checked first.
    missingId: {
      id = R.id.iv_no_search_found;
      ImageView ivNoSearchFound = ViewBindings.findChildViewById(rootView, id);
      if (ivNoSearchFound == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_no_search_found;
      ConstraintLayout rlNoSearchFound = ViewBindings.findChildViewById(rootView, id);
      if (rlNoSearchFound == null) {
        break missingId;
      }

      id = R.id.search_message_count;
      TextView searchMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (searchMessageCount == null) {
        break missingId;
      }

      id = R.id.search_result_data;
      RecyclerView searchResultData = ViewBindings.findChildViewById(rootView, id);
      if (searchResultData == null) {
        break missingId;
      }

      id = R.id.tv_no_search_found;
      TextView tvNoSearchFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSearchFound == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A root of another type throws ClassCastException
      // here rather than the missing-view exception.
      return new FragmentSearchMessageResultBinding((ConstraintLayout) rootView, ivNoSearchFound,
          line, rlNoSearchFound, searchMessageCount, searchResultData, tvNoSearchFound);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message reads
    // like "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
