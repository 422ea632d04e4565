/*
 * Wraps the layout shown when contact permission is missing in typed references to its root
 * ConstraintLayout and its two TextViews. Both inflate overloads end in bind, and callers can also
 * pass an already inflated view to bind directly. bind resolves every child by ID and either
 * returns a complete instance or throws, so each public field is non-null once an instance exists.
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

public final class BeemContactKitContactlistNoContactPermissionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvRequestPermission;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it first checks
   * that every view is present.
   */
  private BeemContactKitContactlistNoContactPermissionViewBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView tvRemind,
      @NonNull TextView tvRequestPermission) {
    this.rootView = rootView;
    this.tvRemind = tvRemind;
    this.tvRequestPermission = tvRequestPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitContactlistNoContactPermissionViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitContactlistNoContactPermissionViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when a parent is given, this passes false: the parent only supplies layout params. The
    // root is attached below with addView, so bind always gets the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.beem_contact_kit_contactlist_no_contact_permission_view, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here; null is
      // acceptable only when not attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitContactlistNoContactPermissionViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The labelled block lets any failed lookup skip the constructor call and go to the error
    // path, with id still holding the ID that was not found.
    missingId: {
      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_request_permission;
      TextView tvRequestPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestPermission == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type throws
      // ClassCastException on this cast.
      return new BeemContactKitContactlistNoContactPermissionViewBinding((ConstraintLayout) rootView,
          tvRemind, tvRequestPermission);
    }
    // For example, if tv_request_permission is absent, id holds that ID and getResourceName
    // returns its full package:id/tv_request_permission form, which becomes the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
