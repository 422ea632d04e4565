/*
 * Binds the task row. Fourteen view ids map to slots 1 to 14, and mapBindings fills a fifteen-slot
 * array with the ConstraintLayout root at slot 0. The private constructor casts each slot into the
 * superclass fields in alphabetical field order and keeps the root itself. No variables exist, so
 * the dirty flags only mark whether the first, empty executeBindings pass is still pending.
 */
package com.qualatec.ultratodo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.ultratodo.R;

public class TodoItemTaskBindingImpl extends TodoItemTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the layout, and the constructor reorders them. For example,
        // R.id.assignees_recycler_view is slot 10 but the first constructor argument, and
        // R.id.tv_title is slot 5 but the last.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_box_area, 1);
        sViewsWithIds.put(R.id.ll_title_view, 2);
        sViewsWithIds.put(R.id.check_box, 3);
        sViewsWithIds.put(R.id.img_todo_type, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_create_time, 6);
        sViewsWithIds.put(R.id.img_host, 7);
        sViewsWithIds.put(R.id.cimg_creator_header, 8);
        sViewsWithIds.put(R.id.img_assignees, 9);
        sViewsWithIds.put(R.id.assignees_recycler_view, 10);
        sViewsWithIds.put(R.id.img_deadline, 11);
        sViewsWithIds.put(R.id.tv_deadline, 12);
        sViewsWithIds.put(R.id.img_attachment, 13);
        sViewsWithIds.put(R.id.tv_task_status, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public TodoItemTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root at slot 0 plus the fourteen mapped ids, so the highest index is 14, for
        // tv_task_status.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TodoItemTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five ImageView slots 9, 13, 11, 7 and 4 go to imgAssignees, imgAttachment,
        // imgDeadline, imgHost and imgTodoType in that order. Swapping any two would compile but
        // bind the wrong icon.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[10]
            , (CheckBox) bindings[3]
            , (View) bindings[1]
            , (CircleImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[13]
            , (ImageView) bindings[11]
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            );
        // The root has no superclass field, so it is kept here. Its tag is cleared before
        // setRootTag attaches this binding.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with one pending bit and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because no variables are declared.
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
        // With no variables, every id is accepted and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so no observed change can ever arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated. The call only ends the pending state so hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
