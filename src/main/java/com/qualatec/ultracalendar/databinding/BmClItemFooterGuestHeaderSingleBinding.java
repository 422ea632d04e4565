/*
 * Binds a footer item made of a FrameLayout root and one text view for the guest count. inflate
 * produces the view from the matching layout and passes the root to bind. bind finds the text view
 * by ID, then either returns a binding whose field is set or throws with the missing ID's resource
 * name.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultracalendar.R;

public final class BmClItemFooterGuestHeaderSingleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView scheduleDetailGuestsNum;

  private BmClItemFooterGuestHeaderSingleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView scheduleDetailGuestsNum) {
    this.rootView = rootView;
    this.scheduleDetailGuestsNum = scheduleDetailGuestsNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmClItemFooterGuestHeaderSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so the root's size
    // attributes from the XML are dropped until a parent supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmClItemFooterGuestHeaderSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item's own root. Attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.bm_cl_item_footer_guest_header_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmClItemFooterGuestHeaderSingleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.schedule_detail_guests_num;
      TextView scheduleDetailGuestsNum = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDetailGuestsNum == null) {
        break missingId;
      }

      return new BmClItemFooterGuestHeaderSingleBinding((FrameLayout) rootView,
          scheduleDetailGuestsNum);
    }
    // With only one lookup, id can only be schedule_detail_guests_num when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
