package com.qualatec.contact.kit.contactbook.adapter;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.qualatec.contact.core.model.SearchContactResult;
import com.qualatec.protocol.userinfo.responose.SearchContactsResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContactsSearchAdapterTest {

    private static List<SearchContactResult> results(String... userIds) {
        List<SearchContactResult> list = new ArrayList<>();
        for (String userId : userIds) {
            SearchContactsResponse user = new SearchContactsResponse();
            user.setUserId(userId);
            SearchContactResult result = new SearchContactResult();
            result.setData(user);
            list.add(result);
        }
        return list;
    }

    @Test
    public void rowsBeyondTheShownListAreNotifiedAsInserted() {
        ContactsSearchAdapter adapter = new ContactsSearchAdapter(ApplicationProvider.getApplicationContext(), info -> { });
        adapter.setResults(results("a"), "a");
        List<String> events = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                events.add("inserted " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                events.add("changed " + positionStart + "+" + itemCount);
            }
        });

        adapter.setResults(results("a", "b", "c"), "a");

        assertEquals(3, adapter.getItemCount());
        assertEquals(List.of("inserted 1+2"), events);
    }
}
