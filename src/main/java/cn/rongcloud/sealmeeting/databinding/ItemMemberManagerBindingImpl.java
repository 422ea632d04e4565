/*
 * Concrete binding for the member-management row: it locates all eleven views by id or, for the
 * root, by tag, passes them to the base constructor and clears the root's tag. No variables or
 * expressions exist, so the dirty mask holds only the invalidate-all bit and executeBindings
 * simply clears it.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.R;

public class ItemMemberManagerBindingImpl extends ItemMemberManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten ids get slots 1 through 10; slot 0 is the root, itemContent, which has no id entry
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.member_division, 1);
        sViewsWithIds.put(R.id.ll_actions, 2);
        sViewsWithIds.put(R.id.member_set_top, 3);
        sViewsWithIds.put(R.id.member_speak, 4);
        sViewsWithIds.put(R.id.member_camera, 5);
        sViewsWithIds.put(R.id.member_more, 6);
        sViewsWithIds.put(R.id.member_profile_layout, 7);
        sViewsWithIds.put(R.id.member_name, 8);
        sViewsWithIds.put(R.id.member_type, 9);
        sViewsWithIds.put(R.id.member_head_img, 10);
    }

    public ItemMemberManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMemberManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the id map, not the parameter order: memberName comes from slot 8
        // and the avatar from slot 10.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[1]
            , (com.qualatec.baselib.widgets.CircleImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // itemContent is the root view, so this removes the tag used to find it.
        this.itemContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it marks the whole row for a pass.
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
        // Always false because the binding registered zero local fields.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to write to views; clearing the mask makes hasPendingBindings report false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
