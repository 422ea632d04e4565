/*
 * Binds a QR-code card layout to typed fields: an avatar, the QR image, a background view and two
 * text views. inflate builds R.layout.layout_simple_qr_code and always routes the new root through
 * bind. bind looks up the five children in a fixed order and stops at the first one that is
 * absent, reporting its resource name in a NullPointerException. The root is not exposed as a
 * named field; it is cast to ConstraintLayout only when the binding is built, and getRoot returns
 * it.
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

public final class LayoutSimpleQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivSimpleGroupImg;

  @NonNull
  public final ImageView ivSimpleGroupQrCode;

  /**
   * Typed only as View, so callers can use it without a cast only through plain View methods, such
   * as visibility or background.
   */
  @NonNull
  public final View qrCodeBackground;

  @NonNull
  public final TextView tvSimpleExpirationTime;

  @NonNull
  public final TextView tvSimpleGroupName;

  private LayoutSimpleQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivSimpleGroupImg, @NonNull ImageView ivSimpleGroupQrCode,
      @NonNull View qrCodeBackground, @NonNull TextView tvSimpleExpirationTime,
      @NonNull TextView tvSimpleGroupName) {
    this.rootView = rootView;
    this.ivSimpleGroupImg = ivSimpleGroupImg;
    this.ivSimpleGroupQrCode = ivSimpleGroupQrCode;
    this.qrCodeBackground = qrCodeBackground;
    this.tvSimpleExpirationTime = tvSimpleExpirationTime;
    this.tvSimpleGroupName = tvSimpleGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here avoids attaching twice; when attachToParent is true the root is added
    // explicitly next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_simple_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleQrCodeBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups sets which id gets reported. If both the QR image and the name text
    // are missing, the error names iv_simple_group_qr_code, since that lookup runs first.
    missingId: {
      id = R.id.iv_simple_group_img;
      CircleImageView ivSimpleGroupImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSimpleGroupImg == null) {
        break missingId;
      }

      id = R.id.iv_simple_group_qr_code;
      ImageView ivSimpleGroupQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivSimpleGroupQrCode == null) {
        break missingId;
      }

      id = R.id.qr_code_background;
      View qrCodeBackground = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeBackground == null) {
        break missingId;
      }

      id = R.id.tv_simple_expiration_time;
      TextView tvSimpleExpirationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleExpirationTime == null) {
        break missingId;
      }

      id = R.id.tv_simple_group_name;
      TextView tvSimpleGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleGroupName == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a missing child is reported before a
      // wrong root type could raise ClassCastException.
      return new LayoutSimpleQrCodeBinding((ConstraintLayout) rootView, ivSimpleGroupImg,
          ivSimpleGroupQrCode, qrCodeBackground, tvSimpleExpirationTime, tvSimpleGroupName);
    }
    // The id still holds the value set just before the failed lookup, which is what the message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
