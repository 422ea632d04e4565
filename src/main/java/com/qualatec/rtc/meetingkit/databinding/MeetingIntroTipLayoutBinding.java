/*
 * Provides typed handles for the meeting_intro_tip_layout layout: a guide FrameLayout, a
 * guide-name TextView and a cursor ImageView. These sit inside a LinearLayout root that is also
 * exposed as llIntroTipLayout. The inflate overloads inflate the layout detached and pass the root
 * to bind, which checks the three children in the order guide_container, guide_name, iv_cursor.
 * The first one not found ends the search and its name goes into a NullPointerException. Only when
 * all three are found is the root cast and the instance built.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.rtc.meetingkit.R;

public final class MeetingIntroTipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout guideContainer;

  @NonNull
  public final TextView guideName;

  @NonNull
  public final ImageView ivCursor;

  @NonNull
  public final LinearLayout llIntroTipLayout;

  private MeetingIntroTipLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout guideContainer, @NonNull TextView guideName, @NonNull ImageView ivCursor,
      @NonNull LinearLayout llIntroTipLayout) {
    this.rootView = rootView;
    this.guideContainer = guideContainer;
    this.guideName = guideName;
    this.ivCursor = ivCursor;
    this.llIntroTipLayout = llIntroTipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingIntroTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view; add getRoot() to a container yourself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingIntroTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true with a null parent, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.meeting_intro_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingIntroTipLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if guide_container and guide_name are found but iv_cursor is not, id is
    // R.id.iv_cursor at the break and the message names that resource.
    missingId: {
      id = R.id.guide_container;
      FrameLayout guideContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideContainer == null) {
        break missingId;
      }

      id = R.id.guide_name;
      TextView guideName = ViewBindings.findChildViewById(rootView, id);
      if (guideName == null) {
        break missingId;
      }

      id = R.id.iv_cursor;
      ImageView ivCursor = ViewBindings.findChildViewById(rootView, id);
      if (ivCursor == null) {
        break missingId;
      }

      // Same object as the root; the cast fails if the root is not a LinearLayout.
      LinearLayout llIntroTipLayout = (LinearLayout) rootView;

      return new MeetingIntroTipLayoutBinding((LinearLayout) rootView, guideContainer, guideName,
          ivCursor, llIntroTipLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
