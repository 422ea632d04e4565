/*
 * Holds typed references to the views of the bm_cl_calendar_setting layout, which nests four
 * copies of the setting-item layout beside a title bar, four text views and a plain view. The
 * constructor fills every public field once, and the Impl subclass supplies them after locating
 * them in the inflated tree. The non-deprecated bind and inflate overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take an
 * explicit component.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultracalendar.R;
import com.qualatec.widget.title.custom.CustomLayoutTitleBar;

public abstract class BmClCalendarSettingBinding extends ViewDataBinding {
  /**
   * One of four bindings of the same item layout; each exposes that layout's title, content text,
   * arrow and switch through its own fields.
   */
  @NonNull
  public final BmClCalendarSettingItemBinding icContOpen;

  @NonNull
  public final BmClCalendarSettingItemBinding icFirstDay;

  @NonNull
  public final BmClCalendarSettingItemBinding icThirdParty;

  @NonNull
  public final CustomLayoutTitleBar includeActionbar;

  @NonNull
  public final BmClCalendarSettingItemBinding includeSchedule;

  @NonNull
  public final TextView tvDefaultReminder;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvWorkingDay;

  @NonNull
  public final View view3;

  /**
   * Parameters come in alphabetical field order, not layout order; the Impl passes slots 3, 2, 4,
   * 5 and 1 as the first five arguments, so the argument positions must line up with that mapping.
   */
  public BmClCalendarSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BmClCalendarSettingItemBinding icContOpen, BmClCalendarSettingItemBinding icFirstDay,
      BmClCalendarSettingItemBinding icThirdParty, CustomLayoutTitleBar includeActionbar,
      BmClCalendarSettingItemBinding includeSchedule, TextView tvDefaultReminder, TextView tvPrivacy,
      TextView tvThird, TextView tvWorkingDay, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icContOpen = icContOpen;
    this.icFirstDay = icFirstDay;
    this.icThirdParty = icThirdParty;
    this.includeActionbar = includeActionbar;
    this.includeSchedule = includeSchedule;
    this.tvDefaultReminder = tvDefaultReminder;
    this.tvPrivacy = tvPrivacy;
    this.tvThird = tvThird;
    this.tvWorkingDay = tvWorkingDay;
    this.view3 = view3;
  }

  public static BmClCalendarSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BmClCalendarSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BmClCalendarSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClCalendarSettingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the ViewDataBinding returned for layout bm_cl_calendar_setting to this type.
    return (BmClCalendarSettingBinding)bind(bindingComponent, view, R.layout.bm_cl_calendar_setting);
  }

  @Deprecated
  @NonNull
  public static BmClCalendarSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (BmClCalendarSettingBinding)inflateInternal(inflater, R.layout.bm_cl_calendar_setting, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static BmClCalendarSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with no parent and attachToRoot false, so the caller adds the returned
    // root view to a hierarchy.
    return (BmClCalendarSettingBinding)inflateInternal(inflater, R.layout.bm_cl_calendar_setting, null, false, bindingComponent);
  }
}
