/*
 * Declares an abstract data-binding type for a list item with a CheckBox, a CircleImageView, a
 * name TextView and a ConstraintLayout. The static inflate and bind methods forward to
 * ViewDataBinding with this item's layout id. When no binding component is given, they use
 * DataBindingUtil's default component, and each casts the result to this type. The concrete object
 * returned is the one the data binding library creates for that layout, and it fills these final
 * view fields through the constructor.
 */
package com.qualatec.ultradrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.ultradrive.R;

public abstract class BudSelectTeamItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final CircleImageView cimgHeader;
    @NonNull
    public final TextView orgName;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Takes views that were already found; _localFieldCount passes straight to the superclass,
     * which sizes its observable-field tracking from it.
     */
    public BudSelectTeamItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkbox
        , CircleImageView cimgHeader
        , TextView orgName
        , ConstraintLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.cimgHeader = cimgHeader;
        this.orgName = orgName;
        this.rootLayout = rootLayout;
    }
    //inflate methods
    @NonNull
    public static BudSelectTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, so callers that never set one get the same behaviour as the
        // deprecated overload given null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BudSelectTeamItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // With a null parent and no attach, the item view is returned detached and without layout
        // params from a container.
        return (BudSelectTeamItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bud_select_team_item, null, false, _bindingComponent);
    }
    @NonNull
    public static BudSelectTeamItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the parent lets inflation build layout params for it; attachToRoot decides
        // whether the view is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BudSelectTeamItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (BudSelectTeamItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bud_select_team_item, root, attachToRoot, _bindingComponent);
    }
    public static BudSelectTeamItemBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this item layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BudSelectTeamItemBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast throws ClassCastException if the binding made for this view is not a
        // BudSelectTeamItemBinding.
        return (BudSelectTeamItemBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.bud_select_team_item);
    }
}
