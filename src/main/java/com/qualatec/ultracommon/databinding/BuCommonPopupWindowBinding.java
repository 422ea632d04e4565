/*
 * Binds the popup window layout, which has a single title text view under a FrameLayout root:
 * inflate builds the tree and optionally attaches it to parent, then bind resolves pop_title or
 * throws a NullPointerException naming it.
 */
package com.qualatec.ultracommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultracommon.R;

public final class BuCommonPopupWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView popTitle;

  private BuCommonPopupWindowBinding(@NonNull FrameLayout rootView, @NonNull TextView popTitle) {
    this.rootView = rootView;
    this.popTitle = popTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuCommonPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so placing getRoot() into a window or container
    // is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuCommonPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bu_common_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuCommonPopupWindowBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id so a missing view can be reported by name.
    int id;
    // With one lookup, id can only be pop_title when the break is taken, so every missing-view
    // error from this method names pop_title.
    missingId: {
      id = R.id.pop_title;
      TextView popTitle = ViewBindings.findChildViewById(rootView, id);
      if (popTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException.
      return new BuCommonPopupWindowBinding((FrameLayout) rootView, popTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
