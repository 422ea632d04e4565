/*
 * Mutable bean for one group operation menu entry: a display name, an image reference held as a
 * string, and a group total count, which default to null and 0 until set.
 */
package com.qualatec.im.conversation.model;

public class GroupOperationMenuData {

    private int groupAllCount;
    private String operationName;

    private String operationImg;

    public int getGroupAllCount() {
        return groupAllCount;
    }

    public String getOperationImg() {
        return operationImg;
    }

    public String getOperationName() {
        return operationName;
    }

    public void setGroupAllCount(int groupAllCount) {
        this.groupAllCount = groupAllCount;
    }

    public void setOperationImg(String operationImg) {
        this.operationImg = operationImg;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }
}
