/*
 * Binds the meeting_video_item_view_four layout: a ConstraintLayout root holding four
 * MeetingItemView tiles, each with its own FrameLayout wrapper. The one-argument inflate delegates
 * to the three-argument one, which inflates without attaching, adds the root to the parent only on
 * request, and then calls bind. bind resolves eight ids in a fixed order and throws a
 * NullPointerException naming the first one that is missing. On success every tile and wrapper is
 * held in a final field, and getRoot returns the ConstraintLayout itself.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.ui.activity.call.View.MeetingItemView;

public final class MeetingVideoItemViewFourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MeetingItemView videoFour;

  @NonNull
  public final MeetingItemView videoOne;

  @NonNull
  public final MeetingItemView videoThree;

  @NonNull
  public final MeetingItemView videoTwo;

  @NonNull
  public final FrameLayout wrapVideoFour;

  @NonNull
  public final FrameLayout wrapVideoOne;

  @NonNull
  public final FrameLayout wrapVideoThree;

  @NonNull
  public final FrameLayout wrapVideoTwo;

  private MeetingVideoItemViewFourBinding(@NonNull ConstraintLayout rootView,
      @NonNull MeetingItemView videoFour, @NonNull MeetingItemView videoOne,
      @NonNull MeetingItemView videoThree, @NonNull MeetingItemView videoTwo,
      @NonNull FrameLayout wrapVideoFour, @NonNull FrameLayout wrapVideoOne,
      @NonNull FrameLayout wrapVideoThree, @NonNull FrameLayout wrapVideoTwo) {
    this.rootView = rootView;
    this.videoFour = videoFour;
    this.videoOne = videoOne;
    this.videoThree = videoThree;
    this.videoTwo = videoTwo;
    this.wrapVideoFour = wrapVideoFour;
    this.wrapVideoOne = wrapVideoOne;
    this.wrapVideoThree = wrapVideoThree;
    this.wrapVideoTwo = wrapVideoTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingVideoItemViewFourBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params generated from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingVideoItemViewFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params for the root without attaching
    // it, so the returned view is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.meeting_video_item_view_four, parent, false);
    // Attaching requires a non-null parent; the root is added by hand here so that bind still
    // receives the layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingVideoItemViewFourBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so the exception after the block can name the one
    // that failed.
    int id;
    missingId: {
      // The four tiles are looked up first and the four wrappers after them, so when several are
      // absent the earliest in this order is the one reported.
      id = R.id.video_four;
      MeetingItemView videoFour = ViewBindings.findChildViewById(rootView, id);
      if (videoFour == null) {
        break missingId;
      }

      id = R.id.video_one;
      MeetingItemView videoOne = ViewBindings.findChildViewById(rootView, id);
      if (videoOne == null) {
        break missingId;
      }

      id = R.id.video_three;
      MeetingItemView videoThree = ViewBindings.findChildViewById(rootView, id);
      if (videoThree == null) {
        break missingId;
      }

      id = R.id.video_two;
      MeetingItemView videoTwo = ViewBindings.findChildViewById(rootView, id);
      if (videoTwo == null) {
        break missingId;
      }

      id = R.id.wrap_video_four;
      FrameLayout wrapVideoFour = ViewBindings.findChildViewById(rootView, id);
      if (wrapVideoFour == null) {
        break missingId;
      }

      id = R.id.wrap_video_one;
      FrameLayout wrapVideoOne = ViewBindings.findChildViewById(rootView, id);
      if (wrapVideoOne == null) {
        break missingId;
      }

      id = R.id.wrap_video_three;
      FrameLayout wrapVideoThree = ViewBindings.findChildViewById(rootView, id);
      if (wrapVideoThree == null) {
        break missingId;
      }

      id = R.id.wrap_video_two;
      FrameLayout wrapVideoTwo = ViewBindings.findChildViewById(rootView, id);
      if (wrapVideoTwo == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other view type throws
      // ClassCastException here, after all eight lookups have passed.
      return new MeetingVideoItemViewFourBinding((ConstraintLayout) rootView, videoFour, videoOne,
          videoThree, videoTwo, wrapVideoFour, wrapVideoOne, wrapVideoThree, wrapVideoTwo);
    }
    // Reached only through a break, while id still holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
