/*
 * Exposes the views of the activity_biological_setting layout through a data-binding base class.
 * The static inflate and bind methods hand either the layout resource or an existing view to
 * ViewDataBinding, which builds the concrete subclass and passes the matched views into the
 * constructor. The five view fields are set once in the constructor and stay fixed afterwards.
 * Overloads without a component argument fill in DataBindingUtil's default component.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.im.main.R;
import com.qualatec.im.widget.SettingItemView;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

public abstract class ActivityBiologicalSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutReadReceiptSetting;

  @NonNull
  public final SettingItemView sivShowPreview;

  @NonNull
  public final LinearLayout sivShowPreviewLayout;

  @NonNull
  public final SettingItemView swBiologicalLock;

  @NonNull
  public final CommonDefaultStyleTitleBar titleBar;

  public ActivityBiologicalSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutReadReceiptSetting, SettingItemView sivShowPreview,
      LinearLayout sivShowPreviewLayout, SettingItemView swBiologicalLock,
      CommonDefaultStyleTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutReadReceiptSetting = layoutReadReceiptSetting;
    this.sivShowPreview = sivShowPreview;
    this.sivShowPreviewLayout = sivShowPreviewLayout;
    this.swBiologicalLock = swBiologicalLock;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityBiologicalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload below, which inflates with a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBiologicalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument overload, with the default component filled in. When
    // attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBiologicalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_biological_setting and returns the binding mapped
    // to that layout. The explicit type argument lets the result be returned without a cast.
    return ViewDataBinding.<ActivityBiologicalSettingBinding>inflateInternal(inflater, R.layout.activity_biological_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBiologicalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBiologicalSettingBinding>inflateInternal(inflater, R.layout.activity_biological_setting, null, false, component);
  }

  public static ActivityBiologicalSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBiologicalSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding registered for this layout id and applies it to
    // view. Its result is a general ViewDataBinding, hence the cast.
    return (ActivityBiologicalSettingBinding)bind(component, view, R.layout.activity_biological_setting);
  }
}
