/*
 * Binds another variant of the group-call member row that has no v_line. It finds four views by id
 * and passes null for the parent's vLine field. Setting CallUserInfo, directly or through
 * setVariable, only stores the reference. invalidateAll raises 0x2 and schedules a pass, but
 * executeBindings writes no view and only resets the flags.
 */
package io.rongcloud.beemcall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;
import io.rongcloud.beemcall.BindingVariableIds;

public class LayoutItemGroupCallMemberListBindingLandImpl extends LayoutItemGroupCallMemberListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Root in slot 0 and four ids in slots 1 to 4 give a count of 5. This order matches ArLand
        // but not the variant with v_line.
        sViewsWithIds.put(R.id.cl_ringing, 1);
        sViewsWithIds.put(R.id.tv_ring, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.iv_profile, 4);
    }

    public LayoutItemGroupCallMemberListBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutItemGroupCallMemberListBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects clRinging, ivProfile, tvName, tvRing, vLine, so slots 1, 4, 3, 2 are
        // read and vLine is null.
        super(bindingComponent, root, 0
            , (io.rongcloud.beemcall.main.view.widget.CustomLoading) bindings[1]
            , (io.rongcloud.beemcall.calllog.mainlist.view.UserIcon) bindings[4]
            , (android.view.View) bindings[3]
            , (io.rongcloud.beemcall.main.view.widget.CustomTextView) bindings[2]
            , (android.view.View) null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor leaves 0x2 pending and queues the first pass.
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
        // Any other id returns false; the cast throws ClassCastException for a non-CallUserInfo
        // value.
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
        // Stores the reference only, without setting a flag, notifying, or scheduling a rebind.
        this.mCallUserInfo = CallUserInfo;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expression depends on the variable, so the pass just resets the flags to zero.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
