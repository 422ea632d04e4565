/*
 * Gives typed access to the views of the conversation activity layout, so callers do not look them
 * up by hand. The inflate overloads inflate the layout, optionally add it to a parent, and pass
 * the root to bind. bind looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The stranger container is wrapped in
 * its own nested DialogStrangerTipBinding instead of being kept as a plain view. Fields are final
 * and set once by the private constructor, so bind is the only way an instance is made.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.AnnouceView;

public final class ActivityConversationConversationBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupCallContainer;

  @NonNull
  public final FrameLayout rongContent;

  /**
   * Holds a binding for the included stranger-tip view, so its inner views are reached through
   * this object.
   */
  @NonNull
  public final DialogStrangerTipBinding rongStrangerContainer;

  @NonNull
  public final LinearLayout tipsContainer;

  @NonNull
  public final AnnouceView viewAnnouce;

  private ActivityConversationConversationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupCallContainer, @NonNull FrameLayout rongContent,
      @NonNull DialogStrangerTipBinding rongStrangerContainer,
      @NonNull LinearLayout tipsContainer, @NonNull AnnouceView viewAnnouce) {
    this.rootView = rootView;
    this.groupCallContainer = groupCallContainer;
    this.rongContent = rongContent;
    this.rongStrangerContainer = rongStrangerContainer;
    this.tipsContainer = tipsContainer;
    this.viewAnnouce = viewAnnouce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and done below with addView; when attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_conversation_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationConversationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step assigns id before its lookup, so a break leaves id on the view that failed;
    // reaching the return skips the throw.
    missingId: {
      id = R.id.group_call_container;
      LinearLayout groupCallContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupCallContainer == null) {
        break missingId;
      }

      id = R.id.rong_content;
      FrameLayout rongContent = ViewBindings.findChildViewById(rootView, id);
      if (rongContent == null) {
        break missingId;
      }

      id = R.id.rong_stranger_container;
      View rongStrangerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rongStrangerContainer == null) {
        break missingId;
      }
      // The found child view is handed to DialogStrangerTipBinding.bind, so its subviews are
      // resolved at the same time as this layout's.
      DialogStrangerTipBinding binding_rongStrangerContainer = DialogStrangerTipBinding.bind(rongStrangerContainer);

      id = R.id.tips_container;
      LinearLayout tipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipsContainer == null) {
        break missingId;
      }

      id = R.id.view_annouce;
      AnnouceView viewAnnouce = ViewBindings.findChildViewById(rootView, id);
      if (viewAnnouce == null) {
        break missingId;
      }

      return new ActivityConversationConversationBinding((LinearLayout) rootView,
          groupCallContainer, rongContent, binding_rongStrangerContainer, tipsContainer,
          viewAnnouce);
    }
    // Turns the numeric id into its full resource name, so the message shows a name such as the
    // one ending in id/rong_content instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
