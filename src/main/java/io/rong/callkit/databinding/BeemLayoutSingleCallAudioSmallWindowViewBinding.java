/*
 * Holds direct references to the avatar image and time text of the audio call small-window layout,
 * found once by id so callers avoid repeated lookups. inflate creates the tree and passes it to
 * bind. bind checks that both children exist and casts the root to ConstraintLayout, throwing if
 * either step fails.
 */
package io.rong.callkit.databinding;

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

import io.rong.callkit.R;

public final class BeemLayoutSingleCallAudioSmallWindowViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSmallAvatar;

  @NonNull
  public final AppCompatTextView tvSmallTime;

  private BeemLayoutSingleCallAudioSmallWindowViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSmallAvatar, @NonNull AppCompatTextView tvSmallTime) {
    this.rootView = rootView;
    this.ivSmallAvatar = ivSmallAvatar;
    this.tvSmallTime = tvSmallTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemLayoutSingleCallAudioSmallWindowViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemLayoutSingleCallAudioSmallWindowViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflated root is returned rather than
    // parent; it is added to parent by hand below. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.beem_layout_single_call_audio_small_window_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemLayoutSingleCallAudioSmallWindowViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the view that was
    // missing.
    missingId: {
      id = R.id.iv_small_avatar;
      AppCompatImageView ivSmallAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallAvatar == null) {
        break missingId;
      }

      id = R.id.tv_small_time;
      AppCompatTextView tvSmallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new BeemLayoutSingleCallAudioSmallWindowViewBinding((ConstraintLayout) rootView,
          ivSmallAvatar, tvSmallTime);
    }
    // getResourceName gives the full package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
