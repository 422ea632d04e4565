package com.qualatec.contact.core.contactbook.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.qualatec.protocol.contacts.model.SearchResponse;
import com.qualatec.protocol.userinfo.config.ITaskConfig;
import com.qualatec.protocol.userinfo.responose.SearchContactsResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.util5.AppContext;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchCallbackTest {

    @Test
    public void pageForAnEarlierKeywordIsDroppedAfterANewSearch() {
        Application app = ApplicationProvider.getApplicationContext();
        // The view model's repository reads its context from the host config; posting a result
        // reads the app.
        AppContext.getInstance().setApplication(app);
        com.qualatec.protocol.userinfo.config.Config.getInstance().init(null, new ITaskConfig() {
            @Override public Context getApplicationContext() { return app; }
            @Override public String getOrgGroupsVersion() { return ""; }
            @Override public void saveOrgGroupsVersion(String version) { }
        }, null);
        ContactsViewModel viewModel = new ContactsViewModel(app);
        SearchTask old = new SearchTask(viewModel, "Ca", ContactsViewModel.INIT);
        // The user has typed on; the newer search holds the key.
        viewModel.mContactSearchKey = "Car";

        SearchResponse response = new SearchResponse();
        List<SearchContactsResponse> members = new ArrayList<>();
        members.add(new SearchContactsResponse());
        response.setMembers(members);
        response.setOffset("50");
        response.setHasMore(true);
        new SearchCallback(old).onSuccess(response, "r1");

        assertTrue(ContactsViewModel.getSearchContactsListOf(viewModel).isEmpty());
        assertEquals(ContactsViewModel.INIT, viewModel.getContactOffset());
        assertFalse(viewModel.isContactHasMore());
    }
}
