/*
 * Binds the task-creation screen: the root LinearLayoutCompat holds a LinearLayout at view slot 1,
 * ten sub-layouts are included inside it, and a close image and a save text are found by id. The
 * constructor maps the view tree into a 14-slot array, passes the slots to the superclass and
 * registers each included binding as contained. One long of dirty bits, read and written only
 * inside synchronized(this), records pending work: bits 0–9 stand for the ten includes and bit 10
 * is set by invalidateAll. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each fan out to all ten included bindings.
 */
package com.qualatec.ultratodo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultratodo.R;

import constants.Defaults;

public class TodoActivityCreateTaskBindingImpl extends TodoActivityCreateTaskBinding  {

    /**
     * Tells the mapping step which layouts are included under which parent view. It is sized 14 to
     * match the number of binding slots passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The layout names, their slots 2 to 11 and their layout resources are parallel arrays
        // matched by position, so the title edit lands in slot 2 and the attachment layout in slot
        // 11. Reordering one array without the others would make the constructor cast the wrong
        // binding.
        sIncludes.setIncludes(1, 
            new String[] {"todo_layout_create_title_edit", "todo_layout_create_product", "todo_layout_create_personal", "todo_layout_create_add_assignee", "todo_layout_create_follower", "todo_layout_create_deadline", "todo_layout_create_task_type", "todo_layout_create_add_repeat", "todo_layout_create_add_des", "todo_layout_create_add_attachment"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
            new int[] {R.layout.todo_layout_create_title_edit, R.layout.todo_layout_create_product, R.layout.todo_layout_create_personal, R.layout.todo_layout_create_add_assignee, R.layout.todo_layout_create_follower, R.layout.todo_layout_create_deadline, R.layout.todo_layout_create_task_type, R.layout.todo_layout_create_add_repeat, R.layout.todo_layout_create_add_des, R.layout.todo_layout_create_add_attachment});
        // These views are found by id rather than by include: the close image goes to slot 12 and
        // the save text to slot 13, the two highest of the 14 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_close, 12);
        sViewsWithIds.put(R.id.tv_save, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;

    /**
     * Maps the inflated tree into a 14-element array before delegating: slot 0 is the root, 1 the
     * inner LinearLayout, 2–11 the includes and 12–13 the id views.
     */
    public TodoActivityCreateTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TodoActivityCreateTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the local field count, one per included binding. The arguments after it follow
        // the superclass's field order, not slot order, so each cast must match the slot that
        // sIncludes or sViewsWithIds fills.
        super(bindingComponent, root, 10
            , (com.qualatec.ultratodo.databinding.TodoLayoutCreateAddAssigneeBinding) bindings[5]
            , (com.qualatec.ultratodo.databinding.TodoLayoutCreateAddAttachmentBinding) bindings[11]
            , (com.qualatec.ultratodo.databinding.TodoLayoutCreateAddDesBinding) bindings[10]
            , (com.qualatec.ultratodo.databinding.TodoLayoutCreateAddRepeatBinding) bindings[9]
            , (com.qualatec.ultratodo.databinding.TodoLayoutCreateDeadlineBinding) bindings[7]
            , (com.qualatec.ultratodo.databinding.TodoLayoutCreateFollowerBinding) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (com.qualatec.ultratodo.databinding.TodoLayoutCreatePersonalBinding) bindings[4]
            , (com.qualatec.ultratodo.databinding.TodoLayoutCreateProductBinding) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (com.qualatec.ultratodo.databinding.TodoLayoutCreateTaskTypeBinding) bindings[8]
            , (com.qualatec.ultratodo.databinding.TodoLayoutCreateTitleEditBinding) bindings[2]
            , (android.widget.TextView) bindings[13]
            );
        // Marks each included binding as contained by this one; the nine calls below repeat this
        // for the other includes.
        setContainedBinding(this.addAssigneeLayout);
        setContainedBinding(this.addAttachmentLayout);
        setContainedBinding(this.addDesLayout);
        setContainedBinding(this.addRepeatLayout);
        setContainedBinding(this.deadlineLayout);
        setContainedBinding(this.followerLayout);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Clears the tag the mapping step used to find this view; the root layout's tag is cleared
        // the same way below.
        this.mboundView1.setTag(null);
        setContainedBinding(this.personalLayout);
        setContainedBinding(this.productLayout);
        this.rootLayout.setTag(null);
        setContainedBinding(this.taskTypeLayout);
        setContainedBinding(this.titleEditLayout);
        // Associates this binding with the root view. invalidateAll then replaces the all-ones
        // starting value of the dirty bits with bit 10 and schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so bits 0–9 left by earlier field changes are dropped. They are
        // not needed because every included binding is invalidated just below.
        synchronized(this) {
            mDirtyFlags = 0x400L;
        }
        titleEditLayout.invalidateAll();
        productLayout.invalidateAll();
        personalLayout.invalidateAll();
        addAssigneeLayout.invalidateAll();
        followerLayout.invalidateAll();
        deadlineLayout.invalidateAll();
        taskTypeLayout.invalidateAll();
        addRepeatLayout.invalidateAll();
        addDesLayout.invalidateAll();
        addAttachmentLayout.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    /**
     * Returns true if this binding's own dirty bits are set or if any of the ten included bindings
     * reports pending work. The includes are checked in include order and the check stops at the
     * first hit, so it returns false only when all eleven checks are clear. The lock covers only
     * the read of mDirtyFlags, not the calls into the included bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleEditLayout.hasPendingBindings()) {
            return true;
        }
        if (productLayout.hasPendingBindings()) {
            return true;
        }
        if (personalLayout.hasPendingBindings()) {
            return true;
        }
        if (addAssigneeLayout.hasPendingBindings()) {
            return true;
        }
        if (followerLayout.hasPendingBindings()) {
            return true;
        }
        if (deadlineLayout.hasPendingBindings()) {
            return true;
        }
        if (taskTypeLayout.hasPendingBindings()) {
            return true;
        }
        if (addRepeatLayout.hasPendingBindings()) {
            return true;
        }
        if (addDesLayout.hasPendingBindings()) {
            return true;
        }
        if (addAttachmentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables are declared, so nothing is stored and any id is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Routes a change from local field 0–9 to the handler for the included binding with that id,
     * as in the flag mapping below. Any other id returns false and leaves the dirty bits
     * untouched.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleEditLayout((com.qualatec.ultratodo.databinding.TodoLayoutCreateTitleEditBinding) object, fieldId);
            case 1 :
                return onChangeAddAssigneeLayout((com.qualatec.ultratodo.databinding.TodoLayoutCreateAddAssigneeBinding) object, fieldId);
            case 2 :
                return onChangeAddRepeatLayout((com.qualatec.ultratodo.databinding.TodoLayoutCreateAddRepeatBinding) object, fieldId);
            case 3 :
                return onChangePersonalLayout((com.qualatec.ultratodo.databinding.TodoLayoutCreatePersonalBinding) object, fieldId);
            case 4 :
                return onChangeDeadlineLayout((com.qualatec.ultratodo.databinding.TodoLayoutCreateDeadlineBinding) object, fieldId);
            case 5 :
                return onChangeFollowerLayout((com.qualatec.ultratodo.databinding.TodoLayoutCreateFollowerBinding) object, fieldId);
            case 6 :
                return onChangeProductLayout((com.qualatec.ultratodo.databinding.TodoLayoutCreateProductBinding) object, fieldId);
            case 7 :
                return onChangeAddDesLayout((com.qualatec.ultratodo.databinding.TodoLayoutCreateAddDesBinding) object, fieldId);
            case 8 :
                return onChangeAddAttachmentLayout((com.qualatec.ultratodo.databinding.TodoLayoutCreateAddAttachmentBinding) object, fieldId);
            case 9 :
                return onChangeTaskTypeLayout((com.qualatec.ultratodo.databinding.TodoLayoutCreateTaskTypeBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 and returns true only when fieldId equals Defaults.ZERO; any other fieldId is
     * ignored and returns false. The nine handlers below have the same shape with bits 0x2 to
     * 0x200. For example, a matching deadline change turns flags 0x400 into 0x410, after which
     * hasPendingBindings returns true.
     */
    private boolean onChangeTitleEditLayout(com.qualatec.ultratodo.databinding.TodoLayoutCreateTitleEditBinding TitleEditLayout, int fieldId) {
        if (fieldId == Defaults.ZERO) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddAssigneeLayout(com.qualatec.ultratodo.databinding.TodoLayoutCreateAddAssigneeBinding AddAssigneeLayout, int fieldId) {
        if (fieldId == Defaults.ZERO) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddRepeatLayout(com.qualatec.ultratodo.databinding.TodoLayoutCreateAddRepeatBinding AddRepeatLayout, int fieldId) {
        if (fieldId == Defaults.ZERO) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePersonalLayout(com.qualatec.ultratodo.databinding.TodoLayoutCreatePersonalBinding PersonalLayout, int fieldId) {
        if (fieldId == Defaults.ZERO) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeadlineLayout(com.qualatec.ultratodo.databinding.TodoLayoutCreateDeadlineBinding DeadlineLayout, int fieldId) {
        if (fieldId == Defaults.ZERO) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFollowerLayout(com.qualatec.ultratodo.databinding.TodoLayoutCreateFollowerBinding FollowerLayout, int fieldId) {
        if (fieldId == Defaults.ZERO) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductLayout(com.qualatec.ultratodo.databinding.TodoLayoutCreateProductBinding ProductLayout, int fieldId) {
        if (fieldId == Defaults.ZERO) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddDesLayout(com.qualatec.ultratodo.databinding.TodoLayoutCreateAddDesBinding AddDesLayout, int fieldId) {
        if (fieldId == Defaults.ZERO) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddAttachmentLayout(com.qualatec.ultratodo.databinding.TodoLayoutCreateAddAttachmentBinding AddAttachmentLayout, int fieldId) {
        if (fieldId == Defaults.ZERO) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaskTypeLayout(com.qualatec.ultratodo.databinding.TodoLayoutCreateTaskTypeBinding TaskTypeLayout, int fieldId) {
        if (fieldId == Defaults.ZERO) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner to the superclass first, then to each included binding in the same order
     * that invalidateAll uses.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleEditLayout.setLifecycleOwner(lifecycleOwner);
        productLayout.setLifecycleOwner(lifecycleOwner);
        personalLayout.setLifecycleOwner(lifecycleOwner);
        addAssigneeLayout.setLifecycleOwner(lifecycleOwner);
        followerLayout.setLifecycleOwner(lifecycleOwner);
        deadlineLayout.setLifecycleOwner(lifecycleOwner);
        taskTypeLayout.setLifecycleOwner(lifecycleOwner);
        addRepeatLayout.setLifecycleOwner(lifecycleOwner);
        addDesLayout.setLifecycleOwner(lifecycleOwner);
        addAttachmentLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * This binding has no views of its own to update, so it clears every dirty bit and then runs
     * pending bindings on each included layout. Clearing first means a field change that arrives
     * during the included calls sets a fresh bit and is not lost.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleEditLayout);
        executeBindingsOn(productLayout);
        executeBindingsOn(personalLayout);
        executeBindingsOn(addAssigneeLayout);
        executeBindingsOn(followerLayout);
        executeBindingsOn(deadlineLayout);
        executeBindingsOn(taskTypeLayout);
        executeBindingsOn(addRepeatLayout);
        executeBindingsOn(addDesLayout);
        executeBindingsOn(addAttachmentLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleEditLayout
        flag 1 (0x2L): addAssigneeLayout
        flag 2 (0x4L): addRepeatLayout
        flag 3 (0x8L): personalLayout
        flag 4 (0x10L): deadlineLayout
        flag 5 (0x20L): followerLayout
        flag 6 (0x40L): productLayout
        flag 7 (0x80L): addDesLayout
        flag 8 (0x100L): addAttachmentLayout
        flag 9 (0x200L): taskTypeLayout
        flag 10 (0x400L): null
    flag mapping end*/
}
