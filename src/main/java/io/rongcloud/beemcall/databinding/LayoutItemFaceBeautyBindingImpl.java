/*
 * Binds the portrait face-beauty item layout to the LayoutItemFaceBeautyBinding view fields, with
 * no data variables. mapBindings fills six slots, with the root in slot 0 and the ids in
 * sViewsWithIds in their mapped slots; the private constructor casts each slot into a superclass
 * field. A single dirty bit is set by invalidateAll and cleared by executeBindings, and
 * hasPendingBindings reports it; no view is changed on rebind.
 */
package io.rongcloud.beemcall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rongcloud.beemcall.R;

public class LayoutItemFaceBeautyBindingImpl extends LayoutItemFaceBeautyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // This layout orders its ids differently from the landscape variants: item_name is slot 5
        // here, so the CustomTextView argument reads bindings[5].
        sViewsWithIds.put(R.id.item_content_parent, 1);
        sViewsWithIds.put(R.id.item_content, 2);
        sViewsWithIds.put(R.id.download_big_oval, 3);
        sViewsWithIds.put(R.id.download_small_oval, 4);
        sViewsWithIds.put(R.id.item_name, 5);
    }

    public LayoutItemFaceBeautyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutItemFaceBeautyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (io.rongcloud.beemcall.main.view.widget.PointImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (io.rongcloud.beemcall.main.view.widget.CustomTextView) bindings[5]
            );
        // Slot 0 is the root container; its tag is cleared so setRootTag can record this binding
        // on the root.
        this.itemContentViewgroup.setTag(null);
        setRootTag(root);
        // Sets the sole dirty bit and requests a rebind, so the binding starts out pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 maps to null in the flag table below; hasPendingBindings treats any non-zero
                // value as pending.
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
     * Nothing is bindable here, so any variableId is accepted and true is returned without storing
     * the value.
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
        // With no expressions, a pass only zeroes the flags under the same lock the other methods
        // use.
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
