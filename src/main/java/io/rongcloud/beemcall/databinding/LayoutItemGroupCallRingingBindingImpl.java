package io.rongcloud.beemcall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;
import io.rongcloud.beemcall.BindingVariableIds;

/**
 * Row of the group-call ringing list. GroupCallRingingAdapter sets callUserInfo and then drives the
 * other views itself; the binding shows the member's name.
 */
public class LayoutItemGroupCallRingingBindingImpl extends LayoutItemGroupCallRingingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    static {
        // Values are indices into the bindings array, with 0 kept for the root.
        sViewsWithIds.put(R.id.cl_ringing, 1);
        sViewsWithIds.put(R.id.iv_connected, 2);
        sViewsWithIds.put(R.id.iv_profile, 3);
        sViewsWithIds.put(R.id.tvName, 4);
    }

    public LayoutItemGroupCallRingingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutItemGroupCallRingingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (io.rongcloud.beemcall.main.view.widget.CustomLoading) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (io.rongcloud.beemcall.calllog.mainlist.view.UserIcon) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BindingVariableIds.callUserInfo == variableId) {
            setCallUserInfo((io.rongcloud.beemcall.main.model.beans.CallUserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallUserInfo(@Nullable io.rongcloud.beemcall.main.model.beans.CallUserInfo CallUserInfo) {
        this.mCallUserInfo = CallUserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0 && mCallUserInfo != null) {
            tvName.setText(mCallUserInfo.getBaseInfo().getUserName());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
