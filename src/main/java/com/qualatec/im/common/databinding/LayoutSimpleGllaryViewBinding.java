/*
 * Exposes the tag ImageView and album RecyclerView of the layout_simple_gllary_view resource. It
 * also exposes the ConstraintLayout root a second time, under the public name root. bind locates
 * the two children by id and takes root from the passed view itself. If a child id is not found,
 * it throws naming that id.
 */
package com.qualatec.im.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.common.R;

public final class LayoutSimpleGllaryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTag;

  /**
   * Same object as rootView and as the result of getRoot. bind fills it by a cast rather than a
   * lookup, because ViewBindings.findChildViewById only searches below the given view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvAlbum;

  private LayoutSimpleGllaryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTag, @NonNull ConstraintLayout root, @NonNull RecyclerView rvAlbum) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.root = root;
    this.rvAlbum = rvAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleGllaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleGllaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the layout root. Attaching is done by hand and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_simple_gllary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleGllaryViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // The cast happens before the rv_album lookup. A root of another type therefore throws
      // ClassCastException even if rv_album is also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rv_album;
      RecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      // rootView and root receive the same view.
      return new LayoutSimpleGllaryViewBinding((ConstraintLayout) rootView, ivTag, root, rvAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
