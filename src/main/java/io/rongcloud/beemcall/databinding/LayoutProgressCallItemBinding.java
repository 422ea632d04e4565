/*
 * Wraps one inflated call item layout and exposes its nine views as final fields, so callers reach
 * them without findViewById. The static inflate and bind methods resolve to ViewDataBinding's
 * inflateInternal or bind with the layout_progress_call_item resource. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent(). LayoutProgressCallItemBindingImpl builds
 * the instance and fills the fields through the constructor below.
 */
package io.rongcloud.beemcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;
import io.rongcloud.beemcall.calllog.mainlist.view.UserIcon;

public abstract class LayoutProgressCallItemBinding extends ViewDataBinding {
    @NonNull
    public final UserIcon icon;

    @NonNull
    public final ConstraintLayout itemContent;

    @NonNull
    public final View itemDivider;

    @NonNull
    public final LinearLayout itemRoot;

    @NonNull
    public final ImageView mediaType;

    @NonNull
    public final TextView othersName;

    @NonNull
    public final ImageView secretLock;

    @NonNull
    public final TextView tapToText;

    @NonNull
    public final TextView userName;

    /**
     * Each view argument is stored unchanged. LayoutProgressCallItemBindingImpl takes them from
     * the array that mapBindings filled and passes 0 as the local field count, because nothing is
     * observed.
     */
    public LayoutProgressCallItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            UserIcon icon, ConstraintLayout itemContent, View itemDivider, LinearLayout itemRoot,
                                            ImageView mediaType, TextView othersName, ImageView secretLock, TextView tapToText,
                                            TextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.itemContent = itemContent;
        this.itemDivider = itemDivider;
        this.itemRoot = itemRoot;
        this.mediaType = mediaType;
        this.othersName = othersName;
        this.secretLock = secretLock;
        this.tapToText = tapToText;
        this.userName = userName;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static LayoutProgressCallItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a hierarchy itself.
     */
    @NonNull
    public static LayoutProgressCallItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that was already inflated from layout_progress_call_item instead of inflating a
     * new one.
     */
    public static LayoutProgressCallItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutProgressCallItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot,
                                                        @Nullable Object component) {
        // The type parameter on inflateInternal fixes the returned type, and the layout id decides
        // which concrete binding the data binding mapper creates.
        return ViewDataBinding.<LayoutProgressCallItemBinding>inflateInternal(inflater, R.layout.layout_progress_call_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutProgressCallItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        return ViewDataBinding.<LayoutProgressCallItemBinding>inflateInternal(inflater, R.layout.layout_progress_call_item, null, false, component);
    }

    @Deprecated
    public static LayoutProgressCallItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the inherited static bind returns ViewDataBinding.
        return (LayoutProgressCallItemBinding)bind(component, view, R.layout.layout_progress_call_item);
    }
}
