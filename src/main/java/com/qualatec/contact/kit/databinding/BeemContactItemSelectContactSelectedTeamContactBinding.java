/*
 * Gives typed access to the beem_contact_item_select_contact_selected_team_contact layout: two
 * spacer views, a circular avatar, a state icon and a name text. Both inflate methods end in bind,
 * which looks up the five children in order and builds the holder only when every one is present.
 * The first missing id is reported by resource name in a NullPointerException. The fields are
 * final and public, so callers read the views directly and cannot swap them.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.contact.kit.R;

public final class BeemContactItemSelectContactSelectedTeamContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View emptyBottom;

  @NonNull
  public final View emptyTop;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivState;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Private constructor that only stores the views bind has already found.
   */
  private BeemContactItemSelectContactSelectedTeamContactBinding(
      @NonNull ConstraintLayout rootView, @NonNull View emptyBottom, @NonNull View emptyTop,
      @NonNull CircleImageView ivAvatar, @NonNull AppCompatImageView ivState,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.emptyBottom = emptyBottom;
    this.emptyTop = emptyTop;
    this.ivAvatar = ivAvatar;
    this.ivState = ivState;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactItemSelectContactSelectedTeamContactBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactItemSelectContactSelectedTeamContactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches only if requested. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.beem_contact_item_select_contact_selected_team_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactItemSelectContactSelectedTeamContactBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Checks run from empty_bottom to tv_name. If both empty_bottom and empty_top were absent,
    // only empty_bottom would be reported, because the first break ends the block.
    missingId: {
      id = R.id.empty_bottom;
      View emptyBottom = ViewBindings.findChildViewById(rootView, id);
      if (emptyBottom == null) {
        break missingId;
      }

      id = R.id.empty_top;
      View emptyTop = ViewBindings.findChildViewById(rootView, id);
      if (emptyTop == null) {
        break missingId;
      }

      // findChildViewById is generic, so the result is cast to CircleImageView at this assignment.
      // A view of another type under this id throws ClassCastException rather than breaking out.
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_state;
      AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only with all five views non-null. The root must itself be a ConstraintLayout for
      // this cast to succeed.
      return new BeemContactItemSelectContactSelectedTeamContactBinding((ConstraintLayout) rootView,
          emptyBottom, emptyTop, ivAvatar, ivState, tvName);
    }
    // id still holds the lookup that failed, so the resource name points at that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
