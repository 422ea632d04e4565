/*
 * Builds the video call view binding by mapping the ids in the inflated tree to fixed slots and
 * passing the typed views to LayoutVideoCallViewBinding. There are no variables or observed
 * fields, so the dirty-flag cycle only sets one bit in invalidateAll and clears it in
 * executeBindings without touching any view. The binding mostly serves to expose the views to the
 * code that uses them.
 */
package io.rongcloud.beemcall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import io.rongcloud.beemcall.R;
import io.rongcloud.beemcall.main.view.widget.CustomConstraintLayout;
import io.rongcloud.beemcall.main.view.widget.ViewPagerIndicator;

public class LayoutVideoCallViewBindingImpl extends LayoutVideoCallViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the eleven ids take slots 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_group_call, 1);
        sViewsWithIds.put(R.id.vpi_indicator, 2);
        sViewsWithIds.put(R.id.tv_video_title, 3);
        sViewsWithIds.put(R.id.tv_video_subtitle, 4);
        sViewsWithIds.put(R.id.ll_current_speaker, 5);
        sViewsWithIds.put(R.id.tv_current_speaker, 6);
        sViewsWithIds.put(R.id.ll_cancel_switch_video, 7);
        sViewsWithIds.put(R.id.tv_switch_video_cancel, 8);
        sViewsWithIds.put(R.id.cl_tips, 9);
        sViewsWithIds.put(R.id.iv_tips, 10);
        sViewsWithIds.put(R.id.iv_tips_bg, 11);
    }
    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LayoutVideoCallViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven mapped ids, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutVideoCallViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor order, not the slot order; for example, clTips
        // is slot 9 but the second argument.
        super(bindingComponent, root, 0
            , (CustomConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ViewPager2) bindings[1]
            , (ViewPagerIndicator) bindings[2]
            );
        // Clears the root's layout tag; setRootTag then links this binding to root so it can be
        // looked up from that view.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used, meaning "rebind everything".
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, reports pending work.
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
            // Nothing is bound, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
}
