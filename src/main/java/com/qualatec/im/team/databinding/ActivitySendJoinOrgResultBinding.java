/*
 * Gives typed access to the four required child views of the activity_send_join_org_result layout:
 * a button, a status bar view, a tip text and a top image. Both inflate overloads build the layout
 * and pass its root to bind. bind looks up each child by id in a fixed order. It either returns an
 * instance whose final fields all hold non-null views, or it throws before any instance exists.
 */
package com.qualatec.im.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.team.R;
import com.qualatec.widget.statusbar.StatusBarStanceView;

public final class ActivitySendJoinOrgResultBinding implements ViewBinding {
  /**
   * This is the same object that bind received, cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final StatusBarStanceView statusBar;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ImageView topBackground;

  /**
   * The constructor is private, so instances come only from bind, after every child lookup has
   * returned non-null.
   */
  private ActivitySendJoinOrgResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSure, @NonNull StatusBarStanceView statusBar, @NonNull TextView tip,
      @NonNull ImageView topBackground) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.statusBar = statusBar;
    this.tip = tip;
    this.topBackground = topBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendJoinOrgResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Because there is no parent, the inflated root's layout_ attributes have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendJoinOrgResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because inflating with true returns the
    // parent instead of the layout root, and bind needs the layout root. The parent still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.activity_send_join_org_result, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendJoinOrgResultBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarStanceView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.top_background;
      ImageView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      // This cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivitySendJoinOrgResultBinding((ConstraintLayout) rootView, btnSure, statusBar,
          tip, topBackground);
    }
    // Reached only through a break, so id holds the first missing view in lookup order. If both
    // tip and top_background are absent, only tip is reported, under its full package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
