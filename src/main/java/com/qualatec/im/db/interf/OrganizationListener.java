/*
 * Callback that hands a single Organization object to its implementer.
 */
package com.qualatec.im.db.interf;

import com.qualatec.im.db.model.Organization;

public interface OrganizationListener {
    void onOrganization(Organization organization);
}
