package com.qualatec.contact.kit.selectcontact.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.contact.kit.R;
import com.qualatec.im.db.model.ContactBookUserInfo;
import com.qualatec.widget.selectcontact.callback.CallbackData;
import com.qualatec.widget.selectcontact.callback.SelectContactsResult;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.qualatec.widget.selectcontact.model.PrivateContactInfo;
import com.qualatec.widget.selectcontact.params.SelectContactsParams;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

import java.util.ArrayList;
import java.util.List;

import app.call2.CallKeys;
import app.call2.PermissionHandler;
import app.contacts2.SelectableState;
import app.db.converter.WorkDatabaseManager;
import contactselect.ArgKeys;

/**
 * The contact picker that SelectContactsLauncher routes to. It reads what the callers put in its
 * arguments (ArgKeys.KEY_PARAMS: the SelectContactsParams; CallKeys.callBackKey: the key of the
 * caller's handler in SelectContactsResult), lists the user's contacts who use the app (those the
 * caller's PermissionHandler does not hide), and on confirm hands the ticked ones as CallbackData to
 * the caller's handler, which finishes or keeps this screen.
 */
@Route(path = "/contact_pub/SelectContactActivity")
public class SelectContactActivity extends AppCompatActivity {
    public SelectContactsParams params;
    public String callbackKey = CallKeys.defaultValue;
    public final List<BaseSelectContactInfo> contacts = new ArrayList<>();
    public ListView listView;
    public Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beem_contact_activity_select_contact);
        Bundle args = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        params = args.getParcelable(ArgKeys.KEY_PARAMS);
        if (!TextUtils.isEmpty(args.getString(CallKeys.callBackKey))) {
            callbackKey = args.getString(CallKeys.callBackKey);
        }
        CommonDefaultStyleTitleBar titleBar = findViewById(R.id.select_contact_title_bar);
        titleBar.setBackBtnClickListener(v -> finish());
        if (params != null && !TextUtils.isEmpty(params.getTitle())) {
            titleBar.setTitleName(params.getTitle());
        }

        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setOnItemClickListener((parent, view, position, id) -> onSelectionChanged());
        confirmButton = new Button(this);
        confirmButton.setText(params != null && !TextUtils.isEmpty(params.getConfirmBtnContent())
                ? params.getConfirmBtnContent() : getString(R.string.baselib_common_confirm));
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(v -> confirm());
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        page.addView(confirmButton);
        ((FrameLayout) findViewById(R.id.view_fragment_container)).addView(page,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        loadContacts();
    }

    /** The address-book contacts who use the app, from the user's database (updated as the address-book sync goes). */
    private void loadContacts() {
        WorkDatabaseManager.getInstance().getDatabase().getUserInfoDao().observeContactBookUsers().observe(this, this::showContacts);
    }

    private void showContacts(List<ContactBookUserInfo> users) {
        PermissionHandler filter = SelectContactsResult.getInstance().getCallback();
        List<String> names = new ArrayList<>();
        final List<Boolean> selectable = new ArrayList<>();
        contacts.clear();
        for (ContactBookUserInfo user : users) {
            PrivateContactInfo info = new PrivateContactInfo(user);
            SelectableState state = filter == null ? SelectableState.CanSelect
                    : filter.buildDialog(info.getOrgCode(), info.getDepartmentId2(), info.getUserId());
            if (state == SelectableState.DoNotShow) {
                continue;
            }
            contacts.add(info);
            names.add(info.getDisplayName());
            selectable.add(state == null || state == SelectableState.CanSelect);
        }
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, names) {
            @Override
            public boolean isEnabled(int position) {
                return selectable.get(position);
            }
        });
    }

    /** The ticked contacts, in list order. */
    public List<BaseSelectContactInfo> getSelected() {
        List<BaseSelectContactInfo> selected = new ArrayList<>();
        for (int i = 0; i < contacts.size(); i++) {
            if (listView.isItemChecked(i)) {
                selected.add(contacts.get(i));
            }
        }
        return selected;
    }

    /** Confirm is enabled between the caller's minimum (at least one) and its total limit. */
    private void onSelectionChanged() {
        int count = getSelected().size();
        int min = params != null ? Math.max(1, params.getMinSelectMemberCount()) : 1;
        int max = params != null && params.getTotalMembers() > 0 ? params.getTotalMembers() - Math.max(0, params.getExistedMembers()) : Integer.MAX_VALUE;
        confirmButton.setEnabled(count >= min && count <= max);
    }

    private void confirm() {
        // No handler under the key: nobody waits for the result, so the picker just closes.
        if (SelectContactsResult.getInstance().dispatchResult(this, new CallbackData(getSelected()), callbackKey)) {
            finish();
        }
    }
}
