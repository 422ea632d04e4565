/*
 * Implements the layout_call_log_user_item binding, which shows the bound user's name. The id
 * table puts user_icon, go_user_detail and call_log_item_icon in slots 2 to 4. The root is slot 0,
 * and the userName TextView, which carries a binding tag, is slot 1. setUser, or setVariable with
 * the user id, stores the user, sets dirty bit 0x1 and requests a rebind. executeBindings takes a
 * snapshot of the flags and clears them under the lock, then writes user.getUserName() into
 * userName, or null when no user is set.
 */
package io.rongcloud.beemcall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.BindingVariableIds;
import io.rongcloud.beemcall.R;

public class LayoutCallLogUserItemBindingImpl extends LayoutCallLogUserItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_icon, 2);
        sViewsWithIds.put(R.id.go_user_detail, 3);
        sViewsWithIds.put(R.id.call_log_item_icon, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutCallLogUserItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are used: 0 is the root, 1 is userName, and 2 to 4 are the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutCallLogUserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (io.rongcloud.beemcall.calllog.mainlist.view.UserIcon) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags on the root and on userName served only to locate those views during mapping,
        // so they are cleared afterwards.
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks the initial full pass, and 0x1 belongs to the user variable.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, telling the caller that the variable is not part of this
        // layout.
        if (BindingVariableIds.user == variableId) {
            setUser((io.rongcloud.beemcall.main.model.beans.UserInfo2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable io.rongcloud.beemcall.main.model.beans.UserInfo2 User) {
        // The field is assigned before the flag is set, so the scheduled pass reads the new user.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // There is no equality check, so observers are notified even when the same user is set
        // again.
        notifyPropertyChanged(BindingVariableIds.user);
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
            // The flags are read and cleared together under the lock. A setUser that arrives
            // during the pass therefore dirties the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.rongcloud.beemcall.main.model.beans.UserInfo2 user = mUser;
        java.lang.String userUserName = null;

        // 0x3 matches either bit. After construction the flags are 0x2, and 0x2 & 0x3 = 2, so the
        // text is written even if no user was ever set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no user, userUserName stays null and the TextView is given null text.
                if (user != null) {
                    // read user.userName
                    userUserName = user.getUserName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter skips the setText call when the displayed text already equals the new
            // value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
