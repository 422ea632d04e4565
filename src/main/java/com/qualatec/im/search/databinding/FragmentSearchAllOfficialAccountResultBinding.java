/*
 * Binds the views of the official-account search result layout to typed fields, so callers can
 * reach them without repeated lookups. Both inflate overloads create the layout and pass its root
 * to bind. bind looks up the empty-state view, its frame, the list and the refresh container by
 * id, and fails fast if any is absent. The object keeps only these references, and getRoot returns
 * the ConstraintLayout that callers attach or use as the fragment view.
 */
package com.qualatec.im.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.search.R;
import com.qualatec.im.search.widget.SearchEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSearchAllOfficialAccountResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchEmptyView emptyView;

  @NonNull
  public final FrameLayout layoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  private FragmentSearchAllOfficialAccountResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchEmptyView emptyView, @NonNull FrameLayout layoutEmpty,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAllOfficialAccountResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAllOfficialAccountResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the parent only supplies layout
    // params. Attaching happens separately through addView, so passing attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_all_official_account_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAllOfficialAccountResultBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup in progress. A null result breaks out with id still set, so
    // the exception below names the first missing view in lookup order. For example, a layout
    // lacking layoutEmpty reports R.id.layoutEmpty even if refreshView is also absent.
    missingId: {
      id = R.id.emptyView;
      SearchEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      FrameLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, and only after all four lookups have succeeded.
      return new FragmentSearchAllOfficialAccountResultBinding((ConstraintLayout) rootView,
          emptyView, layoutEmpty, recyclerView, refreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
