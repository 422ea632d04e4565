package com.qualatec.contact.kit.selectcontact.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.selectcontact.viewmodel.SelectContactViewModel;
import com.qualatec.widget.selectcontact.callback.SelectContactsResult;
import com.qualatec.widget.selectcontact.params.SelectContactsParams;
import com.qualatec.widget.selectcontact.params.call.VoipParams;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

import app.call2.CallActionListener;
import app.call2.CallKeys;
import bus.LiveDataBus;
import contactselect.ArgKeys;
import voip.CallScene;

/**
 * The contact picker that SelectContactsLauncher routes to. It reads what the callers put in its
 * arguments (ArgKeys.KEY_PARAMS: the SelectContactsParams; CallKeys.callBackKey: the key of the
 * caller's handler in SelectContactsResult) and shows the picker's page, ContactCommonBusinessFragment,
 * with those arguments: the page lists, ticks and searches, opens an organisation on its team page and
 * hands the ticked ones to the caller's handler; its title changes reach the title bar. A call's picker
 * (params with VoipParams) shows the group-call pages instead: ContactCallFrontFragment (a group's
 * members, the user's organisations and contacts), or ContactCallFragment when people are added to a
 * running call; the front page opens the second one ("contact_kit_switch_second") and that one goes
 * back ("contact_kit_switch_first"). Their call bar's audio or video button hands the ticked ones to
 * the default result handler as a confirmed CallData: the caller's handler stands there while a
 * call's picker is open.
 */
@Route(path = "/contact_pub/SelectContactActivity")
public class SelectContactActivity extends AppCompatActivity {
    public SelectContactsParams params;
    public String callbackKey = CallKeys.defaultValue;
    private VoipParams voip;
    private CommonDefaultStyleTitleBar titleBar;
    /** The picker's page. */
    public ContactCommonBusinessFragment page;
    /** A call's picker: the group-call page shown. */
    public Fragment callPage;
    /** A call's picker: the caller's handler, put in the default handler's place while open. */
    private CallActionListener callHandler;
    private CallActionListener defaultHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beem_contact_activity_select_contact);
        Bundle args = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        params = args.getParcelable(ArgKeys.KEY_PARAMS);
        voip = params != null ? params.getVoipParams() : null;
        if (!TextUtils.isEmpty(args.getString(CallKeys.callBackKey))) {
            callbackKey = args.getString(CallKeys.callBackKey);
        }
        titleBar = findViewById(R.id.select_contact_title_bar);
        titleBar.setBackBtnClickListener(v -> onBackPressed());
        if (params != null && !TextUtils.isEmpty(params.getTitle())) {
            titleBar.setTitleName(params.getTitle());
        }
        new ViewModelProvider(this).get(SelectContactViewModel.class).getTitleChangeLiveData().observe(this, titleBar::setTitleName);

        if (voip == null) {
            // The picker's own page lists, ticks and searches the contacts, groups and organisations
            // (an organisation opens on its team page inside it) and hands the ticked ones to the caller.
            page = new ContactCommonBusinessFragment();
            page.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.view_fragment_container, page).commitNow();
            return;
        }
        // The group-call pages hand their result to the default handler.
        callHandler = SelectContactsResult.getInstance().resultHandlers.get(callbackKey);
        if (callHandler != null) {
            defaultHandler = SelectContactsResult.getInstance().resultHandlers.get(CallKeys.defaultValue);
            SelectContactsResult.getInstance().setDefaultHandler(callHandler);
        }
        LiveDataBus.getInstance().channel("contact_kit_switch_second", Bundle.class).observe(this, next -> showCallPage(new ContactCallFragment(), next));
        LiveDataBus.getInstance().channel("contact_kit_switch_first", Bundle.class).observe(this, back -> showCallPage(new ContactCallFrontFragment(), back));
        showCallPage(CallScene.Calling == voip.getCallFrom() ? new ContactCallFragment() : new ContactCallFrontFragment(), args);
    }

    private void showCallPage(Fragment next, Bundle args) {
        next.setArguments(args);
        callPage = next;
        getSupportFragmentManager().beginTransaction().replace(R.id.view_fragment_container, next).commitNow();
    }

    @Override
    public void onBackPressed() {
        // The second group-call page goes back to the first one when it was opened from it.
        if (callPage instanceof ContactCallFragment && ((ContactCallFragment) callPage).handleMainOrGroupBack()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (callHandler != null && SelectContactsResult.getInstance().resultHandlers.get(CallKeys.defaultValue) == callHandler) {
            SelectContactsResult.getInstance().resultHandlers.remove(CallKeys.defaultValue);
            if (defaultHandler != null) {
                SelectContactsResult.getInstance().setDefaultHandler(defaultHandler);
            }
        }
        super.onDestroy();
    }
}
