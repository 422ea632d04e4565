/*
 * Shows and edits the current user's business card for one of the organizations they have joined.
 * Loading starts in initViewModel, where the org list arrives through myOrgList and is sorted
 * newest join first. The first org's card is then requested, and its observer normalizes the
 * fields in populateFields, prepends a team row and hands the list to the adapter. Adapter
 * callbacks send member, choice and text edits back here, and the handlers change the
 * FieldValueResponse objects held by the adapter in place. The title bar's right button switches
 * into edit mode, and a second press turns the rows into edit requests sent with the stored card
 * version.
 */
package com.qualatec.contact.kit.contactbook.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.util.GsonUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.model.Resource;
import com.qualatec.contact.core.model.CustomFieldMemberEntity;
import com.qualatec.contact.core.model.request.EditMyBusinessCardRequest;
import com.qualatec.contact.core.model.response.FieldValueResponse;
import com.qualatec.contact.core.model.response.MyBusinessCardResponse;
import com.qualatec.contact.core.model.type.BusinessCustomFiledType;
import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.contactbook.adapter.MyBusinessItemAdapter;
import com.qualatec.contact.kit.contactbook.modle.EditStatusType;
import com.qualatec.contact.kit.contactbook.ui.dialog.RemoveContactMemberDialog;
import com.qualatec.contact.kit.contactbook.ui.menu.MenuDialog;
import com.qualatec.contact.kit.contactbook.viewmodule.MyBusinessCardViewModel;
import com.qualatec.im.db.action.query.OrgInfoWithCurrentUserJoinTimeRole;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.qualatec.widget.model.MaterialDialogItem;
import com.qualatec.widget.title.common.CommonTextStyleTitleBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.contact.ui.ContactManagerServiceImpl;
import app.layout.KeyboardObserver;
import app.util5.DensityUtils;
import util.ToastUtils;

import dialogs.DialogBuilder;

import com.qualatec.baselib.net.code.ErrorCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import dialog.AlertDialogBuilder;

import option.OptionItem;
import option.OnOptionSelectListener;

import contactprovider.CustomFieldMemberRequest;
import listener.FieldActionListener;

/**
 * Routed by path, so other modules can open this screen through the router without referring to
 * the class directly.
 */
@Route(path = "/contact_pub/MyBusinessCardActivity")
public class MyBusinessCardActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public MyBusinessCardViewModel viewModel;
    public MyBusinessItemAdapter adapter;
    public CommonTextStyleTitleBar titleBar;
    public ConstraintLayout contentContainer;
    /**
     * Version of the last loaded card, copied from every card response and sent back with each
     * edit; an INVALID_VERSION error from that edit is handled in observeEditResult by offering a
     * reload.
     */
    public long version;
    /**
     * Code of the organization whose card is shown. It is null until the org list or a card
     * response arrives, and each change is also written into the adapter's arguments under
     * ORG_CODE.
     */
    public String orgCode;
    /**
     * Display name for orgCode, looked up in orgList and passed to the member picker; it keeps its
     * old value when no org in orgList matches.
     */
    public String orgName;
    /**
     * Joined organizations, sorted newest join time first once myOrgList delivers them. The list
     * is empty until then, so a card that loads earlier gets a team row with no menu entries.
     */
    public List<OrgInfoWithCurrentUserJoinTimeRole> orgList = new ArrayList<>();
    public View emptyView;
    public ImageView emptyImage;
    public TextView noResultText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beem_contact_kit_activity_my_business_card);
        initExtras();
        initView();
        initViewModel();
    }

    public final void initExtras() {
    }

    /**
     * Binds the views, wires keyboard resizing and creates the adapter. Each adapter callback
     * either receives its row or reads it from adapter.getData() by position, and the handlers
     * below change that row in place.
     */
    private void initView() {
        emptyView = findViewById(R.id.empty_view);
        noResultText = findViewById(R.id.tv_no_result);
        // Alignment has to follow gravity for the setGravity call below to center the text.
        noResultText.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
        noResultText.setGravity(Gravity.CENTER);
        emptyImage = findViewById(R.id.iv_empty);
        titleBar = findViewById(R.id.title_bar_my_business_card);
        contentContainer = findViewById(R.id.rv_my_business_card_container);
        recyclerView = findViewById(R.id.rv_my_business_card);
        // The observer reports keyboard visibility as a boolean, and adjustListHeight uses it to
        // resize the list.
        KeyboardObserver.observe(this, this::adjustListHeight);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManagerWrapper(MyBusinessCardActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        Bundle arguments = new Bundle();
        // orgCode is still null at this point; observeOrgList and observeBusinessCard later write
        // the real code under the same key through adapter.getArguments().
        arguments.putString("ORG_CODE", orgCode);
        adapter = new MyBusinessItemAdapter(arguments);
        recyclerView.setAdapter(adapter);
        adapter.setMultiSelect(true);
        adapter.setClickListener(new FieldActionListener() {
            @Override
            public void onMemberAction(FieldValueResponse item, boolean action) {
                handleMemberClick(item, action);//group members
            }

            @Override
            public void onChoiceClick(int position) {
                // Choice rows report only a position, so the row is read back from the adapter's
                // current list.
                FieldValueResponse item = adapter.getData().get(position);
                showChoiceMenu(item, position);
            }

            @Override
            public void onTextChanged(FieldValueResponse item, String option) {
                // A text edit replaces the row's value list with the single typed string.
                setSingleFieldValue(item, option);
            }

            @Override
            public void onSingleChoiceClick(int position) {
                FieldValueResponse item = adapter.getData().get(position);
                showSingleChoiceMenu(item, position);
            }
        });
        initTitleBarListener();
    }

    /**
     * Registers every LiveData observer on this activity's lifecycle. The org-list request in
     * observeOrgList is the only request issued here; the card itself is requested from that
     * observer.
     */
    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(MyBusinessCardViewModel.class);
        viewModel.getEditStatus().observe(this, new Observer<EditStatusType>() {
            @Override
            public void onChanged(EditStatusType editStatusType) {
                if(editStatusType == EditStatusType.EDIT_STATUS_TYPE_NORMAL){
                }else{
                }
            }
        });
        // Receives the local contact record that populateFields asks for whenever the card
        // contains a local-name row.
        viewModel.myContact().observe(this, new Observer<ContactUserInfoEntity>() {
            @Override
            public void onChanged(ContactUserInfoEntity contactUserInfoEntity) {
                // With no local contact, the local-name rows are dropped by rebuilding the list
                // without them; for example, five rows with one local-name row become four.
                if(contactUserInfoEntity == null){
                    List<FieldValueResponse> dataList = adapter.getData();
                    List<FieldValueResponse> copy = new ArrayList<>();
                    for (int i = 0; i < dataList.size(); i++) {
                        FieldValueResponse response = dataList.get(i);
                        if(response.getType() != BusinessCustomFiledType.BUSINESS_CUSTOM_FILED_TYPE_LOCAL_NAME.getValue()){
                            copy.add(response);
                        }
                    }
                    adapter.setList(copy);
                }else{
                    // Otherwise the local name is appended to the values of the first local-name
                    // row, and only that row is refreshed; the loop stops at the first match.
                    String localName = contactUserInfoEntity.getLocalName();
                    List<FieldValueResponse> dataList = adapter.getData();
                    for (int i = 0; i < dataList.size(); i++) {
                        FieldValueResponse response = dataList.get(i);
                        if(response.getType() != BusinessCustomFiledType.BUSINESS_CUSTOM_FILED_TYPE_LOCAL_NAME.getValue()){
                            continue;
                        }
                        ArrayList<String> fieldValue = response.getFieldValue();
                        if(fieldValue == null){
                            fieldValue = new ArrayList<>();
                        }
                        fieldValue.add(localName);
                        response.setFieldValue(fieldValue);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        });
        observeBusinessCard();
        observeOrgList(viewModel);
        observeEditResult();
    }


    /**
     * Bottom inset of the on-screen keyboard in pixels, read from the decor view's root window
     * insets; it is zero while the keyboard is hidden.
     */
    public final int getImeHeight() {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(getWindow().getDecorView());
        return insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
    }

    /**
     * Prepares the card fields for display in place, in three passes. The first pass starts the
     * local-name lookup and gives member rows a value list. The second attaches each option
     * field's menu from the enum metadata, and the third inserts the team row at index 0. Because
     * rows are added to responses, the caller must hand this same list to the adapter afterwards,
     * as observeBusinessCard does.
     */
    public final void populateFields(List<FieldValueResponse> responses, MyBusinessCardResponse.CustomFieldValues customFieldValues) {
        if(responses == null){
            responses = new ArrayList<>();
        }
        for (FieldValueResponse response : responses) {
            if(response.getType() == BusinessCustomFiledType.BUSINESS_CUSTOM_FILED_TYPE_LOCAL_NAME.getValue()){
                // The result arrives through the myContact observer registered in initViewModel,
                // which then patches or removes this row.
                viewModel.getLocalContactName();
            }
            if (response.getType() == BusinessCustomFiledType.BUSINESS_CUSTOM_FILED_TYPE_MEMBERS.getValue()){
                ArrayList<String> fieldValue = response.getFieldValue();
                // Members are stored as JSON strings of CustomFieldMemberEntity. A non-null list
                // lets the picker append to it and the remove dialog clear it.
                if(fieldValue == null){
                    fieldValue = new ArrayList<>();
                }
                response.setFieldValue(fieldValue);
            }
        }
        //populate menu items
        List<MyBusinessCardResponse.CustomFieldValues.EnumFieldsMeta> enumFieldsMeta = customFieldValues.getEnumFieldsMeta();
        if(enumFieldsMeta == null){
            enumFieldsMeta = new ArrayList<>();
        }
        // Each metadata entry supplies the menu of the first option field whose fieldKey equals
        // its itemId. Entries that match no option field are ignored, and option fields without an
        // entry keep the menu they already had.
        for (MyBusinessCardResponse.CustomFieldValues.EnumFieldsMeta meta : enumFieldsMeta) {
            for (FieldValueResponse response : responses) {
                if(response.getType() != BusinessCustomFiledType.BUSINESS_CUSTOM_FILED_TYPE_OPTIONS.getValue()){
                    continue;
                }
                if(TextUtils.equals(response.getFieldKey(), meta.getItemId())){
                    response.setEnumMenu(meta.getItemValue());
                    break;
                }
            }
        }
        //insert orgs
        FieldValueResponse team = new FieldValueResponse();
        // The team row is built here, not read from the card. Its menu lists every joined org with
        // the org code as id, and its value holds only the current org's name; for orgs A and B
        // with orgCode B, the menu is [A, B] and the value is [B's name].
        team.setType(BusinessCustomFiledType.BUSINESS_CUSTOM_FILED_TYPE_TEAMS.getValue());

        ArrayList<MyBusinessCardResponse.CustomFieldValues.EnumFieldsMeta.ItemValue> menuList = new ArrayList<>();
        ArrayList<String> values = new ArrayList<>();
        for (int i = 0; i < orgList.size(); i++) {
            OrgInfoWithCurrentUserJoinTimeRole org = orgList.get(i);
            MyBusinessCardResponse.CustomFieldValues.EnumFieldsMeta.ItemValue itemValue = new MyBusinessCardResponse.CustomFieldValues.EnumFieldsMeta.ItemValue();
            itemValue.setId(org.getOrgCode());
            itemValue.setValue(org.getOrgName());
            menuList.add(itemValue);
            if(TextUtils.equals(orgCode, org.getOrgCode())){
                values.add(org.getOrgName());
            }
        }
        team.setFieldName(getString(R.string.beem_contact_kit_my_business_card_team));
        team.setEnumMenu(menuList);
        team.setFieldValue(values);
        // Inserted first so it heads the list; submission skips this type, so the team choice is
        // never sent as a card field.
        responses.add(0, team);
    }

    /**
     * Sorts the joined orgs by join time, newest first, and loads the card of the newest one.
     */
    public final void observeOrgList(MyBusinessCardViewModel viewModel) {
        viewModel.myOrgList().observe(this, new Observer<List<OrgInfoWithCurrentUserJoinTimeRole>>() {
            @Override
            public void onChanged(List<OrgInfoWithCurrentUserJoinTimeRole> orgInfoWithCurrentUserJoinTimeRoles) {
                // Null deliveries are ignored, which leaves the previous list and card in place.
                if(orgInfoWithCurrentUserJoinTimeRoles == null){
                    return;
                }
                // Sorts by join time, descending: o1 comes first when it joined later, so join
                // times 100, 300 and 200 become 300, 200, 100. The sort changes the delivered list
                // itself.
                Collections.sort(orgInfoWithCurrentUserJoinTimeRoles, new Comparator<OrgInfoWithCurrentUserJoinTimeRole>() {
                    @Override
                    public int compare(OrgInfoWithCurrentUserJoinTimeRole o1, OrgInfoWithCurrentUserJoinTimeRole o2) {
                        if((o1.getJoinTime() - o2.getJoinTime()) > 0){
                            return -1;
                        } else if((o1.getJoinTime() - o2.getJoinTime()) < 0){
                            return 1;
                        }
                        return 0;
                    }
                });
                orgList = orgInfoWithCurrentUserJoinTimeRoles;
                // With no orgs, no card is requested and the screen stays without content.
                if(orgList.isEmpty()){
                    return;
                }
                orgCode = orgList.get(0).getOrgCode();
                orgName = orgList.get(0).getOrgName();
                // Kept in step before the request, so rows bound afterwards see the new org code.
                adapter.getArguments().putString("ORG_CODE", orgCode);
                viewModel.getBusinessCard(orgCode);
            }
        });
        // Issued after the observer is registered; the list that comes back drives the first card
        // request.
        viewModel.getOrgList();
    }

    /**
     * One button serves both modes. Outside edit mode it switches to edit mode; in edit mode it
     * turns the rows into EditMyBusinessCardRequest objects and submits them. The mode is not
     * changed back here, so the outcome is left to observeEditResult.
     */
    public final void initTitleBarListener(){
        titleBar.setRightBtnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(viewModel.getCurrentMode() == EditStatusType.EDIT_STATUS_TYPE_EDIT){
                    //submit
                    ArrayList<EditMyBusinessCardRequest> requests = new ArrayList<>();
                    List<FieldValueResponse> dataList = adapter.getData();
                    if(dataList == null){
                        dataList = new ArrayList<>();
                    }
                    for (int i = 0; i < dataList.size(); i++) {
                        FieldValueResponse data = dataList.get(i);
                        int type = data.getType();
                        // Read-only rows and the team row are left out; every other row produces
                        // exactly one request, even when its value is empty.
                        if(!data.isCanEdit() || type == BusinessCustomFiledType.BUSINESS_CUSTOM_FILED_TYPE_TEAMS.getValue()){
                            continue;
                        }
                        List<String> fieldValue = data.getFieldValue();
                        if(fieldValue == null){
                            data.setFieldValue(new ArrayList<>());
                        }
                        //transfer
                        EditMyBusinessCardRequest request = new EditMyBusinessCardRequest();
                        request.setType(data.getType());
                        request.setFieldKey(data.getFieldKey());
                        requests.add(request);
                        //handle diff values
                        if(type == BusinessCustomFiledType.BUSINESS_CUSTOM_FILED_TYPE_OPTIONS.getValue()){
                            List<FieldValueResponse.EnumValueResponse> enumValue = data.getEnumValue();
                            if(enumValue == null){
                                enumValue = new ArrayList<>();
                            }
                            for (FieldValueResponse.EnumValueResponse itemValue : enumValue) {
                                request.getFieldValue().add(itemValue.getId());
                            }
                        } else if(type == BusinessCustomFiledType.BUSINESS_CUSTOM_FILED_TYPE_MEMBERS.getValue()){
                            List<String> userIds = new ArrayList<>();
                            for (String entity : fieldValue) {
                                CustomFieldMemberEntity customFieldMemberEntity = GsonUtils.fromJson(entity, CustomFieldMemberEntity.class);
                                userIds.add(customFieldMemberEntity.getUserId());
                            }
                            List<String> fieldValues = request.getFieldValue();
                            fieldValues.addAll(userIds);
                        } else{
                            // All other rows send their string values unchanged.
                            request.getFieldValue().addAll(data.getFieldValue());
                        }
                    }
                    // The version from the last loaded card goes with the edit; progress and
                    // outcome arrive through observeEditResult.
                    viewModel.editMyBusinessCard(orgCode, version, requests);
                } else {
                    applyEditMode(EditStatusType.EDIT_STATUS_TYPE_EDIT);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Stores the mode in the view model and mirrors it in the title text and in the adapter's
     * editability. It then rebinds every row so the new editability takes effect. Asking for the
     * mode that is already set does nothing.
     */
    public final void applyEditMode(EditStatusType editStatusType){
        if(viewModel.getCurrentMode() == editStatusType){
            return;
        }
        viewModel.setEditMode(editStatusType);
        if(viewModel.getCurrentMode() == EditStatusType.EDIT_STATUS_TYPE_NORMAL){
            titleBar.setRightText(getString(R.string.beem_contact_kit_my_business_card_edit));
            adapter.setEditable(false);
        }
        if(viewModel.getCurrentMode() == EditStatusType.EDIT_STATUS_TYPE_EDIT){
            titleBar.setRightText(getString(R.string.beem_contact_kit_my_business_card_save));
            adapter.setEditable(true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * When the keyboard shows, the list gets a fixed height of screen height minus keyboard
     * height, for example 2000 - 800 = 1200 px, so it ends above the keyboard. When the keyboard
     * hides, the height goes back to MATCH_PARENT. Layout params are created if the view has none.
     */
    public final void adjustListHeight(boolean shown) {
        if(shown){ // popup
            int screenHeight = DensityUtils.getScreenHeight();
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
            if(params == null){
                params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            params.height = (screenHeight - getImeHeight());
            recyclerView.setLayoutParams(params);
        }else{
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)recyclerView.getLayoutParams();
            if(params == null){
                params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            recyclerView.setLayoutParams(params);
        }
    }

    /**
     * business card edit result observe
     */
    public final void observeEditResult(){
        viewModel.myContactEditResult().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                Status status = resource.status;
                // An outdated version shows a non-cancelable dialog whose confirm reloads the
                // card, and with it a fresh version. Any other error is only shown as a toast.
                if(status == Status.ERROR){//handle exceptions
                    dismissMessageDialog();
                    if(resource.code == ErrorCode.INVALID_VERSION.getCode()){
                        String message = resource.message;
                        showRetryDialog(message);
                    }else{
                        ToastUtils.show(resource.message);
                    }
                }else if(status == Status.SUCCESS){
                    dismissMessageDialog();
                    // A successful save closes the screen instead of returning to normal mode.
                    finish();
                }else{//handle loading
                    // Any status other than ERROR and SUCCESS is treated as loading and shows the
                    // progress dialog.
                    showMessageDialog("", true, -1, -1);
                }
            }
        });
    }

    /**
     * business card viewmodel observe
     */
    public final void observeBusinessCard() {
        viewModel.myBusinessCard().observe(this, new Observer<Resource<MyBusinessCardResponse>>() {
            @Override
            public void onChanged(Resource<MyBusinessCardResponse> resource) {
                // Loading shows the progress dialog and every other status dismisses it. Errors
                // replace the list with the no-network view, and success brings the list back.
                if(resource.status == Status.LOADING){
                    showMessageDialog("", true, -1, -1);
                }
                if(resource.status != Status.LOADING){
                    dismissMessageDialog();
                }
                if(resource.status == Status.ERROR){
                    showNoNetworkView();
                }
                if(resource.status == Status.SUCCESS){
                    showContentView();
                }
                // A response without data stops here, so an error leaves the previous rows
                // untouched behind the empty view.
                if(resource.data == null){
                    return;
                }
                // When the card belongs to an org other than the current orgCode, the view model
                // is told before orgCode is overwritten.
                if(!TextUtils.equals(orgCode, resource.data.getOid())){
                    viewModel.changeOrg();
                }
                version = resource.data.getVersion();
                orgCode = resource.data.getOid();
                // orgName keeps its previous value when the returned org is not in orgList.
                for (OrgInfoWithCurrentUserJoinTimeRole org : orgList) {
                    if(TextUtils.equals(orgCode, org.getOrgCode())){
                        orgName = org.getOrgName();
                    }
                }
                adapter.getArguments().putString("ORG_CODE", orgCode);

                MyBusinessCardResponse.CustomFieldValues customFieldValues = resource.data.getCustomFieldValues();
                // Missing containers are replaced by empty ones, so a card with no fields still
                // shows the team row.
                if(customFieldValues == null){
                    customFieldValues = new MyBusinessCardResponse.CustomFieldValues();
                }
                List<FieldValueResponse> responses = customFieldValues.getValues();
                if(responses == null){
                    responses = new ArrayList<>();
                }
                // populateFields must run before setList, because it inserts the team row and
                // attaches menus in this same list.
                populateFields(responses, customFieldValues);
                adapter.setList(responses);
            }
        });
    }

    /**
     * Opens the member picker from the SDK's UI provider, with the row's current members
     * preselected by user id. Picked members are serialized to JSON and appended to the row's
     * existing list, which is then written back to the row at item's adapter position. For
     * example, picking two members for a row of three gives five entries.
     */
    public final void showAddMemberPicker(final  FieldValueResponse item) {
        ArrayList<String> userIds = new ArrayList<>();
        ArrayList<String> fieldValue = item.getFieldValue();
        if(fieldValue == null){
            fieldValue = new ArrayList<>();
        }
        for (String s : fieldValue) {
            CustomFieldMemberEntity entity = GsonUtils.fromJson(s, CustomFieldMemberEntity.class);
            userIds.add(entity.getUserId());
        }
        final ArrayList<String> finalMembers = fieldValue;
        final ArrayList<String> finalUserIds = userIds;

        ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().selectCustomFieldMembers(this, orgCode, orgName, new CustomFieldMemberRequest<Activity, ArrayList<CustomFieldMemberEntity>, String>() {
            @Override
            public void onMembersSelected(Activity host, ArrayList<CustomFieldMemberEntity> o) {
                // The picker activity handed to this callback is finished here, before the row is
                // updated.
                host.finish();
                int itemPosition = adapter.getItemPosition(item);
                for (CustomFieldMemberEntity entity : o) {
                    String json = GsonUtils.toJson(entity);
                    finalMembers.add(json);
                }
                adapter.getData().get(itemPosition).setFieldValue(finalMembers);
                adapter.notifyItemChanged(itemPosition);
            }

            @Override
            public ArrayList<String> getSelectedUserIds() {
                return finalUserIds;
            }
        });
    }

    /**
     * Shows the row's members in a removal dialog. The returned list replaces the row's members
     * completely, serialized to JSON again, so an empty result clears the field.
     */
    public final void showRemoveMemberDialog(FieldValueResponse item) {
        final FragmentManager fm = getSupportFragmentManager();
        RemoveContactMemberDialog editNameDialog = new RemoveContactMemberDialog();
        Bundle args = new Bundle();
        ArrayList<String> fieldValue = item.getFieldValue();
        if(fieldValue == null){
            fieldValue = new ArrayList<>();
        }
        final ArrayList<String> finalMembers = fieldValue;
        args.putString("DATA_TITLE", item.getFieldName());
        args.putStringArrayList("DATA_MEMBER", fieldValue);
        editNameDialog.setArguments(args);
        editNameDialog.setOnResultListener(new RemoveContactMemberDialog.ResultListener(){
            @Override
            public void onResult(ArrayList<CustomFieldMemberEntity> members) {
                int itemPosition = adapter.getItemPosition(item);
                finalMembers.clear();
                for (CustomFieldMemberEntity member : members) {
                    String json = GsonUtils.toJson(member);
                    finalMembers.add(json);
                }
                adapter.getData().get(itemPosition).setFieldValue(finalMembers);
                adapter.notifyItemChanged(itemPosition);
            }
        });
        editNameDialog.show(fm, RemoveContactMemberDialog.TAG);
    }

    /**
     * Lists the row's enum menu in a menu dialog. Choosing an option makes it the row's only
     * selected enum value, with its id and text, and refreshes the row; submission later reads
     * these ids for option rows.
     */
    public final void showSingleChoiceMenu(FieldValueResponse item, int position){
        List<MyBusinessCardResponse.CustomFieldValues.EnumFieldsMeta.ItemValue> enumMenu = item.getEnumMenu();
        if(enumMenu == null){
            enumMenu = new ArrayList<>();
        }
        ArrayList<OptionItem> optionItems = new ArrayList<>();
        for (MyBusinessCardResponse.CustomFieldValues.EnumFieldsMeta.ItemValue itemValue : enumMenu) {
            final OptionItem optionItem = new OptionItem();
            optionItem.setId(itemValue.getId());
            optionItem.setContent(itemValue.getValue());
            optionItems.add(optionItem);
        }
        MenuDialog dialog = new MenuDialog<OptionItem>(MyBusinessCardActivity.this);
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }).setOnOptionSelectListener(new OnOptionSelectListener<OptionItem>() {
            @Override
            public void onOptionSelect(OptionItem optionItem) {
                ArrayList<FieldValueResponse.EnumValueResponse> enumValue = item.getEnumValue();
                if(enumValue == null){
                    enumValue = new ArrayList<>();
                }
                enumValue.clear();
                FieldValueResponse.EnumValueResponse newValue = new FieldValueResponse.EnumValueResponse();
                newValue.setId(optionItem.getId());
                newValue.setValue(optionItem.getContent());
                enumValue.add(newValue);
                item.setEnumValue(enumValue);
                adapter.notifyItemChanged(position);
                dialog.dismiss();
            }
        }).setItems(optionItems).show();
    }

    /**
     * Hides both the list and the title button, so no edit can be started or submitted without a
     * loaded card.
     */
    public final void showNoNetworkView() {
        emptyView.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.baselib_img_img_no_network);
        noResultText.setText(getString(R.string.beem_contact_kit_no_net_work));
        recyclerView.setVisibility(View.GONE);
        titleBar.getRightTextBtn().setVisibility(View.GONE);
    }

    /**
     * Brings back the list and the edit/save button after a successful load.
     */
    private void showContentView() {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        titleBar.getRightTextBtn().setVisibility(View.VISIBLE);
    }

    /**
     * Cannot be cancelled; confirm reloads the current org's card, and that response updates
     * version for the next save.
     */
    public final void showRetryDialog(String message){
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
        dialogBuilder.setMessage(message);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setConfirmListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                //refresh
                viewModel.getBusinessCard(orgCode);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialogBuilder.show();
    }

    /**
     * Replaces the row's values with exactly one string, reusing its list when there is one. A
     * null row is ignored, and no rebind is triggered here.
     */
    public final void setSingleFieldValue(FieldValueResponse response, String choice) {
        if(response == null){
            return;
        }
        ArrayList<String> fieldValue = response.getFieldValue();
        if(fieldValue == null){
            fieldValue = new ArrayList<>();
        }
        fieldValue.clear();
        fieldValue.add(choice);
        response.setFieldValue(fieldValue);
    }

    /**
     * Builds a dialog from the row's enum menu and pre-checks the entry whose text equals the
     * row's first value. Selecting an entry stores it as the row's single enum value, refreshes
     * the row and requests the card for the entry's id. For the team row those ids are org codes,
     * so choosing another team reloads the card for that org.
     */
    public final void showChoiceMenu(FieldValueResponse item, int position) {
        List<MyBusinessCardResponse.CustomFieldValues.EnumFieldsMeta.ItemValue> enumMenu = item.getEnumMenu();
        if(enumMenu == null){
            enumMenu = new ArrayList<>();
        }
        ArrayList<MaterialDialogItem> options = new ArrayList<>();
        for (MyBusinessCardResponse.CustomFieldValues.EnumFieldsMeta.ItemValue itemValue : enumMenu) {
            final OptionItem optionItem = new OptionItem();
            optionItem.setId(itemValue.getId());
            optionItem.setContent(itemValue.getValue());
            MaterialDialogItem materialDialogItem = new MaterialDialogItem(optionItem.getContent());
            // Only the first value is compared, by display text; for the team row that value is
            // the current org's name set in populateFields.
            boolean selectedDefault = item.getFieldValue() != null && item.getFieldValue().size() > 0 && item.getFieldValue().get(0) != null && item.getFieldValue().get(0).equals(optionItem.getContent());
            options.add(materialDialogItem.setSelectedDefault(selectedDefault).setExtra(optionItem).setOnItemClick((editNameDialog, isChecked, extra) -> {
                if(extra instanceof OptionItem){
                    OptionItem selectedItem = (OptionItem) extra;
                    ArrayList<FieldValueResponse.EnumValueResponse> enumValue = item.getEnumValue();
                    if(enumValue == null){
                        enumValue = new ArrayList<>();
                    }
                    enumValue.clear();
                    FieldValueResponse.EnumValueResponse newValue = new FieldValueResponse.EnumValueResponse();
                    newValue.setId(selectedItem.getId());
                    newValue.setValue(selectedItem.getContent());
                    enumValue.add(newValue);
                    item.setEnumValue(enumValue);
                    adapter.notifyItemChanged(position);
                    viewModel.getBusinessCard(selectedItem.getId());
                }
                editNameDialog.dismiss();
                return null;
            }));
        }
        DialogFragment dialog = DialogBuilder.Companion.create(1).setItems(options).build();
        // Skipped once the activity is destroyed, so a menu requested during teardown is never
        // shown.
        if (!this.isDestroyed()) {
            dialog.show(getSupportFragmentManager(), "BusinessCardMenuDialog");
        }
    }

    /**
     * true opens the member picker to add members; false opens the removal dialog.
     */
    public final void handleMemberClick(FieldValueResponse item, boolean action) {
        if(action){
            showAddMemberPicker(item);
        }else{
            showRemoveMemberDialog(item);
        }
    }
}
