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

/**
 * A view binding class for the view recorded by the guide_2b_pop_layout.xml layout file.
 */
@SuppressWarnings("unused")
public final class Guide2bPopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The <code>ivArrow</code> layout view field in the associated <code>guide_2b_pop_layout</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final ImageView ivArrow;

  /**
   * The <code>tvGuildBtn</code> layout view field in the associated <code>guide_2b_pop_layout</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final TextView tvGuildBtn;

  /**
   * The <code>tvGuildTip</code> layout view field in the associated <code>guide_2b_pop_layout</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final TextView tvGuildTip;

  private Guide2bPopLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvGuildBtn, @NonNull TextView tvGuildTip) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvGuildBtn = tvGuildBtn;
    this.tvGuildTip = tvGuildTip;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Guide2bPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout's root have nothing to resolve against
    // and are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Guide2bPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params without adding the view. addView below does
    // the attach, so a null parent is only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.guide_2b_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Guide2bPopLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Views are looked up in declaration order, and the first missing one ends the block. Later
    // views are not checked, so one failure reports one id.
    missingId: {
      id = R.id.iv_arrow;
      // findChildViewById searches below rootView, not rootView itself. A view of another class
      // under this id throws ClassCastException on assignment.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_guild_btn;
      TextView tvGuildBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvGuildBtn == null) {
        break missingId;
      }

      id = R.id.tv_guild_tip;
      TextView tvGuildTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGuildTip == null) {
        break missingId;
      }

      return new Guide2bPopLayoutBinding((ConstraintLayout) rootView, ivArrow, tvGuildBtn,
          tvGuildTip);
    }
    // Reached only through a break, so id is the first required view that was not found.
    // getResourceName gives the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
