/*
 * Binds one face-beauty item layout to the LayoutItemFaceBeautyBinding view fields; this layout
 * has no data variables. The public constructor asks mapBindings for a six-slot array. The root
 * goes in slot 0 and each id listed in sViewsWithIds goes in its mapped slot. The private
 * constructor then casts those slots into the superclass fields. Rebinding does no view work:
 * invalidateAll sets one dirty bit, executeBindings only clears it, and hasPendingBindings reports
 * whether that bit is set.
 */
package io.rongcloud.beemcall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rongcloud.beemcall.R;

public class LayoutItemFaceBeautyBindingArLandImpl extends LayoutItemFaceBeautyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These slot numbers must match the bindings[] indices cast below: item_name in slot 1
        // becomes the CustomTextView argument, and the two download ovals fill slots 4 and 5.
        sViewsWithIds.put(R.id.item_name, 1);
        sViewsWithIds.put(R.id.item_content_parent, 2);
        sViewsWithIds.put(R.id.item_content, 3);
        sViewsWithIds.put(R.id.download_big_oval, 4);
        sViewsWithIds.put(R.id.download_small_oval, 5);
    }

    public LayoutItemFaceBeautyBindingArLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length: slot 0 for the root plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutItemFaceBeautyBindingArLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (io.rongcloud.beemcall.main.view.widget.PointImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (io.rongcloud.beemcall.main.view.widget.CustomTextView) bindings[1]
            );
        // itemContentViewgroup is slot 0, the root ConstraintLayout. Its tag is cleared before
        // setRootTag(root) attaches this binding to it.
        this.itemContentViewgroup.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so hasPendingBindings returns true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, mapped to null in the table below; any non-zero value
                // counts as pending.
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

    /**
     * No variables exist for this layout, so the id and value are ignored and every call returns
     * true.
     */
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
        // There are no expressions to apply; resetting to 0 under the lock is all a pass does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
