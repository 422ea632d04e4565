/*
 * Binds a second arrangement of the common bottom layout to the same LayoutCommonBottomBinding
 * fields that LayoutCommonBottomBindingImpl fills, so callers can treat both through one type. The
 * constructor maps the root and nine id-tagged views into a ten-slot array using its own
 * numbering. It casts those views into the superclass fields, tags the root and requests a first
 * rebind. With no variables or observed fields, binding work amounts to setting and clearing one
 * dirty-flag word under the instance lock.
 */
package io.rongcloud.beemcall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;

public class LayoutCommonBottomBindingLandImpl extends LayoutCommonBottomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The same nine ids are numbered differently from LayoutCommonBottomBindingImpl (add
        // member is slot 2 here, 8 there), so this table and the casts below must be changed
        // together.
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

    public LayoutCommonBottomBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Ten slots cover the root at index 0 and the nine ids at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutCommonBottomBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pair superclass parameters with this table's slots. The add-member, popup and
        // camera buttons come from slots 2, 8 and 7, and the two text views from 6 and 4.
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
        // The root's tag is cleared, then this binding is stored on the root so the view can lead
        // back to it.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so 0x1L is the fully dirty state.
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
        // Any id is accepted and nothing is kept, because the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there are no field changes to handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The first and every later pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): root
    flag mapping end*/
}
