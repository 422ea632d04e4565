/*
 * Builds a multi-type list of business profile fields in which each FieldValueResponse picks its
 * row provider by the numeric type it carries. The constructor registers one provider per kind of
 * field and gives each the same Bundle, so every provider reads the same arguments, and the
 * adapter keeps that Bundle for later reads through getArguments.
 */
package com.qualatec.contact.kit.contactbook.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.qualatec.contact.core.model.response.FieldValueResponse;
import com.qualatec.contact.kit.contactbook.adapter.provider.BusinessDepartmentProvider;
import com.qualatec.contact.kit.contactbook.adapter.provider.BusinessMembersProvider;
import com.qualatec.contact.kit.contactbook.adapter.provider.BusinessOptionsProvider;
import com.qualatec.contact.kit.contactbook.adapter.provider.BusinessTeamsProvider;
import com.qualatec.contact.kit.contactbook.adapter.provider.BusinessUrlProvider;
import com.qualatec.contact.kit.contactbook.adapter.provider.CommonTeamProvider;
import com.qualatec.contact.kit.contactbook.adapter.provider.LocalNameProvider;
import com.qualatec.contact.kit.contactbook.adapter.provider.TextProvider;

import java.util.List;

public class MyBusinessItemAdapter extends AbstractBusinessProviderMultiAdapterImpl<FieldValueResponse> {


    public Bundle arguments;

    public MyBusinessItemAdapter(Bundle extras) {
        arguments = extras;
        // All providers are added in the constructor, before any binding, and each field's type is
        // matched against them to choose how the row is drawn.
        addItemProvider(new BusinessTeamsProvider(arguments));
        addItemProvider(new TextProvider(arguments));
        addItemProvider(new BusinessUrlProvider(arguments));
        addItemProvider(new CommonTeamProvider(arguments));
        addItemProvider(new LocalNameProvider(arguments));
        addItemProvider(new BusinessOptionsProvider(arguments));
        addItemProvider(new BusinessMembersProvider(arguments));
        addItemProvider(new BusinessDepartmentProvider(arguments));

    }

    @Override
    public int getItemType(@NonNull List<? extends FieldValueResponse> items, int position) {
        // The field's own type value is used unchanged as the view type, so no mapping table lives
        // in this adapter.
        return items.get(position).getType();
    }

    public Bundle getArguments() {
        return arguments;
    }

}
