/*
 * Maps the activity_business_card views into the fields declared by ActivityBusinessCardBinding. A
 * static table gives each view id an index in the bindings array, and the constructor casts those
 * slots into the parent's fields. The dirty-flag methods follow the ViewDataBinding rebind cycle,
 * but the layout has no variables or expressions, so executeBindings only clears the flag.
 */
package com.qualatec.im.conversation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.qualatec.im.businesscard.view.BusinessCardSnapshotView;
import com.qualatec.im.businesscard.view.ViewPagerIndicator;
import com.qualatec.im.conversation.R;
import com.qualatec.imkit.widget.PointLoadingView;
import com.qualatec.widget.title.custom.BaseTitleBar;

public class ActivityBusinessCardBindingImpl extends ActivityBusinessCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Child views take indices 1 to 8 and the root takes index 0, which is why mapBindings is
        // asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.snapshot_view, 1);
        sViewsWithIds.put(R.id.profile_toolbar, 2);
        sViewsWithIds.put(R.id.tv_team_name, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.view_pager_indicator, 5);
        sViewsWithIds.put(R.id.textView2, 6);
        sViewsWithIds.put(R.id.tv_scan, 7);
        sViewsWithIds.put(R.id.loading_view, 8);
    }

    public ActivityBusinessCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBusinessCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PointLoadingView) bindings[8]
            , (BaseTitleBar) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (BusinessCardSnapshotView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (ViewPager2) bindings[4]
            , (ViewPagerIndicator) bindings[5]
            );
        // rootLayout is bindings[0], the root; its tag is cleared before setRootTag marks root as
        // belonging to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind, so a new binding reports
        // hasPendingBindings true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written under this lock by invalidateAll, hasPendingBindings and
        // executeBindings.
        synchronized(this) {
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set. Field initializers run before the constructor body, so the
     * constructor's invalidateAll lowers it to 0x1 straight away.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
