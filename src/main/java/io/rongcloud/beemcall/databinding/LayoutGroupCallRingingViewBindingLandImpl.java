/*
 * Second concrete binding for the same layout id, with the same id-to-slot table and the same
 * dirty-flag handling as LayoutGroupCallRingingViewBindingImpl. The library picks which of the two
 * to build when it maps the inflated root, and callers only see the abstract
 * LayoutGroupCallRingingViewBinding type. Views reach the parent through mapBindings, and since
 * the layout has no variables, a rebind just resets the flag.
 */
package io.rongcloud.beemcall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;

public class LayoutGroupCallRingingViewBindingLandImpl extends LayoutGroupCallRingingViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included bound layouts.
        sIncludes = null;
        // Slot numbers must match the indexes read in the private constructor; changing one here
        // without the other would cast the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_texture_fg, 1);
        sViewsWithIds.put(R.id.ib_back, 2);
        sViewsWithIds.put(R.id.ib_turn_camera, 3);
        sViewsWithIds.put(R.id.tv_ringing_title, 4);
        sViewsWithIds.put(R.id.tv_ringing_subtitle, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.ll_buttons, 7);
        sViewsWithIds.put(R.id.tv_ignore, 8);
        sViewsWithIds.put(R.id.ll_join, 9);
        sViewsWithIds.put(R.id.iv_join, 10);
        sViewsWithIds.put(R.id.tv_join, 11);
        sViewsWithIds.put(R.id.rv_member_List, 12);
    }

    public LayoutGroupCallRingingViewBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is the highest slot, 12, plus one. For example, rv_member_List is put in
        // bindings[12] and becomes rvMemberList after the cast to MaxHeightRecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutGroupCallRingingViewBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (io.rongcloud.beemcall.calllog.mainlist.view.UserIcon) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (io.rongcloud.beemcall.main.view.widget.MaxHeightRecyclerView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        // Only bindings[0], the root, is found without an id, so only its tag needs clearing.
        this.clRingingViewRoot.setTag(null);
        // Lets the library find this binding again from the root view.
        setRootTag(root);
        // Sets the pending flag and schedules the first rebind once the fields are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is read as pending by hasPendingBindings.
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
        // Every variable id is accepted and ignored, because this layout has no variables to
        // store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change that needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the whole rebind, as no view takes a value from
            // an expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
