/*
 * Renders a list of field values, one row per FieldValueResponse, by handing each row to whichever
 * of the seven registered item providers serves its type. Every provider is built from the same
 * Bundle passed to the constructor. The row type comes straight from the item's own getType value.
 */
package com.qualatec.contact.kit.contactbook.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.qualatec.contact.core.model.response.FieldValueResponse;
import com.qualatec.contact.kit.contactbook.adapter.provider.BusinessDepartmentProvider;
import com.qualatec.contact.kit.contactbook.adapter.provider.BusinessMembersProvider;
import com.qualatec.contact.kit.contactbook.adapter.provider.BusinessOptionsProvider;
import com.qualatec.contact.kit.contactbook.adapter.provider.BusinessUrlProvider;
import com.qualatec.contact.kit.contactbook.adapter.provider.CommonTeamProvider;
import com.qualatec.contact.kit.contactbook.adapter.provider.LocalNameProvider;
import com.qualatec.contact.kit.contactbook.adapter.provider.TextProvider;

import java.util.List;

public class BusinessCustomItemAdapter extends AbstractBusinessProviderMultiAdapterImpl<FieldValueResponse> {

    public BusinessCustomItemAdapter(Bundle bundle) {
        addItemProvider(new TextProvider(bundle));
        addItemProvider(new BusinessUrlProvider(bundle));
        addItemProvider(new CommonTeamProvider(bundle));
        addItemProvider(new LocalNameProvider(bundle));
        addItemProvider(new BusinessOptionsProvider(bundle));
        addItemProvider(new BusinessMembersProvider(bundle));
        addItemProvider(new BusinessDepartmentProvider(bundle));
    }

    /**
     * The item's own type number selects the provider, so it has to equal the item type declared
     * by one of the providers registered above.
     */
    @Override
    public int getItemType(@NonNull List<? extends FieldValueResponse> data, int position) {
        return data.get(position).getType();
    }

}
