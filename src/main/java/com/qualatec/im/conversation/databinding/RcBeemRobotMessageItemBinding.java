/*
 * Binds the robot message item layout to typed fields: two grids, a RecyclerView, a title
 * container with icon, and several status and title TextViews. inflate creates the layout under an
 * optional parent and then calls bind. bind checks thirteen child ids in the order of the fields
 * and treats the LinearLayout root as the fourteenth view. The first id found missing stops the
 * checks and is named in a NullPointerException, so no partly filled binding is ever returned.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class RcBeemRobotMessageItemBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as layoutBeemRobotMessage, since bind fills both from
   * the root it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView actionGrid;

  @NonNull
  public final GridView detailGrid;

  /**
   * Holds the root itself, not a child found by id, so it can never be reported as missing.
   */
  @NonNull
  public final LinearLayout layoutBeemRobotMessage;

  @NonNull
  public final TextView notSupportTip;

  @NonNull
  public final TextView operationResult;

  @NonNull
  public final TextView rcRobotContentTime;

  @NonNull
  public final RecyclerView recyclerContents;

  @NonNull
  public final ConstraintLayout robotTitleContainer;

  @NonNull
  public final TextView timeStatus;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView titleIcon;

  @NonNull
  public final TextView tvExceptionStatus;

  @NonNull
  public final TextView tvMajorTitle;

  @NonNull
  public final TextView tvMinorTitle;

  private RcBeemRobotMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull GridView actionGrid, @NonNull GridView detailGrid,
      @NonNull LinearLayout layoutBeemRobotMessage, @NonNull TextView notSupportTip,
      @NonNull TextView operationResult, @NonNull TextView rcRobotContentTime,
      @NonNull RecyclerView recyclerContents, @NonNull ConstraintLayout robotTitleContainer,
      @NonNull TextView timeStatus, @NonNull TextView title, @NonNull AppCompatImageView titleIcon,
      @NonNull TextView tvExceptionStatus, @NonNull TextView tvMajorTitle,
      @NonNull TextView tvMinorTitle) {
    this.rootView = rootView;
    this.actionGrid = actionGrid;
    this.detailGrid = detailGrid;
    this.layoutBeemRobotMessage = layoutBeemRobotMessage;
    this.notSupportTip = notSupportTip;
    this.operationResult = operationResult;
    this.rcRobotContentTime = rcRobotContentTime;
    this.recyclerContents = recyclerContents;
    this.robotTitleContainer = robotTitleContainer;
    this.timeStatus = timeStatus;
    this.title = title;
    this.titleIcon = titleIcon;
    this.tvExceptionStatus = tvExceptionStatus;
    this.tvMajorTitle = tvMajorTitle;
    this.tvMinorTitle = tvMinorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcBeemRobotMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form means no parent and no attach, leaving the caller to add getRoot to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcBeemRobotMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when the caller asks to attach; the check below does
    // the attaching, and for it the parent must be non-null.
    View root = inflater.inflate(R.layout.rc_beem_robot_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcBeemRobotMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // Any break from this block skips the constructor call and goes straight to building the
    // exception.
    missingId: {
      // Checks run in declared order, and id is updated before each one. For example, if only
      // time_status is absent, the seven checks before it pass, the break leaves id as
      // R.id.time_status, and the message ends with that id's package:id/time_status name.
      id = R.id.action_grid;
      GridView actionGrid = ViewBindings.findChildViewById(rootView, id);
      if (actionGrid == null) {
        break missingId;
      }

      id = R.id.detail_grid;
      GridView detailGrid = ViewBindings.findChildViewById(rootView, id);
      if (detailGrid == null) {
        break missingId;
      }

      // Assigned by cast, since the child lookups do not return rootView itself; a root that is
      // not a LinearLayout fails with ClassCastException here, before the remaining lookups.
      LinearLayout layoutBeemRobotMessage = (LinearLayout) rootView;

      id = R.id.not_support_tip;
      TextView notSupportTip = ViewBindings.findChildViewById(rootView, id);
      if (notSupportTip == null) {
        break missingId;
      }

      id = R.id.operation_result;
      TextView operationResult = ViewBindings.findChildViewById(rootView, id);
      if (operationResult == null) {
        break missingId;
      }

      id = R.id.rc_robot_content_time;
      TextView rcRobotContentTime = ViewBindings.findChildViewById(rootView, id);
      if (rcRobotContentTime == null) {
        break missingId;
      }

      id = R.id.recycler_contents;
      RecyclerView recyclerContents = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContents == null) {
        break missingId;
      }

      id = R.id.robot_title_container;
      ConstraintLayout robotTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (robotTitleContainer == null) {
        break missingId;
      }

      id = R.id.time_status;
      TextView timeStatus = ViewBindings.findChildViewById(rootView, id);
      if (timeStatus == null) {
        break missingId;
      }

      // Even a generic id such as title must resolve to a TextView under this root, or the binding
      // fails here.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_icon;
      AppCompatImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.tv_exception_status;
      TextView tvExceptionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvExceptionStatus == null) {
        break missingId;
      }

      id = R.id.tv_major_title;
      TextView tvMajorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMajorTitle == null) {
        break missingId;
      }

      id = R.id.tv_minor_title;
      TextView tvMinorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMinorTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views, so every field handed to the
      // constructor is non-null.
      return new RcBeemRobotMessageItemBinding((LinearLayout) rootView, actionGrid, detailGrid,
          layoutBeemRobotMessage, notSupportTip, operationResult, rcRobotContentTime,
          recyclerContents, robotTitleContainer, timeStatus, title, titleIcon, tvExceptionStatus,
          tvMajorTitle, tvMinorTitle);
    }
    // Resolves the id left by the failing check into its resource name; an id that is not a
    // defined resource would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
