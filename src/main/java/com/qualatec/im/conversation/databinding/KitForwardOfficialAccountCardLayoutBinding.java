/*
 * Binds the kit_forward_official_account_card_layout layout, which has a ConstraintLayout root,
 * two TextViews and a CircleImageView. The inflate overloads inflate the layout without attaching
 * it, add it to the parent if asked, and call bind. bind finds the three views in a fixed order
 * below the root; the first one that is missing stops the search and is named in a
 * NullPointerException.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.conversation.R;

public final class KitForwardOfficialAccountCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final CircleImageView cardPhoto;

  @NonNull
  public final TextView contactCard;

  private KitForwardOfficialAccountCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardName, @NonNull CircleImageView cardPhoto, @NonNull TextView contactCard
      ) {
    this.rootView = rootView;
    this.cardName = cardName;
    this.cardPhoto = cardPhoto;
    this.contactCard = contactCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitForwardOfficialAccountCardLayoutBinding inflate(@NonNull LayoutInflater inflater
      ) {
    // Without a parent the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitForwardOfficialAccountCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.kit_forward_official_account_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitForwardOfficialAccountCardLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_photo;
      // The generic lookup is checked at this assignment, so a view with this id that is not a
      // CircleImageView throws a ClassCastException rather than returning null.
      CircleImageView cardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cardPhoto == null) {
        break missingId;
      }

      id = R.id.contact_card;
      TextView contactCard = ViewBindings.findChildViewById(rootView, id);
      if (contactCard == null) {
        break missingId;
      }

      // cardName and contactCard share the TextView type, so only the argument order keeps them
      // apart.
      return new KitForwardOfficialAccountCardLayoutBinding((ConstraintLayout) rootView, cardName,
          cardPhoto, contactCard);
    }
    // id still holds the failed lookup; for example, if only card_name exists, the message names
    // card_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
