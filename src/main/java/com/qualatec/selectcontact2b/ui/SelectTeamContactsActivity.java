/*
 * Hosts the contact-selection screens and picks the fragment from the caller's "from" value in the
 * params. Calendar shows the calendar picker full screen. VOIP runs a two-page flow, a front page
 * and a VoIP page, switched by "switch_first" and "switch_second" events on LiveDataBus. Every
 * other caller gets the team contact picker. Each fragment receives a copy of the intent extras,
 * so it always finds SelectContactParam, which a default fills in when it is missing.
 */
package com.qualatec.selectcontact2b.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.common.business.consts.ContactExtras;
import com.qualatec.common.business.contacts.From;
import com.qualatec.common.business.contacts.SelectContactsResult;
import com.qualatec.common.business.contacts.model.SelectContactsParams;
import com.qualatec.common.business.contacts.model.call.CallFrom;
import com.qualatec.contacts.R;
import com.qualatec.im.base.BaseActivity;

import bus.LiveDataBus;

@Route(path = "/beem_contacts/select_member/SelectTeamContactsActivity")
public class SelectTeamContactsActivity extends BaseActivity {

    public Bundle intentArguments;
    public SelectContactsParams params;
    public VoIPSelectContactsFragment voipFragment;
    public VoipSelectContactsFrontFragment frontFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Params are read before super.onCreate because they decide the theme, and setTheme only
        // applies when it runs before the content is created.
        readIntentParams();
        if (!From.Calendar.equals(params.getFrom())
                && !From.VOIP.equals(params.getFrom())) {
            // Calendar and VOIP keep the activity's own theme; the other callers get the
            // no-action-bar theme.
            setTheme(R.style.Theme_AppCompat_DayNight_NoActionBar);
        }
        super.onCreate(savedInstanceState);
        statusBarMode(true);
        setContentView(R.layout.activity_select_team_contacts_parent);
        initFragment();
        // Registers this activity as a lifecycle owner with the shared SelectContactsResult
        // instance.
        SelectContactsResult.getInstance().registerLifeOwner(this);
    }

    public final void readIntentParams() {
        Bundle intentBundle = getIntent().getExtras();
        params = intentBundle.getParcelable(ContactExtras.SelectContactParam);
        if (params == null) {
            params = new SelectContactsParams.Builder().build();
            // Writes the default back into the extras, so fragments built from intentArguments
            // also find it.
            intentBundle.putParcelable(ContactExtras.SelectContactParam,params);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // deepCopy exists from API 26 onwards; older versions get a shallow copy made with
            // putAll.
            intentArguments = intentBundle.deepCopy();
        }else {
            intentArguments = new Bundle();
            intentArguments.putAll(intentBundle);
        }
    }

    public final void showInitialPage() {
        // A call already in progress opens the VoIP page directly; every other call source starts
        // on the front page.
        if (CallFrom.Calling.equals(params.getVoipParams().getCallFrom())) {
            showVoipFragment(intentArguments);
        } else {
            showFrontFragment(intentArguments);
        }
    }

    public final void observeSwitchEvents() {
        // In the Calling case there is no front page, so no switch events are observed.
        if (CallFrom.Calling.equals(params.getVoipParams().getCallFrom())) {
            return;
        }

        LiveDataBus.get().with("switch_second", SelectContactsParams.class)
                .observe(this, this::switchToVoipPage);

        LiveDataBus.get().with("switch_first", SelectContactsParams.class)
                .observe(this, this::switchToFrontPage);

    }

    /**
     * 切换至第一页
     * @param params 参数
     */
    private void switchToFrontPage(SelectContactsParams params) {
        Logger.get().d("SelectTeamContactsA", "SwitchTo--First");
        Bundle intentBundle;
        // For group chat, the front page gets the activity's own params together with the event's
        // already-selected list under "selectedList"; otherwise it gets the original intent
        // arguments.
        if (CallFrom.GroupChat.equals(params.getVoipParams().getCallFrom())) {
            intentBundle = new Bundle();
            intentBundle.putParcelable(ContactExtras.SelectContactParam,this.params);
            intentBundle.putParcelableArrayList("selectedList",params.getVoipParams().getAlreadySelectedList());
            showFrontFragment(intentBundle);
        } else {
            showFrontFragment(intentArguments);
        }
    }

    private void switchToVoipPage(SelectContactsParams params) {
        Logger.get().d("SelectTeamContactsA", "SwitchTo--Second");
        Bundle intentBundle = new Bundle();
        intentBundle.putParcelable(ContactExtras.SelectContactParam,params);
        showVoipFragment(intentBundle);
    }

    public final void setFullScreenWindow() {
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.gravity = Gravity.BOTTOM;
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attr);
    }

    public final void showVoipFragment(Bundle bundle) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (voipFragment == null) {
            voipFragment = new VoIPSelectContactsFragment();
            voipFragment.setArguments(bundle);
            // The front page is hidden rather than removed, so it keeps its state for switching
            // back.
            if (frontFragment != null) transaction.hide(frontFragment);
            transaction.add(R.id.root, voipFragment);
        } else {
            if (frontFragment != null) transaction.hide(frontFragment);
            // When the fragment is reused, its arguments are replaced and it is shown again
            // without being re-added.
            voipFragment.setArguments(bundle);
            transaction.show(voipFragment);
        }
        transaction.commit();
    }

    public final void showFrontFragment(Bundle bundle) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (frontFragment == null) {
            frontFragment = new VoipSelectContactsFrontFragment();
            frontFragment.setArguments(bundle);
            transaction.add(R.id.root, frontFragment);
        } else {
            if (voipFragment != null) {
                // The VoIP page is removed and its reference cleared, so the next switch builds a
                // fresh one from new arguments.
                transaction.remove(voipFragment);
                voipFragment = null;
            }
            frontFragment.setArguments(bundle);
            transaction.show(frontFragment);
        }
        transaction.commit();
    }

    public final void initFragment() {
        // Calendar and VOIP both stretch the window to full size at the bottom before their
        // content is added.
        if (From.Calendar.equals(params.getFrom())) {
            setFullScreenWindow();
            Fragment fragment = new CalendarSelectContactsFragment();
            fragment.setArguments(intentArguments);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.root, fragment);
            transaction.commit();
        } else if (From.VOIP.equals(params.getFrom())) {
            setFullScreenWindow();
            showInitialPage();
            observeSwitchEvents();
        } else {
            Fragment fragment = new SelectTeamContactsFragment();
            fragment.setArguments(intentArguments);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.root, fragment);
            transaction.commit();
        }
    }
}
