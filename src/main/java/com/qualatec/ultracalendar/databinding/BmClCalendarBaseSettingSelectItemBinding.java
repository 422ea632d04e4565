/*
 * Declares the typed handle for the bm_cl_calendar_base_setting_select_item row layout, exposing
 * its title text and selection image as final fields set by the constructor. The bind and inflate
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads. Those cast the result of ViewDataBinding.bind or inflateInternal for this layout's
 * resource id. The schedule binding holds ten instances of this class, one per row.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultracalendar.R;

public abstract class BmClCalendarBaseSettingSelectItemBinding extends ViewDataBinding {

    /**
     * The constructor takes ivSelect before tvTitle, even though tvTitle has the lower slot number
     * in the implementation.
     */
    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount sizes ViewDataBinding's observer slots; the two views are stored as given.
     */
    public BmClCalendarBaseSettingSelectItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivSelect, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelect = ivSelect;
        this.tvTitle = tvTitle;
    }

    /**
     * Wraps an existing select-item root and inflates nothing.
     */
    public static BmClCalendarBaseSettingSelectItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BmClCalendarBaseSettingSelectItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BmClCalendarBaseSettingSelectItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view's binding belongs to this class.
        return (BmClCalendarBaseSettingSelectItemBinding)bind(component, view, R.layout.bm_cl_calendar_base_setting_select_item);
    }

    @Deprecated
    @NonNull
    public static BmClCalendarBaseSettingSelectItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BmClCalendarBaseSettingSelectItemBinding)inflateInternal(inflater, R.layout.bm_cl_calendar_base_setting_select_item, root, attachToRoot, component);
    }

    @NonNull
    public static BmClCalendarBaseSettingSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BmClCalendarBaseSettingSelectItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Parentless inflation; the caller attaches the returned root view.
        return (BmClCalendarBaseSettingSelectItemBinding)inflateInternal(inflater, R.layout.bm_cl_calendar_base_setting_select_item, null, false, component);
    }
}
