/*
 * Binds the eight child views of the contact_card_confirm_dialog layout, whose root must be a
 * LinearLayout, to typed final fields. Both inflate overloads create the layout detached, add it
 * to a parent only if asked, and pass the new root to bind. bind checks each id in order and
 * throws a NullPointerException naming the first one missing.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.conversation.R;

public final class ContactCardConfirmDialogBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to it, so getRoot can return it without a
   * further cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final CircleImageView cardPhoto;

  @NonNull
  public final TextView contactCard;

  @NonNull
  public final TextView dialogBtnNegative;

  @NonNull
  public final TextView dialogBtnPositive;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dialogVBtnSeparate;

  @NonNull
  public final TextView targetName;

  @NonNull
  public final CircleImageView targetPhoto;

  private ContactCardConfirmDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardName, @NonNull CircleImageView cardPhoto,
      @NonNull TextView contactCard, @NonNull TextView dialogBtnNegative,
      @NonNull TextView dialogBtnPositive, @NonNull View dialogVBtnSeparate,
      @NonNull TextView targetName, @NonNull CircleImageView targetPhoto) {
    this.rootView = rootView;
    this.cardName = cardName;
    this.cardPhoto = cardPhoto;
    this.contactCard = contactCard;
    this.dialogBtnNegative = dialogBtnNegative;
    this.dialogBtnPositive = dialogBtnPositive;
    this.dialogVBtnSeparate = dialogVBtnSeparate;
    this.targetName = targetName;
    this.targetPhoto = targetPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactCardConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root gets no layout params from a parent, and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactCardConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent, and parent only supplies layout params. Attaching happens on the next line, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.contact_card_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactCardConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_photo;
      CircleImageView cardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cardPhoto == null) {
        break missingId;
      }

      id = R.id.contact_card;
      TextView contactCard = ViewBindings.findChildViewById(rootView, id);
      if (contactCard == null) {
        break missingId;
      }

      id = R.id.dialog_btn_negative;
      TextView dialogBtnNegative = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnNegative == null) {
        break missingId;
      }

      id = R.id.dialog_btn_positive;
      TextView dialogBtnPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnPositive == null) {
        break missingId;
      }

      id = R.id.dialog_v_btn_separate;
      View dialogVBtnSeparate = ViewBindings.findChildViewById(rootView, id);
      if (dialogVBtnSeparate == null) {
        break missingId;
      }

      id = R.id.target_name;
      TextView targetName = ViewBindings.findChildViewById(rootView, id);
      if (targetName == null) {
        break missingId;
      }

      id = R.id.target_photo;
      CircleImageView targetPhoto = ViewBindings.findChildViewById(rootView, id);
      if (targetPhoto == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a root of another type throws
      // ClassCastException here instead of the missing-id exception.
      return new ContactCardConfirmDialogBinding((LinearLayout) rootView, cardName, cardPhoto,
          contactCard, dialogBtnNegative, dialogBtnPositive, dialogVBtnSeparate, targetName,
          targetPhoto);
    }
    // id still holds the lookup that broke out: for example, R.id.dialog_btn_negative if the first
    // three views were found and that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
