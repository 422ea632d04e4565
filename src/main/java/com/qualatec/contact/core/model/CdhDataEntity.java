/*
 * Wraps an arbitrary entity with an integer item type, a hierarchy position, a selected position
 * and a member state, so one list can hold mixed rows through ItemTyped. The type is set either
 * directly as an int or from a DataType constant, and getItemType and getType both read that same
 * field.
 */
package com.qualatec.contact.core.model;

import listing.ItemTyped;

public class CdhDataEntity<E> implements ItemTyped {
    
    E entity;
    int hierarchyPosition;
    int selectedPosition;
    int type;
    
    /**
     * Defaults to 0 like the other int fields until a setter is called.
     */
    int memberFullState;
    
    /**
     * Stores only the constant's numeric code, not the enum itself. For example,
     * DATA_TYPE_DEPARTMENT stores 2, so getItemType later returns 2.
     */
    public void setDataType(DataType dataType) {
        this.type = dataType.getValue();
    }
    
    public E getEntity() {
        return entity;
    }
    
    public int getHierarchyPosition() {
        return hierarchyPosition;
    }
    
    @Override
    public int getItemType() {
        return type;
    }
    
    public int getMemberFullState() {
        return memberFullState;
    }
    
    public int getSelectedPosition() {
        return selectedPosition;
    }
    
    public int getType() {
        return type;
    }
    
    public void setEntity(E entity) {
        this.entity = entity;
    }
    
    public void setHierarchyPosition(int hierarchyPosition) {
        this.hierarchyPosition = hierarchyPosition;
    }
    
    public void setMemberFullState(int memberFullState) {
        this.memberFullState = memberFullState;
    }
    
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
    
    public void setType(int type) {
        this.type = type;
    }
    
    /**
     * Numeric codes 1 to 8 that getValue hands to setDataType as item types.
     */
    public enum DataType {
        DATA_TYPE_INVITE(1),
        DATA_TYPE_DEPARTMENT(2),
        DATA_TYPE_EXTERNAL(3),
        DATA_TYPE_NORMAL(4),
        DATA_TYPE_CONVERSATION(5),
        DATA_TYPE_PRIVATE_CONTACT(6),
        DATA_TYPE_EXTERNAL_CONTACT(7),
        DATA_TYPE_SEARCH_CONTACT(8);
        
        int value;
        
        DataType(int value) {
            this.value = value;
        }
        
        public int getValue() {
            return value;
        }
        
        public void setValue(int value) {
            this.value = value;
        }
    }
}
