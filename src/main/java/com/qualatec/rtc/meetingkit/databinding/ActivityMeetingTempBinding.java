/*
 * Binds the main meeting video screen: a FrameLayout root holding a speaking indicator TextView, a
 * MeetingTinyVideoItem, a ViewPager2 and a RelativeLayout. bind resolves each of these by id in
 * order and passes them to the private constructor, so callers reach them as final fields. All
 * four are found by search, and the root is held only in rootView. The first id not found ends
 * bind with a NullPointerException that names it.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.qualatec.rtc.meetingkit.R;
import com.qualatec.rtc.meetingkit.pool.video.impl.tiny.MeetingTinyVideoItem;

public final class ActivityMeetingTempBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView meetingSpeakingTv;

  /**
   * A project view class. The lookup result is cast on assignment, so the view under
   * meeting_tiny_screen must be a MeetingTinyVideoItem or bind throws a ClassCastException.
   */
  @NonNull
  public final MeetingTinyVideoItem meetingTinyScreen;

  @NonNull
  public final ViewPager2 meetingViewPager;

  @NonNull
  public final RelativeLayout normalScreenLayout;

  private ActivityMeetingTempBinding(@NonNull FrameLayout rootView,
      @NonNull TextView meetingSpeakingTv, @NonNull MeetingTinyVideoItem meetingTinyScreen,
      @NonNull ViewPager2 meetingViewPager, @NonNull RelativeLayout normalScreenLayout) {
    this.rootView = rootView;
    this.meetingSpeakingTv = meetingSpeakingTv;
    this.meetingTinyScreen = meetingTinyScreen;
    this.meetingViewPager = meetingViewPager;
    this.normalScreenLayout = normalScreenLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches getRoot to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because a true value would make inflate return the parent, while
    // bind needs this layout's root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_meeting_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingTempBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in the order below. id is updated before each one, so a break leaves it
    // holding the first missing view's id, and the rest are skipped.
    missingId: {
      id = R.id.meeting_speaking_tv;
      TextView meetingSpeakingTv = ViewBindings.findChildViewById(rootView, id);
      if (meetingSpeakingTv == null) {
        break missingId;
      }

      id = R.id.meeting_tiny_screen;
      MeetingTinyVideoItem meetingTinyScreen = ViewBindings.findChildViewById(rootView, id);
      if (meetingTinyScreen == null) {
        break missingId;
      }

      id = R.id.meeting_view_pager;
      ViewPager2 meetingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (meetingViewPager == null) {
        break missingId;
      }

      id = R.id.normal_screen_layout;
      RelativeLayout normalScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalScreenLayout == null) {
        break missingId;
      }

      // Every lookup has matched. The cast requires the root to be a FrameLayout and throws a
      // ClassCastException otherwise.
      return new ActivityMeetingTempBinding((FrameLayout) rootView, meetingSpeakingTv,
          meetingTinyScreen, meetingViewPager, normalScreenLayout);
    }
    // Turns the id that failed into its resource name, so the message names the missing view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
