/*
 * Binds four child views of the layout_search_card resource under a ConstraintLayout root: an
 * ImageView, a TextView, their ConstraintLayout container, and a SearchRecyclerView. inflate
 * always routes through bind. bind finds each child by id and builds the instance, or throws an
 * exception naming the first id it could not find.
 */
package com.qualatec.im.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.common.R;
import com.qualatec.im.widget.search.SearchRecyclerView;

public final class LayoutSearchCardBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout only after all four
   * children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoSearchFound;

  @NonNull
  public final SearchRecyclerView lvGroupPersons;

  @NonNull
  public final ConstraintLayout rlNoSearchFound;

  @NonNull
  public final TextView tvNoSearchFound;

  private LayoutSearchCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoSearchFound, @NonNull SearchRecyclerView lvGroupPersons,
      @NonNull ConstraintLayout rlNoSearchFound, @NonNull TextView tvNoSearchFound) {
    this.rootView = rootView;
    this.ivNoSearchFound = ivNoSearchFound;
    this.lvGroupPersons = lvGroupPersons;
    this.rlNoSearchFound = rlNoSearchFound;
    this.tvNoSearchFound = tvNoSearchFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's own root instead of parent. When
    // attachToParent is true, the view is added by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.layout_search_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups run in the order iv_no_search_found, lv_group_persons, rl_no_search_found,
    // tv_no_search_found. If two are absent, the error names the earlier one.
    missingId: {
      id = R.id.iv_no_search_found;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself. A view of the
      // wrong class under this id throws ClassCastException on assignment instead of the
      // missing-id error.
      ImageView ivNoSearchFound = ViewBindings.findChildViewById(rootView, id);
      if (ivNoSearchFound == null) {
        break missingId;
      }

      id = R.id.lv_group_persons;
      SearchRecyclerView lvGroupPersons = ViewBindings.findChildViewById(rootView, id);
      if (lvGroupPersons == null) {
        break missingId;
      }

      id = R.id.rl_no_search_found;
      ConstraintLayout rlNoSearchFound = ViewBindings.findChildViewById(rootView, id);
      if (rlNoSearchFound == null) {
        break missingId;
      }

      id = R.id.tv_no_search_found;
      TextView tvNoSearchFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSearchFound == null) {
        break missingId;
      }

      return new LayoutSearchCardBinding((ConstraintLayout) rootView, ivNoSearchFound,
          lvGroupPersons, rlNoSearchFound, tvNoSearchFound);
    }
    // The id's resource name, rather than the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
