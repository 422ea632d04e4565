/*
 * Binds four TextViews of the dialog_local_edit_select layout under a RelativeLayout root. It uses
 * the same ids, in the same order, as DialogOrganizeSelectBinding. inflate creates the tree and
 * passes its root to bind. bind looks up each id and returns a binding holding all four views, or
 * throws naming the first id that has no view.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultracalendar.R;

public final class DialogLocalEditSelectBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the received view to RelativeLayout, so a different root
   * class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvCurrentFollow;

  /**
   * Private, so the only path to an instance is bind, after every view has been found.
   */
  private DialogLocalEditSelectBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAll,
      @NonNull TextView tvCancel, @NonNull TextView tvCurrent, @NonNull TextView tvCurrentFollow) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvCancel = tvCancel;
    this.tvCurrent = tvCurrent;
    this.tvCurrentFollow = tvCurrentFollow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocalEditSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocalEditSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is this layout's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.dialog_local_edit_select, parent, false);
    // Attaching by hand needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocalEditSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported below.
    int id;
    // Breaking out of this block skips the return. id keeps the failing lookup for the error
    // message.
    missingId: {
      id = R.id.tv_all;
      // Searches only the root's descendants and returns null when the id is absent, which leads
      // to the break.
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_current_follow;
      TextView tvCurrentFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFollow == null) {
        break missingId;
      }

      // Every view was found, so the binding is built with all four references.
      return new DialogLocalEditSelectBinding((RelativeLayout) rootView, tvAll, tvCancel,
          tvCurrent, tvCurrentFollow);
    }
    // Maps the failed id to a full name, for example package:id/tv_cancel, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
