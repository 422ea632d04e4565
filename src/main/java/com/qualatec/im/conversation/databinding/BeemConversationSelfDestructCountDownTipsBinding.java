/*
 * Binds R.layout.beem_conversation_self_destruct_count_down_tips, whose FrameLayout root contains
 * a LottieAnimationView and an AppCompatTextView. The root and both views are held in final
 * fields. inflate passes the new tree to bind, which either builds the binding or throws for the
 * first id it cannot find.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.im.conversation.R;

public final class BeemConversationSelfDestructCountDownTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView fireIcon;

  @NonNull
  public final AppCompatTextView selectedItemTips;

  private BeemConversationSelfDestructCountDownTipsBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView fireIcon, @NonNull AppCompatTextView selectedItemTips) {
    this.rootView = rootView;
    this.fireIcon = fireIcon;
    this.selectedItemTips = selectedItemTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemConversationSelfDestructCountDownTipsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemConversationSelfDestructCountDownTipsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is created unattached so it, not parent, is what reaches bind.
    View root = inflater.inflate(R.layout.beem_conversation_self_destruct_count_down_tips, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemConversationSelfDestructCountDownTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fire_icon;
      // The generic lookup is cast to LottieAnimationView at this assignment, so a fire_icon of
      // another class throws ClassCastException here.
      LottieAnimationView fireIcon = ViewBindings.findChildViewById(rootView, id);
      if (fireIcon == null) {
        break missingId;
      }

      // Checked after fire_icon, so if both are missing the message names fire_icon.
      id = R.id.selected_item_tips;
      AppCompatTextView selectedItemTips = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemTips == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new BeemConversationSelfDestructCountDownTipsBinding((FrameLayout) rootView, fireIcon,
          selectedItemTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
