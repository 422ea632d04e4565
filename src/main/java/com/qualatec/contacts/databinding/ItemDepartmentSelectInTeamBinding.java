/*
 * Binds the item_department_select_in_team layout by giving typed access to its ConstraintLayout
 * root and four child views. Both inflate overloads pass the inflated root to bind. bind looks up
 * the children in a fixed order and throws on the first one it cannot find, so a binding that is
 * returned has every field set.
 */
package com.qualatec.contacts.databinding;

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

import com.qualatec.contacts.R;

public final class ItemDepartmentSelectInTeamBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDepartmentIcon;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivSelectState;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, after all four lookups have succeeded.
   */
  private ItemDepartmentSelectInTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDepartmentIcon, @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatImageView ivSelectState, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDepartmentIcon = ivDepartmentIcon;
    this.ivMore = ivMore;
    this.ivSelectState = ivSelectState;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentSelectInTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentSelectInTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and is attached below only on request, so bind
    // always receives the layout's own root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_department_select_in_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartmentSelectInTeamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order iv_department_icon, iv_more, iv_select_state, tv_name. For example,
    // if iv_more is absent, id equals R.id.iv_more when the block exits, and tv_name is never
    // searched.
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and otherwise throws
      // ClassCastException.
      return new ItemDepartmentSelectInTeamBinding((ConstraintLayout) rootView, ivDepartmentIcon,
          ivMore, ivSelectState, tvName);
    }
    // The resource name of the first absent id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
