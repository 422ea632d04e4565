/*
 * Concrete binding for beem_layout_face_beauty_item. mapBindings fills a six-slot array with the
 * root and the five id-tagged children numbered in the static block, and the private constructor
 * casts each slot into the superclass fields. With no layout variables, setVariable and
 * onFieldChange do no work, and executeBindings only resets the single dirty flag.
 */
package io.rong.callkit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.rong.callkit.R;

public class BeemLayoutFaceBeautyItemBindingImpl extends BeemLayoutFaceBeautyItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 5; slot 0 is the root, which has no id entry.
        sViewsWithIds.put(R.id.item_content_parent, 1);
        sViewsWithIds.put(R.id.item_content, 2);
        sViewsWithIds.put(R.id.download_big_oval, 3);
        sViewsWithIds.put(R.id.download_small_oval, 4);
        sViewsWithIds.put(R.id.item_name, 5);
    }

    private long mDirtyFlags = -1L;

    public BeemLayoutFaceBeautyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 equals the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BeemLayoutFaceBeautyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (io.rong.callkit.faceunity.view.FaceUnityButton) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        // itemContentViewgroup is the root from slot 0; its tag is cleared before setRootTag marks
        // the root with this binding.
        this.itemContentViewgroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; executeBindings sets it back to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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
}
