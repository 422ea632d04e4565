/*
 * Wraps the rc_dialog_destruct_image layout, exposing its LinearLayout root, three text views and
 * one plain view as final fields. Both inflate overloads end in bind, which finds every child and
 * builds an instance only when all four exist; otherwise it throws first, so a binding never holds
 * a null field.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class RcDialogDestructImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSight;

  @NonNull
  public final View viewHorizontal;

  /**
   * Private, so bind is the only route to an instance, and the non-null promise on every field
   * rests on bind's checks.
   */
  private RcDialogDestructImageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAlbum,
      @NonNull TextView tvCancel, @NonNull TextView tvSight, @NonNull View viewHorizontal) {
    this.rootView = rootView;
    this.tvAlbum = tvAlbum;
    this.tvCancel = tvCancel;
    this.tvSight = tvSight;
    this.viewHorizontal = viewHorizontal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcDialogDestructImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcDialogDestructImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, not the parent; the
    // parent only lends layout params, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.rc_dialog_destruct_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcDialogDestructImageBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      // Lookups run in this order: if tv_cancel is absent, id still holds R.id.tv_cancel at the
      // break, the message names it, and tv_sight is never searched.
      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sight;
      TextView tvSight = ViewBindings.findChildViewById(rootView, id);
      if (tvSight == null) {
        break missingId;
      }

      id = R.id.view_horizontal;
      View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal == null) {
        break missingId;
      }

      return new RcDialogDestructImageBinding((LinearLayout) rootView, tvAlbum, tvCancel, tvSight,
          viewHorizontal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
