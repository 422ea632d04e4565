package io.rongcloud.beemcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;

/**
 * Holds the id'd views of layout_progress_call_im_notice, the conversation's notice bar for an
 * unfinished group call.
 */
public abstract class LayoutProgressCallImNoticeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout closeLayout;

    @NonNull
    public final LinearLayout itemContent;

    @NonNull
    public final ImageView mediaType;

    @NonNull
    public final TextView othersName;

    @NonNull
    public final TextView tapToText;

    @NonNull
    public final TextView userName;

    /**
     * View arguments come in alphabetical field order, as for the other bindings of this module.
     */
    public LayoutProgressCallImNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             FrameLayout closeLayout, LinearLayout itemContent, ImageView mediaType,
                                             TextView othersName, TextView tapToText, TextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeLayout = closeLayout;
        this.itemContent = itemContent;
        this.mediaType = mediaType;
        this.othersName = othersName;
        this.tapToText = tapToText;
        this.userName = userName;
    }

    @NonNull
    public static LayoutProgressCallImNoticeBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutProgressCallImNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutProgressCallImNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutProgressCallImNoticeBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot,
                                                        @Nullable Object component) {
        return ViewDataBinding.<LayoutProgressCallImNoticeBinding>inflateInternal(inflater, R.layout.layout_progress_call_im_notice, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutProgressCallImNoticeBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        return ViewDataBinding.<LayoutProgressCallImNoticeBinding>inflateInternal(inflater, R.layout.layout_progress_call_im_notice, null, false, component);
    }

    @Deprecated
    public static LayoutProgressCallImNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutProgressCallImNoticeBinding)bind(component, view, R.layout.layout_progress_call_im_notice);
    }
}
