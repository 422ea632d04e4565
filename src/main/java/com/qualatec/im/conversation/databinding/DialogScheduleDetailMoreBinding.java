/*
 * Binds the dialog_schedule_detail_more layout, a ConstraintLayout root with a nested
 * ConstraintLayout and two TextViews, to typed final fields. The inflate overloads end in bind,
 * which checks the three children in order and throws on the first one missing.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class DialogScheduleDetailMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares the id R.id.layout_to_caramer with DialogPinMessageTypeBinding but expects a
   * ConstraintLayout there rather than a LinearLayout; each layout must match its own binding.
   */
  @NonNull
  public final ConstraintLayout layoutToCaramer;

  @NonNull
  public final TextView tvCancelDeleteSchedule;

  @NonNull
  public final TextView tvDeleteSchedule;

  private DialogScheduleDetailMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutToCaramer, @NonNull TextView tvCancelDeleteSchedule,
      @NonNull TextView tvDeleteSchedule) {
    this.rootView = rootView;
    this.layoutToCaramer = layoutToCaramer;
    this.tvCancelDeleteSchedule = tvCancelDeleteSchedule;
    this.tvDeleteSchedule = tvDeleteSchedule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScheduleDetailMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScheduleDetailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached by addView below, once, and
    // only when requested.
    View root = inflater.inflate(R.layout.dialog_schedule_detail_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScheduleDetailMoreBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID left in "id" for the error below.
    int id;
    missingId: {
      // Although this child and the root are both ConstraintLayouts, the lookup searches only
      // below the root, so it cannot return the root itself.
      id = R.id.layout_to_caramer;
      ConstraintLayout layoutToCaramer = ViewBindings.findChildViewById(rootView, id);
      if (layoutToCaramer == null) {
        break missingId;
      }

      id = R.id.tv_cancel_delete_schedule;
      TextView tvCancelDeleteSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDeleteSchedule == null) {
        break missingId;
      }

      id = R.id.tv_delete_schedule;
      TextView tvDeleteSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteSchedule == null) {
        break missingId;
      }

      // The root cast is separate from the child lookups; a root of another type throws
      // ClassCastException only after all three children were found.
      return new DialogScheduleDetailMoreBinding((ConstraintLayout) rootView, layoutToCaramer,
          tvCancelDeleteSchedule, tvDeleteSchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
