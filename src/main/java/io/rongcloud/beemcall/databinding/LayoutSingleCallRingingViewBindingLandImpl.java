/*
 * Binds the landscape single-call ringing layout to the view fields declared by
 * LayoutSingleCallRingingViewBinding. The constructor walks the inflated view tree once, maps each
 * view that has an id to a fixed slot, and hands the slots to the base class. The layout has no
 * variables or observed fields, so the dirty-flag cycle of invalidateAll, requestRebind and
 * executeBindings only sets and clears one bit and never writes to a view.
 */
package io.rongcloud.beemcall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;
import io.rongcloud.beemcall.main.view.widget.WaveImageView;

public class LayoutSingleCallRingingViewBindingLandImpl extends LayoutSingleCallRingingViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root
     * ConstraintLayout, so the ids take slots 1 to 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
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
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public LayoutSingleCallRingingViewBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover the root plus the ten mapped ids; there are no included layouts, so
        // sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutSingleCallRingingViewBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the argument order: for example, the answer button is slot 9
        // and the decline button is slot 8. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[3]
            , (LinearLayout) bindings[4]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (View) bindings[1]
            , (WaveImageView) bindings[7]
            );
        // Clears the tag the layout placed on the root view; setRootTag then ties this binding to
        // root so it can be looked up from that view later.
        this.clRingingViewRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, and it stands for "rebind everything".
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the initial -1, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
        synchronized(this) {
            // With nothing bound, executing only resets the flags, so hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
}
