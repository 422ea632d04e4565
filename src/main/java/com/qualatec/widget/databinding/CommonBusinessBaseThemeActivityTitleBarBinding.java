/*
 * Holds typed references to a themed activity layout whose root is a LinearLayout. The references
 * cover a content container, a pad view, a top-area container and four RelativeLayout rows. The
 * inflate overloads create the layout unattached, add it to the parent only when asked, and then
 * call bind. bind looks up all seven children by id in declaration order, and the first missing
 * one aborts the bind with an exception naming that id. Every field is required, so a layout
 * variant that drops any of these ids cannot be bound.
 */
package com.qualatec.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.widget.R;

public final class CommonBusinessBaseThemeActivityTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout baseThemeActivityContentContainer;

  @NonNull
  public final View baseThemeActivityPadView;

  @NonNull
  public final RelativeLayout baseThemeActivityTopAreaContainer;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final RelativeLayout rlCall;

  @NonNull
  public final RelativeLayout rlMeeting;

  @NonNull
  public final RelativeLayout rlRtc;

  private CommonBusinessBaseThemeActivityTitleBarBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout baseThemeActivityContentContainer,
      @NonNull View baseThemeActivityPadView,
      @NonNull RelativeLayout baseThemeActivityTopAreaContainer, @NonNull RelativeLayout rlAudio,
      @NonNull RelativeLayout rlCall, @NonNull RelativeLayout rlMeeting,
      @NonNull RelativeLayout rlRtc) {
    this.rootView = rootView;
    this.baseThemeActivityContentContainer = baseThemeActivityContentContainer;
    this.baseThemeActivityPadView = baseThemeActivityPadView;
    this.baseThemeActivityTopAreaContainer = baseThemeActivityTopAreaContainer;
    this.rlAudio = rlAudio;
    this.rlCall = rlCall;
    this.rlMeeting = rlMeeting;
    this.rlRtc = rlRtc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessBaseThemeActivityTitleBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessBaseThemeActivityTitleBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here, which keeps the returned view as the layout's root.
    // Attaching is done by the addView below, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.common_business_base_theme_activity_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusinessBaseThemeActivityTitleBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, and each one overwrites id, so id always names the view
      // currently being searched.
      id = R.id.base_theme_activity_content_container;
      RelativeLayout baseThemeActivityContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseThemeActivityContentContainer == null) {
        break missingId;
      }

      id = R.id.base_theme_activity_pad_view;
      // The pad view is bound as a plain View, so any view type with this id satisfies the lookup.
      View baseThemeActivityPadView = ViewBindings.findChildViewById(rootView, id);
      if (baseThemeActivityPadView == null) {
        break missingId;
      }

      id = R.id.base_theme_activity_top_area_container;
      RelativeLayout baseThemeActivityTopAreaContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseThemeActivityTopAreaContainer == null) {
        break missingId;
      }

      // The four rows rl_audio, rl_call, rl_meeting and rl_rtc are each required. For example, a
      // layout without rl_meeting throws after the first five lookups succeed, and rl_rtc is never
      // searched.
      id = R.id.rl_audio;
      RelativeLayout rlAudio = ViewBindings.findChildViewById(rootView, id);
      if (rlAudio == null) {
        break missingId;
      }

      id = R.id.rl_call;
      RelativeLayout rlCall = ViewBindings.findChildViewById(rootView, id);
      if (rlCall == null) {
        break missingId;
      }

      id = R.id.rl_meeting;
      RelativeLayout rlMeeting = ViewBindings.findChildViewById(rootView, id);
      if (rlMeeting == null) {
        break missingId;
      }

      id = R.id.rl_rtc;
      RelativeLayout rlRtc = ViewBindings.findChildViewById(rootView, id);
      if (rlRtc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout. That
      // check happens only after all seven children have been found.
      return new CommonBusinessBaseThemeActivityTitleBarBinding((LinearLayout) rootView,
          baseThemeActivityContentContainer, baseThemeActivityPadView,
          baseThemeActivityTopAreaContainer, rlAudio, rlCall, rlMeeting, rlRtc);
    }
    // The resource name is resolved from the root's own Resources. This gives a readable name for
    // the id held by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
