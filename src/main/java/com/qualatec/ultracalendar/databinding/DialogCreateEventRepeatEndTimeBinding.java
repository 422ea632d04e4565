/*
 * Exposes the views of the dialog_create_event_repeat_end_time layout as final, non-null fields.
 * These include the imported CalendarView from the ultracommon module, not the platform widget,
 * and a SwitchButton from another package. Inflation always goes through bind, which resolves
 * eight ids in order. bind returns a binding only if every one is found, and otherwise throws with
 * the name of the first that is not.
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
import com.qualatec.ultracommon.calendarview.CalendarView;
import com.qualatec.widget.SwitchButton;

public final class DialogCreateEventRepeatEndTimeBinding implements ViewBinding {
  /**
   * Holds the root that bind cast to LinearLayout, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Typed as the imported CalendarView class. A platform CalendarView under this id would not
   * match and would fail with ClassCastException in bind.
   */
  @NonNull
  public final CalendarView clTimeSelect;

  @NonNull
  public final SwitchButton switchNeverEnd;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvRepeatEndWarn;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvYear;

  /**
   * Private constructor that stores the views bind has already found, so no field can be null.
   */
  private DialogCreateEventRepeatEndTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull CalendarView clTimeSelect,
      @NonNull SwitchButton switchNeverEnd, @NonNull TextView tvDay,
      @NonNull TextView tvRepeatEndWarn, @NonNull TextView tvSave, @NonNull TextView tvSelectTime,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clTimeSelect = clTimeSelect;
    this.switchNeverEnd = switchNeverEnd;
    this.tvDay = tvDay;
    this.tvRepeatEndWarn = tvRepeatEndWarn;
    this.tvSave = tvSave;
    this.tvSelectTime = tvSelectTime;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateEventRepeatEndTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateEventRepeatEndTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the result is the layout root. The parent, if any, only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.dialog_create_event_repeat_end_time, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateEventRepeatEndTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported below.
    int id;
    // A break here skips the return below. id is left naming the failed view, and the error path
    // reports it.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cl_time_select;
      // Returns null when no descendant of the root has this id, which triggers the break below
      // rather than an exception.
      CalendarView clTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (clTimeSelect == null) {
        break missingId;
      }

      id = R.id.switch_never_end;
      SwitchButton switchNeverEnd = ViewBindings.findChildViewById(rootView, id);
      if (switchNeverEnd == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_repeat_end_warn;
      TextView tvRepeatEndWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatEndWarn == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Only reached after all eight views were found, so every argument is non-null.
      return new DialogCreateEventRepeatEndTimeBinding((LinearLayout) rootView, btnBack,
          clTimeSelect, switchNeverEnd, tvDay, tvRepeatEndWarn, tvSave, tvSelectTime, tvYear);
    }
    // Resolves the failed id to a name such as package:id/tv_year so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
