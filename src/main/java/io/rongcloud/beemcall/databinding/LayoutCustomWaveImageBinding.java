/*
 * Declares the avatar and Lottie animation view fields of the custom wave image layout, along with
 * the static factories that produce a binding for it. Every bind overload ends in the library's
 * bind with R.layout.layout_custom_wave_image. Every inflate overload ends in inflateInternal with
 * the same layout id. Overloads without a component pass DataBindingUtil's default component, and
 * results are cast to this abstract type, so callers never name the concrete subclass.
 */
package io.rongcloud.beemcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import io.rongcloud.beemcall.R;
import io.rongcloud.beemcall.calllog.mainlist.view.UserIcon;

public abstract class LayoutCustomWaveImageBinding extends ViewDataBinding {
    @NonNull
    public final UserIcon ivAvatar;
    @NonNull
    public final LottieAnimationView waveView;

    /**
     * Stores the two views once; the subclass must pass them in this parameter order, avatar
     * first.
     */
    public LayoutCustomWaveImageBinding(Object _bindingComponent, View _root,
        int _localFieldCount, UserIcon ivAvatar, LottieAnimationView waveView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.waveView = waveView;
    }

    public static LayoutCustomWaveImageBinding bind(@NonNull View view) {
        // Uses the default component so callers need not supply one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCustomWaveImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, root must be non-null for the inflated view to be added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCustomWaveImageBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (LayoutCustomWaveImageBinding) bind(bindingComponent, view,
            R.layout.layout_custom_wave_image);
    }

    @Deprecated
    @NonNull
    public static LayoutCustomWaveImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Shares the layout id with bind, so both paths produce bindings for the same layout.
        return (LayoutCustomWaveImageBinding) inflateInternal(inflater, R.layout.layout_custom_wave_image,
            root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutCustomWaveImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCustomWaveImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a hierarchy.
        return (LayoutCustomWaveImageBinding) inflateInternal(inflater, R.layout.layout_custom_wave_image,
            null, false, bindingComponent);
    }
}
