/*
 * Binds the team contact-selection screen: setters record a value and set one bit in mDirtyFlags,
 * requestRebind schedules executeBindings, and that pass updates only the views whose bits are
 * set. The selected count drives whether rvSelectedMembers is shown, whether tvOk is enabled and
 * clickable, and the tvSelectedCount text. The title fills mboundView1, the recent-conversation
 * count shows or hides rvRecentConversation, and the model supplies the click targets for
 * tvCreateGroup and tvOk. The search result count reaches the binding inside vsSearch only once
 * that stub is inflated, and every access to mDirtyFlags synchronizes on this.
 */
package com.qualatec.contacts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindings.BR;
import callback.ClickCallback;
import com.qualatec.contacts.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Implements ClickHandler so the ClickCallback held in mCallback6 routes tvOk clicks back to
 * _internalCallbackOnClick.
 */
public class FragmentSelectContactsInTeamBindingImpl extends FragmentSelectContactsInTeamBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are used, so mapBindings gets no include table.
        sIncludes = null;
        // Maps ids of views without binding expressions to slots 7 to 20 of the bindings array;
        // slots 0 to 6 hold the root and the views that carry expressions, found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vs_search, 7);
        sViewsWithIds.put(R.id.status_bar, 8);
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.tv_options, 11);
        sViewsWithIds.put(R.id.tv_reminder, 12);
        sViewsWithIds.put(R.id.search_bar, 13);
        sViewsWithIds.put(R.id.line1, 14);
        sViewsWithIds.put(R.id.rv_department, 15);
        sViewsWithIds.put(R.id.tv_recent_chat, 16);
        sViewsWithIds.put(R.id.conversation_view_empty, 17);
        sViewsWithIds.put(R.id.cl_container_fragment, 18);
        sViewsWithIds.put(R.id.cl_select_bar, 19);
        sViewsWithIds.put(R.id.top_line, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    private CreateGroupClickListener modelCreateGroupClickListener;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Bits: 0x1 model, 0x2 searchResultCount, 0x4 selectedCount, 0x8 title, 0x10
     * recentConversationCount, 0x20 full refresh. Bits 0x40 to 0x800 are set only on the local
     * copy in executeBindings, to record which branch a condition took. The constructor's
     * invalidateAll replaces the initial value with 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentSelectContactsInTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 21-slot array, one more than the
        // highest slot index 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentSelectContactsInTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[17])
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.qualatec.widget.search.ContactSearchBar) bindings[13]
            , (com.qualatec.lib.ui.statusbar.StatusBarStanceView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[7])
            );
        // Links the stub proxy to this binding so a layout inflated from it later has a parent
        // binding.
        this.conversationViewEmpty.setContainingBinding(this);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to find these views, leaving setTag free for other
        // code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rvRecentConversation.setTag(null);
        this.rvSelectedMembers.setTag(null);
        this.tvCreateGroup.setTag(null);
        this.tvOk.setTag(null);
        this.tvSelectedCount.setTag(null);
        this.vsSearch.setContainingBinding(this);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback6 = new ClickCallback(this, 1);
        // Marks everything dirty and schedules the first pass, so views receive values even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is part of every mask tested in executeBindings,
                // so each block runs anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks only this binding's own flags; the bindings inside the two stubs are not
            // consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a variable id to its typed setter; an unknown id returns false and changes nothing.
        // The int cases cast the Object to Integer and unbox it, so they throw on null or on any
        // other type.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.qualatec.selectcontact2b.viewmodel.SelectTeamContactsModel) variable);
        }
        else if (BR.searchResultCount == variableId) {
            setSearchResultCount((int) variable);
        }
        else if (BR.selectedCount == variableId) {
            setSelectedCount((int) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.recentConversationCount == variableId) {
            setRecentConversationCount((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.qualatec.selectcontact2b.viewmodel.SelectTeamContactsModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The OR keeps bits from earlier setters not yet bound, so several changes coalesce
            // into one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // Only schedules work; the views change when executeBindings runs, not before this setter
        // returns.
        super.requestRebind();
    }
    @Override
    public void setSearchResultCount(int SearchResultCount) {
        this.mSearchResultCount = SearchResultCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.searchResultCount);
        super.requestRebind();
    }
    @Override
    public void setSelectedCount(int SelectedCount) {
        this.mSelectedCount = SelectedCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selectedCount);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setRecentConversationCount(int RecentConversationCount) {
        this.mRecentConversationCount = RecentConversationCount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.recentConversationCount);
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
            // Takes the flags and clears them in one locked step, so a setter called during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualatec.selectcontact2b.viewmodel.SelectTeamContactsModel model = mModel;
        int searchResultCount = mSearchResultCount;
        int selectedCount = mSelectedCount;
        java.lang.String selectedContactsString0 = null;
        java.lang.String title = mTitle;
        boolean selectedCountMN0 = false;
        int recentConversationCount = mRecentConversationCount;
        boolean recentConversationCountInt0 = false;
        com.qualatec.contacts.databinding.FragmentSelectContactsInTeamBindingImpl.CreateGroupClickListener modelCreateGroupClickListener = null;
        java.lang.String selectedContactsStringFormatSelectedC0 = null;
        java.lang.String selectedCountInt0AndroidStringContactsSelectedWithSpaceSelect0 = null;
        java.lang.String selectedContactsStringFormatSelectedC1 = null;
        int recentConversationCountInt0VisibleVISIBLEGONE = 0;
        int modelSelectedCountInt0VisibleVISIBLEGONE = 0;

        // Mask 0x21 means model or full refresh; with a null model the local listener stays null
        // and tvCreateGroup's listener is removed below.
        if ((dirtyFlags & 0x21L) != 0) {



                // One CreateGroupClickListener is created lazily, then retargeted by setValue on
                // each rebind instead of allocating a new one.
                if (model != null) {
                    // read model::onCreateGroupClicked, reusing the cached listener
                    modelCreateGroupClickListener = (((this.modelCreateGroupClickListener == null) ? (this.modelCreateGroupClickListener = new CreateGroupClickListener()) : this.modelCreateGroupClickListener).setValue(model));
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {



                // A count of zero or below, negatives included, counts as nothing selected.
                if (selectedCount > 0) {
                    // read selectedCount > 0
                    selectedCountMN0 = true;
                }
                else {
                    // read selectedCount > 0
                    selectedCountMN0 = false;
                }
            if((dirtyFlags & 0x24L) != 0) {
                if(selectedCountMN0) {
                        // Setting 0x80 on the local copy makes the block below format the text
                        // with the real count.
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read selectedCount > 0 ? View.VISIBLE : View.GONE
                modelSelectedCountInt0VisibleVISIBLEGONE = ((selectedCountMN0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x30L) != 0) {



                if (recentConversationCount > 0) {
                    // read recentConversationCount > 0
                    recentConversationCountInt0 = true;
                }
                else {
                    // read recentConversationCount > 0
                    recentConversationCountInt0 = false;
                }
            if((dirtyFlags & 0x30L) != 0) {
                if(recentConversationCountInt0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read (recentConversationCount > 0) ? View.VISIBLE : View.GONE
                recentConversationCountInt0VisibleVISIBLEGONE = ((recentConversationCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only when selectedCount is positive; with a count of 3 the text is the
        // contacts_selected_with_space string, a space, then 3.
        if ((dirtyFlags & 0x80L) != 0) {





                // read tvSelectedCount.getResources().getString(R.string.contacts_selected_with_space)
                selectedCountInt0AndroidStringContactsSelectedWithSpaceSelect0 = tvSelectedCount.getResources().getString(R.string.contacts_selected_with_space);
                // read tvSelectedCount.getResources().getString(R.string.contacts_selected_with_space) + " " + selectedCount
                selectedContactsStringFormatSelectedC0 = (selectedCountInt0AndroidStringContactsSelectedWithSpaceSelect0) + (" ");
                // read tvSelectedCount.getResources().getString(R.string.contacts_selected_with_space) + " " + selectedCount
                selectedContactsString0 = (selectedContactsStringFormatSelectedC0) + (selectedCount);
        }
        // For a count of zero or less the text uses a literal 0, so -2 is shown as the string, a
        // space, then 0.
        if ((dirtyFlags & 0x24L) != 0) {


            if (selectedCountMN0) {
                    selectedContactsStringFormatSelectedC1 = selectedContactsString0;
            }
            else {

                    // read (tvSelectedCount.getResources().getString(R.string.contacts_selected_with_space)) + (" ")
                    selectedContactsStringFormatSelectedC1 = (tvSelectedCount.getResources().getString(R.string.contacts_selected_with_space)) + (" ");

                    // read (tvSelectedCount.getResources().getString(R.string.contacts_selected_with_space)) + (" ") + 0
                    selectedContactsStringFormatSelectedC1 = (selectedContactsStringFormatSelectedC1) + (0);
            }
        }

        if ((dirtyFlags & 0x24L) != 0) {

            // GONE removes the list from layout entirely while nothing is selected.
            this.rvSelectedMembers.setVisibility(modelSelectedCountInt0VisibleVISIBLEGONE);
            this.tvOk.setEnabled(selectedCountMN0);
            // Installs mCallback6 and makes tvOk clickable only when the count is positive,
            // matching the enabled state set just above.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvOk, mCallback6, selectedCountMN0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectedCount, selectedContactsStringFormatSelectedC1);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Receives null when the model is null, which clears any earlier listener.
            this.tvCreateGroup.setOnClickListener(modelCreateGroupClickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Mask 0x28 means title or full refresh; a null title is passed on as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Hidden unless recentConversationCount is above zero, e.g. 0 gives GONE and 4 gives
            // VISIBLE.
            this.rvRecentConversation.setVisibility(recentConversationCountInt0VisibleVISIBLEGONE);
        }
        // Mask 0x22 means searchResultCount or full refresh; before vsSearch is inflated there is
        // no binding to receive the count, so the value is skipped.
        if ((dirtyFlags & 0x22L) != 0 && this.vsSearch.isInflated()) {
            this.vsSearch.getBinding().setVariable(BR.searchResultCount, searchResultCount);
        }
        // Runs each stub's binding on every pass, whatever the dirty bits, so its pending changes
        // are applied along with this one.
        if (conversationViewEmpty.getBinding() != null) {
            executeBindingsOn(conversationViewEmpty.getBinding());
        }
        if (vsSearch.getBinding() != null) {
            executeBindingsOn(vsSearch.getBinding());
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.qualatec.selectcontact2b.viewmodel.SelectTeamContactsModel model = mModel;



        // Reads mModel at click time rather than at bind time, so the click reaches the model
        // current then and is ignored when none is set.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            model.onConfirmClicked();
        }
    }
    // Listener Stub Implementations
    public static class CreateGroupClickListener implements android.view.View.OnClickListener{
        /**
         * Model that receives the click; assigned by setValue during binding.
         */
        public com.qualatec.selectcontact2b.viewmodel.SelectTeamContactsModel value;
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            value.onCreateGroupClicked(arg0);
            // After forwarding the click to the model, reports the view to the analytics
            // auto-track helper.
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
        public CreateGroupClickListener setValue(com.qualatec.selectcontact2b.viewmodel.SelectTeamContactsModel value) {
            this.value = value;
            // Returning null for a null model makes the binding install no listener instead of one
            // that would call a null value.
            return value == null ? null : this;
        }
    }
}
