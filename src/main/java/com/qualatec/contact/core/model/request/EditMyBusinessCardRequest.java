/*
 * Request body for editing one business-card field, made of a key, an int type and a list of
 * string values.
 */
package com.qualatec.contact.core.model.request;

import java.util.ArrayList;
import java.util.List;

public class EditMyBusinessCardRequest {
    
    String fieldKey;
    /**
     * Starts as an empty list and has no setter. Callers add values through the list that
     * getFieldValue returns.
     */
    List<String> fieldValue = new ArrayList<>();
    int type;
    
    public String getFieldKey() {
        return fieldKey;
    }
    
    public List<String> getFieldValue() {
        return fieldValue;
    }
    
    public int getType() {
        return type;
    }
    
    public void setFieldKey(String fieldKey) {
        this.fieldKey = fieldKey;
    }
    
    public void setType(int type) {
        this.type = type;
    }
}
