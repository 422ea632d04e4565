/*
 * Base of the group call notice binding: it holds five bindable values (duration text,
 * audio-or-video flag, name, top padding and a visibility switch). The setters are left to
 * LayoutProgressGroupCallNoticeBindingImpl, which marks dirty bits and rebinds. Getters return the
 * stored values directly. The static inflate and bind methods resolve to the
 * layout_progress_group_call_notice resource through ViewDataBinding.
 */
package io.rongcloud.beemcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;

public abstract class LayoutProgressGroupCallNoticeBinding extends ViewDataBinding {
    /**
     * Written by setDuration and shown in the last TextView of the layout by the next binding
     * pass.
     */
    @Bindable
    protected String mDuration;

    /**
     * true selects the voice icon and false the video icon in the ImageView.
     */
    @Bindable
    protected boolean mIsAudio;

    @Bindable
    protected String mName;

    /**
     * Top padding, in pixels, applied to the root FrameLayout.
     */
    @Bindable
    protected int mPadding;

    /**
     * Passed to setVisible for the root and both TextViews on each pass that sees its bit.
     */
    @Bindable
    protected boolean mShowCurrCall;

    /**
     * Unlike the item bindings, no view fields are exposed here; the concrete class keeps its
     * views private.
     */
    public LayoutProgressGroupCallNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract so the concrete class can record the change in its dirty flags before a rebind.
     */
    public abstract void setDuration(@Nullable String duration);

    @Nullable
    public String getDuration() {
        return mDuration;
    }

    public abstract void setIsAudio(boolean isAudio);

    public boolean getIsAudio() {
        return mIsAudio;
    }

    public abstract void setName(@Nullable String name);

    @Nullable
    public String getName() {
        return mName;
    }

    public abstract void setPadding(int padding);

    public int getPadding() {
        return mPadding;
    }

    public abstract void setShowCurrCall(boolean showCurrCall);

    public boolean getShowCurrCall() {
        return mShowCurrCall;
    }

    @NonNull
    public static LayoutProgressGroupCallNoticeBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutProgressGroupCallNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutProgressGroupCallNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutProgressGroupCallNoticeBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot,
                                                               @Nullable Object component) {
        return ViewDataBinding.<LayoutProgressGroupCallNoticeBinding>inflateInternal(inflater, R.layout.layout_progress_group_call_notice, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutProgressGroupCallNoticeBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
        return ViewDataBinding.<LayoutProgressGroupCallNoticeBinding>inflateInternal(inflater, R.layout.layout_progress_group_call_notice, null, false, component);
    }

    @Deprecated
    public static LayoutProgressGroupCallNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the ViewDataBinding that the inherited bind returns.
        return (LayoutProgressGroupCallNoticeBinding)bind(component, view, R.layout.layout_progress_group_call_notice);
    }
}
