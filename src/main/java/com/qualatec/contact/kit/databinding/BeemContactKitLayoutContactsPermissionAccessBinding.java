/*
 * Holds the root ConstraintLayout and three text views of the contacts permission access layout.
 * inflate always inflates without attaching, adds the root to the parent itself when asked, then
 * passes the root to bind. bind looks up each required child by ID and builds the holder only when
 * all three are found. The first missing child ends the lookup, and a NullPointerException is
 * thrown naming that resource.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;

public final class BeemContactKitLayoutContactsPermissionAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView access;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  private BeemContactKitLayoutContactsPermissionAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView access, @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.access = access;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitLayoutContactsPermissionAccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitLayoutContactsPermissionAccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent; a true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.beem_contact_kit_layout_contacts_permission_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitLayoutContactsPermissionAccessBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return, leaving id set to the ID that was not found.
    missingId: {
      id = R.id.access;
      TextView access = ViewBindings.findChildViewById(rootView, id);
      if (access == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other view type throws
      // ClassCastException.
      return new BeemContactKitLayoutContactsPermissionAccessBinding((ConstraintLayout) rootView,
          access, summary, title);
    }
    // The resource name makes the exception message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
