/*
 * Holds typed references to the views of a conversation title bar whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout without attaching it, add it to the
 * parent afterwards when asked, and pass the new root to bind. bind finds the back button, custom
 * container, disappear-time icon and logo by id in that order, and throws with the first missing
 * id. conversationTitle is not looked up by id: it is the root itself, so that field and getRoot
 * return the same object.
 */
package com.qualatec.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.widget.R;

public final class CommonBusinessBaseConversationTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout conversationTitle;

  @NonNull
  public final ConstraintLayout customContainer;

  @NonNull
  public final AppCompatImageView ivTitleDisappearTime;

  @NonNull
  public final CircleImageView titleLogo;

  private CommonBusinessBaseConversationTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull ConstraintLayout conversationTitle,
      @NonNull ConstraintLayout customContainer,
      @NonNull AppCompatImageView ivTitleDisappearTime, @NonNull CircleImageView titleLogo) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.conversationTitle = conversationTitle;
    this.customContainer = customContainer;
    this.ivTitleDisappearTime = ivTitleDisappearTime;
    this.titleLogo = titleLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessBaseConversationTitleBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessBaseConversationTitleBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout's own root rather than
    // the parent. parent, when given, still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.common_business_base_conversation_title_bar, parent, false);
    // Attaching is a separate addView step, so a caller passing true must also pass a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusinessBaseConversationTitleBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // Takes the root as conversationTitle without any id lookup. The cast throws
      // ClassCastException if the view given to bind is not a ConstraintLayout.
      ConstraintLayout conversationTitle = (ConstraintLayout) rootView;

      id = R.id.custom_container;
      ConstraintLayout customContainer = ViewBindings.findChildViewById(rootView, id);
      if (customContainer == null) {
        break missingId;
      }

      id = R.id.iv_title_disappear_time;
      AppCompatImageView ivTitleDisappearTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleDisappearTime == null) {
        break missingId;
      }

      id = R.id.title_logo;
      CircleImageView titleLogo = ViewBindings.findChildViewById(rootView, id);
      if (titleLogo == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and conversationTitle end up as
      // the same view.
      return new CommonBusinessBaseConversationTitleBarBinding((ConstraintLayout) rootView, backBtn,
          conversationTitle, customContainer, ivTitleDisappearTime, titleLogo);
    }
    // id still holds the lookup that failed. For example, if iv_title_disappear_time is absent,
    // back_btn and custom_container were found, and title_logo is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
