/*
 * Binds one arrangement of the common bottom layout. The public constructor walks the inflated
 * view tree once and collects the root plus nine id-tagged views into a ten-slot array. The
 * private constructor then passes those views to the superclass as typed fields. No variables or
 * observed fields exist, so the only state is a dirty-flag word guarded by the instance lock.
 * Construction tags the root with this binding, marks it dirty and requests a rebind;
 * executeBindings only clears the flags, after which hasPendingBindings reports false.
 */
package io.rongcloud.beemcall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;

public class LayoutCommonBottomBindingImpl extends LayoutCommonBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id is mapped to its slot in the bindings array; slot 0 is kept for the root layout,
        // so the ids take slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top_buttons, 1);
        sViewsWithIds.put(R.id.ib_show_popup_window, 2);
        sViewsWithIds.put(R.id.ib_turn_camera, 3);
        sViewsWithIds.put(R.id.ll_encrypted_call, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.ll_join_number, 6);
        sViewsWithIds.put(R.id.tv_join_number, 7);
        sViewsWithIds.put(R.id.ib_add_member, 8);
        sViewsWithIds.put(R.id.gv_bottom_sheet, 9);
    }

    public LayoutCommonBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The size 10 is one more than the highest slot used (9), so every index from 0 to 9 that
        // the private constructor reads exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LayoutCommonBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed. The casts follow the superclass parameter order rather
        // than slot order, so slot 8 (add member) is read before slot 2 (popup button).
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (io.rongcloud.beemcall.main.view.widget.GroupCallBottomSheet) bindings[9]
                , (android.widget.ImageButton) bindings[8]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.ImageButton) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[1]
                , (io.rongcloud.beemcall.main.view.widget.CustomTextView) bindings[7]
                , (io.rongcloud.beemcall.main.view.widget.CustomTextView) bindings[5]
        );
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.clRoot.setTag(null);
        setRootTag(root);
        // Starts out dirty so that one rebind pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only flag 0, the root, is defined, so 0x1L marks everything dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work until executeBindings resets the word to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and value without storing anything, since this layout declares
        // no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported back.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing bound, a pass consists only of clearing the flags under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): root
    flag mapping end*/
}
