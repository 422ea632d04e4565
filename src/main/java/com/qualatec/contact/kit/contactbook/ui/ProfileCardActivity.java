/*
 * Shows a contact's profile card. It reads the target's identifiers from the launch intent and
 * puts a no-network fragment up as the first content. It then asks BusinessCardViewModel for the
 * target's info and, when the observed resource arrives, adds either a private or a business card
 * fragment into the fragment container. The static launch helpers send one fixed channel id to the
 * UI provider's group info screen instead of starting this activity. The fragment added last is
 * kept in currentFragment, so the top-area attach and detach callbacks can flip its card flag.
 */
package com.qualatec.contact.kit.contactbook.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.contact.core.model.response.OtherCardResponse;
import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.contactbook.modle.BusinessDataFromNormal;
import com.qualatec.contact.kit.contactbook.viewmodule.BusinessCardViewModel;
import com.qualatec.protocol.contacts.BusinessDataFrom;

import app.contact.ui.ContactManagerServiceImpl;
import app.hook.SafeInvoker;

@Route(path = "/profile_pub/ProfileCardActivity")
public class ProfileCardActivity extends BaseActivity {
    /**
     * Assigned in initView; showFragment calls beginTransaction on it, so any show call made
     * before initView would hit a null manager.
     */
    public FragmentManager fragmentManager;

    /**
     * Filled by readIntentExtras and copied into each fragment's arguments; each stays null (or 0
     * for fromValue) when its extra is absent.
     */
    public String channelId;
    public String orgCode;
    public String biz;
    public String targetUid;
    public int fromValue;
    public String targetOrgId;
    public BusinessDataFrom dataFrom;
    /**
     * The fragment most recently passed to showFragment; null until the first one is shown.
     */
    public BaseProfileCardFragment currentFragment;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beem_contact_kit_activity_profile_card);
        // readIntentExtras must come first because initView's no-network fragment and the
        // view-model request both read the fields it fills. initView must precede initViewModel so
        // fragmentManager exists before the observer can call showFragment.
        readIntentExtras();
        initView();
        initViewModel();
    }

    @Override
    public boolean autoStatusBarHeight() {
        return true;
    }

    @Override
    public int statusBarColor() {
        return R.color.transparent;
    }

    /**
     * Prefers the extras bundle and falls back to the intent's own getters when getExtras returns
     * null; a null intent leaves every field at its default.
     */
    private void readIntentExtras() {
        if (getIntent() == null) {
            return;
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            channelId = bundle.getString("CHANNEL_ID");
            targetUid = bundle.getString("TARGET_UID");
            biz = bundle.getString("BIZ");
            orgCode = bundle.getString("ORG_CODE");
            targetOrgId = bundle.getString("TARGET_ORG_ID");
            dataFrom = bundle.getParcelable("TARGET_DATA_FROM");
            // launchProfileCard never puts from_value, so intents built there yield 0.
            fromValue = bundle.getInt("from_value", 0);
        } else {
            channelId = getIntent().getStringExtra("CHANNEL_ID");
            targetUid = getIntent().getStringExtra("TARGET_UID");
            biz = getIntent().getStringExtra("BIZ");
            orgCode = getIntent().getStringExtra("ORG_CODE");
            targetOrgId = getIntent().getStringExtra("TARGET_ORG_ID");
            dataFrom = getIntent().getParcelableExtra("TARGET_DATA_FROM");
            fromValue = getIntent().getIntExtra("from_value", 0);
        }
    }

    private void initView() {
        fragmentManager = getSupportFragmentManager();
        showNoNetworkFragment();
    }

    /**
     * The observer is bound to this activity's lifecycle, and the request sends orgCode,
     * targetUid, targetOrgId and biz but not channelId.
     */
    private void initViewModel() {
        BusinessCardViewModel mViewModel = new ViewModelProvider(this).get(BusinessCardViewModel.class);
        mViewModel.getOtherUserInfo().observe(this, this::onOtherUserInfoLoaded);
        mViewModel.getPrivateChatContactInfo(orgCode, targetUid, targetOrgId, biz);
    }

    /**
     * A channelId equal to the fixed constant opens the group info screen with targetUid and
     * channelId, and nothing else is passed on. Any other value (null included) starts this
     * activity with the arguments as extras.
     */
    public static void launchProfileCard(Context context, String channelId, String orgCode, String targetUid, String targetOrgId, BusinessDataFrom from, String biz) {
        if (TextUtils.equals(channelId, "RAUC9MVR")) {
            ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().openGroupInfo(context, targetUid, channelId);
        } else {
            Intent intent = new Intent(context, ProfileCardActivity.class);
            intent.putExtra("CHANNEL_ID", channelId);
            intent.putExtra("ORG_CODE", orgCode);
            intent.putExtra("BIZ", biz);
            intent.putExtra("TARGET_UID", targetUid);
            intent.putExtra("TARGET_ORG_ID", targetOrgId);
            intent.putExtra("TARGET_DATA_FROM", from);
            // This activity does not read CONVERSATION_TYPE; the fragments it builds always get 1.
            intent.putExtra("CONVERSATION_TYPE", 1);
            SafeInvoker.safeStartActivity(context, intent);
        }
    }

    /**
     * Same channel check as launchProfileCard, otherwise delegates with a new
     * BusinessDataFromNormal as the data source.
     */
    public static void launchNormalProfileCard(Context context, String channelId, String orgCode, String targetUid, String targetOrgId, String biz) {
        if (TextUtils.equals(channelId, "RAUC9MVR")) {
            ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().openGroupInfo(context, targetUid, channelId);
        } else {
            launchProfileCard(context, channelId, orgCode, targetUid, targetOrgId, new BusinessDataFromNormal(), biz);
        }
    }

    /**
     * While the top-area view is attached the current fragment gets flag false, and
     * detachedFromTopAreaNewView restores true; showFragment uses the same mapping for new
     * fragments.
     */
    @Override
    public void attachedToTopAreaNewView(RelativeLayout headerView, View rootView) {
        super.attachedToTopAreaNewView(headerView, rootView);
        if (currentFragment == null) {
            return;
        }
        currentFragment.setCardFlag(false);
    }

    @Override
    public void detachedFromTopAreaNewView() {
        super.detachedFromTopAreaNewView();
        if (currentFragment == null) {
            return;
        }
        currentFragment.setCardFlag(true);
    }

    /**
     * LOADING shows the message dialog and every other status dismisses it. ERROR also adds the
     * no-network fragment, but the method then goes on, so an error resource that still carries a
     * result adds a card on top.
     */
    public final void onOtherUserInfoLoaded(Resource<Result<OtherCardResponse>> resource) {
        if (resource.status == Status.LOADING) {
            showMessageDialog("", true, -1, -1);
        }
        if (resource.status != Status.LOADING) {
            dismissMessageDialog();
        }
        if (resource.status == Status.ERROR) {
            showNoNetworkFragment();
        }
        if (resource.data == null) {
            return;
        }
        OtherCardResponse result = resource.data.getResult();
        if (result == null) {
            return;
        }
        // For example, profileType 1 adds a PrivateCardFragment, while 2, 0 or any other value
        // adds a BusinessCardFragment.
        if (result.getProfileType() == 1) {
            showPrivateCard();
        } else {
            showBusinessCard();
        }
    }

    /**
     * Builds the same argument bundle as showPrivateCard; only the fragment class differs.
     */
    public final void showBusinessCard() {
        BusinessCardFragment fragment = new BusinessCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CHANNEL_ID", channelId);
        bundle.putString("ORG_CODE", orgCode);
        bundle.putString("BIZ", biz);
        bundle.putString("TARGET_UID", targetUid);
        bundle.putString("TARGET_ORG_ID", targetOrgId);
        bundle.putParcelable("TARGET_DATA_FROM", dataFrom);
        bundle.putInt("CONVERSATION_TYPE", 1);
        bundle.putInt("from_value", fromValue);
        fragment.setArguments(bundle);
        showFragment(fragment);
    }

    public final void showPrivateCard() {
        PrivateCardFragment fragment = new PrivateCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CHANNEL_ID", channelId);
        bundle.putString("ORG_CODE", orgCode);
        bundle.putString("BIZ", biz);
        bundle.putString("TARGET_UID", targetUid);
        bundle.putString("TARGET_ORG_ID", targetOrgId);
        bundle.putParcelable("TARGET_DATA_FROM", dataFrom);
        bundle.putInt("CONVERSATION_TYPE", 1);
        bundle.putInt("from_value", fromValue);
        fragment.setArguments(bundle);
        showFragment(fragment);
    }

    /**
     * Unlike the card fragments, this bundle has no CHANNEL_ID, and it runs from initView before
     * any data has loaded.
     */
    public final void showNoNetworkFragment() {
        NoNetworkFragment fragment = new NoNetworkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ORG_CODE", orgCode);
        bundle.putString("BIZ", biz);
        bundle.putString("TARGET_UID", targetUid);
        bundle.putString("TARGET_ORG_ID", targetOrgId);
        bundle.putParcelable("TARGET_DATA_FROM", dataFrom);
        bundle.putInt("CONVERSATION_TYPE", 1);
        bundle.putInt("from_value", fromValue);
        fragment.setArguments(bundle);
        showFragment(fragment);
    }

    public final void showFragment(BaseProfileCardFragment fragment) {
        currentFragment = fragment;
        // Mirrors the attach state: a fragment shown while the top-area view is attached starts
        // with flag false.
        fragment.setCardFlag(!isAttachedToTopAreaNewView);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // add rather than replace, so fragments shown earlier stay in the container beneath the
        // new one.
        transaction.add(R.id.fl_contact_fragment, fragment);
        // Allows committing after onSaveInstanceState, so a late view-model result does not throw;
        // the added fragment is not kept in saved state.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public int padViewColor() {
        return R.color.beem_contact_kit_color_FFFFFFFF_night_FF0F1C24;
    }
}
