package com.qualatec.contact.kit.contactbook.adapter.provider;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualatec.contact.core.model.response.FieldValueResponse;
import com.qualatec.contact.kit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BusinessUrlProviderTest {

    @Test
    public void rowShowsTheFieldNameAndUrl() {
        Context context = ApplicationProvider.getApplicationContext();
        BusinessUrlProvider provider = new BusinessUrlProvider(null);
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(context)
                .inflate(provider.getLayoutId(), new FrameLayout(context), false));
        FieldValueResponse data = new FieldValueResponse();
        data.setFieldName("Website");
        data.setFieldValue(new ArrayList<>(List.of("https://example.com")));

        provider.convert(holder, data);

        assertEquals("Website", ((TextView) holder.getView(R.id.tv_content)).getText().toString());
        assertEquals("https://example.com", ((TextView) holder.getView(R.id.tv_value)).getText().toString());
    }
}
