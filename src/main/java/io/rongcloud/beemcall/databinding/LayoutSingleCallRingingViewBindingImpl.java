/*
 * Concrete binding for the single call ringing layout, which binds no variables. It maps the ten
 * views with ids plus the root into an eleven-slot array and passes them to the parent's final
 * fields. It then tags the root and schedules a pass that only clears the dirty flag.
 */
package io.rongcloud.beemcall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;

public class LayoutSingleCallRingingViewBindingImpl extends LayoutSingleCallRingingViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 through 10 and the root takes slot 0, giving the 11 slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_call_again, 1);
        sViewsWithIds.put(R.id.ib_create_pop_window, 2);
        sViewsWithIds.put(R.id.ib_turn_camera, 3);
        sViewsWithIds.put(R.id.ll_encrypted_call, 4);
        sViewsWithIds.put(R.id.tv_ringing_title, 5);
        sViewsWithIds.put(R.id.tv_ringing_subtitle, 6);
        sViewsWithIds.put(R.id.wiv_avatar, 7);
        sViewsWithIds.put(R.id.tv_incoming_decline, 8);
        sViewsWithIds.put(R.id.tv_incoming_answer, 9);
        sViewsWithIds.put(R.id.tv_requesting_video_call, 10);
    }
    // All bits set: everything is dirty until the first binding pass
    private long mDirtyFlags = -1L;

    public LayoutSingleCallRingingViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutSingleCallRingingViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's parameter order: tvIncomingAnswer comes from slot 9
        // and tvIncomingDecline from slot 8, the reverse of their order in this argument list.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[1]
            , (io.rongcloud.beemcall.main.view.widget.WaveImageView) bindings[7]
            );
        // The root tag is cleared, then setRootTag stores this binding on the root, so
        // DataBindingUtil.getBinding on that root returns this instance.
        this.clRingingViewRoot.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which has nothing to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag covers the whole layout because nothing in it is bound.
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
        // Every id is accepted without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass and makes hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
}
