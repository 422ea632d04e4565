/*
 * Lets the user tick phone contacts and send them one SMS invitation through the device's
 * messaging app. Both list adapters are built over the same selectedContacts map, so a tick in the
 * main list or in the search card shows in the other. Each toggle posts to the view model whether
 * every contact in the main list is now selected, and that observer refreshes both lists and the
 * invite button. Tapping invite either sends the SMS text passed in the launching intent or asks
 * the UI provider for text through inviteCallback. When all contacts are selected, a confirmation
 * dialog comes first.
 */
package com.qualatec.contact.kit.contactbook.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.call2.CallKeyListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.contactbook.adapter.SelectInviteContactAdapter;
import com.qualatec.contact.kit.contactbook.viewmodule.InviteMoreContactViewModel;
import com.qualatec.contact.kit.widget.ContactItemLayoutView;
import com.qualatec.contact.kit.widget.SearchCardLayout;
import com.qualatec.im.db.model.InviteContactEntity;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.qualatec.widget.search.ContactSearchBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.hook.SafeInvoker;
import app.util5.ClickThrottle;
import util.ToastUtils;
import app.contact.ui.ContactManagerServiceImpl;
import app.contact.ui.ContactUiProvider;
import app.analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import dialog.AlertDialogBuilder;

/**
 * @description: Invite more contacts screen
 */
@Route(path = "/contact_pub/InviteMoreContactActivity")
public class InviteMoreContactActivity extends BaseActivity implements View.OnClickListener {

    public final int maxSelectCount = 300;

    public ContactSearchBar searchBar;

    public SearchCardLayout searchCardLayout;

    public RecyclerView recyclerView;

    public ContactItemLayoutView shareBeemItem;

    public ImageView backButton;

    public View inviteBgView;

    public TextView inviteButton;

    public SelectInviteContactAdapter contactsAdapter;

    public SelectInviteContactAdapter searchResultAdapter;

    public InviteMoreContactViewModel viewModel;

    /**
     * Selected contacts keyed by entity hashCode. The same instance is handed to both adapters, so
     * it must be changed in place and never replaced. Two entities with equal hash codes share one
     * slot.
     */
    public ArrayMap<Integer, InviteContactEntity> selectedContacts = new ArrayMap<>();

    /**
     * Invite text from the launching intent's INVITE_SMS_TEXT extra. It is null when absent, and
     * then the invite button fetches text from the UI provider instead.
     */
    public String inviteSmsText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beem_contact_kit_dialog_invite_more_contact_bottom_sheet_content);
        readIntentText();
        initViews();
        // These observers use adapters that initAdapters has not built yet. This works because
        // LiveData delivers values only once the activity is started, which is after onCreate has
        // finished.
        initViewModel();
        initAdapters();
        // These listener setups dereference the adapters, so they must follow initAdapters.
        setupListClickListener();
        initSearchListeners();
        initClickListeners();
    }

    public final void initViews() {
        searchBar = findViewById(R.id.search_bar);
        searchCardLayout = findViewById(R.id.search_layout);
        recyclerView = findViewById(R.id.rv_invite_contacts);
        shareBeemItem = findViewById(R.id.tv_share_beem);
        backButton = findViewById(R.id.iv_contact_back);
        inviteBgView = findViewById(R.id.invite_more_contact_bg);
        inviteButton = findViewById(R.id.button_invite);
        String appName = ContactManagerServiceImpl.getInstance().getSdkConfig().getAppConfig().getAppName();
        shareBeemItem.setLeftText(getString(R.string.app_string_share_beem, appName));
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(InviteMoreContactViewModel.class);
        // The full invite list goes to searchResultAdapter, which initAdapters attaches to the
        // main RecyclerView.
        viewModel.getInviteContacts().observe(this, new Observer<List<InviteContactEntity>>() {
            @Override
            public void onChanged(List<InviteContactEntity> contacts) {
                searchResultAdapter.setContacts(contacts);
            }
        });
        // Search results go to contactsAdapter inside the search card, and an empty result shows
        // the card's empty state.
        viewModel.getInviteContactsSearchResult().observe(this,
                new Observer<List<InviteContactEntity>>() {
                    @Override
                    public void onChanged(List<InviteContactEntity> contacts) {
                        contactsAdapter.setContacts(contacts);
                        searchCardLayout.setEmptyVisible(contacts.size() <= 0);
                    }
                });
        // Runs for each posted flag, even when it equals the previous one, so both lists and the
        // button are redrawn after a toggle.
        viewModel.getInviteContactsAllSelectLiveData().observe(this,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isSelectAll) {
                        contactsAdapter.notifyDataSetChanged();
                        searchResultAdapter.notifyDataSetChanged();
                        updateInviteButton();
                    }
                });
    }

    public final void initAdapters() {
        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(this, RecyclerView.VERTICAL, false);
        searchResultAdapter = new SelectInviteContactAdapter(this, selectedContacts);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(searchResultAdapter);

        contactsAdapter = new SelectInviteContactAdapter(this, selectedContacts);
        searchCardLayout.setAdapter(contactsAdapter);
        // The search card starts in its empty state until a search returns rows.
        searchCardLayout.setEmptyVisible(true);

        // The invite bar stays hidden until at least one contact is selected; updateInviteButton
        // reveals it.
        inviteBgView.setVisibility(View.GONE);

    }

    public final void setupListClickListener() {
        searchResultAdapter.setItemClickListener((view, position) -> toggleContactSelection(view, position));
    }

    /**
     * Toggles the tapped contact from the main list. The posted flag is true when the selection
     * count equals the main list size, e.g. 5 of 5 selected. Only the tapped row is rebound here,
     * while the search card is fully refreshed because the same contact may sit at any position
     * there.
     */
    public final void toggleContactSelection(View view, int position) {
        InviteContactEntity entity = searchResultAdapter.getContacts().get(position);
        if (selectedContacts.get(entity.hashCode()) != null) {
            selectedContacts.remove(entity.hashCode());
        } else {
            selectedContacts.put(entity.hashCode(), entity);
        }
        viewModel.getInviteContactsAllSelectLiveData().postValue(selectedContacts.size() == searchResultAdapter.getContacts().size());
        searchResultAdapter.notifyItemChanged(position);
        contactsAdapter.notifyDataSetChanged();
        updateInviteButton();
    }

    public final void initSearchListeners() {

        searchBar.setSearchTextChangedListener(new ContactSearchBar.SearchTextChangedListener() {
            @Override
            public void onSearchTextChanged(String text) {
                // Empty text after trimming hides the card and skips the search, so the card keeps
                // its previous results until the next non-empty query.
                text = text.trim();
                searchCardLayout.setVisibility(text.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                if (text.length() > 0) {
                    viewModel.searchContact(text);
                }
            }
        });

        // Mirrors toggleContactSelection for taps in the search card: the tapped row is rebound
        // there and the whole main list is refreshed. The all-selected flag is still compared
        // against the main list size.
        contactsAdapter.setItemClickListener(new SelectInviteContactAdapter.SelectInviteItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                InviteContactEntity entity = contactsAdapter.getContacts().get(position);
                if (selectedContacts.get(entity.hashCode()) != null) {
                    selectedContacts.remove(entity.hashCode());
                } else {
                    selectedContacts.put(entity.hashCode(), entity);
                }
                viewModel.getInviteContactsAllSelectLiveData().postValue(selectedContacts.size() == searchResultAdapter.getContacts().size());
                contactsAdapter.notifyItemChanged(position);
                searchResultAdapter.notifyDataSetChanged();
                updateInviteButton();
            }
        });

        // Touching the search results drops the keyboard so it no longer covers the list.
        searchCardLayout.getRvGroupPersons().setOnTouchListener((view, motionEvent) -> onListTouchHideKeyboard(view,motionEvent));
    }

    /**
     * On finger down, hides the soft keyboard if some view has focus. It always returns false, so
     * the touch still reaches the list for scrolling and clicks.
     */
    public final boolean onListTouchHideKeyboard(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                View currentFocus = getCurrentFocus();
                if (Objects.isNull(currentFocus)) {
                    return false;
                }
                IBinder token = currentFocus.getWindowToken();
                InputMethodManager inputMethodManager =
                        (InputMethodManager) SafeInvoker.safeGetSystemService(v.getContext(), Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(token, 0);
                break;
            default:
                break;
        }
        return false;
    }

    public final void initClickListeners() {
        shareBeemItem.setOnCommonItemClickListener(clickArea -> onShareInviteLinkClick(clickArea));
        backButton.setOnClickListener(this);
        inviteButton.setOnClickListener(this);
    }

    public final void onShareInviteLinkClick(ContactItemLayoutView.ClickArea clickArea) {
        // Taps within 1000 ms of the last one are ignored.
        if (ClickThrottle.isFastClickWithin(1000L)) {
            return;
        }
        ContactUiProvider uiProvider = ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider();
        uiProvider.openContactInfo(this, "inviteContacts_shareInviteLink");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Every exit path, including the early returns, calls trackViewOnClick exactly once, so
        // the analytics hook counts each click.
        int id = view.getId();
        if (id == R.id.iv_contact_back) {
            finish();
        } else if (id == R.id.button_invite) {
            if (ClickThrottle.isFastClickWithin(1000L)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // getValue holds the last flag posted by a selection toggle. When every contact is
            // selected, the user confirms first, and the dialog then asks the provider for text.
            if (viewModel.getInviteContactsAllSelectLiveData().getValue()) {
                showConfirmDialog();
            } else {
                ContactUiProvider provider = ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider();
                if (provider == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Text supplied in the intent is sent straight away. Otherwise the provider opens
                // its member selection and returns text through inviteCallback.
                if (!TextUtils.isEmpty(inviteSmsText)) {
                    sendInviteSms(inviteSmsText);
                } else {
                    provider.openSelectMembers(this, "inviteContactsMulti",inviteCallback);
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Receives the invite text chosen through the UI provider and sends it to the current
     * selection.
     */
    public CallKeyListener<String> inviteCallback = (String inviteSmsText) -> onInviteCallback(inviteSmsText);

    public final void onInviteCallback(String inviteSmsText) {
        sendInviteSms(inviteSmsText);
    }

    /**
     * Joins the selected numbers with ';' into one smsto URI, e.g. numbers 111 and 222 give
     * smsto:111;222, and puts the text in the sms_body extra. The event is tracked and the
     * activity finished before the SMS app is started. A toast reports when no app handles the
     * intent or starting it throws.
     */
    public final void sendInviteSms(String inviteSmsText) {
        StringBuffer stringBuffer = new StringBuffer();
        Collection<InviteContactEntity> entitys = selectedContacts.values();
        ArrayList<String> phoneList = new ArrayList<>();
        for (InviteContactEntity ce : entitys) {
            if (stringBuffer.length() != 0) {
                stringBuffer.append(';');
            }
            stringBuffer.append(ce.getLocalPhoneNumber());
            phoneList.add(ce.getLocalPhoneNumber());
        }
        trackInviteEvent(phoneList);
        finish();
        Intent smstoIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" +
                stringBuffer.toString()));
        smstoIntent.putExtra("sms_body", inviteSmsText);
        if (smstoIntent.resolveActivity(getPackageManager()) != null) {
            try {
                SafeInvoker.safeStartActivity(this, smstoIntent);
            } catch (Exception e) {
                ToastUtils.show(getString(R.string.beem_contact_kit_has_no_sms));
            }
        } else {
            ToastUtils.show(getString(R.string.beem_contact_kit_has_no_sms));
        }
    }

    public final void updateInviteButton() {
        if (selectedContacts.size() == 0) {
            inviteBgView.setVisibility(View.GONE);
        } else {
            inviteBgView.setVisibility(View.VISIBLE);
        }
        // Formatting uses Locale.US so the selected count is rendered with ASCII digits, e.g. 3
        // selected fills the placeholder with 3.
        inviteButton.setText(String.format(Locale.US, getString(R.string.app_string_invite_contacts), selectedContacts.size()));
    }

    public final void readIntentText() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        inviteSmsText = bundle.getString("INVITE_SMS_TEXT");
    }

    /**
     * Reached only when every contact is selected. Confirming opens the provider's member
     * selection with inviteCallback, which later sends the SMS.
     */
    public final void showConfirmDialog() {
        AlertDialogBuilder alertDialogBuilder =
                new AlertDialogBuilder(this);
        alertDialogBuilder.hideTitle();
        alertDialogBuilder.setCancelText(R.string.baselib_cancel);
        alertDialogBuilder.setConfirmTextColor(R.color.baselib_tip_dialog_confirm_text_color);
        alertDialogBuilder.setConfirmText(R.string.beem_ok);
        alertDialogBuilder.setMessage(R.string.app_string_send_sms_need_some_time);
        alertDialogBuilder.setConfirmListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ContactUiProvider provider = ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider();
                if (provider == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                provider.openSelectMembers(InviteMoreContactActivity.this, "inviteContactsMulti",
                        inviteCallback);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        alertDialogBuilder.show();
    }

    /**
     * Sends one InviteNewContacts event per number. All events share the same params map and
     * invite_id timestamp, and only the mobile entry changes each iteration. Nothing is tracked
     * when the main list is null or empty. Plus signs, hyphens and spaces are stripped, e.g. +12
     * 345-678 becomes 12345678.
     */
    public final void trackInviteEvent(List<String> strings) {
        List<InviteContactEntity> contactEntities = searchResultAdapter.getContacts();
        if (contactEntities == null || contactEntities.size() == 0) {
            return;
        }
        {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("from_page", "inviteContactsMulti");
            params.put("address_book_cnt", searchResultAdapter.getContacts().size());
            params.put("invite_count", strings.size());
            params.put("invite_id", String.valueOf(System.currentTimeMillis()));
            for (String s : strings) {
                params.put("mobile", s.replaceAll("([+]|-| )", ""));
                AnalyticsTracker.getInstance().getReporter().track("InviteNewContacts", params);
            }
        }
    }

}
