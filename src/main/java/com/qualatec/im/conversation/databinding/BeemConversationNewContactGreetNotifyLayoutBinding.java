/*
 * Gives typed access to R.layout.beem_conversation_new_contact_greet_notify_layout, whose
 * FrameLayout root contains a ConstraintLayout, an ImageView and three text views. inflate creates
 * the tree and hands it to bind. bind resolves the five descendant ids in order and fills the
 * private constructor, or throws with the first missing id's resource name. The root FrameLayout
 * is exposed twice, through getRoot and as layoutNewContactGreetNotifyContainer.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class BeemConversationNewContactGreetNotifyLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGreetImage;

  @NonNull
  public final FrameLayout layoutNewContactGreetNotifyContainer;

  @NonNull
  public final ConstraintLayout notifyGreetContainer;

  @NonNull
  public final AppCompatTextView tvGreetContent;

  @NonNull
  public final AppCompatTextView tvGreetTitle;

  @NonNull
  public final AppCompatTextView tvNotificationGuide;

  private BeemConversationNewContactGreetNotifyLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivGreetImage, @NonNull FrameLayout layoutNewContactGreetNotifyContainer,
      @NonNull ConstraintLayout notifyGreetContainer, @NonNull AppCompatTextView tvGreetContent,
      @NonNull AppCompatTextView tvGreetTitle, @NonNull AppCompatTextView tvNotificationGuide) {
    this.rootView = rootView;
    this.ivGreetImage = ivGreetImage;
    this.layoutNewContactGreetNotifyContainer = layoutNewContactGreetNotifyContainer;
    this.notifyGreetContainer = notifyGreetContainer;
    this.tvGreetContent = tvGreetContent;
    this.tvGreetTitle = tvGreetTitle;
    this.tvNotificationGuide = tvNotificationGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemConversationNewContactGreetNotifyLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent drops the root's layout_ attributes and returns the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemConversationNewContactGreetNotifyLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not parent. bind needs that root
    // because it casts it to FrameLayout.
    View root = inflater.inflate(R.layout.beem_conversation_new_contact_greet_notify_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemConversationNewContactGreetNotifyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only beneath the root, so the root itself is taken by cast
      // instead of by lookup. The remaining ids are checked in this order, so for example
      // iv_greet_image is reported before tv_greet_title.
      id = R.id.iv_greet_image;
      ImageView ivGreetImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGreetImage == null) {
        break missingId;
      }

      // The root view itself is the notify container
      FrameLayout layoutNewContactGreetNotifyContainer = (FrameLayout) rootView;

      id = R.id.notify_greet_container;
      ConstraintLayout notifyGreetContainer = ViewBindings.findChildViewById(rootView, id);
      if (notifyGreetContainer == null) {
        break missingId;
      }

      id = R.id.tv_greet_content;
      AppCompatTextView tvGreetContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetContent == null) {
        break missingId;
      }

      id = R.id.tv_greet_title;
      AppCompatTextView tvGreetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetTitle == null) {
        break missingId;
      }

      id = R.id.tv_notification_guide;
      AppCompatTextView tvNotificationGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationGuide == null) {
        break missingId;
      }

      // rootView is cast again here, so one object becomes both rootView and
      // layoutNewContactGreetNotifyContainer. A root that is not a FrameLayout already throws
      // ClassCastException at the earlier cast.
      return new BeemConversationNewContactGreetNotifyLayoutBinding((FrameLayout) rootView,
          ivGreetImage, layoutNewContactGreetNotifyContainer, notifyGreetContainer, tvGreetContent,
          tvGreetTitle, tvNotificationGuide);
    }
    // getResourceName renders the failed id as package:type/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
