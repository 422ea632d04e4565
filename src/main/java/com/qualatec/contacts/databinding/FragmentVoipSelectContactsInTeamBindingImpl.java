/*
 * Concrete binding for the team contact-selection layout, adding click handling to the visibility
 * and search-count logic. Three click callbacks are created once in the constructor and attached
 * on the first full pass. Each click is routed by a numeric source id through
 * _internalCallbackOnClick to the current model. The setters mark bits in mDirtyFlags under this
 * object's lock and request a rebind. executeBindings then takes those bits, toggles
 * rvSelectedMembers by selectedCount, forwards searchResultCount to the inflated search stub, and
 * runs the stub's own pending bindings.
 */
package com.qualatec.contacts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualatec.contacts.R;

import bindings.BindingIds;
import callbacks.ClickCallback;

public class FragmentVoipSelectContactsInTeamBindingImpl extends FragmentVoipSelectContactsInTeamBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 (tvCancel, rvSelectedMembers, ivAudioStart, ivVideoStart) have no entry
        // here. Those views are found through their layout binding tags, which the constructor
        // then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vs_search, 5);
        sViewsWithIds.put(R.id.empty, 6);
        sViewsWithIds.put(R.id.tv_title_middle, 7);
        sViewsWithIds.put(R.id.tv_middle_count, 8);
        sViewsWithIds.put(R.id.tv_reminder, 9);
        sViewsWithIds.put(R.id.search_bar, 10);
        sViewsWithIds.put(R.id.line1, 11);
        sViewsWithIds.put(R.id.rv_department, 12);
        sViewsWithIds.put(R.id.rv_contacts_private, 13);
        sViewsWithIds.put(R.id.cl_container_fragment, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The listeners are held as fields so the same objects are reused on each bind. The field
     * number differs from the id passed to ClickCallback; for example, mCallback4 uses 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentVoipSelectContactsInTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at 0 and the views at 1 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentVoipSelectContactsInTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order; for
        // example, clContainerFragment comes first, from slot 14.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.qualatec.widget.search.ContactSearchBar) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            );
        this.ivAudioStart.setTag(null);
        this.ivVideoStart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvSelectedMembers.setTag(null);
        this.tvCancel.setTag(null);
        this.vsSearch.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickCallback(this, 2);
        mCallback5 = new ClickCallback(this, 3);
        mCallback3 = new ClickCallback(this, 1);
        // Must come after the listeners are created, because the first pass it schedules attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask tested in executeBindings, so one full pass sets the
                // listeners, the visibility and the stub count together.
                mDirtyFlags = 0x8L;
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
        // Unknown ids fall through to false. A null for either count id fails when the int cast
        // unboxes it.
        if (BindingIds.model == variableId) {
            setModel((com.qualatec.selectcontact2b.viewmodel.VoipSelectContactModel) variable);
        }
        else if (BindingIds.searchResultCount == variableId) {
            setSearchResultCount((int) variable);
        }
        else if (BindingIds.selectedCount == variableId) {
            setSelectedCount((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.qualatec.selectcontact2b.viewmodel.VoipSelectContactModel Model) {
        this.mModel = Model;
        // Bit 0x1 schedules a pass, but no view depends on the model. Clicks read mModel when they
        // fire, so a new model is used on the next click even before that pass runs.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.model);
        super.requestRebind();
    }
    public void setSearchResultCount(int SearchResultCount) {
        this.mSearchResultCount = SearchResultCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.searchResultCount);
        super.requestRebind();
    }
    public void setSelectedCount(int SelectedCount) {
        this.mSelectedCount = SelectedCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.selectedCount);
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
            // Taking and clearing the flags in one locked step means a setter that runs mid-pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int searchResultCount = mSearchResultCount;
        int selectedCount = mSelectedCount;
        int rvSelectedMembersVISIBLERvSelectedMembersGONE = 0;
        boolean selectedCountGtZero = false;

        // 0xc covers a selectedCount change or invalidate-all. For selectedCount 2 the list
        // becomes VISIBLE; for 0 or any negative value it becomes GONE.
        if ((dirtyFlags & 0xcL) != 0) {



                // read selectedCount > 0
                selectedCountGtZero = (selectedCount) > (0);
            if((dirtyFlags & 0xcL) != 0) {
                if(selectedCountGtZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read selectedCount > 0 ? View.VISIBLE : View.GONE
                rvSelectedMembersVISIBLERvSelectedMembersGONE = ((selectedCountGtZero) ? (View.VISIBLE) : (View.GONE));
        }

        // The listeners never change, so they are attached only on the full pass and not when a
        // single value changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivAudioStart.setOnClickListener(mCallback4);
            this.ivVideoStart.setOnClickListener(mCallback5);
            this.tvCancel.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.rvSelectedMembers.setVisibility(rvSelectedMembersVISIBLERvSelectedMembersGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                    // getBinding() returns null before inflation, so the count is pushed only once
                    // the stub exists.
                    if (vsSearch.isInflated()) {
                        vsSearch.getBinding().setVariable(BindingIds.searchResultCount, searchResultCount);
                    }
        }
        if (vsSearch.getBinding() != null) {
            // Runs the stub binding's pending work now, so the forwarded count is applied in this
            // same pass.
            executeBindingsOn(vsSearch.getBinding());
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId values other than 1, 2 and 3 match no case and are ignored; the clicked view
        // argument is not used.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.qualatec.selectcontact2b.viewmodel.VoipSelectContactModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                // A click that arrives before setModel, or after a null model has been set, does
                // nothing.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onCancelClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.qualatec.selectcontact2b.viewmodel.VoipSelectContactModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onAudioConfirmClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model
                com.qualatec.selectcontact2b.viewmodel.VoipSelectContactModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onVideoConfirmClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): searchResultCount
        flag 2 (0x4L): selectedCount
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): selectedCount > 0 is false
        flag 5 (0x20L): selectedCount > 0 is true
    flag mapping end*/
}
