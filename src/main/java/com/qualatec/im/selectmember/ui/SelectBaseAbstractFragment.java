/*
 * Base fragment for the member-selection screens. On creation it obtains a SelectMemberViewModel
 * scoped to the host activity, so every fragment of this kind in the same activity shares one
 * selection state. Subclasses supply target-id storage, adapter refresh and loading.
 * SelectListener hands a single chosen SelectModel back to the caller.
 */
package com.qualatec.im.selectmember.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.qualatec.im.base.BaseFragment;
import com.qualatec.im.conversation.model.SelectModel;
import com.qualatec.im.selectmember.viewmodel.SelectMemberViewModel;

public abstract class SelectBaseAbstractFragment extends BaseFragment{
    public SelectMemberViewModel viewModel;
    public abstract String getTargetId();
    public abstract void refreshAdapter();
    public abstract void setTargetId(String targetId);
    public abstract void setTargetAndLoad(String targetId, String subTargetId);

    public interface SelectListener{
        void onSelect(SelectModel selectModel);
    }

    public interface SelectCallback{

    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity scope, not fragment scope, is what lets sibling subclasses see the same
        // selection. viewModel stays null until this line runs.
        this.viewModel = new ViewModelProvider(getActivity()).get(SelectMemberViewModel.class);
    }
}
