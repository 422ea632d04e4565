/*
 * Declares the typed handle for the bm_cl_calendar_base_setting_schedule layout. Public final
 * fields hold the title bar, ten nested select-item bindings and the plain divider views, and the
 * constructor sets all of them once. The static bind and inflate overloads create instances. Those
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which cast whatever ViewDataBinding.bind or inflateInternal returns for this layout's
 * resource id. Because the concrete subclass passes views to the constructor by position, adding
 * or reordering a field means changing the parameter list and every positional caller together.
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

/**
 * Abstract, so it cannot be created with new; the static factories return an instance of a
 * subclass that fills these fields.
 */
public abstract class BmClCalendarBaseSettingScheduleBinding extends ViewDataBinding {

    /**
     * Each select-item field is itself a binding, so a row's views are reached through it (for
     * example include15.tvTitle) rather than directly on this class.
     */
    @NonNull
    public final BmClCalendarBaseSettingSelectItemBinding include15;

    @NonNull
    public final BmClCalendarBaseSettingSelectItemBinding include1d;

    @NonNull
    public final BmClCalendarBaseSettingSelectItemBinding include1h;

    @NonNull
    public final BmClCalendarBaseSettingSelectItemBinding include1w;

    @NonNull
    public final BmClCalendarBaseSettingSelectItemBinding include2d;

    @NonNull
    public final BmClCalendarBaseSettingSelectItemBinding include2h;

    @NonNull
    public final BmClCalendarBaseSettingSelectItemBinding include30;

    @NonNull
    public final BmClCalendarBaseSettingSelectItemBinding include5;

    /**
     * The title bar is stored as the widget itself, not as a nested binding, unlike the other
     * include-prefixed fields.
     */
    @NonNull
    public final CustomLayoutTitleBar includeActionbar;

    @NonNull
    public final BmClCalendarBaseSettingSelectItemBinding includeAtTime;

    @NonNull
    public final BmClCalendarBaseSettingSelectItemBinding includeNone;

    /**
     * The divider fields are typed only as View, so code that needs a narrower widget type must
     * cast.
     */
    @NonNull
    public final View noneDivide;

    @NonNull
    public final View view10;

    @NonNull
    public final View view11;

    @NonNull
    public final View view12;

    @NonNull
    public final View view4;

    @NonNull
    public final View view5;

    @NonNull
    public final View view6;

    @NonNull
    public final View view7;

    @NonNull
    public final View view8;

    @NonNull
    public final View view9;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its per-field observer slots
     * from it. The other arguments are stored in the fields of the same name. Many arguments share
     * a type, so a caller that swaps two of them gets the wrong view in a field without any
     * compile error.
     */
    public BmClCalendarBaseSettingScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BmClCalendarBaseSettingSelectItemBinding include15, BmClCalendarBaseSettingSelectItemBinding include1d,
        BmClCalendarBaseSettingSelectItemBinding include1h, BmClCalendarBaseSettingSelectItemBinding include1w,
        BmClCalendarBaseSettingSelectItemBinding include2d, BmClCalendarBaseSettingSelectItemBinding include2h,
        BmClCalendarBaseSettingSelectItemBinding include30, BmClCalendarBaseSettingSelectItemBinding include5,
        CustomLayoutTitleBar includeActionbar, BmClCalendarBaseSettingSelectItemBinding includeAtTime,
        BmClCalendarBaseSettingSelectItemBinding includeNone, View noneDivide, View view10, View view11, View view12,
        View view4, View view5, View view6, View view7, View view8, View view9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include15 = include15;
        this.include1d = include1d;
        this.include1h = include1h;
        this.include1w = include1w;
        this.include2d = include2d;
        this.include2h = include2h;
        this.include30 = include30;
        this.include5 = include5;
        this.includeActionbar = includeActionbar;
        this.includeAtTime = includeAtTime;
        this.includeNone = includeNone;
        this.noneDivide = noneDivide;
        this.view10 = view10;
        this.view11 = view11;
        this.view12 = view12;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
    }

    /**
     * Wraps views that are already inflated and inflates nothing; the view is expected to be the
     * root of this layout, because bind is given this layout's resource id.
     */
    public static BmClCalendarBaseSettingScheduleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the inflated tree is added to root; root may be null, in which case
     * nothing is attached.
     */
    @NonNull
    public static BmClCalendarBaseSettingScheduleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view's binding is of this class; passing the root of a different layout
     * does not yield this type.
     */
    @Deprecated
    public static BmClCalendarBaseSettingScheduleBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (BmClCalendarBaseSettingScheduleBinding)bind(component, view, R.layout.bm_cl_calendar_base_setting_schedule);
    }

    @Deprecated
    @NonNull
    public static BmClCalendarBaseSettingScheduleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BmClCalendarBaseSettingScheduleBinding)inflateInternal(inflater, R.layout.bm_cl_calendar_base_setting_schedule, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root view itself.
     */
    @NonNull
    public static BmClCalendarBaseSettingScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BmClCalendarBaseSettingScheduleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root with attachToRoot false is the parentless inflation used by
        // inflate(inflater).
        return (BmClCalendarBaseSettingScheduleBinding)inflateInternal(inflater, R.layout.bm_cl_calendar_base_setting_schedule, null, false, component);
    }
}
