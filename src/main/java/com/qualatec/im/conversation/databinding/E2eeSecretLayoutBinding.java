/*
 * Holds typed references to the views of e2ee_secret_layout, so callers do not look them up by id.
 * inflate builds the view tree and passes it to bind. bind resolves the child ids in a fixed order
 * and constructs the binding. If an id resolves to nothing, bind stops at that id and throws a
 * NullPointerException naming its resource. The root FrameLayout is also exposed as
 * secretMentionContainer.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class E2eeSecretLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSecretIcon;

  @NonNull
  public final FrameLayout secretMentionContainer;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSecretTitle;

  private E2eeSecretLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSecretIcon,
      @NonNull FrameLayout secretMentionContainer, @NonNull TextView tvInfo,
      @NonNull TextView tvSecretTitle) {
    this.rootView = rootView;
    this.ivSecretIcon = ivSecretIcon;
    this.secretMentionContainer = secretMentionContainer;
    this.tvInfo = tvInfo;
    this.tvSecretTitle = tvSecretTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static E2eeSecretLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent layout params apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static E2eeSecretLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards makes root always the layout's own root, not the
    // parent. If attachToParent is true with a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.e2ee_secret_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static E2eeSecretLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block keeps id equal to the lookup that failed, so the single
    // throw below names the right resource.
    missingId: {
      id = R.id.iv_secret_icon;
      ImageView ivSecretIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSecretIcon == null) {
        break missingId;
      }

      // findChildViewById searches only descendants, so the root itself is taken by casting.
      // secretMentionContainer and getRoot are the same object, and a root that is not a
      // FrameLayout fails here with ClassCastException.
      FrameLayout secretMentionContainer = (FrameLayout) rootView;

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_secret_title;
      TextView tvSecretTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecretTitle == null) {
        break missingId;
      }

      return new E2eeSecretLayoutBinding((FrameLayout) rootView, ivSecretIcon, secretMentionContainer,
          tvInfo, tvSecretTitle);
    }
    // For example, if tv_info is absent, id still equals R.id.tv_info, and the message carries
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
