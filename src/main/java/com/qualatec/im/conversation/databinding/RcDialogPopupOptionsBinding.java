/*
 * Wraps rc_dialog_popup_options, exposing its RelativeLayout root and the one ListView inside it.
 * inflate hands the new root to bind, which returns an instance only after the ListView is found,
 * so the field is never null.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class RcDialogPopupOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView rcListDialogPopupOptions;

  private RcDialogPopupOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView rcListDialogPopupOptions) {
    this.rootView = rootView;
    this.rcListDialogPopupOptions = rcListDialogPopupOptions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcDialogPopupOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached, and layout params on the
    // root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcDialogPopupOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_dialog_popup_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcDialogPopupOptionsBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      // With a single lookup, any failure message names rc_list_dialog_popup_options.
      id = R.id.rc_list_dialog_popup_options;
      ListView rcListDialogPopupOptions = ViewBindings.findChildViewById(rootView, id);
      if (rcListDialogPopupOptions == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout, for example
      // a view from another layout passed straight to bind.
      return new RcDialogPopupOptionsBinding((RelativeLayout) rootView, rcListDialogPopupOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
