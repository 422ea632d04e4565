/*
 * Binds the landscape variant of the call-invite notification layout to typed view fields. The
 * constructor maps the inflated tree into an eight-slot array, passes the slots to the superclass
 * constructor, clears the view tags, stores the root and a vertical text view, and then calls
 * invalidateAll. That sets a single dirty bit and requests a rebind. After each invalidation,
 * executeBindings switches four text views to vertical display. The dirty bit is read and written
 * only under synchronized(this).
 */
package io.rongcloud.beemcall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;
import io.rongcloud.beemcall.main.view.callnotify.widget.VerticalTextView;

public class LayoutCallInviteNotifyBindingLandImpl extends LayoutCallInviteNotifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id rather than by tag go into fixed slots 5 to 7. For example, the view
        // with R.id.icon is stored in bindings[5] and reaches the superclass as its ImageView
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.user_name, 6);
        sViewsWithIds.put(R.id.dismiss, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final VerticalTextView verticalDisplay;

    public LayoutCallInviteNotifyBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 covers slot 0 for the root, slots 1 to 4 for the remaining views and
        // slots 5 to 7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutCallInviteNotifyBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (View) bindings[1]
            , null
            , (ImageView) bindings[7]
            , (View) bindings[3]
            , (ImageView) bindings[5]
            , null
            , (LinearLayout) bindings[6]
            );
        // Tags on the mapped views are cleared once the views are captured.
        this.and.setTag(null);
        this.appendDisplay.setTag(null);
        this.firstDisplay.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.verticalDisplay = (VerticalTextView) bindings[4];
        this.verticalDisplay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ((VerticalTextView) this.and).setVertical(true);
            ((VerticalTextView) this.appendDisplay).setVertical(true);
            ((VerticalTextView) this.firstDisplay).setVertical(true);
            this.verticalDisplay.setVertical(true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
