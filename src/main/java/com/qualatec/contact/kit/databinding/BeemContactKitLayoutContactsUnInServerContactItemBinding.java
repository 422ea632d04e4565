/*
 * Holds the root ConstraintLayout and the icon, invite, name and photo number views of one contact
 * item layout. inflate creates a detached root and attaches it to the parent only on request. bind
 * then finds each child by ID in a fixed order. The holder is built only when all four children
 * exist; otherwise the first absent ID is reported in a NullPointerException.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;

public final class BeemContactKitLayoutContactsUnInServerContactItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView invite;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView photoNum;

  private BeemContactKitLayoutContactsUnInServerContactItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView invite,
      @NonNull TextView name, @NonNull TextView photoNum) {
    this.rootView = rootView;
    this.icon = icon;
    this.invite = invite;
    this.name = name;
    this.photoNum = photoNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitLayoutContactsUnInServerContactItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the item is inflated detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitLayoutContactsUnInServerContactItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the item root as the result, so bind gets the item, not the parent; a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.beem_contact_kit_layout_contacts_un_in_server_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitLayoutContactsUnInServerContactItemBinding bind(
      @NonNull View rootView) {
    int id;
    // A break leaves id holding the lookup that failed and jumps to the exception code below the
    // block.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.invite;
      TextView invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo_num;
      TextView photoNum = ViewBindings.findChildViewById(rootView, id);
      if (photoNum == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException.
      return new BeemContactKitLayoutContactsUnInServerContactItemBinding(
          (ConstraintLayout) rootView, icon, invite, name, photoNum);
    }
    // getResourceName turns the failed ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
