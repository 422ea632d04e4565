/*
 * Concrete binding for the official status panel. Its constructor has mapBindings walk the view
 * tree once and fill a seven-slot array: slot 0 is the root, and slots 1 to 6 come from the ID
 * table. Those views are then passed to the superclass in its parameter order. No variables and no
 * observed fields are bound, so a rebind only clears the dirty flag.
 */
package com.qualatec.im.conversation.restructure.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualatec.im.conversation.restructure.R;

public class LayoutOfficialStatusPanelBindingImpl extends LayoutOfficialStatusPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included sub-layouts to map.
        sIncludes = null;
        // Maps view IDs to their slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_layout, 1);
        sViewsWithIds.put(R.id.official_disable_img, 2);
        sViewsWithIds.put(R.id.official_follow_panel_title, 3);
        sViewsWithIds.put(R.id.official_follow_panel_btn, 4);
        sViewsWithIds.put(R.id.official_follow_panel_btn_tv, 5);
        sViewsWithIds.put(R.id.official_follow_panel_btn_pro, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutOfficialStatusPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at index 0 plus the six IDs in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutOfficialStatusPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up with the table: for example, bindings[2] is official_disable_img,
        // which the superclass takes as its first view. 0 means there are no observable local
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.qualatec.imkit.widget.CenterTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // After this the root's tag is cleared, and setRootTag records this binding on the root
        // view so that it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough here, because there is nothing else to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true until executeBindings clears the flags.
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
        // With no observed fields, no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
