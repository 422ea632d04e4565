/*
 * Binds the rc_extension_board layout to typed references so callers reach its eight child views
 * without doing their own lookups. Both inflate overloads end in bind, and callers can also pass
 * an already inflated root straight to bind. bind resolves every child by id in a fixed order and
 * builds an instance only once all eight are found, so no public field of a returned binding is
 * ever null; otherwise it throws instead of returning a partial binding.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.extension.widget.BoardFlideRelativeLayout;

/**
 * The root and the child views are final fields set once in the private constructor, so a binding
 * can only come from bind and its references never change afterwards.
 */
public final class RcExtensionBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rcExtAttachedAnnouncementContainer;

  @NonNull
  public final RelativeLayout rcExtAttachedInfoContainer;

  @NonNull
  public final BoardFlideRelativeLayout rcExtBoardContainer;

  @NonNull
  public final RelativeLayout rcExtInputContainer;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvQuitGroup;

  @NonNull
  public final TextView tvSecretNoCreate;

  @NonNull
  public final TextView tvUnblock;

  private RcExtensionBoardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rcExtAttachedAnnouncementContainer,
      @NonNull RelativeLayout rcExtAttachedInfoContainer,
      @NonNull BoardFlideRelativeLayout rcExtBoardContainer,
      @NonNull RelativeLayout rcExtInputContainer, @NonNull View shadow,
      @NonNull TextView tvQuitGroup, @NonNull TextView tvSecretNoCreate,
      @NonNull TextView tvUnblock) {
    this.rootView = rootView;
    this.rcExtAttachedAnnouncementContainer = rcExtAttachedAnnouncementContainer;
    this.rcExtAttachedInfoContainer = rcExtAttachedInfoContainer;
    this.rcExtBoardContainer = rcExtBoardContainer;
    this.rcExtInputContainer = rcExtInputContainer;
    this.shadow = shadow;
    this.tvQuitGroup = tvQuitGroup;
    this.tvSecretNoCreate = tvSecretNoCreate;
    this.tvUnblock = tvUnblock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtensionBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no layout params from a container and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtensionBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent is still used to build layout
    // params suited to its type, and the addView below then does the attaching. That step needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rc_extension_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtensionBoardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the constructor call. id
    // still holds the id that failed, so the code after the block reports exactly that view.
    missingId: {
      id = R.id.rc_ext_attached_announcement_container;
      LinearLayout rcExtAttachedAnnouncementContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcExtAttachedAnnouncementContainer == null) {
        break missingId;
      }

      id = R.id.rc_ext_attached_info_container;
      RelativeLayout rcExtAttachedInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcExtAttachedInfoContainer == null) {
        break missingId;
      }

      id = R.id.rc_ext_board_container;
      BoardFlideRelativeLayout rcExtBoardContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcExtBoardContainer == null) {
        break missingId;
      }

      id = R.id.rc_ext_input_container;
      RelativeLayout rcExtInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcExtInputContainer == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_quit_group;
      TextView tvQuitGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvQuitGroup == null) {
        break missingId;
      }

      id = R.id.tv_secret_no_create;
      TextView tvSecretNoCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvSecretNoCreate == null) {
        break missingId;
      }

      id = R.id.tv_unblock;
      TextView tvUnblock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnblock == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RcExtensionBoardBinding((LinearLayout) rootView,
          rcExtAttachedAnnouncementContainer, rcExtAttachedInfoContainer, rcExtBoardContainer,
          rcExtInputContainer, shadow, tvQuitGroup, tvSecretNoCreate, tvUnblock);
    }
    // getResourceName returns the full name, so if the shadow lookup failed the message ends in
    // id/shadow; the failure surfaces as a NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
