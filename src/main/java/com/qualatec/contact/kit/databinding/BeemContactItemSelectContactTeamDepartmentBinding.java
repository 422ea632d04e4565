/*
 * Inflates the beem_contact_item_select_contact_team_department layout and keeps typed references
 * to six of its descendant views along with its ConstraintLayout root. Both inflate methods end in
 * bind. bind looks up each required id under the root in a fixed order and builds an instance only
 * when all six are present. Callers then read the public final fields. Nothing is looked up again,
 * so every reference stays tied to the view tree that was bound.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;

public final class BeemContactItemSelectContactTeamDepartmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDepartmentIcon;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivSelectState;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewItem;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field is
   * already non-null when construction returns.
   */
  private BeemContactItemSelectContactTeamDepartmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDepartmentIcon, @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatImageView ivSelectState, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull View viewItem) {
    this.rootView = rootView;
    this.ivDepartmentIcon = ivDepartmentIcon;
    this.ivMore = ivMore;
    this.ivSelectState = ivSelectState;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.viewItem = viewItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactItemSelectContactTeamDepartmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root receives no layout params from a container, and the caller must
    // add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactItemSelectContactTeamDepartmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated layout itself rather
    // than the parent. The parent still supplies layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.beem_contact_item_select_contact_team_department, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactItemSelectContactTeamDepartmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_department_icon;
      AppCompatImageView ivDepartmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDepartmentIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_select_state;
      AppCompatImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_item;
      View viewItem = ViewBindings.findChildViewById(rootView, id);
      if (viewItem == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new BeemContactItemSelectContactTeamDepartmentBinding((ConstraintLayout) rootView,
          ivDepartmentIcon, ivMore, ivSelectState, tvCount, tvName, viewItem);
    }
    // For example, if the layout lacks iv_more, id still holds R.id.iv_more and the message ends
    // with that id's full resource name in package:id/iv_more form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
