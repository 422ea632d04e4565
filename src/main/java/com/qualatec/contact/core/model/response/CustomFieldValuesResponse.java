/*
 * Wraps the list of custom field values, each a FieldValueResponse. The list is null until set.
 */
package com.qualatec.contact.core.model.response;

import java.util.List;

public class CustomFieldValuesResponse {
    
    List<FieldValueResponse> values;
    
    public List<FieldValueResponse> getValues() {
        return values;
    }
    
    public void setValues(List<FieldValueResponse> values) {
        this.values = values;
    }
}
