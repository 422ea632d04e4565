/*
 * Implements the linked devices binding by tracking changed variables as bits and applying only
 * the affected view updates on the next bind pass. Construction maps the inflated tree into an
 * 18-slot array, stores the typed views, clears the binding tags and then invalidates everything
 * so the first pass writes every bound view. Each setter stores its value, sets its bit, notifies
 * observers and requests a rebind; executeBindings then takes and clears the bits and updates the
 * device name, connection text, login time and session visibility for whichever bits are set.
 */
package com.qualatec.im.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.im.main.BR;

import com.qualatec.im.main.R;

public class LayoutActivityLinkedDevicesBindingImpl extends LayoutActivityLinkedDevicesBinding  {

    /**
     * No included layouts; sViewsWithIds maps plain view ids to their slots in the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 7 to 17 are listed; slots 0 to 6 hold the root and the views that receive
        // bound values, which are found through their binding tags instead.
        sViewsWithIds.put(R.id.linked_devices_toolbar, 7);
        sViewsWithIds.put(R.id.view_line, 8);
        sViewsWithIds.put(R.id.view_bg, 9);
        sViewsWithIds.put(R.id.iv_icon, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.tv_subtitle, 12);
        sViewsWithIds.put(R.id.btn_lind_desktop_device, 13);
        sViewsWithIds.put(R.id.tv_current_device, 14);
        sViewsWithIds.put(R.id.fl_current_device, 15);
        sViewsWithIds.put(R.id.iv_device_type, 16);
        sViewsWithIds.put(R.id.btn_log_out, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;

    public LayoutActivityLinkedDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count, indices 0 to 17, matching the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutActivityLinkedDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (com.qualatec.widget.title.common.CommonDefaultStyleTitleBar) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            );
        // The root and the RelativeLayout at slot 4 have no public field; slot 4 is kept because
        // executeBindings sets its visibility.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags used to find views during mapping are cleared once mapping is done.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvActiveSessionTitle.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvImState.setTag(null);
        this.tvLoginTime.setTag(null);
        this.tvPcDeviceName.setTag(null);
        // setRootTag links the root back to this binding so the binding can later be retrieved
        // from the view.
        setRootTag(root);
        // Runs after every field is assigned because it schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all-variables bit: each update mask below (0x9, 0xa, 0xc) includes
                // it, so a full invalidation refreshes every bound view. Assigning rather than
                // OR-ing also replaces the field's all-ones starting value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value, so a new binding reports
            // pending work until its first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each BR id goes to its own setter; an unknown id changes nothing and returns false.
        if (BR.currentData == variableId) {
            setCurrentData((com.qualatec.im.setting.viewmodel.LinkedDeviceViewModel.LinkedDeviceBean) variable);
        }
        else if (BR.showActiveSession == variableId) {
            // Unboxing needs a non-null Boolean here.
            setShowActiveSession((boolean) variable);
        }
        else if (BR.pcData == variableId) {
            setPcData((com.qualatec.im.setting.viewmodel.LinkedDeviceViewModel.LinkedDeviceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentData(@Nullable com.qualatec.im.setting.viewmodel.LinkedDeviceViewModel.LinkedDeviceBean CurrentData) {
        this.mCurrentData = CurrentData;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to take and clear the flags,
            // so a change made during a bind pass survives for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Observers are told first, then a rebind is scheduled; the views change only when
        // executeBindings runs.
        notifyPropertyChanged(BR.currentData);
        super.requestRebind();
    }
    @Override
    public void setShowActiveSession(boolean ShowActiveSession) {
        this.mShowActiveSession = ShowActiveSession;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showActiveSession);
        super.requestRebind();
    }
    @Override
    public void setPcData(@Nullable com.qualatec.im.setting.viewmodel.LinkedDeviceViewModel.LinkedDeviceBean PcData) {
        this.mPcData = PcData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pcData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means this pass handles exactly the changes made
            // before it started.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualatec.im.setting.viewmodel.LinkedDeviceViewModel.LinkedDeviceBean currentData = mCurrentData;
        boolean showActiveSession = mShowActiveSession;
        java.lang.String currentDataIsConnectedTvImStateAndroidStringBeemMainCurrentDeviceOnlineTvImStateAndroidStringBeemMainCurrentDeviceOffline = null;
        com.qualatec.im.setting.viewmodel.LinkedDeviceViewModel.LinkedDeviceBean pcData = mPcData;
        int mboundView4AndroidVisibilityVISIBLEViewGONE = 0;
        boolean currentDataIsConnectedBoolean01 = false;
        boolean currentDataIsConnected = false;
        java.lang.String pcDataLoginTime = null;
        java.lang.String currentDataDeviceName = null;
        java.lang.String pcDataDeviceName = null;

        // 0x9 means currentData changed or everything was invalidated. After setPcData alone the
        // flags are 0x4: 0x4 & 0x9 and 0x4 & 0xa are zero and 0x4 & 0xc is nonzero, so only the
        // login time and desktop name are rewritten.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null currentData leaves the name null and isConnected false, so tvImState gets
                // the offline string.
                if (currentData != null) {
                    // read currentData.deviceName
                    currentDataDeviceName = currentData.getDeviceName();
                    // read currentData.isConnected
                    currentDataIsConnected = currentData.isImIsConnected();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(currentDataIsConnected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read currentData.isConnected ? @string/beem_main_current_device_online : @string/beem_main_current_device_offline
                currentDataIsConnectedTvImStateAndroidStringBeemMainCurrentDeviceOnlineTvImStateAndroidStringBeemMainCurrentDeviceOffline = ((currentDataIsConnected) ? (tvImState.getResources().getString(R.string.beem_main_current_device_online)) : (tvImState.getResources().getString(R.string.beem_main_current_device_offline)));
        }
        // showActiveSession alone sets the visibility of both the RelativeLayout at slot 4 and the
        // session title.
        if ((dirtyFlags & 0xaL) != 0) {



                // read showActiveSession ? View.VISIBLE : View.GONE
                mboundView4AndroidVisibilityVISIBLEViewGONE = ((showActiveSession) ? (View.VISIBLE) : (View.GONE));
                // read showActiveSession
                currentDataIsConnectedBoolean01 = showActiveSession;
            if((dirtyFlags & 0xaL) != 0) {
                if(currentDataIsConnectedBoolean01) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // A null pcData leaves both login time and desktop name null for the text writes
                // below.
                if (pcData != null) {
                    // read pcData.loginTime
                    pcDataLoginTime = pcData.getLoginTime();
                    // read pcData.deviceName
                    pcDataDeviceName = pcData.getDeviceName();
                }
        }
        // Views are written only after all values are computed, grouped by the same masks, so each
        // group is touched only when its inputs changed.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView4.setVisibility(mboundView4AndroidVisibilityVISIBLEViewGONE);
            this.tvActiveSessionTitle.setVisibility(mboundView4AndroidVisibilityVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, currentDataDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvImState, currentDataIsConnectedTvImStateAndroidStringBeemMainCurrentDeviceOnlineTvImStateAndroidStringBeemMainCurrentDeviceOffline);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoginTime, pcDataLoginTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPcDeviceName, pcDataDeviceName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentData
        flag 1 (0x2L): showActiveSession
        flag 2 (0x4L): pcData
        flag 3 (0x8L): null
        flag 4 (0x10L): currentData.isConnected ? @string/beem_main_current_device_online : @string/beem_main_current_device_offline
        flag 5 (0x20L): currentData.isConnected ? @string/beem_main_current_device_online : @string/beem_main_current_device_offline
        flag 6 (0x40L): showActiveSession ? View.VISIBLE : View.GONE
        flag 7 (0x80L): showActiveSession ? View.VISIBLE : View.GONE
    flag mapping end*/
}
