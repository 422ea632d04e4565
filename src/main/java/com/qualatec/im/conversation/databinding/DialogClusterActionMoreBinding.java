/*
 * Holds typed references to the three LinearLayout sections of the dialog_cluster_action_more
 * layout under a ConstraintLayout root. The inflate overloads create the tree from the layout
 * resource and hand its root to bind. bind checks that layout_btn_group, layout_info and
 * layout_star all exist below the root and only then builds the holder, so a returned binding
 * never has a null field.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class DialogClusterActionMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutBtnGroup;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutStar;

  private DialogClusterActionMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutBtnGroup, @NonNull LinearLayout layoutInfo,
      @NonNull LinearLayout layoutStar) {
    this.rootView = rootView;
    this.layoutBtnGroup = layoutBtnGroup;
    this.layoutInfo = layoutInfo;
    this.layoutStar = layoutStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClusterActionMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClusterActionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachment false lets the inflater derive layout params from
    // the parent, and the optional addView then attaches the root once.
    View root = inflater.inflate(R.layout.dialog_cluster_action_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClusterActionMoreBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early skips the constructor call and falls through to the error
    // path, with id still holding the resource id whose lookup returned null.
    missingId: {
      id = R.id.layout_btn_group;
      LinearLayout layoutBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnGroup == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_star;
      LinearLayout layoutStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutStar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a root of another type
      // throws ClassCastException here.
      return new DialogClusterActionMoreBinding((ConstraintLayout) rootView, layoutBtnGroup,
          layoutInfo, layoutStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
