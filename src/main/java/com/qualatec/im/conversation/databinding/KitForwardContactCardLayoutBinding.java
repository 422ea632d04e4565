/*
 * Binds the kit_forward_contact_card_layout views: a name TextView, a CircleImageView photo and a
 * contact_card TextView under a RelativeLayout root. inflate builds the layout and passes the root
 * to bind. bind finds the three children by id and uses the root itself as contactCardLayout. A
 * child that is not found ends bind with a NullPointerException naming its id.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.conversation.R;

public final class KitForwardContactCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final CircleImageView cardPhoto;

  @NonNull
  public final TextView contactCard;

  /**
   * Holds the root view, the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout contactCardLayout;

  private KitForwardContactCardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cardName, @NonNull CircleImageView cardPhoto,
      @NonNull TextView contactCard, @NonNull RelativeLayout contactCardLayout) {
    this.rootView = rootView;
    this.cardName = cardName;
    this.cardPhoto = cardPhoto;
    this.contactCard = contactCard;
    this.contactCardLayout = contactCardLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitForwardContactCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitForwardContactCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached after inflation only when attachToParent is true; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.kit_forward_contact_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitForwardContactCardLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Because id is reassigned just before each lookup, a missing card_photo after a found
    // card_name leaves id at R.id.card_photo, and contact_card is never searched.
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

      // Taken from rootView without a lookup, so it adds no failure case; a root that is not a
      // RelativeLayout makes this cast throw ClassCastException.
      RelativeLayout contactCardLayout = (RelativeLayout) rootView;

      return new KitForwardContactCardLayoutBinding((RelativeLayout) rootView, cardName, cardPhoto,
          contactCard, contactCardLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
