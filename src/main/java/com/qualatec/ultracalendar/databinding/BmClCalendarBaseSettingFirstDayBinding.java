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

/**
 * Binding for bm_cl_calendar_base_setting_first_day: the title bar and two select-item rows,
 * Sunday and Monday. includeActionbar is a plain CustomLayoutTitleBar view, not a binding.
 */
public abstract class BmClCalendarBaseSettingFirstDayBinding extends ViewDataBinding {

    @NonNull
    public final CustomLayoutTitleBar includeActionbar;

    @NonNull
    public final BmClCalendarBaseSettingSelectItemBinding includeMon;

    @NonNull
    public final BmClCalendarBaseSettingSelectItemBinding includeSun;

    public BmClCalendarBaseSettingFirstDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomLayoutTitleBar includeActionbar, BmClCalendarBaseSettingSelectItemBinding includeMon,
        BmClCalendarBaseSettingSelectItemBinding includeSun) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeActionbar = includeActionbar;
        this.includeMon = includeMon;
        this.includeSun = includeSun;
    }

    /**
     * Uses the default binding component. The view must be the root of
     * bm_cl_calendar_base_setting_first_day.
     */
    public static BmClCalendarBaseSettingFirstDayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BmClCalendarBaseSettingFirstDayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root, the layout params of the inflated root are resolved against root
        // even when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BmClCalendarBaseSettingFirstDayBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (BmClCalendarBaseSettingFirstDayBinding)bind(component, view, R.layout.bm_cl_calendar_base_setting_first_day);
    }

    @Deprecated
    @NonNull
    public static BmClCalendarBaseSettingFirstDayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BmClCalendarBaseSettingFirstDayBinding)inflateInternal(inflater, R.layout.bm_cl_calendar_base_setting_first_day, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so layout_ attributes on the root are not
     * resolved against any parent. Use the three-argument form when they matter.
     */
    @NonNull
    public static BmClCalendarBaseSettingFirstDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BmClCalendarBaseSettingFirstDayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (BmClCalendarBaseSettingFirstDayBinding)inflateInternal(inflater, R.layout.bm_cl_calendar_base_setting_first_day, null, false, component);
    }
}
