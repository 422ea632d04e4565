package com.qualatec.baselib.widgets.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet dialog. A subclass either builds its own view in onCreateView, or names its
 * layout in getLayoutRes and wires it up in bindViews.
 */
public class BaseBottomDialog extends BottomSheetDialogFragment {

    /** The layout to inflate; 0 when the subclass builds its view itself. */
    public int getLayoutRes() {
        return 0;
    }

    public void bindViews(View view) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutRes = getLayoutRes();
        if (layoutRes == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(layoutRes, container, false);
        bindViews(view);
        return view;
    }

    /** Shows the dialog under its class name as the fragment tag. */
    public void show(FragmentManager manager) {
        show(manager, getClass().getName());
    }
}
