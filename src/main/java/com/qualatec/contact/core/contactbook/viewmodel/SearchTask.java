/*
 * Performs one search step on TaskExecutor. For a first page it replaces the ViewModel's search
 * list with local database matches and posts them at once. For every offset, including the first,
 * it then requests a server page of size "50" and lets SearchCallback append that page. Setting
 * mContactSearchKey before any work is what lets SearchCallback discard replies meant for older
 * keywords.
 */
package com.qualatec.contact.core.contactbook.viewmodel;

import android.text.TextUtils;

import com.qualatec.baselib.model.Resource;
import com.qualatec.contact.core.model.SearchContactResult;
import com.qualatec.im.db.model.ContactAndOrgUserInfo;

import java.util.ArrayList;
import java.util.List;

public class SearchTask extends ContactsViewModel.SearchTaskBase {
    public final ContactsViewModel viewModel;

    public SearchTask(ContactsViewModel viewModel, String keyword, String offset) {
        // The qualified super call supplies the enclosing ContactsViewModel that the inner class
        // SearchTaskBase needs.
        viewModel.super(keyword, offset);
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        // Set before any results are produced, so pending replies for an earlier keyword are
        // dropped from now on.
        viewModel.mContactSearchKey = keyword;

        // 首页时先搜索本地数据库
        if (TextUtils.equals(offset, ContactsViewModel.INIT)) {
            List<ContactAndOrgUserInfo> result = ContactsViewModel.getContactBookTaskOf(viewModel).searchContacts(keyword);
            // Resets the shared offset so paging for the new keyword starts over.
            viewModel.mContactOffset = ContactsViewModel.INIT;
            // Cleared before adding, so results from the previous keyword do not remain.
            ContactsViewModel.getSearchContactsListOf(viewModel).clear();
            List<SearchContactResult> contactResults = new ArrayList<>();
            for (ContactAndOrgUserInfo info : result) {
                SearchContactResult searchContactResult = new SearchContactResult();
                searchContactResult.setData(info);
                contactResults.add(searchContactResult);
            }

            ContactsViewModel.getSearchContactsListOf(viewModel).addAll(contactResults);
            ContactsViewModel.getFilterContactsListOf(viewModel).postValue(Resource.success(ContactsViewModel.getSearchContactsListOf(viewModel)));
        }

        // 服务器搜索
        ContactsViewModel.getContactTask2BOf(viewModel).searchContactsWithCallback("", "", "", keyword, offset, "50", new SearchCallback(this));
    }
}
