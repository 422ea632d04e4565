/*
 * Binds the meeting_hand_raise_tips layout: a LinearLayoutCompat root, also exposed as
 * raiseHandTips, holding the ImageView ivRaiseHandTips. inflate creates the layout and passes its
 * root to bind. bind looks up the image by ID, casts the root and constructs the binding. When the
 * image is absent, bind throws a NullPointerException with the resource name of
 * iv_raise_hand_tips.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.rtc.meetingkit.R;

public final class MeetingHandRaiseTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivRaiseHandTips;

  @NonNull
  public final LinearLayoutCompat raiseHandTips;

  private MeetingHandRaiseTipsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivRaiseHandTips, @NonNull LinearLayoutCompat raiseHandTips) {
    this.rootView = rootView;
    this.ivRaiseHandTips = ivRaiseHandTips;
    this.raiseHandTips = raiseHandTips;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingHandRaiseTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingHandRaiseTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which bind needs;
    // attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.meeting_hand_raise_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingHandRaiseTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_raise_hand_tips;
      ImageView ivRaiseHandTips = ViewBindings.findChildViewById(rootView, id);
      if (ivRaiseHandTips == null) {
        break missingId;
      }

      // The cast happens only after the lookup succeeds, so an absent image is reported before a
      // wrong root type.
      LinearLayoutCompat raiseHandTips = (LinearLayoutCompat) rootView;

      // rootView and raiseHandTips reference the same view.
      return new MeetingHandRaiseTipsBinding((LinearLayoutCompat) rootView, ivRaiseHandTips,
          raiseHandTips);
    }
    // getResourceName yields the full package:type/entry name and throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
