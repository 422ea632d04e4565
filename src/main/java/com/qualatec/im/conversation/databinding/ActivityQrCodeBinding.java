/*
 * Binds the activity_qr_code layout, whose root is a ConstraintLayout, to sixteen typed child
 * fields. Among them are a CircleImageView, a SimpleView2QRCodeView, a BaseTitleBar, two
 * LinearLayoutCompat containers, two ConstraintLayouts, four ImageViews and five TextViews.
 * Callers go through inflate or bind: inflate builds the tree from the layout resource and
 * forwards the root to bind. bind resolves all sixteen ids in one fixed order and stops at the
 * first one not found, throwing a NullPointerException with that id's resource name. Only when all
 * are present does it call the private constructor, so a returned binding never holds a null view.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.SimpleView2QRCodeView;
import com.qualatec.widget.title.custom.BaseTitleBar;

public final class ActivityQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final ConstraintLayout clCopyInviteUrl;

  @NonNull
  public final ConstraintLayout clQrCode;

  @NonNull
  public final CircleImageView ivGroupImg;

  @NonNull
  public final ImageView ivGroupQrCode;

  @NonNull
  public final ImageView ivIconCopy;

  @NonNull
  public final ImageView ivTagOne;

  @NonNull
  public final ImageView ivTagTwo;

  @NonNull
  public final LinearLayoutCompat llGroupLink;

  @NonNull
  public final LinearLayoutCompat llGroupQrCode;

  @NonNull
  public final BaseTitleBar settingToolbar;

  @NonNull
  public final SimpleView2QRCodeView sqrView;

  @NonNull
  public final TextView tvBottomExplain;

  @NonNull
  public final TextView tvExpirationTime;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvGroupName;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked non-null; the order of parameters matches the call in bind.
   */
  private ActivityQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonSave, @NonNull ConstraintLayout clCopyInviteUrl,
      @NonNull ConstraintLayout clQrCode, @NonNull CircleImageView ivGroupImg,
      @NonNull ImageView ivGroupQrCode, @NonNull ImageView ivIconCopy,
      @NonNull ImageView ivTagOne, @NonNull ImageView ivTagTwo,
      @NonNull LinearLayoutCompat llGroupLink, @NonNull LinearLayoutCompat llGroupQrCode,
      @NonNull BaseTitleBar settingToolbar, @NonNull SimpleView2QRCodeView sqrView,
      @NonNull TextView tvBottomExplain, @NonNull TextView tvExpirationTime,
      @NonNull TextView tvExplain, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.clCopyInviteUrl = clCopyInviteUrl;
    this.clQrCode = clQrCode;
    this.ivGroupImg = ivGroupImg;
    this.ivGroupQrCode = ivGroupQrCode;
    this.ivIconCopy = ivIconCopy;
    this.ivTagOne = ivTagOne;
    this.ivTagTwo = ivTagTwo;
    this.llGroupLink = llGroupLink;
    this.llGroupQrCode = llGroupQrCode;
    this.settingToolbar = settingToolbar;
    this.sqrView = sqrView;
    this.tvBottomExplain = tvBottomExplain;
    this.tvExpirationTime = tvExpirationTime;
    this.tvExplain = tvExplain;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is left detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only shapes the root's layout params; the addView
    // below attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A labeled block stands in for sixteen separate throw sites: each failed lookup breaks out
    // with id still set to the view it was searching for.
    missingId: {
      id = R.id.button_save;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.cl_copy_invite_url;
      ConstraintLayout clCopyInviteUrl = ViewBindings.findChildViewById(rootView, id);
      if (clCopyInviteUrl == null) {
        break missingId;
      }

      id = R.id.cl_qr_code;
      ConstraintLayout clQrCode = ViewBindings.findChildViewById(rootView, id);
      if (clQrCode == null) {
        break missingId;
      }

      id = R.id.iv_group_img;
      // The generic lookup result is cast on assignment, so a view with this id that is not a
      // CircleImageView throws ClassCastException instead of taking the missing-view path.
      CircleImageView ivGroupImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupImg == null) {
        break missingId;
      }

      id = R.id.iv_group_qr_code;
      ImageView ivGroupQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupQrCode == null) {
        break missingId;
      }

      id = R.id.iv_icon_copy;
      ImageView ivIconCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCopy == null) {
        break missingId;
      }

      id = R.id.iv_tag_one;
      ImageView ivTagOne = ViewBindings.findChildViewById(rootView, id);
      if (ivTagOne == null) {
        break missingId;
      }

      id = R.id.iv_tag_two;
      ImageView ivTagTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTagTwo == null) {
        break missingId;
      }

      id = R.id.ll_group_link;
      LinearLayoutCompat llGroupLink = ViewBindings.findChildViewById(rootView, id);
      if (llGroupLink == null) {
        break missingId;
      }

      id = R.id.ll_group_qr_code;
      LinearLayoutCompat llGroupQrCode = ViewBindings.findChildViewById(rootView, id);
      if (llGroupQrCode == null) {
        break missingId;
      }

      id = R.id.setting_toolbar;
      BaseTitleBar settingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingToolbar == null) {
        break missingId;
      }

      id = R.id.sqr_view;
      // sqrView is the only field of type SimpleView2QRCodeView; a view with this id of another
      // class fails the same way.
      SimpleView2QRCodeView sqrView = ViewBindings.findChildViewById(rootView, id);
      if (sqrView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_explain;
      TextView tvBottomExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomExplain == null) {
        break missingId;
      }

      id = R.id.tv_expiration_time;
      TextView tvExpirationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationTime == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout for this cast, and the sixteen child
      // arguments follow the constructor's parameter order.
      return new ActivityQrCodeBinding((ConstraintLayout) rootView, buttonSave, clCopyInviteUrl,
          clQrCode, ivGroupImg, ivGroupQrCode, ivIconCopy, ivTagOne, ivTagTwo, llGroupLink,
          llGroupQrCode, settingToolbar, sqrView, tvBottomExplain, tvExpirationTime, tvExplain,
          tvGroupName);
    }
    // Example: if button_save and cl_copy_invite_url are found but cl_qr_code is not, id is
    // R.id.cl_qr_code. The message then ends with id/cl_qr_code, and ids after it are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
