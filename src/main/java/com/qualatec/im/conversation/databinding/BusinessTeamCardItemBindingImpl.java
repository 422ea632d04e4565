/*
 * Concrete binding for business_team_card_item that finds all its views once, at construction, and
 * passes them to the abstract parent's constructor. A static table maps each view id to a slot in
 * a 15-element array, which mapBindings fills by walking the view tree. Slots 0 and 1, the root
 * FrameLayout and its ConstraintLayout child, have no table entry and are kept privately here. The
 * layout declares no variables and no observed fields. So setVariable, onFieldChange and
 * executeBindings only work the dirty flag that requestRebind and hasPendingBindings rely on.
 */
package com.qualatec.im.conversation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.im.conversation.R;

public class BusinessTeamCardItemBindingImpl extends BusinessTeamCardItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its index in the bindings array. An index changed here
        // must also change the matching bindings[n] cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reload_view, 2);
        sViewsWithIds.put(R.id.iv_share_code, 3);
        sViewsWithIds.put(R.id.iv_user_avatar, 4);
        sViewsWithIds.put(R.id.iv_team_logo, 5);
        sViewsWithIds.put(R.id.tv_user_name, 6);
        sViewsWithIds.put(R.id.tv_user_num, 7);
        sViewsWithIds.put(R.id.tv_user_department, 8);
        sViewsWithIds.put(R.id.guide_line_h_center, 9);
        sViewsWithIds.put(R.id.iv_rc_code, 10);
        sViewsWithIds.put(R.id.business_card_bottom_operation, 11);
        sViewsWithIds.put(R.id.tv_save_card, 12);
        sViewsWithIds.put(R.id.tv_reset_code, 13);
        sViewsWithIds.put(R.id.card_anim_layout, 14);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public BusinessTeamCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size, covering indices 0 to 14: two untabled views plus the thirteen ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BusinessTeamCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields. Slot 2 holds the included reload layout's root,
        // which is wrapped by that layout's own bind; when the slot is empty, null is passed
        // instead.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (com.qualatec.baselib.widgets.CircleImageView) bindings[5]
            , (com.qualatec.baselib.widgets.CircleImageView) bindings[4]
            , (bindings[2] != null ? com.qualatec.im.conversation.databinding.BusinessCardTeamReloadViewBinding.bind((android.view.View) bindings[2]) : null)
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Tags that marked these views for lookup are cleared once each view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view can
        // return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because there are no variables. Setting it keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Schedules a binding pass that ends in executeBindings.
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
            // Reports success for every id without storing anything, since the layout has no
            // variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write to views. Clearing the flags is all a pass does, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 1. Every
     * read and write shown holds this object's monitor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
