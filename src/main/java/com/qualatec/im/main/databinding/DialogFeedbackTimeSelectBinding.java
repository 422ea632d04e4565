/*
 * Provides typed references into the dialog_feedback_time_select layout: a MonthPicker and an
 * HoursePicker from the feedback package, five TextViews, a title LinearLayout and a plain View.
 * Both inflate overloads create the tree without attaching it during inflation, optionally add it
 * to a parent, and delegate to bind. bind resolves nine ids in a fixed order and builds the holder
 * only when all of them are present. Otherwise it throws with the first missing id's name. The
 * root is a LinearLayout, which getRoot returns unchanged.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.feedback.HoursePicker;
import com.qualatec.im.feedback.MonthPicker;
import com.qualatec.im.main.R;

public final class DialogFeedbackTimeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MonthPicker feedbackCalendarSelectDate;

  @NonNull
  public final HoursePicker feedbackCalendarSelectTime;

  @NonNull
  public final TextView feedbackPickerDay;

  @NonNull
  public final TextView feedbackPickerHours;

  @NonNull
  public final TextView feedbackPickerMonth;

  @NonNull
  public final LinearLayout feedbackPickerTitle;

  @NonNull
  public final TextView tvCancelBtn;

  @NonNull
  public final TextView tvSureBtn;

  /**
   * Typed as a plain View, so any view class carrying this id passes bind; only absence is
   * rejected.
   */
  @NonNull
  public final View vTipView;

  private DialogFeedbackTimeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull MonthPicker feedbackCalendarSelectDate,
      @NonNull HoursePicker feedbackCalendarSelectTime, @NonNull TextView feedbackPickerDay,
      @NonNull TextView feedbackPickerHours, @NonNull TextView feedbackPickerMonth,
      @NonNull LinearLayout feedbackPickerTitle, @NonNull TextView tvCancelBtn,
      @NonNull TextView tvSureBtn, @NonNull View vTipView) {
    this.rootView = rootView;
    this.feedbackCalendarSelectDate = feedbackCalendarSelectDate;
    this.feedbackCalendarSelectTime = feedbackCalendarSelectTime;
    this.feedbackPickerDay = feedbackPickerDay;
    this.feedbackPickerHours = feedbackPickerHours;
    this.feedbackPickerMonth = feedbackPickerMonth;
    this.feedbackPickerTitle = feedbackPickerTitle;
    this.tvCancelBtn = tvCancelBtn;
    this.tvSureBtn = tvSureBtn;
    this.vTipView = vTipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the parent shape the root's LayoutParams
    // without adding it. When attachToParent is true, the next step adds the root and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_feedback_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackTimeSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.feedback_calendar_select_date;
      // The result is cast to MonthPicker at this assignment. A view of a different class with
      // this id throws ClassCastException instead of taking the missing-view path.
      MonthPicker feedbackCalendarSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCalendarSelectDate == null) {
        break missingId;
      }

      id = R.id.feedback_calendar_select_time;
      HoursePicker feedbackCalendarSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCalendarSelectTime == null) {
        break missingId;
      }

      id = R.id.feedback_picker_day;
      TextView feedbackPickerDay = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPickerDay == null) {
        break missingId;
      }

      id = R.id.feedback_picker_hours;
      TextView feedbackPickerHours = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPickerHours == null) {
        break missingId;
      }

      id = R.id.feedback_picker_month;
      TextView feedbackPickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPickerMonth == null) {
        break missingId;
      }

      id = R.id.feedback_picker_title;
      // The title LinearLayout is found as a descendant of the root LinearLayout.
      // findChildViewById does not compare against the root, so this id must belong to a nested
      // view.
      LinearLayout feedbackPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPickerTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel_btn;
      TextView tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tv_sure_btn;
      TextView tvSureBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSureBtn == null) {
        break missingId;
      }

      id = R.id.v_tip_view;
      View vTipView = ViewBindings.findChildViewById(rootView, id);
      if (vTipView == null) {
        break missingId;
      }

      return new DialogFeedbackTimeSelectBinding((LinearLayout) rootView,
          feedbackCalendarSelectDate, feedbackCalendarSelectTime, feedbackPickerDay,
          feedbackPickerHours, feedbackPickerMonth, feedbackPickerTitle, tvCancelBtn, tvSureBtn,
          vTipView);
    }
    // Reached only through a break, with id still set to the lookup that failed. getResourceName
    // turns it into the package:type/entry form, so an absent tv_sure_btn yields a message ending
    // in id/tv_sure_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
