/*
 * Binds the meeting invite message layout to typed references for its views. Either inflate
 * overload inflates R.layout.kit_layout_meeting_invite_message and passes the root to bind. bind
 * can also be called directly on a view inflated elsewhere. It looks up each required child by id
 * and fails on the first one that is missing. The resulting instance keeps the root and those
 * children in final fields, so callers reach the views without further lookups.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class KitLayoutMeetingInviteMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btJoinMeeting;

  /**
   * This is the same object as the root, because bind casts the root instead of searching for it,
   * so this field and getRoot() return one LinearLayout.
   */
  @NonNull
  public final LinearLayout llMeetingBack;

  @NonNull
  public final TextView tvMeetingId;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTopic;

  private KitLayoutMeetingInviteMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btJoinMeeting, @NonNull LinearLayout llMeetingBack,
      @NonNull TextView tvMeetingId, @NonNull TextView tvTime, @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.btJoinMeeting = btJoinMeeting;
    this.llMeetingBack = llMeetingBack;
    this.tvMeetingId = tvMeetingId;
    this.tvTime = tvTime;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitLayoutMeetingInviteMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitLayoutMeetingInviteMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the add is done by hand below. Passing parent
    // still lets its layout params apply. When attachToParent is true, parent must not be null or
    // addView fails.
    View root = inflater.inflate(R.layout.kit_layout_meeting_invite_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitLayoutMeetingInviteMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching. A break therefore leaves id naming the first
    // missing view. For example, if tv_time is absent, the exception names tv_time and tv_topic is
    // never checked.
    missingId: {
      id = R.id.bt_join_meeting;
      TextView btJoinMeeting = ViewBindings.findChildViewById(rootView, id);
      if (btJoinMeeting == null) {
        break missingId;
      }

      // The root fills this role itself and is cast rather than looked up, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout llMeetingBack = (LinearLayout) rootView;

      id = R.id.tv_meeting_id;
      TextView tvMeetingId = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingId == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      return new KitLayoutMeetingInviteMessageBinding((LinearLayout) rootView, btJoinMeeting,
          llMeetingBack, tvMeetingId, tvTime, tvTopic);
    }
    // Turns the numeric id left by the failed step into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
