/*
 * Holds typed references to a ConstraintLayout containing a bot tag and a title text. The inflate
 * overloads create the layout unattached, add it to a parent if requested, and bind the new root.
 * bind looks up title_bot_tag and then title_text, and throws with the resource name of the first
 * one missing.
 */
package com.qualatec.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.widget.R;

public final class CommonBusinessConversationRobotStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleBotTag;

  @NonNull
  public final TextView titleText;

  private CommonBusinessConversationRobotStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleBotTag, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleBotTag = titleBotTag;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessConversationRobotStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessConversationRobotStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is returned because attaching is deferred. addView runs only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.common_business_conversation_robot_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusinessConversationRobotStyleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The bot tag is looked up first, so if both views are absent the message names
      // title_bot_tag.
      id = R.id.title_bot_tag;
      TextView titleBotTag = ViewBindings.findChildViewById(rootView, id);
      if (titleBotTag == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casts the root only after both text views are found. A root that is not a ConstraintLayout
      // throws ClassCastException.
      return new CommonBusinessConversationRobotStyleBinding((ConstraintLayout) rootView,
          titleBotTag, titleText);
    }
    // id is whichever lookup returned null. For example, a layout with the tag but no title_text
    // reports title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
