/*
 * Binds the views of the meeting_screen_floating_one_layout layout, whose root is a FrameLayout,
 * including the ShareTimerView and ShareFloatView widgets. The inflate overloads create the tree
 * and delegate to bind. bind resolves seven children by id and throws a NullPointerException
 * naming the first missing one. No child slot receives the root itself, so getRoot is the only way
 * to reach it.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.rtc.meetingkit.R;
import com.qualatec.rtc.meetingkit.pool.video.impl.floatwin.share.ShareFloatView;
import com.qualatec.rtc.meetingkit.pool.video.impl.floatwin.share.ShareTimerView;

public final class MeetingScreenFloatingOneLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to FrameLayout when building, so a root of another
   * class throws ClassCastException at that point.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView shareCloseTxt;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ShareTimerView shareTimer;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final RelativeLayout videoShareAnim;

  @NonNull
  public final ShareFloatView videoShareLayout;

  private MeetingScreenFloatingOneLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView shareCloseTxt, @NonNull ImageView shareIcon,
      @NonNull ShareTimerView shareTimer, @NonNull FrameLayout videoContainer,
      @NonNull RelativeLayout videoLayout, @NonNull RelativeLayout videoShareAnim,
      @NonNull ShareFloatView videoShareLayout) {
    this.rootView = rootView;
    this.shareCloseTxt = shareCloseTxt;
    this.shareIcon = shareIcon;
    this.shareTimer = shareTimer;
    this.videoContainer = videoContainer;
    this.videoLayout = videoLayout;
    this.videoShareAnim = videoShareAnim;
    this.videoShareLayout = videoShareLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false); the caller must attach getRoot itself.
   */
  @NonNull
  public static MeetingScreenFloatingOneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, otherwise addView throws a
   * NullPointerException; passing false to inflate still lets the parent supply LayoutParams.
   */
  @NonNull
  public static MeetingScreenFloatingOneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meeting_screen_floating_one_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingScreenFloatingOneLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it on the view that was not found; if
    // share_close_txt and share_icon are found but share_timer is absent, the block exits with id
    // set to share_timer.
    missingId: {
      id = R.id.share_close_txt;
      TextView shareCloseTxt = ViewBindings.findChildViewById(rootView, id);
      if (shareCloseTxt == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.share_timer;
      // The ShareTimerView type is checked at this assignment; another class with this id throws
      // ClassCastException rather than the missing-id error.
      ShareTimerView shareTimer = ViewBindings.findChildViewById(rootView, id);
      if (shareTimer == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_layout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_share_anim;
      RelativeLayout videoShareAnim = ViewBindings.findChildViewById(rootView, id);
      if (videoShareAnim == null) {
        break missingId;
      }

      id = R.id.video_share_layout;
      // Like shareTimer, this assignment requires the view with video_share_layout to be a
      // ShareFloatView.
      ShareFloatView videoShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoShareLayout == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all seven lookups, so missing children are
      // reported before a wrong root type.
      return new MeetingScreenFloatingOneLayoutBinding((FrameLayout) rootView, shareCloseTxt,
          shareIcon, shareTimer, videoContainer, videoLayout, videoShareAnim, videoShareLayout);
    }
    // Converts the int id to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
