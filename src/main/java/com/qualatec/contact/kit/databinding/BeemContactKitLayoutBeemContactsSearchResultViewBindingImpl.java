/*
 * Drives the visibility of a search result panel from one integer, the search result count. When
 * the count is above zero, the refresh layout holding the list is shown and the no-result image
 * and text are hidden; otherwise the reverse happens. setSearchResultCount stores the value, sets
 * a dirty bit and requests a rebind. executeBindings later takes and clears the dirty bits under
 * the object lock and applies the three visibilities. The constructor maps six views from the root
 * and calls invalidateAll, so the first pass runs even if no count is ever set.
 */
package com.qualatec.contact.kit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualatec.contact.kit.R;

import binding.BindingPropertyIds;

public class BeemContactKitLayoutBeemContactsSearchResultViewBindingImpl extends BeemContactKitLayoutBeemContactsSearchResultViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the list and the loading animation are found by ID, and they land in slots 4 and 5
        // of the six-slot array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_search_list, 4);
        sViewsWithIds.put(R.id.lav_loading, 5);
    }
    /**
     * Bit 0x1 means the count changed and bit 0x2 means a full rebind, so mask 0x3 catches either;
     * the initial -1 is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    public BeemContactKitLayoutBeemContactsSearchResultViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the slot count and must cover indices 0 through 5, which the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BeemContactKitLayoutBeemContactsSearchResultViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false; the casts must follow the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.ivNoSearchFound.setTag(null);
        this.rootSearch.setTag(null);
        this.srlView.setTag(null);
        this.tvNoSearchFound.setTag(null);
        // setRootTag links this binding to the root view after the bound views' tags have been
        // cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with the full-rebind bit,
                // which still satisfies the 0x3 mask.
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
        if (BindingPropertyIds.searchResultCount == variableId) {
            // The Integer is unboxed, so passing null throws NullPointerException and passing a
            // non-Integer throws ClassCastException.
            setSearchResultCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchResultCount(int SearchResultCount) {
        this.mSearchResultCount = SearchResultCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.searchResultCount);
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
            // Reading and zeroing under the lock means a setter racing this pass sets a fresh bit
            // and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int searchResultCount = mSearchResultCount;
        int rootSearchVisibilityAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int rootSearchVisibilityAndroidViewViewVISIBLEAndroidViewViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
        if((dirtyFlags & 0x3L) != 0) {
            if(searchResultCount > 0) {
                    // These extra bits only record which branch was taken; nothing later in this
                    // method reads them.
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }
                // read searchResultCount > 0 ? View.VISIBLE : View.GONE
                rootSearchVisibilityAndroidViewViewGONEAndroidViewViewVISIBLE = ((searchResultCount) > (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read searchResultCount > 0 ? View.GONE : View.VISIBLE
                rootSearchVisibilityAndroidViewViewVISIBLEAndroidViewViewGONE = ((searchResultCount) > (0)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // Example: a count of 3 shows srlView and hides both no-result views, while 0 or a
        // negative count hides srlView and shows them.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivNoSearchFound.setVisibility(rootSearchVisibilityAndroidViewViewVISIBLEAndroidViewViewGONE);
            this.srlView.setVisibility(rootSearchVisibilityAndroidViewViewGONEAndroidViewViewVISIBLE);
            this.tvNoSearchFound.setVisibility(rootSearchVisibilityAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
    }
}
