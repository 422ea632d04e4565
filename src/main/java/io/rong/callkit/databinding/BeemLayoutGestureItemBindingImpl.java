/*
 * Concrete gesture item binding that maps the inflated tree into the base class fields and
 * otherwise binds nothing. showBluePoint can be set through setShowBluePoint or setVariable, but
 * the value is only stored; executeBindings never reads it or touches a view. The dirty-flag cycle
 * still runs: invalidateAll sets bit 0x2 and requests a rebind, and executeBindings clears the
 * flags under the object lock, which turns hasPendingBindings false.
 */
package io.rong.callkit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.rong.callkit.BR;
import io.rong.callkit.R;

public class BeemLayoutGestureItemBindingImpl extends BeemLayoutGestureItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every child is found by id into slots 1 to 6, and slot 0 is the root, which gives the
        // seven slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_gesture_icon, 1);
        sViewsWithIds.put(R.id.downloading_background, 2);
        sViewsWithIds.put(R.id.download_big_oval, 3);
        sViewsWithIds.put(R.id.download_small_oval, 4);
        sViewsWithIds.put(R.id.view_blue_point, 5);
        sViewsWithIds.put(R.id.iv_gesture_selected, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BeemLayoutGestureItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BeemLayoutGestureItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            );
        // The root ConstraintLayout is kept privately; setRootTag then links the root view back to
        // this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit. Because there are no expressions, it only marks the
                // binding as pending until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id leaves variableSet false, so the caller learns that this binding has no
        // such variable.
        if (BR.showBluePoint == variableId) {
            setShowBluePoint((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowBluePoint(boolean ShowBluePoint) {
        // Stored only: no dirty bit is set and no rebind is requested, since nothing in
        // executeBindings depends on this value.
        this.mShowBluePoint = ShowBluePoint;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is this pass's only effect, and it resets hasPendingBindings to
            // false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showBluePoint
    flag mapping end*/
}
