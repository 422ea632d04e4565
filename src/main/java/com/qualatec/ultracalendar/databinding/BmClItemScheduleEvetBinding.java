/*
 * Wraps one inflated schedule-event row layout in an object holding typed references to its root
 * LinearLayout and seven named children. Either inflate overload builds the view tree and passes
 * it to bind, which looks up each child by id once and throws if any is absent. The fields are
 * final, so a binding always points at the same views; getRoot returns the view a caller must
 * actually display.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultracalendar.R;

public final class BmClItemScheduleEvetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCurrent;

  @NonNull
  public final LinearLayout llBottomEventContent;

  @NonNull
  public final LinearLayout llTopEventContent;

  @NonNull
  public final RelativeLayout rlCurrent;

  @NonNull
  public final TextView tvDayOfMonth;

  @NonNull
  public final TextView tvNoEventRemand;

  @NonNull
  public final TextView tvWeekOfMonth;

  private BmClItemScheduleEvetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCurrent, @NonNull LinearLayout llBottomEventContent,
      @NonNull LinearLayout llTopEventContent, @NonNull RelativeLayout rlCurrent,
      @NonNull TextView tvDayOfMonth, @NonNull TextView tvNoEventRemand,
      @NonNull TextView tvWeekOfMonth) {
    this.rootView = rootView;
    this.ivCurrent = ivCurrent;
    this.llBottomEventContent = llBottomEventContent;
    this.llTopEventContent = llTopEventContent;
    this.rlCurrent = rlCurrent;
    this.tvDayOfMonth = tvDayOfMonth;
    this.tvNoEventRemand = tvNoEventRemand;
    this.tvWeekOfMonth = tvWeekOfMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmClItemScheduleEvetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout attributes are not turned into LayoutParams and
    // nothing is attached, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmClItemScheduleEvetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here: the parent only supplies LayoutParams, so inflate returns
    // the inflated root rather than the parent, and addView below attaches it only on request.
    View root = inflater.inflate(R.layout.bm_cl_item_schedule_evet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmClItemScheduleEvetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before looking it up. The first null breaks out with id still
    // holding that view's id. For example, if iv_current and ll_bottom_event_content are found but
    // ll_top_event_content is not, the third break fires and the message names
    // ll_top_event_content. Later views are not checked.
    missingId: {
      id = R.id.iv_current;
      ImageView ivCurrent = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrent == null) {
        break missingId;
      }

      id = R.id.ll_bottom_event_content;
      LinearLayout llBottomEventContent = ViewBindings.findChildViewById(rootView, id);
      if (llBottomEventContent == null) {
        break missingId;
      }

      id = R.id.ll_top_event_content;
      LinearLayout llTopEventContent = ViewBindings.findChildViewById(rootView, id);
      if (llTopEventContent == null) {
        break missingId;
      }

      id = R.id.rl_current;
      RelativeLayout rlCurrent = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrent == null) {
        break missingId;
      }

      id = R.id.tv_day_of_month;
      TextView tvDayOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfMonth == null) {
        break missingId;
      }

      id = R.id.tv_no_event_remand;
      TextView tvNoEventRemand = ViewBindings.findChildViewById(rootView, id);
      if (tvNoEventRemand == null) {
        break missingId;
      }

      id = R.id.tv_week_of_month;
      TextView tvWeekOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekOfMonth == null) {
        break missingId;
      }

      // The cast happens only after all seven lookups succeed, and it throws ClassCastException if
      // the bound view is not a LinearLayout.
      return new BmClItemScheduleEvetBinding((LinearLayout) rootView, ivCurrent,
          llBottomEventContent, llTopEventContent, rlCurrent, tvDayOfMonth, tvNoEventRemand,
          tvWeekOfMonth);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
