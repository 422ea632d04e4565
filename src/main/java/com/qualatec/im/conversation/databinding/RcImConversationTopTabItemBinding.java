/*
 * Binds the rc_im_conversation_top_tab_item layout, a ConstraintLayout holding a numeric badge
 * view and a tab label. Callers get a binding either by inflating through inflate or by passing an
 * existing item view to bind. Both views are found by id, and a NullPointerException naming the
 * first absent id is thrown if either cannot be found.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class RcImConversationTopTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatTextView, so the view with this id must be that class or a subclass, or
   * the typed lookup fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView dpvNum;

  @NonNull
  public final TextView tvTabText;

  private RcImConversationTopTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dpvNum, @NonNull TextView tvTabText) {
    this.rootView = rootView;
    this.dpvNum = dpvNum;
    this.tvTabText = tvTabText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcImConversationTopTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcImConversationTopTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that parent only supplies LayoutParams. attachToParent true
    // then adds the root to parent, which must not be null.
    View root = inflater.inflate(R.layout.rc_im_conversation_top_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcImConversationTopTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The badge is checked first, so if both views are absent the exception names dpv_num.
      id = R.id.dpv_num;
      AppCompatTextView dpvNum = ViewBindings.findChildViewById(rootView, id);
      if (dpvNum == null) {
        break missingId;
      }

      id = R.id.tv_tab_text;
      TextView tvTabText = ViewBindings.findChildViewById(rootView, id);
      if (tvTabText == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, even if both children
      // were found.
      return new RcImConversationTopTabItemBinding((ConstraintLayout) rootView, dpvNum, tvTabText);
    }
    // Looks up the resource name of the absent id for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
