/*
 * Binds the group bottom sheet layout by resolving eleven views, and has no expressions to apply.
 * isRTL is accepted through setVariable and setIsRTL but is only stored in mIsRTL: no dirty bit is
 * set and no rebind is requested. The constructor's invalidateAll still schedules a rebind, whose
 * executeBindings only clears the dirty mask.
 */
package io.rongcloud.beemcall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rongcloud.beemcall.BindingVariableIds;
import io.rongcloud.beemcall.R;

public class LayoutGroupBottomSheetBindingImpl extends LayoutGroupBottomSheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_bottom_sheet, 1);
        sViewsWithIds.put(R.id.view_ctrl_bg, 2);
        sViewsWithIds.put(R.id.view_drag, 3);
        sViewsWithIds.put(R.id.ll_ctrl, 4);
        sViewsWithIds.put(R.id.ib_speaker, 5);
        sViewsWithIds.put(R.id.ib_camera, 6);
        sViewsWithIds.put(R.id.ib_mic, 7);
        sViewsWithIds.put(R.id.ib_hand_up, 8);
        sViewsWithIds.put(R.id.rv_call_member_list, 9);
        sViewsWithIds.put(R.id.view_line, 10);
    }

    public LayoutGroupBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten ids above. sIncludes is null since no included binding
        // layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutGroupBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast indexes must agree with sViewsWithIds. For example, ib_camera is put at 6 and
        // bindings[6] is passed as ibCamera.
        super(bindingComponent, root, 0
            , (io.rongcloud.beemcall.main.view.widget.CustomDrawerLayout) bindings[0]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[10]
            );
        // Resets the root's tag read during mapping, then stores this binding on the root so it
        // can be found from the view.
        this.cdlBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2, which keeps hasPendingBindings true until executeBindings runs.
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
        // The unboxing cast throws NullPointerException for null and ClassCastException for a
        // non-Boolean. Unknown ids return false.
        if (BindingVariableIds.isRTL == variableId) {
            setIsRTL((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsRTL(boolean IsRTL) {
        // getIsRTL sees the new value, but no view changes and hasPendingBindings is not affected.
        this.mIsRTL = IsRTL;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on the flags, so they are only cleared, which ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): null
    flag mapping end*/
}
