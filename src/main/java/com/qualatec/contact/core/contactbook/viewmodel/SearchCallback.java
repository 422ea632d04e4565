/*
 * Receives the replies to the server contact search that SearchTask starts, and writes them into
 * that task's ViewModel through its static accessors.
 */
package com.qualatec.contact.core.contactbook.viewmodel;

import android.text.TextUtils;

import com.qualatec.baselib.model.Resource;
import com.qualatec.contact.core.model.SearchContactResult;
import com.qualatec.protocol.contacts.interf.ISearchNetWorkCallBack;
import com.qualatec.protocol.contacts.model.SearchResponse;
import com.qualatec.protocol.userinfo.responose.SearchContactsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Appends one server page to the ViewModel's search list and posts the whole accumulated list, not
 * just the new page. A page or error that arrives after a newer keyword was searched is dropped.
 */
public class SearchCallback implements ISearchNetWorkCallBack<SearchResponse> {
    /**
     * Supplies the keyword this request was made for and the ViewModel whose search state gets
     * updated.
     */
    public final SearchTask task;

    public SearchCallback(SearchTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(SearchResponse response, String requestId) {
        // For example, if "an" is searched and then "ann", a late reply for "an" no longer matches
        // mContactSearchKey and is ignored. A null response is dropped without posting anything.
        if (response == null || !TextUtils.equals(task.keyword, task.viewModel.mContactSearchKey)) {
            return;
        }
        // Storing the response offset means the next searchAllContacts call can continue from
        // where this page ended.
        task.viewModel.mContactOffset = response.getOffset();
        task.viewModel.mContactHasMore = response.isHasMore();

        List<SearchContactsResponse> memberList = response.getMembers();
        List<SearchContactResult> newList = new ArrayList<>();

        // getMembers must not return null. An empty member list adds nothing but still posts the
        // current list.
        for (SearchContactsResponse info: memberList) {
            SearchContactResult result = new SearchContactResult();
            result.setData(info);
            newList.add(result);
        }

        ContactsViewModel.getSearchContactsListOf(task.viewModel).addAll(newList);

        // postValue lets this run on whatever thread delivers the network callback.
        ContactsViewModel.getFilterContactsListOf(task.viewModel).postValue(Resource.success(ContactsViewModel.getSearchContactsListOf(task.viewModel)));
    }

    @Override
    public void onError(int error) {
        // A stale error is dropped like a stale page. A current error leaves the offset and
        // hasMore unchanged, so a retry asks for the same page.
        if (!TextUtils.equals(task.keyword, task.viewModel.mContactSearchKey)) {
            return;
        }
        ContactsViewModel.getSearchContactsListOf(task.viewModel).addAll(new ArrayList<>());

        // The error resource carries the results gathered so far, so earlier pages can stay on
        // screen next to the error code.
        ContactsViewModel.getFilterContactsListOf(task.viewModel).postValue(Resource.error(error, ContactsViewModel.getSearchContactsListOf(task.viewModel)));
    }
}
