/*
 * Bottom-sheet dialog that lists contacts to invite, offers a search, and sends one SMS to every
 * selected number. One selection map, keyed by each entity's hashCode, is shared by the full-list
 * adapter and the search-result adapter. A tap in either list toggles the entry, posts whether
 * everything is selected, refreshes both lists and updates the invite button. The ViewModel feeds
 * the lists through LiveData and is created last in onCreateView; the listeners only reach it on
 * later user events. Inviting all contacts first shows a confirmation. Otherwise the preset SMS
 * text is used, or text is requested from the invite service.
 */
package com.qualatec.contact.kit.contactbook.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.contactbook.adapter.SelectInviteContactAdapter;
import com.qualatec.contact.kit.contactbook.viewmodule.InviteMoreContactViewModel;
import com.qualatec.contact.kit.widget.ContactItemLayoutView;
import com.qualatec.widget.search.ContactSearchBar;
import com.qualatec.contact.kit.widget.SearchCardLayout;
import com.qualatec.im.db.model.InviteContactEntity;

import config.ContactKitConfig;

import utils.ClickDebounceUtils;
import util.ToastUtils;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import tracker.AnalyticsTracker;

import dialog.AlertDialogBuilder;

public class InviteMoreContactDialog extends BaseBottomSheetDialogFragment implements View.OnClickListener {

    public static final String TAG = InviteMoreContactDialog.class.getSimpleName();

    private View contentView;
    private ContactSearchBar searchBar;
    private SearchCardLayout searchLayout;
    private RecyclerView inviteContactsList;
    private ContactItemLayoutView shareBeemView;

    private TextView closeButton;
    private TextView selectAllButton;
    private View inviteBgView;
    private TextView inviteButton;

    private SelectInviteContactAdapter contactAdapter;
    private SelectInviteContactAdapter searchResultAdapter;

    private InviteMoreContactViewModel viewModel;


    /**
     * Taps on select-all that come within this many milliseconds of the previous one are ignored.
     */
    private final int clickIntervalMs = 300;

    // already selected contacts.
    private ArrayMap<Integer, InviteContactEntity> selectedContacts = new ArrayMap<>();
    /**
     * Taken from the "INVITE_SMS_TEXT" argument; when it is null or empty, the text is requested
     * from the invite service instead.
     */
    private String inviteSmsText;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        contentView = inflater.inflate(R.layout.beem_contact_kit_dialog_invite_more_contact_bottom_sheet_content, container, false);

        searchBar = contentView.findViewById(R.id.search_bar);
        searchLayout = contentView.findViewById(R.id.search_layout);
        inviteContactsList = contentView.findViewById(R.id.rv_invite_contacts);
        shareBeemView = contentView.findViewById(R.id.tv_share_beem);

        closeButton = contentView.findViewById(R.id.tv_close);
        selectAllButton = contentView.findViewById(R.id.tv_select_all);
        inviteBgView = contentView.findViewById(R.id.invite_more_contact_bg);
        inviteButton = contentView.findViewById(R.id.button_invite);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        // Both adapters get the same selectedContacts map, so a selection made in one list shows
        // up in the other.
        contactAdapter = new SelectInviteContactAdapter(requireActivity(), selectedContacts);
        inviteContactsList.setLayoutManager(linearLayoutManager);
        inviteContactsList.setAdapter(contactAdapter);


        searchResultAdapter = new SelectInviteContactAdapter(requireActivity(), selectedContacts);
        searchLayout.setAdapter(searchResultAdapter);
        // The empty state is shown until the first search result list arrives.
        searchLayout.setEmptyVisible(true);

        // The invite bar stays hidden until updateInviteCount sees at least one selection.
        inviteBgView.setVisibility(View.GONE);

        contactAdapter.setItemClickListener(new SelectInviteContactAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Selection is keyed by hashCode: a first tap adds the contact, a second tap
                // removes it, and two entities with equal hash codes share one slot.
                InviteContactEntity content = (InviteContactEntity) contactAdapter.getData().get(position);
                if (selectedContacts.get(content.hashCode()) != null) {
                    selectedContacts.remove(content.hashCode());
                } else {
                    selectedContacts.put(content.hashCode(), content);
                }
                // All-selected is a count comparison, for example 5 selected out of 5 listed gives
                // true. postValue delivers later on the main thread, where the observer refreshes
                // both lists again.
                viewModel.getInviteContactsAllSelectLiveData().postValue(selectedContacts.size() == contactAdapter.getData().size());
                contactAdapter.notifyItemChanged(position);
                // The search list gets a full refresh because the tapped contact's position there
                // is unknown.
                searchResultAdapter.notifyDataSetChanged();
                updateInviteCount();
            }
        });


        Bundle bundle = getArguments();
        if (bundle != null) {
            inviteSmsText = bundle.getString("INVITE_SMS_TEXT");
        }

        initListeners();

        initShareView();

        // This assigns viewModel after the listeners that use it are attached; those listeners
        // only run on user events, which come after this method returns.
        observeViewModel();

        return contentView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog metreeDialog = super.onCreateDialog(savedInstanceState);
        return metreeDialog;
    }


    private void initListeners() {
        searchBar.setSearchTextChangedListener(new ContactSearchBar.SearchTextChangedListener() {
            @Override
            public void onSearchTextChanged(String searchTex) {
                // Trimming makes a whitespace-only query count as empty. That hides the results
                // and shows select-all without searching, and the previous results stay in the
                // adapter.
                String trimmedSearchText = searchTex.trim();
                searchLayout.setVisibility(trimmedSearchText.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                selectAllButton.setVisibility(trimmedSearchText.length() > 0 ? View.INVISIBLE : View.VISIBLE);
                if (trimmedSearchText.length() > 0) {
                    viewModel.searchContact(trimmedSearchText);
                }
            }
        });

        searchResultAdapter.setItemClickListener(new SelectInviteContactAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                InviteContactEntity content = (InviteContactEntity) searchResultAdapter.getData().get(position);
                if (selectedContacts.get(content.hashCode()) != null) {
                    selectedContacts.remove(content.hashCode());
                } else {
                    selectedContacts.put(content.hashCode(), content);
                }
                // The count is compared with the full list's size even when the tap came from the
                // search results.
                viewModel.getInviteContactsAllSelectLiveData().postValue(selectedContacts.size() == contactAdapter.getData().size());

                searchResultAdapter.notifyItemChanged(position);
                contactAdapter.notifyDataSetChanged();
                updateInviteCount();
            }
        });

        searchLayout.getRvGroupPersons().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // On ACTION_DOWN inside the search results, the soft keyboard is hidden using the
                // focused view's window token.
                if (shouldHideKeyboard() && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    Dialog dialog = getDialog();
                    Objects.requireNonNull(dialog);

                    IBinder token = dialog.getCurrentFocus().getWindowToken();
                    InputMethodManager imm = (InputMethodManager) view.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(token, 0);
                }
                // Returning false lets the RecyclerView still receive the touch for scrolling and
                // item clicks.
                return false;
            }
        });
    }

    private void initShareView() {

        shareBeemView.setOnCommonItemClickListener(new ContactItemLayoutView.OnCommonItemClickListener() {
            @Override
            public void onItemClick(ContactItemLayoutView.CommonItem data) {
                AnalyticsTracker.getInstance().getTracker().track("ShareBeemFromInviteFriends");
                ContactKitConfig.getInstance().getServices().getInviteService().shareApp(getActivity());
            }
        });

        closeButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        inviteButton.setOnClickListener(this);

        String appName = ContactKitConfig.getInstance().getServices().getAppInfo().getAppName();
        // The app name from the config is inserted into the share label's format string.
        shareBeemView.setLeftText(getString(R.string.app_string_share_beem, appName));

    }

    private void observeViewModel() {

        // Scoped to this fragment, so the same ViewModel is returned for as long as the fragment's
        // store lives.
        viewModel = new ViewModelProvider(this).get(InviteMoreContactViewModel.class);

        viewModel.getInviteContacts().observe(this, new Observer<List<InviteContactEntity>>() {
            @Override
            public void onChanged(List<InviteContactEntity> inviteContactEntities) {
                contactAdapter.setData(inviteContactEntities);
            }
        });

        viewModel.getInviteContactsSearchResult().observe(this, new Observer<List<InviteContactEntity>>() {
            @Override
            public void onChanged(List<InviteContactEntity> inviteContactEntities) {
                searchResultAdapter.setData(inviteContactEntities);

                // A zero-length result list turns the empty state on; any results turn it off.
                searchLayout.setEmptyVisible(inviteContactEntities.size() <= 0);
            }
        });

        viewModel.getInviteContactsAllSelectLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean allSelect) {
                // Besides switching the label, this observer refreshes both lists and the invite
                // count, which covers selection changes made by selectAllContacts.
                if (allSelect) {
                    selectAllButton.setText(getString(R.string.app_string_deselect_all));
                } else {
                    selectAllButton.setText(getString(R.string.app_string_select_all));
                }
                searchResultAdapter.notifyDataSetChanged();
                contactAdapter.notifyDataSetChanged();
                updateInviteCount();
            }
        });
    }

    /**
     * Returns true here; a subclass can override it to keep the keyboard open while touching the
     * results.
     */
    protected boolean shouldHideKeyboard() {
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_close) {
            dismiss();
        } else if (id == R.id.tv_select_all) {
            if (ClickDebounceUtils.isFastClick(clickIntervalMs)) {
                return;
            }
            // The current all-select flag decides the action: true deselects everything and false
            // selects everything, each time passing the shared selection map.
            Boolean selectAll = viewModel.getInviteContactsAllSelectLiveData().getValue();
            if (selectAll) {
                viewModel.selectAllContacts(false, selectedContacts);
            } else {
                viewModel.selectAllContacts(true, selectedContacts);
            }
        } else if (id == R.id.button_invite) {
            Boolean selectAll = viewModel.getInviteContactsAllSelectLiveData().getValue();
            // When every contact is selected, a confirmation is shown first and the SMS text is
            // requested only after the user confirms.
            if (selectAll) {
                showInviteConfirmDialog();
            } else {
                // Without an invite service the tap does nothing, and no tracking event is sent.
                if (ContactKitConfig.getInstance().getServices().getInviteService() == null) {
                    return;
                }
                AnalyticsTracker.getInstance().getTracker().track("InviteNewContacts");

                // Preset text is sent right away; otherwise the service is asked for text, and it
                // arrives through smsCallback.
                if (!TextUtils.isEmpty(inviteSmsText)) {
                    sendSmsInvite(inviteSmsText);
                } else {
                    ContactKitConfig.getInstance().getServices().getInviteService().requestInviteText(getActivity(), smsCallback);
                }
            }
        }

    }

    /**
     * Shared by the direct invite path and the confirmation dialog; both end in sendSmsInvite.
     */
    private SmsSendCallback smsCallback = new SmsSendCallback() {
        @Override
        public void onSend(String smsText) {
            sendSmsInvite(smsText);
        }
    };

    private void sendSmsInvite(String smsText) {
        // The recipients are joined with ';', so numbers A and B give the URI "smsto:A;B".
        StringBuffer recipient = new StringBuffer();
        for (InviteContactEntity contact : selectedContacts.values()) {
            if (recipient.length() != 0) {
                recipient.append(';');
            }
            recipient.append(contact.getLocalPhoneNumber());
        }
        // The sheet is dismissed before the SMS app is launched, whether or not the launch
        // succeeds.
        dismiss();
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + recipient.toString()));
        smsIntent.putExtra("sms_body", smsText);

        // If no app handles smsto, or if starting the activity throws, the same "no SMS" toast is
        // shown.
        if (smsIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            try {
                startActivity(smsIntent);
            } catch (Exception ex) {
                ToastUtils.showToast(getString(R.string.beem_contact_kit_has_no_sms));
            }
        } else {
            ToastUtils.showToast(getString(R.string.beem_contact_kit_has_no_sms));
        }
    }

    public interface SmsSendCallback {
        void onSend(String smsText);
    }

    private void updateInviteCount() {
        // An empty selection hides the invite bar; any selection shows it.
        if (selectedContacts.size() == 0) {
            inviteBgView.setVisibility(View.GONE);
        } else {
            inviteBgView.setVisibility(View.VISIBLE);
        }
        // Locale.US keeps the count in Western digits, so 3 selections puts 3 into the invite
        // label.
        inviteButton.setText(String.format(Locale.US, getString(R.string.app_string_invite_contacts), selectedContacts.size()));
    }

    private void showInviteConfirmDialog() {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(getContext());
        alertDialogBuilder.setupDefaultStyle();
        alertDialogBuilder.setCancelText(R.string.baselib_cancel);
        alertDialogBuilder.setConfirmTextColor(R.color.baselib_tip_dialog_confirm_text_color);
        alertDialogBuilder.setConfirmText(R.string.beem_ok);
        alertDialogBuilder.setMessage(R.string.app_string_send_sms_need_some_time);
        // On confirm, the invite text is requested and the event tracked; sending then goes
        // through smsCallback.
        alertDialogBuilder.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContactKitConfig.getInstance().getServices().getInviteService() == null) {
                    return;
                }
                ContactKitConfig.getInstance().getServices().getInviteService().requestInviteText(getActivity(), smsCallback);
                AnalyticsTracker.getInstance().getTracker().track("InviteNewContacts");
            }
        });
        alertDialogBuilder.show();
    }
}
