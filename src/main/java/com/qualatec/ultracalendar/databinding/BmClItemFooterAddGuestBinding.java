/*
 * Binds a footer item that holds a single add-guest image inside a FrameLayout root. inflate
 * builds the view from the footer layout and hands its root to bind. bind finds the image by ID
 * and throws if it is absent.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultracalendar.R;

public final class BmClItemFooterAddGuestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addGuest;

  private BmClItemFooterAddGuestBinding(@NonNull FrameLayout rootView, @NonNull ImageView addGuest) {
    this.rootView = rootView;
    this.addGuest = addGuest;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmClItemFooterAddGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmClItemFooterAddGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the returned root is always the
    // footer's own FrameLayout, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.bm_cl_item_footer_add_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmClItemFooterAddGuestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.add_guest;
      ImageView addGuest = ViewBindings.findChildViewById(rootView, id);
      if (addGuest == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the image is found, so a missing image is reported
      // before a root of the wrong type.
      return new BmClItemFooterAddGuestBinding((FrameLayout) rootView, addGuest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
