/*
 * Describes one custom business-card field for display in a typed list. It holds the key, name,
 * type, edit permission, field values and the user's values. For enum fields it also holds the
 * selectable menu and the chosen entries. getItemType always returns 0, so every instance is the
 * same row type whatever its type field holds.
 */
package com.qualatec.contact.core.model.response;

import java.util.ArrayList;
import java.util.List;

import listing.ItemTyped;

public class FieldValueResponse implements ItemTyped {
    
    boolean canEdit;
    /**
     * Menu items reuse ItemValue nested in MyBusinessCardResponse, while enumValue holds separate
     * id and value pairs.
     */
    List<MyBusinessCardResponse.CustomFieldValues.EnumFieldsMeta.ItemValue> enumMenu;
    ArrayList<EnumValueResponse> enumValue;
    String fieldKey;
    String fieldName;
    ArrayList<String> fieldValue;
    /**
     * Gson binds by field name, so this reads the JSON key isMobileEncrypted. The accessors are
     * isMobileEncrypted and setMobileEncrypted.
     */
    boolean isMobileEncrypted;
    int type;
    ArrayList<String> userValue;
    
    /**
     * Returns the constant 0 and ignores the type field, unlike CdhDataEntity, which returns its
     * stored type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
    
    public List<MyBusinessCardResponse.CustomFieldValues.EnumFieldsMeta.ItemValue> getEnumMenu() {
        return enumMenu;
    }
    
    public ArrayList<EnumValueResponse> getEnumValue() {
        return enumValue;
    }
    
    public String getFieldKey() {
        return fieldKey;
    }
    
    public String getFieldName() {
        return fieldName;
    }
    
    public ArrayList<String> getFieldValue() {
        return fieldValue;
    }
    
    public int getType() {
        return type;
    }
    
    public ArrayList<String> getUserValue() {
        return userValue;
    }
    
    public boolean isCanEdit() {
        return canEdit;
    }
    
    public boolean isMobileEncrypted() {
        return isMobileEncrypted;
    }
    
    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }
    
    public void setEnumMenu(List<MyBusinessCardResponse.CustomFieldValues.EnumFieldsMeta.ItemValue> enumMenu) {
        this.enumMenu = enumMenu;
    }
    
    public void setEnumValue(ArrayList<EnumValueResponse> enumValue) {
        this.enumValue = enumValue;
    }
    
    public void setFieldKey(String fieldKey) {
        this.fieldKey = fieldKey;
    }
    
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }
    
    public void setFieldValue(ArrayList<String> fieldValue) {
        this.fieldValue = fieldValue;
    }
    
    public void setMobileEncrypted(boolean mobileEncrypted) {
        isMobileEncrypted = mobileEncrypted;
    }
    
    public void setType(int type) {
        this.type = type;
    }
    
    public void setUserValue(ArrayList<String> userValue) {
        this.userValue = userValue;
    }
    
    /**
     * One chosen enum entry as a pair of strings, an id and its display value.
     */
    public static class EnumValueResponse {
        
        String id;
        String value;
        
        public String getId() {
            return id;
        }
        
        public String getValue() {
            return value;
        }
        
        public void setId(String id) {
            this.id = id;
        }
        
        public void setValue(String value) {
            this.value = value;
        }
    }
}
