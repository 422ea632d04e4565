/*
 * Gives typed access to the beem_contact_item_select_contact_header_list layout: an avatar image,
 * a placeholder view, an info text and a line view. Inflating goes through bind, or a caller can
 * bind an existing view. bind checks the four children in the order avatar, placeholder, info,
 * line. It returns a holder only if all four exist, and otherwise throws for the first one
 * missing.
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

public final class BeemContactItemSelectContactHeaderListBinding implements ViewBinding {
  /**
   * The root cast to ConstraintLayout. getRoot hands back this reference unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final View vLine;

  /**
   * Reachable only through bind, so every field is non-null once an instance exists.
   */
  private BeemContactItemSelectContactHeaderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAvatar, @NonNull View placeholderView,
      @NonNull AppCompatTextView tvInfo, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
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
  public static BeemContactItemSelectContactHeaderListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactItemSelectContactHeaderListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. The view is attached by the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.beem_contact_item_select_contact_header_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactItemSelectContactHeaderListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Lookups stop at the first failure. For example, if only v_line is missing, the first three
    // lookups succeed, id ends as R.id.v_line, and that is the name in the exception.
    missingId: {
      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      // Runs only after all four children are found. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new BeemContactItemSelectContactHeaderListBinding((ConstraintLayout) rootView,
          ivAvatar, placeholderView, tvInfo, vLine);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
