/*
 * Loads, orders, filters and bulk-selects the device contacts offered for invitation.
 * getInviteContacts sorts the first list the sync manager emits on a background thread, ordering
 * letters by the sidebar letter array and placing contacts whose first character is "#" last, then
 * copies it into inviteContactsResult. searchContact filters that stored list by name on a
 * background thread into inviteContactsSearchResult. selectAllContacts fills or clears a
 * caller-owned map from the same list and then posts the all-selected flag. Search and select-all
 * see only what has already been posted to inviteContactsResult.
 */
package com.qualatec.contact.kit.contactbook.viewmodule;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.qualatec.baselib.R;
import com.qualatec.im.db.model.InviteContactEntity;

import contact.sync.ContactSyncManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.util5.TaskExecutor;

public class InviteMoreContactViewModel extends AndroidViewModel {
    private final String CONTACT_FIRST_CHAR = "#";
    private final String TAG = InviteMoreContactViewModel.class.getSimpleName();
    private ContactSyncManager contactBookTask;
    /**
     * Sorted full contact list, used as the input for both search and select-all.
     */
    private MediatorLiveData<List<InviteContactEntity>> inviteContactsResult = new MediatorLiveData<>();
    private MediatorLiveData<List<InviteContactEntity>> inviteContactsSearchResult = new MediatorLiveData<>();
    private MutableLiveData<Boolean> inviteContactsAllSelectLiveData = new MutableLiveData<>(false);

    public InviteMoreContactViewModel(@NonNull Application application) {
        super(application);
        contactBookTask = new ContactSyncManager();
    }

    // Orders first characters by their position in the sidebar letter list.
    private int compareFirstChar(String firstChar1, String firstChar2) {
        // The letter array is loaded from resources on every comparison. Characters equal ignoring
        // case give 0, two characters both in the array give their index difference, and any other
        // pair gives -1. For example, if the array lists A, B, C in that order, comparing C with A
        // gives 2.
        List<String> letters = Arrays.asList(getApplication().getResources().getStringArray(R.array.sidebar_letter_all));
        if (firstChar1.equalsIgnoreCase(firstChar2)) {
            return 0;
        } else if (letters.contains(firstChar1) && letters.contains(firstChar2)) {
            return letters.indexOf(firstChar1) - letters.indexOf(firstChar2);
        }
        return -1;
    }

    /**
     * Matches case-insensitively on a substring of the local name; an empty key matches every
     * contact, and a list not yet loaded yields an empty result. It posts rather than sets because
     * it runs on a background thread.
     */
    private void searchWithKey(String key) {
        ArrayList<InviteContactEntity> searchResult = new ArrayList<>();
        List<InviteContactEntity> contactList = inviteContactsResult.getValue();
        if (contactList == null) {
            inviteContactsSearchResult.postValue(searchResult);
            return;
        }
        for (InviteContactEntity contact : contactList) {
            if (contact.getLocalName().toLowerCase().contains(key.toLowerCase())) {
                searchResult.add(contact);
            }
        }
        inviteContactsSearchResult.postValue(searchResult);
    }

    public LiveData<List<InviteContactEntity>> getInviteContacts() {
        LiveData<List<InviteContactEntity>> resultSource = contactBookTask.getInviteContactsLiveData();
        inviteContactsResult.addSource(
                resultSource,
                list -> {
                    // The source is removed on its first emission, so only one list is taken, and
                    // later repository changes are not reflected until getInviteContacts is called
                    // again.
                    inviteContactsResult.removeSource(resultSource);
                    TaskExecutor.getInstance().runOnBackground(() -> {
                        // Contacts starting with "#" go last.
                        Collections.sort(list, (entity1, entity2) -> {
                            if (TextUtils.equals(CONTACT_FIRST_CHAR, entity2.getFirstChar())) {
                                return TextUtils.equals(CONTACT_FIRST_CHAR, entity1.getFirstChar()) ? 0 : -1;
                            } else if (TextUtils.equals(CONTACT_FIRST_CHAR, entity1.getFirstChar())) {
                                return 1;
                            }
                            // After the "#" checks, a null first character on the left sorts after
                            // the other contact; otherwise ordering falls to compareFirstChar.
                            return entity1.getFirstChar() == null ? 1 : compareFirstChar(entity1.getFirstChar(), entity2.getFirstChar());
                        });
                        // The list is sorted in place and that same list object is posted.
                        inviteContactsResult.postValue(list);
                    });
                });
        return inviteContactsResult;
    }

    public void searchContact(String key) {
        TaskExecutor.getInstance().runOnBackground(() -> {
            searchWithKey(key);
        });
    }

    /**
     * Work runs on a background thread; completion is signalled through
     * inviteContactsAllSelectLiveData, not by a return value.
     */
    public void selectAllContacts(boolean selectAll,
                                  ArrayMap<Integer, InviteContactEntity> selectedContacts) {
        TaskExecutor.getInstance().runOnBackground(new SelectAllTask(selectAll, selectedContacts));
    }

    public MutableLiveData<Boolean> getInviteContactsAllSelectLiveData() {
        return inviteContactsAllSelectLiveData;
    }

    public class SelectAllTask implements Runnable {
        public boolean selectAll;
        public ArrayMap<Integer, InviteContactEntity> selectedContacts = new ArrayMap<>();

        public SelectAllTask(boolean selectAll,
                             ArrayMap<Integer, InviteContactEntity> selectedContacts) {
            this.selectAll = selectAll;
            // Replaces the empty map made by the field initializer, so the task writes into the
            // caller's own map.
            this.selectedContacts = selectedContacts;
        }

        @Override
        public void run() {
            if (selectAll) {
                if (inviteContactsResult.getValue() != null) {
                    // Contacts are keyed by hashCode, so two contacts with the same hash share one
                    // entry, and entries already in the map are overwritten rather than
                    // duplicated. If no list has been posted yet, nothing is added but the flag is
                    // still posted.
                    Objects.requireNonNull(inviteContactsResult.getValue()).forEach(each ->
                            selectedContacts.put(each.hashCode(), each)
                    );
                }
            } else {
                selectedContacts.clear();
            }
            // Posted after the map is updated, so an observer of the flag sees the finished
            // selection.
            inviteContactsAllSelectLiveData.postValue(selectAll);
        }
    }

    public MediatorLiveData<List<InviteContactEntity>> getInviteContactsSearchResult() {
        return inviteContactsSearchResult;
    }
}
