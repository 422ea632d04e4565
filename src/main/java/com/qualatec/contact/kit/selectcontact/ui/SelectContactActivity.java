package com.qualatec.contact.kit.selectcontact.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.Status;
import com.qualatec.contact.core.model.response.SubListFilterByUserResponse;
import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.databinding.BeemContactKitLayoutCallSelectContactBottomBarBinding;
import com.qualatec.contact.kit.selectcontact.viewmodel.SelectContactViewModel;
import com.qualatec.im.db.model.ContactBookUserInfo;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.protocol.org.OrgInfoProvider;
import com.qualatec.protocol.userinfo.UserInfoProvider;
import com.qualatec.protocol.userinfo.interf.DepartmentMemberIml;
import com.qualatec.protocol.userinfo.responose.DepartmentResponse;
import com.qualatec.widget.selectcontact.callback.SelectContactsResult;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.qualatec.widget.selectcontact.model.PrivateContactInfo;
import com.qualatec.widget.selectcontact.model.TeamContactInfo;
import com.qualatec.widget.selectcontact.model.TeamDepartmentInfo;
import com.qualatec.widget.selectcontact.model.TeamListInfo;
import com.qualatec.widget.selectcontact.params.SelectContactsParams;
import com.qualatec.widget.selectcontact.params.call.VoipParams;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.call2.CallActionListener;
import app.call2.CallData;
import app.call2.CallKeys;
import app.call2.CallResult;
import app.call2.PermissionHandler;
import app.contacts2.ContactListItemType;
import app.contacts2.SelectableState;
import app.db.converter.WorkDatabaseManager;
import contact.sync.ContactRepository;
import contactselect.ArgKeys;
import voip.CallMediaType2;
import voip.CallScene;

/**
 * The contact picker that SelectContactsLauncher routes to. It reads what the callers put in its
 * arguments (ArgKeys.KEY_PARAMS: the SelectContactsParams; CallKeys.callBackKey: the key of the
 * caller's handler in SelectContactsResult) and shows the picker's page, ContactCommonBusinessFragment,
 * with those arguments: the page lists, ticks and searches, opens an organisation on its team page and
 * hands the ticked ones to the caller's handler; its title changes reach the title bar. A call's picker
 * (params with VoipParams) lists here the group's members (its include users) when it has them, else
 * the user's organisations (a tap opens one on its departments and members, back goes up) and
 * address-book contacts (those the caller's PermissionHandler does not hide), the users already in the
 * call ticked and fixed; its call bar's audio or video button hands the ticked ones to the caller as a
 * confirmed CallData, as the group-call picker (ContactCallModel.startAudioCall / startVideoCall) does.
 */
@Route(path = "/contact_pub/SelectContactActivity")
public class SelectContactActivity extends AppCompatActivity {
    public SelectContactsParams params;
    public String callbackKey = CallKeys.defaultValue;
    /** The rows shown: the organisations and address-book contacts, or one level of an organisation. */
    public final List<BaseSelectContactInfo> contacts = new ArrayList<>();
    private final List<BaseSelectContactInfo> rootRows = new ArrayList<>();
    /** The organisation and departments opened, innermost first. */
    private final Deque<BaseSelectContactInfo> path = new ArrayDeque<>();
    private final Map<String, BaseSelectContactInfo> selected = new LinkedHashMap<>();
    private VoipParams voip;
    /** In a call's picker: the users already in the call (or picked before), ticked and fixed. */
    private final List<String> alreadySelected = new ArrayList<>();
    private CommonDefaultStyleTitleBar titleBar;
    /** The picker's page (a call's picker lists the call's people itself). */
    public ContactCommonBusinessFragment page;
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beem_contact_activity_select_contact);
        Bundle args = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        params = args.getParcelable(ArgKeys.KEY_PARAMS);
        voip = params != null ? params.getVoipParams() : null;
        if (voip != null && voip.getAlreadySelectedList() != null) {
            for (BaseSelectContactInfo user : voip.getAlreadySelectedList()) {
                alreadySelected.add(user.getUserId());
            }
        }
        if (!TextUtils.isEmpty(args.getString(CallKeys.callBackKey))) {
            callbackKey = args.getString(CallKeys.callBackKey);
        }
        titleBar = findViewById(R.id.select_contact_title_bar);
        titleBar.setBackBtnClickListener(v -> onBackPressed());
        if (params != null && !TextUtils.isEmpty(params.getTitle())) {
            titleBar.setTitleName(params.getTitle());
        }

        if (voip == null) {
            // The picker's own page lists, ticks and searches the contacts, groups and organisations
            // (an organisation opens on its team page inside it) and hands the ticked ones to the caller.
            page = new ContactCommonBusinessFragment();
            page.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.view_fragment_container, page).commitNow();
            new ViewModelProvider(this).get(SelectContactViewModel.class).getTitleChangeLiveData().observe(this, titleBar::setTitleName);
            return;
        }
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setOnItemClickListener((parent, view, position, id) -> onRowClick(position));
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        BeemContactKitLayoutCallSelectContactBottomBarBinding callBar = BeemContactKitLayoutCallSelectContactBottomBarBinding.inflate(getLayoutInflater());
        callBar.clCallAudio.setVisibility(voip.getCallType() == CallMediaType2.Video ? View.GONE : View.VISIBLE);
        callBar.clCallVideo.setVisibility(voip.getCallType() == CallMediaType2.Audio ? View.GONE : View.VISIBLE);
        callBar.clCallAudio.setOnClickListener(v -> startCall(true));
        callBar.clCallVideo.setOnClickListener(v -> startCall(false));
        list.addView(callBar.getRoot());
        ((FrameLayout) findViewById(R.id.view_fragment_container)).addView(list,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        loadContacts();
    }

    /** The address-book contacts who use the app, from the user's database (updated as the address-book sync goes). */
    private void loadContacts() {
        WorkDatabaseManager.getInstance().getDatabase().getUserInfoDao().observeContactBookUsers().observe(this, this::showContacts);
    }

    private void showContacts(List<ContactBookUserInfo> users) {
        List<String> only = params != null && params.getOrgCode() != null ? Arrays.asList(params.getOrgCode()) : null;
        List<String> excluded = params != null && params.getExcludeOrgCode() != null
                ? Arrays.asList(params.getExcludeOrgCode()) : Collections.emptyList();
        rootRows.clear();
        if (voip != null && voip.getIncludeUsers() != null && !voip.getIncludeUsers().isEmpty()) {
            String me = UserInfoProvider.getInstance().getCurrentUserId();
            for (BaseSelectContactInfo member : voip.getIncludeUsers()) {
                if (!TextUtils.equals(me, member.getUserId())) {
                    rootRows.add(member);
                }
            }
            if (path.isEmpty()) {
                showRows(rootRows);
            }
            return;
        }
        for (OrgInfoEntity org : OrgInfoProvider.getInstance().getMyOrgList()) {
            if ((only == null || only.contains(org.getOrgCode())) && !excluded.contains(org.getOrgCode())) {
                rootRows.add(new TeamListInfo(org));
            }
        }
        for (ContactBookUserInfo user : users) {
            rootRows.add(new PrivateContactInfo(user));
        }
        if (path.isEmpty()) {
            showRows(rootRows);
        }
    }

    /** One level of an organisation: its departments, then its members. */
    private void showLevel(String orgCode, String departmentId, SubListFilterByUserResponse level) {
        List<BaseSelectContactInfo> rows = new ArrayList<>();
        for (DepartmentResponse department : level.getDepartmentResponseList() != null ? level.getDepartmentResponseList() : Collections.<DepartmentResponse>emptyList()) {
            TeamDepartmentInfo info = new TeamDepartmentInfo(department);
            info.setOrgCode(orgCode);
            rows.add(info);
        }
        List<DepartmentMemberIml> members = new ArrayList<>();
        members.addAll(level.getSortedUsers() != null ? level.getSortedUsers() : Collections.emptyList());
        members.addAll(level.getNormalUsers() != null ? level.getNormalUsers() : Collections.emptyList());
        for (DepartmentMemberIml member : members) {
            TeamContactInfo info = new TeamContactInfo(member);
            info.setOrgCode(orgCode);
            info.setDepartmentId(departmentId);
            rows.add(info);
        }
        showRows(rows);
    }

    private static boolean isFolder(BaseSelectContactInfo row) {
        return row.getContactType() == ContactListItemType.TeamList || row.getContactType() == ContactListItemType.TeamDepartment;
    }

    /** Shows the rows (those the caller's PermissionHandler does not hide), ticked as selected. */
    private void showRows(List<BaseSelectContactInfo> rows) {
        PermissionHandler filter = SelectContactsResult.getInstance().getCallback();
        List<String> names = new ArrayList<>();
        final List<Boolean> selectable = new ArrayList<>();
        contacts.clear();
        for (BaseSelectContactInfo info : rows) {
            SelectableState state = filter == null || isFolder(info) ? SelectableState.CanSelect
                    : filter.buildDialog(info.getOrgCode(), info.getDepartmentId2(), info.getUserId());
            if (state == SelectableState.DoNotShow) {
                continue;
            }
            contacts.add(info);
            names.add(info.getDisplayName());
            selectable.add((state == null || state == SelectableState.CanSelect) && !alreadySelected.contains(info.getUserId()));
        }
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, names) {
            @Override
            public boolean isEnabled(int position) {
                return selectable.get(position);
            }

            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getItemViewType(int position) {
                return isFolder(contacts.get(position)) ? 1 : 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (getItemViewType(position) == 0) {
                    return super.getView(position, convertView, parent);
                }
                TextView row = convertView != null ? (TextView) convertView
                        : (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
                row.setText(getItem(position) + "  \u203A");
                return row;
            }
        });
        listView.clearChoices();
        for (int i = 0; i < contacts.size(); i++) {
            listView.setItemChecked(i, selected.containsKey(contacts.get(i).getUserId()) || alreadySelected.contains(contacts.get(i).getUserId()));
        }
    }

    /** An organisation or department opens; a person is ticked or unticked. */
    private void onRowClick(int position) {
        BaseSelectContactInfo row = contacts.get(position);
        if (isFolder(row)) {
            path.push(row);
            openLevel();
        } else if (listView.isItemChecked(position)) {
            selected.put(row.getUserId(), row);
        } else {
            selected.remove(row.getUserId());
        }
    }

    /** Shows the innermost opened level (an organisation's root department is the organisation's code). */
    private void openLevel() {
        BaseSelectContactInfo folder = path.peek();
        titleBar.setTitleName(folder != null ? folder.getDisplayName() : params != null ? params.getTitle() : "");
        if (folder == null) {
            showRows(rootRows);
            return;
        }
        String orgCode = folder.getOrgCode();
        String departmentId = folder.getContactType() == ContactListItemType.TeamDepartment ? folder.getDepartmentId2() : orgCode;
        new ContactRepository().fetchSubListFilterByUser(orgCode, departmentId, "0").observe(this, level -> {
            if (level.status == Status.SUCCESS && level.data != null && folder == path.peek()) {
                showLevel(orgCode, departmentId, level.data);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (path.isEmpty()) {
            super.onBackPressed();
            return;
        }
        path.pop();
        openLevel();
    }

    /** The ticked people, in the order they were ticked. */
    public List<BaseSelectContactInfo> getSelected() {
        return new ArrayList<>(selected.values());
    }

    /** A call's picker: the ticked users (at least one) go to the caller's handler as the call to start or the users to invite. */
    private void startCall(boolean audio) {
        CallActionListener handler = SelectContactsResult.getInstance().resultHandlers.get(callbackKey);
        if (selected.isEmpty() || handler == null) {
            return;
        }
        // As with a picked contacts' result, a handler under its own key runs once.
        if (!CallKeys.defaultValue.equals(callbackKey)) {
            SelectContactsResult.getInstance().resultHandlers.remove(callbackKey);
        }
        CallData data = new CallData();
        data.setAudio(audio);
        // A new call from the main page is a one-to-one call; from a group, the call log or a call, a group call.
        data.setSingleCall(voip.getCallFrom() == CallScene.MainPage);
        data.setSelectedMembers(getSelected());
        handler.onAction(this, new CallResult<>(data, CallResult.CallAction.Confirm));
    }
}
