/*
 * Gives typed access to the views of the activity_member resource. inflate always inflates the
 * layout without attaching it, adds it to the parent only when attachToParent is true, and then
 * calls bind. bind looks up each required child by ID and throws an exception naming the first one
 * it cannot find. Otherwise it builds an instance whose fields all hold non-null views. The root
 * ConstraintLayout is both the value getRoot returns and the clMemberView field.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.rtc.meetingkit.R;
import com.qualatec.widget.title.custom.BaseTitleBar;

public final class ActivityMemberBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. It is the same object as clMemberView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the root itself, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout clMemberView;

  @NonNull
  public final TextView inviteMember;

  @NonNull
  public final ConstraintLayout managerButtonLin;

  @NonNull
  public final BaseTitleBar managerCustom;

  @NonNull
  public final ExpandableListView managerRecyclerView;

  @NonNull
  public final TextView memberAllControl;

  @NonNull
  public final ProgressBar memberProgressBar;

  @NonNull
  public final TextView titleNumber;

  /**
   * Private, so every instance comes from bind with all views already found.
   */
  private ActivityMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMemberView, @NonNull TextView inviteMember,
      @NonNull ConstraintLayout managerButtonLin, @NonNull BaseTitleBar managerCustom,
      @NonNull ExpandableListView managerRecyclerView, @NonNull TextView memberAllControl,
      @NonNull ProgressBar memberProgressBar, @NonNull TextView titleNumber) {
    this.rootView = rootView;
    this.clMemberView = clMemberView;
    this.inviteMember = inviteMember;
    this.managerButtonLin = managerButtonLin;
    this.managerCustom = managerCustom;
    this.managerRecyclerView = managerRecyclerView;
    this.memberAllControl = memberAllControl;
    this.memberProgressBar = memberProgressBar;
    this.titleNumber = titleNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the returned view is the layout root. If attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block falls through to the exception below, with id holding the ID of
    // the view that was not found.
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any view is checked.
      ConstraintLayout clMemberView = (ConstraintLayout) rootView;

      // id is set before each lookup so that the error message can name the view that failed.
      id = R.id.invite_member;
      TextView inviteMember = ViewBindings.findChildViewById(rootView, id);
      if (inviteMember == null) {
        break missingId;
      }

      id = R.id.manager_button_lin;
      ConstraintLayout managerButtonLin = ViewBindings.findChildViewById(rootView, id);
      if (managerButtonLin == null) {
        break missingId;
      }

      id = R.id.manager_custom;
      BaseTitleBar managerCustom = ViewBindings.findChildViewById(rootView, id);
      if (managerCustom == null) {
        break missingId;
      }

      id = R.id.manager_recyclerView;
      ExpandableListView managerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (managerRecyclerView == null) {
        break missingId;
      }

      id = R.id.member_all_control;
      TextView memberAllControl = ViewBindings.findChildViewById(rootView, id);
      if (memberAllControl == null) {
        break missingId;
      }

      id = R.id.member_progressBar;
      ProgressBar memberProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (memberProgressBar == null) {
        break missingId;
      }

      id = R.id.title_number;
      TextView titleNumber = ViewBindings.findChildViewById(rootView, id);
      if (titleNumber == null) {
        break missingId;
      }

      return new ActivityMemberBinding((ConstraintLayout) rootView, clMemberView, inviteMember,
          managerButtonLin, managerCustom, managerRecyclerView, memberAllControl, memberProgressBar,
          titleNumber);
    }
    // getResourceName turns the numeric ID into its readable "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
