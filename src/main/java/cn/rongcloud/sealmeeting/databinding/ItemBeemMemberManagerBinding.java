/*
 * Holds typed references to the views of the item_beem_member_manager layout and the bound
 * MeetingRoomUserInfo, and offers static factories that either inflate that layout or wrap a view
 * already inflated from it. The short inflate and bind overloads fill in DataBindingUtil's default
 * binding component and forward to the overloads that take a component, which hand the layout
 * resource to ViewDataBinding. The concrete subclass implements setUserInfo and supplies every
 * view field through the constructor, so each field is final and set once per binding.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;

import com.qualatec.baselib.widgets.CircleImageView;

public abstract class ItemBeemMemberManagerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llActions;
    @NonNull
    public final ImageView memberCamera;
    @NonNull
    public final CircleImageView memberHeadImg;
    @NonNull
    public final ImageView memberMore;
    @NonNull
    public final TextView memberName;
    @NonNull
    public final ImageView memberSetTop;
    @NonNull
    public final ImageView memberSpeak;
    @NonNull
    public final TextView memberType;
    /**
     * Bound row data; written only by the subclass's setUserInfo and returned by getUserInfo, so
     * it stays null until a value is set.
     */
    @Bindable
    protected MeetingRoomUserInfo mUserInfo;

    /**
     * The subclass must pass the views in exactly this order; four parameters are ImageView and
     * two are TextView, so a swapped argument would still compile and bind the wrong view.
     */
    public ItemBeemMemberManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           LinearLayout llActions, ImageView memberCamera, CircleImageView memberHeadImg, ImageView memberMore,
                                           TextView memberName, ImageView memberSetTop, ImageView memberSpeak, TextView memberType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llActions = llActions;
        this.memberCamera = memberCamera;
        this.memberHeadImg = memberHeadImg;
        this.memberMore = memberMore;
        this.memberName = memberName;
        this.memberSetTop = memberSetTop;
        this.memberSpeak = memberSpeak;
        this.memberType = memberType;
    }

    /**
     * The subclass stores the value, marks it dirty and schedules a rebind; null is accepted and
     * leaves the name view with no text.
     */
    public abstract void setUserInfo(@Nullable MeetingRoomUserInfo userInfo);

    @Nullable
    public MeetingRoomUserInfo getUserInfo() {
        return mUserInfo;
    }

    @NonNull
    public static ItemBeemMemberManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBeemMemberManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the default component; the view must come from item_beem_member_manager because that
     * layout id is what the bind call is given.
     */
    public static ItemBeemMemberManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBeemMemberManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and builds the matching binding; attachToRoot
        // decides whether the new root is added to root.
        return ViewDataBinding.<ItemBeemMemberManagerBinding>inflateInternal(inflater, R.layout.item_beem_member_manager, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemBeemMemberManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
        // With no parent and no attach, the returned root is not in any hierarchy until the caller
        // adds it.
        return ViewDataBinding.<ItemBeemMemberManagerBinding>inflateInternal(inflater, R.layout.item_beem_member_manager, null, false, component);
    }

    @Deprecated
    public static ItemBeemMemberManagerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemBeemMemberManagerBinding)bind(component, view, R.layout.item_beem_member_manager);
    }
}
