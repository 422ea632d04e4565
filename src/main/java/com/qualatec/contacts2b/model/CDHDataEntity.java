/*
 * Wraps one contact hierarchy list row: an entity of any type plus an int row-type tag, a
 * hierarchy level, a selected position and a member-full state. The tag can be set as a raw int
 * through setType, or from the nested DataType enum through setDataType, which stores that
 * constant's number.
 */
package com.qualatec.contacts2b.model;

public class CDHDataEntity<E> {
    public int hierarchyPosition;//层级目录（用于联系人）
    public int type;//不同item类型
    public E entity;//实体数据
    public int selectedPosition;//选择的位置，用于列表选择
    public int memberFullState;//成员满员状态

    public E getEntity() {
        return entity;
    }

    public int getHierarchyPosition() {
        return hierarchyPosition;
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

    /**
     * Stores the constant's current number, not the enum itself; a null dataType throws
     * NullPointerException.
     */
    public void setDataType(DataType dataType) {
        this.type = dataType.getValue();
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

    public enum  DataType {
        DATA_TYPE_INVITE(1),// 类型 邀请成员
        DATA_TYPE_DEPARTMENT(2),// 类型 部门 （子部门/组织）
        DATA_TYPE_EXTERNAL(3),// 类型 对外联系人
        DATA_TYPE_NORMAL(4),// 类型 正常联系人
        DATA_TYPE_CONVERSATION(5),// 类型 会话
        DATA_TYPE_PRIVATE_CONTACT(6),// 类型 我的-个人基础联系人
        DATA_TYPE_EXTERNAL_CONTACT(7);// 类型 我的-外部联系人
        public int value;

        DataType(int i) {
            this.value = i;
        }

        public int getValue() {
            return value;
        }

        /**
         * Enum constants are single shared instances, so changing value here changes what every
         * later setDataType call stores for that constant.
         */
        public void setValue(int value) {
            this.value = value;
        }
    }
}
