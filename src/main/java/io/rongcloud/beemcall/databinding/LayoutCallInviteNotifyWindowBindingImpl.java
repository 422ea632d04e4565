/*
 * Connects layout_call_invite_notify_window to the fields of LayoutCallInviteNotifyWindowBinding.
 * The constructor maps the view tree into nine slots, with slot 0 holding the root FrameLayout and
 * slots 1 to 8 filled from sViewsWithIds. It hands slots 1 to 8 to the superclass and calls
 * invalidateAll. Since the layout has no binding expressions, executeBindings only clears the
 * dirty flag, so a pending rebind changes no view.
 */
package io.rongcloud.beemcall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;

public class LayoutCallInviteNotifyWindowBindingImpl extends LayoutCallInviteNotifyWindowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every child view is located by id, and the number is its slot. For example, R.id.dismiss
        // at 8 becomes bindings[8], which is passed as the ImageView dismiss.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.first_display, 3);
        sViewsWithIds.put(R.id.append_parent, 4);
        sViewsWithIds.put(R.id.and, 5);
        sViewsWithIds.put(R.id.append_display, 6);
        sViewsWithIds.put(R.id.invited, 7);
        sViewsWithIds.put(R.id.dismiss, 8);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;

    public LayoutCallInviteNotifyWindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutCallInviteNotifyWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[8]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with one bit; hasPendingBindings then
                // reports true until executeBindings resets it to zero.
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
        // Reports success for any variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never requires a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
