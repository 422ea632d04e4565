/*
 * Holds typed references to the search-style title bar layout: a back image, a search bar, a
 * right-hand text and the root container. Both inflate overloads build the layout and pass its
 * root to bind, which finds each child by ID once and stores it in final fields. bind can also
 * wrap a view that was inflated elsewhere.
 */
package com.qualatec.widget.databinding;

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

import com.qualatec.widget.R;
import com.qualatec.widget.search.SearchActionBar;

public final class CommonBusinessSearchCommonStyleTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final SearchActionBar searchBar;

  /**
   * Same object as getRoot(): bind takes it from the root view itself, not from a child lookup, so
   * it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout searchTitleBarBody;

  @NonNull
  public final TextView tvRightText;

  private CommonBusinessSearchCommonStyleTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull SearchActionBar searchBar,
      @NonNull ConstraintLayout searchTitleBarBody, @NonNull TextView tvRightText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.searchBar = searchBar;
    this.searchTitleBarBody = searchTitleBarBody;
    this.tvRightText = tvRightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessSearchCommonStyleTitleBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessSearchCommonStyleTitleBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false keeps
    // the root detached. Attaching is done separately, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.common_business_search_common_style_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusinessSearchCommonStyleTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break out of this block leaves id holding
    // the first child not found, and no later lookups run.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchActionBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      ConstraintLayout searchTitleBarBody = (ConstraintLayout) rootView;

      id = R.id.tv_right_text;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      return new CommonBusinessSearchCommonStyleTitleBarBinding((ConstraintLayout) rootView, backBtn,
          searchBar, searchTitleBarBody, tvRightText);
    }
    // Reached only through a break above. getResourceName turns the numeric ID into a
    // package:type/name string, so the exception names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
