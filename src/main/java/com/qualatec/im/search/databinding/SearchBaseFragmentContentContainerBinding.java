/*
 * Binds a container layout made of a single RelativeLayout with no children that are looked up.
 * bind checks rootView for null and then casts it. The same object is exposed both as the root and
 * as searchFragmentRoot.
 */
package com.qualatec.im.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualatec.im.search.R;

public final class SearchBaseFragmentContentContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; bind passes the single cast root into both constructor
   * parameters.
   */
  @NonNull
  public final RelativeLayout searchFragmentRoot;

  private SearchBaseFragmentContentContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout searchFragmentRoot) {
    this.rootView = rootView;
    this.searchFragmentRoot = searchFragmentRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBaseFragmentContentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBaseFragmentContentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent set to true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.search_base_fragment_content_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBaseFragmentContentContainerBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only validation done, and it fails before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is not a RelativeLayout, this cast throws a ClassCastException.
    RelativeLayout searchFragmentRoot = (RelativeLayout) rootView;

    return new SearchBaseFragmentContentContainerBinding((RelativeLayout) rootView, searchFragmentRoot);
  }
}
