/*
 * Inflates or wraps the forward list item layout and exposes its avatar, option icon and two text
 * views as non-null fields over a ConstraintLayout root. Both inflate overloads delegate to bind,
 * which looks up the four children in order and either returns a fully populated binding or
 * throws.
 */
package com.qualatec.im.conversation.databinding;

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
import com.qualatec.im.conversation.R;

public final class KitItemForwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivMemberAvatar;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final TextView tvIdentification;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after all four lookups succeeded.
   */
  private KitItemForwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivMemberAvatar, @NonNull ImageView ivOption,
      @NonNull TextView tvIdentification, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivMemberAvatar = ivMemberAvatar;
    this.ivOption = ivOption;
    this.tvIdentification = tvIdentification;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitItemForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to shape layout params during inflation. The root is added to it
   * afterwards only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static KitItemForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kit_item_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is avatar, option, identification, name. The first null stops the search, so
   * later ids are never checked. The root must be a ConstraintLayout, otherwise the cast at
   * construction throws.
   */
  @NonNull
  public static KitItemForwardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_member_avatar;
      CircleImageView ivMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberAvatar == null) {
        break missingId;
      }

      id = R.id.iv_option;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.tv_identification;
      TextView tvIdentification = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentification == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new KitItemForwardBinding((ConstraintLayout) rootView, ivMemberAvatar, ivOption,
          tvIdentification, tvName);
    }
    // Runs only after a break; id holds the failed lookup, whose resource name goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
