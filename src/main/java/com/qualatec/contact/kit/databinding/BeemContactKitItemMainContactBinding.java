/*
 * Binds the main contact item layout, whose ConstraintLayout root is also rlItemContent, to six
 * children: an ImageView, a CircleImageView, three TextViews and a plain View. Inflating passes
 * the root to bind. bind looks up children in field order, casts the root after the second lookup,
 * and throws on the first child absent.
 */
package com.qualatec.contact.kit.databinding;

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

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.contact.kit.R;

public final class BeemContactKitItemMainContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCallBusyStatus;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final ConstraintLayout rlItemContent;

  @NonNull
  public final TextView tvAdminTag;

  @NonNull
  public final TextView tvFirstChar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vLine;

  private BeemContactKitItemMainContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCallBusyStatus, @NonNull CircleImageView ivUserImage,
      @NonNull ConstraintLayout rlItemContent, @NonNull TextView tvAdminTag,
      @NonNull TextView tvFirstChar, @NonNull TextView tvUserName, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivCallBusyStatus = ivCallBusyStatus;
    this.ivUserImage = ivUserImage;
    this.rlItemContent = rlItemContent;
    this.tvAdminTag = tvAdminTag;
    this.tvFirstChar = tvFirstChar;
    this.tvUserName = tvUserName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitItemMainContactBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes give no layout params until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitItemMainContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by the addView below rather than by the inflater; it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.beem_contact_kit_item_main_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitItemMainContactBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // The first two lookups come before the root cast, so a missing iv_call_busy_status or
      // iv_user_image is reported even if the root has the wrong type.
      id = R.id.iv_call_busy_status;
      ImageView ivCallBusyStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCallBusyStatus == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      CircleImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      // The cast leaves id at R.id.iv_user_image, but a failure here throws ClassCastException,
      // not the missing-view error.
      ConstraintLayout rlItemContent = (ConstraintLayout) rootView;

      id = R.id.tv_admin_tag;
      TextView tvAdminTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminTag == null) {
        break missingId;
      }

      id = R.id.tv_first_char;
      TextView tvFirstChar = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstChar == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Typed as View, so any view class under v_line passes; only its absence fails.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new BeemContactKitItemMainContactBinding((ConstraintLayout) rootView, ivCallBusyStatus,
          ivUserImage, rlItemContent, tvAdminTag, tvFirstChar, tvUserName, vLine);
    }
    // getResourceName turns the id held at the break into the resource name shown. For example, a
    // missing tv_first_char yields a message naming tv_first_char, since the later lookups are
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
