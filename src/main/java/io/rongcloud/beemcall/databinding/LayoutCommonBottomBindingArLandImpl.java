/*
 * Implements one variant of the layout_common_bottom binding, which has no variables and only
 * locates views. The id table assigns each of the nine non-root ids a slot from 1 to 9, and
 * mapBindings fills a ten-slot array with the root at slot 0. The constructor casts every slot to
 * its type and passes them to the parent in field order. There are no expressions, so after
 * invalidateAll schedules a pass, executeBindings only clears the dirty flag.
 */
package io.rongcloud.beemcall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;

public class LayoutCommonBottomBindingArLandImpl extends LayoutCommonBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must agree with the indices cast in the constructor. For example,
        // tv_time at 4 is cast to CustomTextView and becomes tvTime, the last super argument.
        sViewsWithIds.put(R.id.rl_top_buttons, 1);
        sViewsWithIds.put(R.id.ib_add_member, 2);
        sViewsWithIds.put(R.id.ll_encrypted_call, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.ll_join_number, 5);
        sViewsWithIds.put(R.id.tv_join_number, 6);
        sViewsWithIds.put(R.id.ib_turn_camera, 7);
        sViewsWithIds.put(R.id.ib_show_popup_window, 8);
        sViewsWithIds.put(R.id.gv_bottom_sheet, 9);
    }

    public LayoutCommonBottomBindingArLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus the nine ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutCommonBottomBindingArLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since this binding observes nothing.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (io.rongcloud.beemcall.main.view.widget.GroupCallBottomSheet) bindings[9]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (io.rongcloud.beemcall.main.view.widget.CustomTextView) bindings[6]
            , (io.rongcloud.beemcall.main.view.widget.CustomTextView) bindings[4]
            );
        // Only the root was found through a binding tag, because the other views were looked up by
        // id, so only its tag is cleared.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and no variable stands behind it; it forces a single
                // initial pass.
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
            // No variables are declared, so nothing is stored and every id is reported as
            // accepted.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never schedule a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass just resets the flag to 0, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
