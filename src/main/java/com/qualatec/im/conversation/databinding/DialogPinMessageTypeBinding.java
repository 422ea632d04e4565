/*
 * Binds the dialog_pin_message_type layout: a ConstraintLayout root with one LinearLayout and four
 * TextViews, looked up by id into final fields. inflate delegates to bind, which checks the five
 * children in declaration order and throws on the first one absent, so a returned instance never
 * holds a null view.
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

public final class DialogPinMessageTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its id, R.id.layout_to_caramer, is also looked up by DialogScheduleDetailMoreBinding but as a
   * ConstraintLayout, so each layout must declare that id with the view type its own binding
   * expects or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutToCaramer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOnlyPin;

  @NonNull
  public final TextView tvPinNotifyAll;

  @NonNull
  public final TextView tvPinTip;

  private DialogPinMessageTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutToCaramer, @NonNull TextView tvCancel,
      @NonNull TextView tvOnlyPin, @NonNull TextView tvPinNotifyAll, @NonNull TextView tvPinTip) {
    this.rootView = rootView;
    this.layoutToCaramer = layoutToCaramer;
    this.tvCancel = tvCancel;
    this.tvOnlyPin = tvOnlyPin;
    this.tvPinNotifyAll = tvPinNotifyAll;
    this.tvPinTip = tvPinTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinMessageTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes false with a null parent, so the addView branch, which needs a parent, is never
    // taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinMessageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pin_message_type, parent, false);
    // Requesting attachment with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinMessageTypeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID left in "id" for the error below.
    int id;
    missingId: {
      // Example: if tv_only_pin is missing, layoutToCaramer and tvCancel are found first, the
      // break leaves id at R.id.tv_only_pin, and the last two lookups never run.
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

      id = R.id.tv_only_pin;
      TextView tvOnlyPin = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyPin == null) {
        break missingId;
      }

      id = R.id.tv_pin_notify_all;
      TextView tvPinNotifyAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPinNotifyAll == null) {
        break missingId;
      }

      id = R.id.tv_pin_tip;
      TextView tvPinTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPinTip == null) {
        break missingId;
      }

      return new DialogPinMessageTypeBinding((ConstraintLayout) rootView, layoutToCaramer, tvCancel,
          tvOnlyPin, tvPinNotifyAll, tvPinTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
