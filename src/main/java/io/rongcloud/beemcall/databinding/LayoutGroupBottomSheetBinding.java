/*
 * Holds the views of the group-call bottom sheet layout as final fields, plus one bindable
 * boolean, isRTL. Static inflate and bind methods for R.layout.layout_group_bottom_sheet are built
 * on ViewDataBinding. The subclass returned decides what isRTL does: of the two shown, one only
 * stores it and the other rebinds viewCtrlBg's background from it. Overloads without a component
 * use DataBindingUtil.getDefaultComponent().
 */
package io.rongcloud.beemcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.rongcloud.beemcall.R;
import io.rongcloud.beemcall.main.view.widget.CustomDrawerLayout;

public abstract class LayoutGroupBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final CustomDrawerLayout cdlBottom;

    @NonNull
    public final ImageButton ibCamera;

    @NonNull
    public final ImageButton ibHandUp;

    @NonNull
    public final ImageButton ibMic;

    @NonNull
    public final ImageButton ibSpeaker;

    @NonNull
    public final LinearLayout llCtrl;

    @NonNull
    public final RelativeLayout rlBottomSheet;

    @NonNull
    public final RecyclerView rvCallMemberList;

    @NonNull
    public final View viewCtrlBg;

    @NonNull
    public final View viewDrag;

    @NonNull
    public final View viewLine;

    /**
     * Holds the last value given to setIsRTL. It defaults to false, so a binding made before any
     * call uses the non-RTL case.
     */
    @Bindable
    protected boolean mIsRTL;

    /**
     * Both subclasses pass the views in this parameter order but take them from different array
     * slots, because their layouts order the views differently. cdlBottom is slot 0, the root, in
     * both.
     */
    public LayoutGroupBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomDrawerLayout cdlBottom, ImageButton ibCamera, ImageButton ibHandUp, ImageButton ibMic,
        ImageButton ibSpeaker, LinearLayout llCtrl, RelativeLayout rlBottomSheet,
        RecyclerView rvCallMemberList, View viewCtrlBg, View viewDrag, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cdlBottom = cdlBottom;
        this.ibCamera = ibCamera;
        this.ibHandUp = ibHandUp;
        this.ibMic = ibMic;
        this.ibSpeaker = ibSpeaker;
        this.llCtrl = llCtrl;
        this.rlBottomSheet = rlBottomSheet;
        this.rvCallMemberList = rvCallMemberList;
        this.viewCtrlBg = viewCtrlBg;
        this.viewDrag = viewDrag;
        this.viewLine = viewLine;
    }

    /**
     * LayoutGroupBottomSheetBindingImpl only stores the value.
     * LayoutGroupBottomSheetBindingLandImpl also sets a dirty bit, notifies listeners and requests
     * a rebind.
     */
    public abstract void setIsRTL(boolean IsRTL);

    public boolean getIsRTL() {
        return mIsRTL;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static LayoutGroupBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the returned root is not attached to any container.
     */
    @NonNull
    public static LayoutGroupBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload and the next one pass R.layout.layout_group_bottom_sheet to
     * ViewDataBinding.inflateInternal; the other inflate overloads end in one of them.
     */
    @NonNull
    @Deprecated
    public static LayoutGroupBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutGroupBottomSheetBinding>inflateInternal(inflater, R.layout.layout_group_bottom_sheet, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static LayoutGroupBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutGroupBottomSheetBinding>inflateInternal(inflater, R.layout.layout_group_bottom_sheet, null, false, bindingComponent);
    }

    /**
     * Expects a view that is already this layout's root; the cast relies on ViewDataBinding.bind
     * returning this type for the layout id.
     */
    public static LayoutGroupBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutGroupBottomSheetBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (LayoutGroupBottomSheetBinding)bind(bindingComponent, view, R.layout.layout_group_bottom_sheet);
    }
}
