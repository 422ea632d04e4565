/*
 * Holds typed references to the secret_mention_layout views: two ImageViews, three TextViews and
 * the RelativeLayout root, which also appears as secretMentionContainer. bind looks up each child
 * by id in a fixed order inside a labelled block. The first lookup that finds nothing breaks out
 * with id still holding that view's id, which becomes a resource name in the NullPointerException
 * message. The binding is built only when every lookup succeeds, so each child field of a returned
 * instance is non-null.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class SecretMentionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final RelativeLayout secretMentionContainer;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvSecretTitle;

  @NonNull
  public final TextView tvThree;

  /**
   * secretMentionContainer and rootView receive the same object from bind.
   */
  private SecretMentionLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivOne,
      @NonNull ImageView ivThree, @NonNull RelativeLayout secretMentionContainer,
      @NonNull TextView tvOne, @NonNull TextView tvSecretTitle, @NonNull TextView tvThree) {
    this.rootView = rootView;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.secretMentionContainer = secretMentionContainer;
    this.tvOne = tvOne;
    this.tvSecretTitle = tvSecretTitle;
    this.tvThree = tvThree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecretMentionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecretMentionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root and not the parent; attaching is then
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.secret_mention_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecretMentionLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_one;
      // ViewBindings.findChildViewById searches the root's descendants for the id and returns null
      // when no view has it.
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_three;
      ImageView ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup is done and no id can be reported missing
      // for it; the root must be a RelativeLayout.
      RelativeLayout secretMentionContainer = (RelativeLayout) rootView;

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_secret_title;
      TextView tvSecretTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecretTitle == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      return new SecretMentionLayoutBinding((RelativeLayout) rootView, ivOne, ivThree,
          secretMentionContainer, tvOne, tvSecretTitle, tvThree);
    }
    // This is reached only through a break. For example, if tv_one is absent, id holds R.id.tv_one
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
