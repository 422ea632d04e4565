/*
 * Binds the team item layout: a RoundImageView logo and a touch-area view inside a
 * ConstraintLayout root. Both inflate overloads inflate with attach set to false, optionally add
 * the root to the parent, and pass it to bind. bind checks the two ids in order and throws if
 * either is absent.
 */
package com.qualatec.im.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.RoundImageView;
import com.qualatec.im.team.R;

public final class LayoutMainLeftTeamItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView teamLogo;

  @NonNull
  public final View touchArea;

  private LayoutMainLeftTeamItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView teamLogo, @NonNull View touchArea) {
    this.rootView = rootView;
    this.teamLogo = teamLogo;
    this.touchArea = touchArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainLeftTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainLeftTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent for layout params while
    // still returning the item root. A null parent with attachToParent set to true fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_main_left_team_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainLeftTeamItemBinding bind(@NonNull View rootView) {
    int id;
    // If team_logo is missing, touch_area is never checked; id keeps R.id.team_logo, and its
    // resource name goes into the exception message.
    missingId: {
      id = R.id.team_logo;
      RoundImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.touch_area;
      View touchArea = ViewBindings.findChildViewById(rootView, id);
      if (touchArea == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutMainLeftTeamItemBinding((ConstraintLayout) rootView, teamLogo, touchArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
