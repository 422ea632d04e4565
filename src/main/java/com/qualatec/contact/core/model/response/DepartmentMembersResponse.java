/*
 * Holds a department's users. There is no setter, so the list is filled only by deserialization or
 * left null.
 */
package com.qualatec.contact.core.model.response;

import java.util.List;

public class DepartmentMembersResponse {
    
    List<NormalUserResponse> users;
    
    public List<NormalUserResponse> getUsers() {
        return users;
    }
}
