/*
 * Binds the member calendar message layout, whose root is a ConstraintLayout, to typed view
 * fields. The inflate overloads inflate R.layout.kit_layout_member_calendar_message and delegate
 * to bind. bind takes the root as the message container, then finds a LinearLayout and four
 * TextViews below it by id. The instance is built only when every lookup succeeds, so all public
 * fields are non-null. Otherwise a NullPointerException names the first id that was not found.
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

public final class KitLayoutMemberCalendarMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, which also backs getRoot(), not a separate child.
   */
  @NonNull
  public final ConstraintLayout layoutCalendarMessage;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView tvCalendarStartDaniel;

  @NonNull
  public final TextView tvCalendarStartDate;

  @NonNull
  public final TextView tvCalendarStartTime;

  @NonNull
  public final TextView tvMemberRequestTitle;

  private KitLayoutMemberCalendarMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutCalendarMessage, @NonNull LinearLayout timeLayout,
      @NonNull TextView tvCalendarStartDaniel, @NonNull TextView tvCalendarStartDate,
      @NonNull TextView tvCalendarStartTime, @NonNull TextView tvMemberRequestTitle) {
    this.rootView = rootView;
    this.layoutCalendarMessage = layoutCalendarMessage;
    this.timeLayout = timeLayout;
    this.tvCalendarStartDaniel = tvCalendarStartDaniel;
    this.tvCalendarStartDate = tvCalendarStartDate;
    this.tvCalendarStartTime = tvCalendarStartTime;
    this.tvMemberRequestTitle = tvMemberRequestTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitLayoutMemberCalendarMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is detached and its layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitLayoutMemberCalendarMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so that bind always receives the inflated root. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.kit_layout_member_calendar_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitLayoutMemberCalendarMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each one records its id first, so a break reports exactly one
    // missing view, the earliest one absent.
    missingId: {
      // Cast, not searched for. findChildViewById looks only below the root, so a view that is the
      // root itself has to be taken this way, and a root of another class throws
      // ClassCastException.
      ConstraintLayout layoutCalendarMessage = (ConstraintLayout) rootView;

      id = R.id.time_layout;
      // The result type comes from the assignment target, so a view of another class under
      // time_layout fails with ClassCastException rather than reaching the null check.
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tv_calendar_start_daniel;
      TextView tvCalendarStartDaniel = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarStartDaniel == null) {
        break missingId;
      }

      id = R.id.tv_calendar_start_date;
      TextView tvCalendarStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarStartDate == null) {
        break missingId;
      }

      id = R.id.tv_calendar_start_time;
      TextView tvCalendarStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarStartTime == null) {
        break missingId;
      }

      id = R.id.tv_member_request_title;
      TextView tvMemberRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberRequestTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layoutCalendarMessage, so both
      // fields refer to one object.
      return new KitLayoutMemberCalendarMessageBinding((ConstraintLayout) rootView,
          layoutCalendarMessage, timeLayout, tvCalendarStartDaniel, tvCalendarStartDate,
          tvCalendarStartTime, tvMemberRequestTitle);
    }
    // getResourceName converts the id held from the failed step into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
