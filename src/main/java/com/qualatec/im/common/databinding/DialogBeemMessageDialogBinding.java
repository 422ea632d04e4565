/*
 * Wraps the dialog_beem_message_dialog layout: a FrameLayout root with a custom-view container and
 * a message TextView. inflate creates the tree and hands its root to bind. bind finds both
 * children by id before constructing the binding, or throws, naming the first id it could not
 * find.
 */
package com.qualatec.im.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.common.R;

public final class DialogBeemMessageDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null for the life of the binding, because bind rejects layouts where the layoutCustomView
   * id is absent.
   */
  @NonNull
  public final FrameLayout layoutCustomView;

  @NonNull
  public final TextView tvMessage;

  private DialogBeemMessageDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutCustomView, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.layoutCustomView = layoutCustomView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBeemMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBeemMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is never attached by the inflater itself; attaching, if asked for, happens
    // in the next step so that root stays the FrameLayout.
    View root = inflater.inflate(R.layout.dialog_beem_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBeemMessageDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The ids here use the camelCase names from the layout, layoutCustomView and tvMessage. The
    // labeled break routes either failure to the single throw below.
    missingId: {
      id = R.id.layoutCustomView;
      FrameLayout layoutCustomView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomView == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, matching the type getRoot returns.
      return new DialogBeemMessageDialogBinding((FrameLayout) rootView, layoutCustomView, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
