/*
 * Pairs a DepartmentEntity with an int count and an int selection state in a mutable holder with
 * getters and setters. toString prints the count and the department's own toString, but not the
 * selection state.
 */
package com.qualatec.protocol.db.dbentity;

public class DepartmentWithCountEntity {

    private int count;
    private DepartmentEntity departmentEntity;
    /**
     * Starts at 0 until setSelectSate assigns it; both accessors use the same spelling as this
     * field.
     */
    private int selectSate;

    @Override
    public String toString() {
        return "DepartmentWithCountEntity{" +
                "count=" + count +
                ", departmentEntity=" + departmentEntity +
                '}';
    }

    public int getCount() {
        return count;
    }

    public DepartmentEntity getDepartmentEntity() {
        return departmentEntity;
    }

    public int getSelectSate() {
        return selectSate;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDepartmentEntity(DepartmentEntity departmentEntity) {
        this.departmentEntity = departmentEntity;
    }

    public void setSelectSate(int selectSate) {
        this.selectSate = selectSate;
    }
}
