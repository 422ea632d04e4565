/*
 * Binds the detail screen's layout. It has a coordinator root with a linear container that holds
 * nine included sub-layouts, plus a title bar, an empty view and two text views. The static tables
 * tell mapBindings which slot of a 15-entry array each view or included binding lands in, and the
 * constructor hands those slots to the superclass fields. There are no data variables, so the work
 * is bookkeeping: each included binding is watched as one of nine local fields, and its changes
 * set one bit in mDirtyFlags. executeBindings clears the bits and runs every included binding's
 * pending work in turn.
 */
package com.qualatec.ultratodo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultratodo.BR;

public class TodoFragmentDetailBindingImpl extends TodoFragmentDetailBinding {

    /**
     * Shared by every instance and filled once in the static block below, before any constructor
     * runs.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots, so mapBindings can place views it finds by id rather than by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fifteen slots: 0 for the root, 1 for the container, 2 to 10 for the includes and 11 to
        // 14 for the id-mapped views. This count must match the 15 passed to mapBindings in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // All nine includes sit inside the view at slot 1. The three arrays are parallel, matched
        // by position, and must stay the same length. For example, the fourth entry sends the
        // assignee layout to slot 5, which the constructor casts to the assignee binding.
        sIncludes.setIncludes(1, 
            new String[] {"todo_layout_detail_title", "todo_layout_detail_product", "todo_layout_detail_host", "todo_layout_detail_assignee", "todo_layout_detail_follow_layout", "todo_layout_detail_deadline", "todo_layout_detail_repeat", "todo_layout_detail_describe", "todo_layout_detail_attachment"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10},
            new int[] {com.qualatec.ultratodo.R.layout.todo_layout_detail_title, com.qualatec.ultratodo.R.layout.todo_layout_detail_product, com.qualatec.ultratodo.R.layout.todo_layout_detail_host, com.qualatec.ultratodo.R.layout.todo_layout_detail_assignee, com.qualatec.ultratodo.R.layout.todo_layout_detail_follow_layout, com.qualatec.ultratodo.R.layout.todo_layout_detail_deadline, com.qualatec.ultratodo.R.layout.todo_layout_detail_repeat, com.qualatec.ultratodo.R.layout.todo_layout_detail_describe, com.qualatec.ultratodo.R.layout.todo_layout_detail_attachment});
        sViewsWithIds = new SparseIntArray();
        // Slots 11 to 14 follow straight after the last include slot, 10, and are cast in the
        // private constructor to the title bar, empty view and the two text views.
        sViewsWithIds.put(com.qualatec.ultratodo.R.id.action_bar, 11);
        sViewsWithIds.put(com.qualatec.ultratodo.R.id.empty_view, 12);
        sViewsWithIds.put(com.qualatec.ultratodo.R.id.tv_myself_btn, 13);
        sViewsWithIds.put(com.qualatec.ultratodo.R.id.tv_complete_btn, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Walks the inflated hierarchy once through mapBindings, fills the 15-entry array according to
     * the static tables, then hands it to the private constructor.
     */
    public TodoFragmentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TodoFragmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local fields this binding observes, one per included binding,
        // matching the ids 0 to 8 handled in onFieldChange. Each cast takes the slot fixed by the
        // static tables, so reordering includes or ids in the layout means changing both places
        // together.
        super(bindingComponent, root, 9
            , (com.qualatec.widget.title.custom.CustomLayoutTitleBar) bindings[11]
            , (com.qualatec.ultratodo.databinding.TodoLayoutDetailAssigneeBinding) bindings[5]
            , (com.qualatec.ultratodo.databinding.TodoLayoutDetailAttachmentBinding) bindings[10]
            , (com.qualatec.ultratodo.databinding.TodoLayoutDetailDeadlineBinding) bindings[7]
            , (com.qualatec.ultratodo.databinding.TodoLayoutDetailDescribeBinding) bindings[9]
            , (com.qualatec.ultratodo.widget.TodoEmptyView) bindings[12]
            , (com.qualatec.ultratodo.databinding.TodoLayoutDetailFollowLayoutBinding) bindings[6]
            , (com.qualatec.ultratodo.databinding.TodoLayoutDetailHostBinding) bindings[4]
            , (com.qualatec.ultratodo.databinding.TodoLayoutDetailProductBinding) bindings[3]
            , (com.qualatec.ultratodo.databinding.TodoLayoutDetailRepeatBinding) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.qualatec.ultratodo.databinding.TodoLayoutDetailTitleBinding) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // Registering each include as contained routes its rebind requests through this binding,
        // so a change inside one include schedules a pass here.
        setContainedBinding(this.assigneesLayout);
        setContainedBinding(this.attachmentLayout);
        setContainedBinding(this.deadlineLayout);
        setContainedBinding(this.describeLayout);
        setContainedBinding(this.followLayout);
        setContainedBinding(this.hostLayout);
        // Slot 1 is the container holding the includes; it is not in the id table, so it is kept
        // only in this private field.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tags that mapBindings used to find the container and the root, once mapping
        // is done.
        this.mboundView1.setTag(null);
        setContainedBinding(this.productLayout);
        setContainedBinding(this.repeatLayout);
        this.rootLayout.setTag(null);
        setContainedBinding(this.titleLayout);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Must come last: it touches every include field, so all of them must already be assigned
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, leaving only bit 9 (0x200) set. That bit belongs to no include
        // but is enough to make hasPendingBindings true; any include bits set earlier are dropped
        // because every include is invalidated right after.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        titleLayout.invalidateAll();
        productLayout.invalidateAll();
        hostLayout.invalidateAll();
        assigneesLayout.invalidateAll();
        followLayout.invalidateAll();
        deadlineLayout.invalidateAll();
        repeatLayout.invalidateAll();
        describeLayout.invalidateAll();
        attachmentLayout.invalidateAll();
        // Schedules the pass only after all nine includes are marked, so one pass covers them all.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own bits first, then each include in turn, returning at the first one with
        // work. It yields false only when this binding and all nine includes are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (productLayout.hasPendingBindings()) {
            return true;
        }
        if (hostLayout.hasPendingBindings()) {
            return true;
        }
        if (assigneesLayout.hasPendingBindings()) {
            return true;
        }
        if (followLayout.hasPendingBindings()) {
            return true;
        }
        if (deadlineLayout.hasPendingBindings()) {
            return true;
        }
        if (repeatLayout.hasPendingBindings()) {
            return true;
        }
        if (describeLayout.hasPendingBindings()) {
            return true;
        }
        if (attachmentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is handled here; the value is not stored, and the call reports true for
        // any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to all nine includes, so their observation follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        productLayout.setLifecycleOwner(lifecycleOwner);
        hostLayout.setLifecycleOwner(lifecycleOwner);
        assigneesLayout.setLifecycleOwner(lifecycleOwner);
        followLayout.setLifecycleOwner(lifecycleOwner);
        deadlineLayout.setLifecycleOwner(lifecycleOwner);
        repeatLayout.setLifecycleOwner(lifecycleOwner);
        describeLayout.setLifecycleOwner(lifecycleOwner);
        attachmentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 8 follow the bit order listed at the end of the class, not the
        // include order of the static table: 0 is the repeat include while the title include is 1.
        // Any other id returns false and sets nothing; a true result makes the base class request
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRepeatLayout((com.qualatec.ultratodo.databinding.TodoLayoutDetailRepeatBinding) object, fieldId);
            case 1 :
                return onChangeTitleLayout((com.qualatec.ultratodo.databinding.TodoLayoutDetailTitleBinding) object, fieldId);
            case 2 :
                return onChangeDeadlineLayout((com.qualatec.ultratodo.databinding.TodoLayoutDetailDeadlineBinding) object, fieldId);
            case 3 :
                return onChangeProductLayout((com.qualatec.ultratodo.databinding.TodoLayoutDetailProductBinding) object, fieldId);
            case 4 :
                return onChangeFollowLayout((com.qualatec.ultratodo.databinding.TodoLayoutDetailFollowLayoutBinding) object, fieldId);
            case 5 :
                return onChangeDescribeLayout((com.qualatec.ultratodo.databinding.TodoLayoutDetailDescribeBinding) object, fieldId);
            case 6 :
                return onChangeAttachmentLayout((com.qualatec.ultratodo.databinding.TodoLayoutDetailAttachmentBinding) object, fieldId);
            case 7 :
                return onChangeHostLayout((com.qualatec.ultratodo.databinding.TodoLayoutDetailHostBinding) object, fieldId);
            case 8 :
                return onChangeAssigneesLayout((com.qualatec.ultratodo.databinding.TodoLayoutDetailAssigneeBinding) object, fieldId);
            default:
                return false;
        }
    }
    private boolean onChangeRepeatLayout(com.qualatec.ultratodo.databinding.TodoLayoutDetailRepeatBinding object, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; any specific property id returns
        // false and leaves the flags alone. For example, a repeat-include change with BR._all sets
        // 0x1 and returns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the title include, using bit 0x2.
     */
    private boolean onChangeTitleLayout(com.qualatec.ultratodo.databinding.TodoLayoutDetailTitleBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeadlineLayout(com.qualatec.ultratodo.databinding.TodoLayoutDetailDeadlineBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductLayout(com.qualatec.ultratodo.databinding.TodoLayoutDetailProductBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFollowLayout(com.qualatec.ultratodo.databinding.TodoLayoutDetailFollowLayoutBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescribeLayout(com.qualatec.ultratodo.databinding.TodoLayoutDetailDescribeBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAttachmentLayout(com.qualatec.ultratodo.databinding.TodoLayoutDetailAttachmentBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHostLayout(com.qualatec.ultratodo.databinding.TodoLayoutDetailHostBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Last of the nine include bits, 0x100, just below the 0x200 bit owned by invalidateAll.
     */
    private boolean onChangeAssigneesLayout(com.qualatec.ultratodo.databinding.TodoLayoutDetailAssigneeBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared before the includes run, so a change reported while they execute sets
        // a fresh bit and triggers another pass instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Skip recompute bindings since there are no data variables.
        ViewDataBinding.executeBindingsOn(this.titleLayout);
        // The dirty bits are not consulted here, so all nine includes are visited on every pass,
        // whichever bits had been set.
        ViewDataBinding.executeBindingsOn(this.productLayout);
        ViewDataBinding.executeBindingsOn(this.hostLayout);
        ViewDataBinding.executeBindingsOn(this.assigneesLayout);
        ViewDataBinding.executeBindingsOn(this.followLayout);
        ViewDataBinding.executeBindingsOn(this.deadlineLayout);
        ViewDataBinding.executeBindingsOn(this.repeatLayout);
        ViewDataBinding.executeBindingsOn(this.describeLayout);
        ViewDataBinding.executeBindingsOn(this.attachmentLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): repeatLayout
        flag 1 (0x2L): titleLayout
        flag 2 (0x4L): deadlineLayout
        flag 3 (0x8L): productLayout
        flag 4 (0x10L): followLayout
        flag 5 (0x20L): describeLayout
        flag 6 (0x40L): attachmentLayout
        flag 7 (0x80L): hostLayout
        flag 8 (0x100L): assigneesLayout
        flag 9 (0x200L): null
    flag mapping end*/
}
