/*
 * Holds typed references to the views of one ConstraintLayout-rooted layout, so callers skip
 * repeated id lookups. Either inflate overload parses the layout and hands the new root to bind.
 * bind resolves each required child in a fixed order and builds the instance, or throws an
 * exception naming the first missing id.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.rtc.meetingkit.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class Meeting2ViewSwitchButtonListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the root itself here rather than
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout clSwitchButtonLayout;

  @NonNull
  public final SwitchMaterial switchButton;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  private Meeting2ViewSwitchButtonListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSwitchButtonLayout, @NonNull SwitchMaterial switchButton,
      @NonNull TextView tvNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clSwitchButtonLayout = clSwitchButtonLayout;
    this.switchButton = switchButton;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Meeting2ViewSwitchButtonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Meeting2ViewSwitchButtonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, so parent only supplies layout
    // parameters and the manual addView below does the attaching. parent must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.meeting2_view_switch_button_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Meeting2ViewSwitchButtonListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout clSwitchButtonLayout = (ConstraintLayout) rootView;

      // id is set before each lookup so that after a break it still holds the id that was not
      // found. For example, if tv_num is absent, switch_button passes and the exception names
      // tv_num.
      id = R.id.switch_button;
      SwitchMaterial switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new Meeting2ViewSwitchButtonListItemBinding((ConstraintLayout) rootView,
          clSwitchButtonLayout, switchButton, tvNum, tvTitle);
    }
    // getResourceName gives the full name in package:type/entry form, ending for example in
    // id/tv_num, so the message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
