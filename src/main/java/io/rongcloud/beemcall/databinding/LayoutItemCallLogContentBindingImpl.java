/*
 * Implements the call-log item binding: it maps the inflated views into an eleven-slot array,
 * passes them to the abstract base, and keeps a dirty-flag word guarded by the binding's own lock.
 * setCallLog stores the value, sets flag 0x1 and requests a rebind. executeBindings later reads
 * the call time from the stored value and writes it to textView, the only view this binding
 * updates.
 */
package io.rongcloud.beemcall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rongcloud.beemcall.BindingVariableIds;
import io.rongcloud.beemcall.R;

public class LayoutItemCallLogContentBindingImpl extends LayoutItemCallLogContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 2 to 10 hold the views found by id. Slots 0 and 1, the root and textView, are not
        // listed here; their tags are cleared after mapping.
        sViewsWithIds.put(R.id.state_user_icon, 2);
        sViewsWithIds.put(R.id.dumb_view, 3);
        sViewsWithIds.put(R.id.user_name_layout_root, 4);
        sViewsWithIds.put(R.id.secret_lock, 5);
        sViewsWithIds.put(R.id.user_name, 6);
        sViewsWithIds.put(R.id.others_name, 7);
        sViewsWithIds.put(R.id.call_flag, 8);
        sViewsWithIds.put(R.id.duration, 9);
        sViewsWithIds.put(R.id.go_detail, 10);
    }

    public LayoutItemCallLogContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutItemCallLogContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not slot order, so each cast picks the
        // slot that holds that view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (io.rongcloud.beemcall.calllog.mainlist.view.StateUserIcon) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.collLogContent.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the bit 0x2, which the 0x3 mask in executeBindings still catches, so
                // the next pass rewrites the text.
                mDirtyFlags = 0x2l;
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
        // Returns false for any other variable id, so the caller knows the id was not handled
        // here.
        if (BindingVariableIds.callLog == variableId) {
            setCallLog((io.rongcloud.beemcall.calllog.mainlist.view.CallLogInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallLog(@Nullable io.rongcloud.beemcall.calllog.mainlist.view.CallLogInfo CallLog) {
        this.mCallLog = CallLog;
        synchronized(this) {
            // Flags change under the lock because executeBindings reads and clears them under the
            // same lock.
            mDirtyFlags |= 0x1l;
        }
        // Observers of the callLog property are notified before the rebind is scheduled.
        notifyPropertyChanged(BindingVariableIds.callLog);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a setter that runs during binding leaves
            // its flag for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.rongcloud.beemcall.calllog.mainlist.view.CallLogInfo callLog = mCallLog;
        java.lang.String callLogCallTime = null;

        // Mask 0x3 covers both the callLog bit and the invalidate bit. For example, after
        // setCallLog alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the time is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null callLog the time stays null, and setText then receives null.
                if (callLog != null) {
                    // read callLog.callTime
                    callLogCallTime = callLog.getCallTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, callLogCallTime);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callLog
        flag 1 (0x2L): null
    flag mapping end*/
}
