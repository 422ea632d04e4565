/*
 * Binds the views of the dialog_create_event_repeat_custom layout, including a RepeatPicker from
 * another module, to final fields. Both inflate overloads create the tree and delegate to bind.
 * bind checks nine ids in a fixed order and either constructs the binding from the found views or
 * throws, naming the first id that had no view. getRoot exposes the LinearLayout the binding was
 * built from.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.widget.BaseSelectItem;
import com.qualatec.ultracommon.timepicker.RepeatPicker;

public final class DialogCreateEventRepeatCustomBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after casting it to LinearLayout. A root of any other class
   * ends bind with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseSelectItem bstSameDay;

  @NonNull
  public final BaseSelectItem bstSameWeek;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout llMonthSelect;

  @NonNull
  public final RepeatPicker picker;

  /**
   * Declared as LinearLayout whatever its name suggests. bind assigns the lookup result to that
   * type, so a view of another class under this id fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout rlWeekSelect;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvSelectTip;

  @NonNull
  public final TextView tvWeekSelect;

  /**
   * Only bind calls this, and only after all nine lookups returned non-null views.
   */
  private DialogCreateEventRepeatCustomBinding(@NonNull LinearLayout rootView,
      @NonNull BaseSelectItem bstSameDay, @NonNull BaseSelectItem bstSameWeek,
      @NonNull ImageButton btnBack, @NonNull LinearLayout llMonthSelect,
      @NonNull RepeatPicker picker, @NonNull LinearLayout rlWeekSelect, @NonNull TextView tvDone,
      @NonNull TextView tvSelectTip, @NonNull TextView tvWeekSelect) {
    this.rootView = rootView;
    this.bstSameDay = bstSameDay;
    this.bstSameWeek = bstSameWeek;
    this.btnBack = btnBack;
    this.llMonthSelect = llMonthSelect;
    this.picker = picker;
    this.rlWeekSelect = rlWeekSelect;
    this.tvDone = tvDone;
    this.tvSelectTip = tvSelectTip;
    this.tvWeekSelect = tvWeekSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateEventRepeatCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateEventRepeatCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the value returned is the
    // layout's own root and not the parent. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_create_event_repeat_custom, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateEventRepeatCustomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported below.
    int id;
    // On the first null result, control breaks to the statements after this block. The variable id
    // then still holds the id of the view that was not found.
    missingId: {
      id = R.id.bst_same_day;
      BaseSelectItem bstSameDay = ViewBindings.findChildViewById(rootView, id);
      if (bstSameDay == null) {
        break missingId;
      }

      id = R.id.bst_same_week;
      BaseSelectItem bstSameWeek = ViewBindings.findChildViewById(rootView, id);
      if (bstSameWeek == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ll_month_select;
      LinearLayout llMonthSelect = ViewBindings.findChildViewById(rootView, id);
      if (llMonthSelect == null) {
        break missingId;
      }

      id = R.id.picker;
      // Generic lookup: the target type of the assignment fixes the view class expected for this
      // id.
      RepeatPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.rl_week_select;
      LinearLayout rlWeekSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlWeekSelect == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_select_tip;
      TextView tvSelectTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTip == null) {
        break missingId;
      }

      id = R.id.tv_week_select;
      TextView tvWeekSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekSelect == null) {
        break missingId;
      }

      // Reached only if no lookup broke out of the block.
      return new DialogCreateEventRepeatCustomBinding((LinearLayout) rootView, bstSameDay,
          bstSameWeek, btnBack, llMonthSelect, picker, rlWeekSelect, tvDone, tvSelectTip,
          tvWeekSelect);
    }
    // getResourceName maps the failed id to a readable name of the form package:id/name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with NullPointerException so a layout and binding that disagree are caught as
    // soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
