/*
 * Gives typed access to the views of the beem_contact_item_select_contact_conversation layout. A
 * caller can inflate the layout with either inflate method, both of which end in bind, or pass an
 * already inflated view straight to bind. bind looks up eight child views by id in a fixed order
 * and builds the holder only when every one is found. Otherwise it throws, naming the first id it
 * could not find. The holder keeps nothing but the root and the found views, all in final fields
 * set once by the private constructor.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.contact.kit.R;

public final class BeemContactItemSelectContactConversationBinding implements ViewBinding {
  /**
   * Holds the view given to bind after it has been cast to ConstraintLayout, and getRoot returns
   * this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCountTag;

  @NonNull
  public final CircleImageView ivConversationAvatar;

  @NonNull
  public final AppCompatImageView ivSelectState;

  @NonNull
  public final TextView tvBlocked;

  @NonNull
  public final TextView tvConversationName;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final View viewUnselectMask;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private BeemContactItemSelectContactConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCountTag, @NonNull CircleImageView ivConversationAvatar,
      @NonNull AppCompatImageView ivSelectState, @NonNull TextView tvBlocked,
      @NonNull TextView tvConversationName, @NonNull TextView tvCount, @NonNull TextView tvTag,
      @NonNull View viewUnselectMask) {
    this.rootView = rootView;
    this.clCountTag = clCountTag;
    this.ivConversationAvatar = ivConversationAvatar;
    this.ivSelectState = ivSelectState;
    this.tvBlocked = tvBlocked;
    this.tvConversationName = tvConversationName;
    this.tvCount = tvCount;
    this.tvTag = tvTag;
    this.viewUnselectMask = viewUnselectMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactItemSelectContactConversationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactItemSelectContactConversationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false and attaches by hand below, so parent only supplies layout params
    // during inflation.
    View root = inflater.inflate(R.layout.beem_contact_item_select_contact_conversation, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactItemSelectContactConversationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, so control reaches
    // the throw with id still set to the view that was missing. For example, if cl_count_tag is
    // found but iv_conversation_avatar is absent, id is left as R.id.iv_conversation_avatar and
    // the later lookups never run.
    missingId: {
      id = R.id.cl_count_tag;
      ConstraintLayout clCountTag = ViewBindings.findChildViewById(rootView, id);
      if (clCountTag == null) {
        break missingId;
      }

      id = R.id.iv_conversation_avatar;
      CircleImageView ivConversationAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivConversationAvatar == null) {
        break missingId;
      }

      id = R.id.iv_select_state;
      AppCompatImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
        break missingId;
      }

      id = R.id.tvBlocked;
      TextView tvBlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvBlocked == null) {
        break missingId;
      }

      id = R.id.tv_conversation_name;
      TextView tvConversationName = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationName == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.view_unselect_mask;
      View viewUnselectMask = ViewBindings.findChildViewById(rootView, id);
      if (viewUnselectMask == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new BeemContactItemSelectContactConversationBinding((ConstraintLayout) rootView,
          clCountTag, ivConversationAvatar, ivSelectState, tvBlocked, tvConversationName, tvCount,
          tvTag, viewUnselectMask);
    }
    // getResourceName returns the package:type/entry form, so the message names the id rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
