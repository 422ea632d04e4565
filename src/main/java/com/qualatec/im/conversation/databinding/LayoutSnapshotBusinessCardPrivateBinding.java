/*
 * Binds the private business-card layout to typed fields: a nested ConstraintLayout, a code image,
 * a round avatar and a name text. inflate builds R.layout.layout_snapshot_business_card_private
 * and passes the root to bind, which is also what the snapshot business-card binding calls on the
 * private_card view it finds. bind checks the four children in a fixed order, and the first
 * missing one ends it with a NullPointerException. The root must be a ConstraintLayout, because
 * the constructor takes it as one.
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

public final class LayoutSnapshotBusinessCardPrivateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found by id, not the root; the root stays private and is reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView ivRcCode;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final TextView tvUserName;

  private LayoutSnapshotBusinessCardPrivateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView ivRcCode,
      @NonNull CircleImageView ivUserAvatar, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.ivRcCode = ivRcCode;
    this.ivUserAvatar = ivUserAvatar;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSnapshotBusinessCardPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached; the caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSnapshotBusinessCardPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when asked for, happens on the next
    // lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_snapshot_business_card_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSnapshotBusinessCardPrivateBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and goes to the error path with id set to
    // the view that failed.
    missingId: {
      // Lookups run in this order, so with both constraintLayout2 and tv_user_name missing, the
      // error names constraintLayout2.
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.iv_rc_code;
      ImageView ivRcCode = ViewBindings.findChildViewById(rootView, id);
      if (ivRcCode == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast only once all four children are present; a non-ConstraintLayout root
      // fails here with ClassCastException.
      return new LayoutSnapshotBusinessCardPrivateBinding((ConstraintLayout) rootView,
          constraintLayout2, ivRcCode, ivUserAvatar, tvUserName);
    }
    // The id is turned into its resource name for the message, so the view that is missing can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
