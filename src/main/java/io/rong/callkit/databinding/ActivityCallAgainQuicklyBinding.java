/*
 * View binding for the activity_call_again_quickly layout, whose root is a ConstraintLayout.
 * inflate loads the layout, and bind looks up each of the eight required children by id and
 * returns a holder whose final fields point at them. Nothing is rebound after creation. A missing
 * child stops construction with an exception that names its resource.
 */
package io.rong.callkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.callkit.R;

public final class ActivityCallAgainQuicklyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatTextView ivBtnAudioStart;

  @NonNull
  public final TextView ivBtnClose;

  @NonNull
  public final TextView ivBtnVideoStart;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvSecretTitle;

  @NonNull
  public final ViewStub vsVideo;

  /**
   * Private, so instances come only from bind, which has checked that every view was found.
   */
  private ActivityCallAgainQuicklyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatTextView ivBtnAudioStart,
      @NonNull TextView ivBtnClose, @NonNull TextView ivBtnVideoStart, @NonNull TextView tvName,
      @NonNull TextView tvReason, @NonNull TextView tvSecretTitle, @NonNull ViewStub vsVideo) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBtnAudioStart = ivBtnAudioStart;
    this.ivBtnClose = ivBtnClose;
    this.ivBtnVideoStart = ivBtnVideoStart;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvSecretTitle = tvSecretTitle;
    this.vsVideo = vsVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallAgainQuicklyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallAgainQuicklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with true would return the parent
    // instead of the new root; the root is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_call_again_quickly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallAgainQuicklyBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error after the labeled block can name the first view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this block; reaching the return means all eight views
    // exist.
    missingId: {
      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_btn_audio_start;
      AppCompatTextView ivBtnAudioStart = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnAudioStart == null) {
        break missingId;
      }

      id = R.id.iv_btn_close;
      TextView ivBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.iv_btn_video_start;
      TextView ivBtnVideoStart = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnVideoStart == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_secret_title;
      TextView tvSecretTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecretTitle == null) {
        break missingId;
      }

      id = R.id.vs_video;
      ViewStub vsVideo = ViewBindings.findChildViewById(rootView, id);
      if (vsVideo == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout, so a root of any other type throws ClassCastException
      // even when every child is found.
      return new ActivityCallAgainQuicklyBinding((ConstraintLayout) rootView, ivAvatar,
          ivBtnAudioStart, ivBtnClose, ivBtnVideoStart, tvName, tvReason, tvSecretTitle, vsVideo);
    }
    // Turns the int id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
