/*
 * Concrete binding for activity_meeting_setting, with no variables and no observable fields, so
 * its binding work comes down to tracking a dirty flag. The public constructor maps the layout's
 * views into a four-slot array and passes slots 1 to 3 to the parent's fields, keeping slot 0 as
 * the root LinearLayout. executeBindings then only clears the flag that invalidateAll set.
 */
package com.qualatec.im.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualatec.im.main.R;
import com.qualatec.im.widget.SettingItemView;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

public class ActivityMeetingSettingBindingImpl extends ActivityMeetingSettingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    // Each id maps to its slot in the array built by mapBindings; slot 0 is left for the root,
    // which is why the array size passed there is 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.beem_setting_2c_notification_toolbar, 1);
    sViewsWithIds.put(R.id.sw_enable_password, 2);
    sViewsWithIds.put(R.id.sw_enable_wait, 3);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityMeetingSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityMeetingSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 matches onFieldChange, which reports no change for any field.
    super(bindingComponent, root, 0
      , (com.qualatec.widget.title.common.CommonDefaultStyleTitleBar) bindings[1]
      , (com.qualatec.im.widget.SettingItemView) bindings[2]
      , (com.qualatec.im.widget.SettingItemView) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
