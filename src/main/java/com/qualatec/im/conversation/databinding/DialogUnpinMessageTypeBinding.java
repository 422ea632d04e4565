/*
 * Holds the views of the dialog_unpin_message_type layout behind a ConstraintLayout root. The
 * inflate overloads inflate that layout and pass its root to bind. bind requires
 * layout_to_caramer, tv_cancel, tv_unpin and tv_unpin_tip, looked up in that order; the first
 * missing one stops the lookups and is named in a NullPointerException.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class DialogUnpinMessageTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutToCaramer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvUnpin;

  @NonNull
  public final TextView tvUnpinTip;

  private DialogUnpinMessageTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutToCaramer, @NonNull TextView tvCancel,
      @NonNull TextView tvUnpin, @NonNull TextView tvUnpinTip) {
    this.rootView = rootView;
    this.layoutToCaramer = layoutToCaramer;
    this.tvCancel = tvCancel;
    this.tvUnpin = tvUnpin;
    this.tvUnpinTip = tvUnpinTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnpinMessageTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnpinMessageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from parent while still returning the root itself. addView below then attaches it when
    // requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_unpin_message_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnpinMessageTypeBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces nested checks: any null result breaks out with id still set to the
    // lookup that failed.
    missingId: {
      id = R.id.layout_to_caramer;
      LinearLayout layoutToCaramer = ViewBindings.findChildViewById(rootView, id);
      if (layoutToCaramer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_unpin;
      TextView tvUnpin = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpin == null) {
        break missingId;
      }

      id = R.id.tv_unpin_tip;
      TextView tvUnpinTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpinTip == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root itself is cast to ConstraintLayout
      // and is not looked up.
      return new DialogUnpinMessageTypeBinding((ConstraintLayout) rootView, layoutToCaramer,
          tvCancel, tvUnpin, tvUnpinTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing view, resolved from the root's
    // resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
