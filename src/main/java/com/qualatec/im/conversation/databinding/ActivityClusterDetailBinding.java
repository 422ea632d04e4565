/*
 * Binds the activity_cluster_detail layout, whose root is a FrameLayout, to typed fields for its
 * title bar, board container and image list. inflate creates the layout and can attach it to a
 * parent. bind looks up each child by id and throws a NullPointerException naming the first one
 * missing.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.widget.title.custom.CustomLayoutTitleBar;

public final class ActivityClusterDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomLayoutTitleBar actionBar;

  @NonNull
  public final RelativeLayout boardContainer;

  /**
   * The same object as rootView: bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView rvImageList;

  private ActivityClusterDetailBinding(@NonNull FrameLayout rootView,
      @NonNull CustomLayoutTitleBar actionBar, @NonNull RelativeLayout boardContainer,
      @NonNull FrameLayout rootLayout, @NonNull RecyclerView rvImageList) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.boardContainer = boardContainer;
    this.rootLayout = rootLayout;
    this.rvImageList = rvImageList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClusterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClusterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand only when requested; parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.activity_cluster_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClusterDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_bar;
      CustomLayoutTitleBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.boardContainer;
      RelativeLayout boardContainer = ViewBindings.findChildViewById(rootView, id);
      if (boardContainer == null) {
        break missingId;
      }

      // Needs no lookup or null check because the root is always present; a root that is not a
      // FrameLayout throws ClassCastException instead.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.rv_image_list;
      RecyclerView rvImageList = ViewBindings.findChildViewById(rootView, id);
      if (rvImageList == null) {
        break missingId;
      }

      return new ActivityClusterDetailBinding((FrameLayout) rootView, actionBar, boardContainer,
          rootLayout, rvImageList);
    }
    // Reached only through a break, with id holding whichever of action_bar, boardContainer or
    // rv_image_list was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
