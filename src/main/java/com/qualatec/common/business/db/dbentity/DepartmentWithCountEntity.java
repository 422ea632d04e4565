/*
 * Wraps a DepartmentEntity with an int count and an int selectSate, plain fields with no Room
 * annotations; toString prints only count and the department, leaving selectSate out.
 */
package com.qualatec.common.business.db.dbentity;

public class DepartmentWithCountEntity {

	private DepartmentEntity departmentEntity;

	private int count;

	/**
	 * Starts at 0; this class defines no particular values for it.
	 */
	private int selectSate;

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

	@Override
	public String toString() {
		return "DepartmentWithCountEntity{" +
				"count=" + count +
				", departmentEntity=" + departmentEntity +
				'}';
	}
}
