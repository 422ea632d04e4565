/*
 * Holds typed references to the views of the bm_cl_calendar_content_setting layout, and creates
 * them either by inflating that layout or by binding a view already inflated from it. The
 * constructor fills the public fields once and nothing reassigns them. Two of the fields are
 * bindings of a nested item layout and the rest are plain views. Each convenience bind or inflate
 * overload adds DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload that
 * takes an explicit component and does the work.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultracalendar.R;
import com.qualatec.widget.title.custom.CustomLayoutTitleBar;

public abstract class BmClCalendarContentSettingBinding extends ViewDataBinding {
  @NonNull
  public final CustomLayoutTitleBar includeActionbar;

  /**
   * Binding of the nested select-item layout, paired with includeDetail below; both have the same
   * type because the same layout is included twice.
   */
  @NonNull
  public final BmClCalendarBaseSettingSelectItemBinding includeBusy;

  @NonNull
  public final BmClCalendarBaseSettingSelectItemBinding includeDetail;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * The Impl subclass calls this with views it has already located; _localFieldCount goes to
   * ViewDataBinding unchanged, and the subclass passes 2, one for each nested binding it observes.
   */
  public BmClCalendarContentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomLayoutTitleBar includeActionbar, BmClCalendarBaseSettingSelectItemBinding includeBusy,
      BmClCalendarBaseSettingSelectItemBinding includeDetail, View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeActionbar = includeActionbar;
    this.includeBusy = includeBusy;
    this.includeDetail = includeDetail;
    this.view1 = view1;
    this.view2 = view2;
  }

  public static BmClCalendarContentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BmClCalendarContentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BmClCalendarContentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClCalendarContentSettingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the general ViewDataBinding returned for this layout id to this class.
    return (BmClCalendarContentSettingBinding)bind(bindingComponent, view, R.layout.bm_cl_calendar_content_setting);
  }

  @Deprecated
  @NonNull
  public static BmClCalendarContentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (BmClCalendarContentSettingBinding)inflateInternal(inflater, R.layout.bm_cl_calendar_content_setting, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static BmClCalendarContentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // the caller must add it to a hierarchy itself.
    return (BmClCalendarContentSettingBinding)inflateInternal(inflater, R.layout.bm_cl_calendar_content_setting, null, false, bindingComponent);
  }
}
