/*
 * Inflates the beem_contact_item_select_contact_team_list layout and holds its ConstraintLayout
 * root and five descendant views as typed fields. inflate creates the view tree and hands it to
 * bind. bind finds each required id in turn and either builds the binding or throws with the name
 * of the first id it could not find. Every field is final and set once, so a binding always
 * matches one specific inflated tree.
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

import com.qualatec.contact.kit.R;

public final class BeemContactItemSelectContactTeamListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, and it does so only after all five lookups returned non-null.
   */
  private BeemContactItemSelectContactTeamListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivMore,
      @NonNull View placeholderView, @NonNull AppCompatTextView tvInfo, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMore = ivMore;
    this.placeholderView = placeholderView;
    this.tvInfo = tvInfo;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactItemSelectContactTeamListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Here the root is inflated without a parent, so it gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactItemSelectContactTeamListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the method can return the layout's own root. Attaching is
    // then done by hand when asked.
    View root = inflater.inflate(R.layout.beem_contact_item_select_contact_team_list, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactItemSelectContactTeamListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.placeholder_view;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout and otherwise throws
      // ClassCastException.
      return new BeemContactItemSelectContactTeamListBinding((ConstraintLayout) rootView, ivAvatar,
          ivMore, placeholderView, tvInfo, vLine);
    }
    // The reported name is the first absent id in lookup order. For example, if both tv_info and
    // v_line are missing, only tv_info is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
