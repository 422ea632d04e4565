package com.qualatec.contact.core.model.response;

import com.qualatec.protocol.userinfo.responose.DepartmentResponse;
import com.qualatec.protocol.userinfo.responose.DeptPathResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The type Sub list filter by user response.
 *
 */

public class SubListFilterByUserResponse {

    /**
     * The Department response list.
     */
    @SerializedName("depts")
    List<DepartmentResponse> departmentResponseList;
    /**
     * The Dpt path responses.
     */
    @SerializedName("deptPath")
    List<DeptPathResponse> deptPathResponses;
    /**
     * The Next offset.
     */
    String nextOffset;
    /**
     * The Normal users.
     */
    List<NormalUserResponse> normalUsers;
    /**
     * The Sorted users.
     */
    List<SortedUserResponse> sortedUsers;
    /**
     * The User has more.
     */
    boolean userHasMore;


    /**
     * Each list prints through its element classes' toString. A missing list prints as "null".
     */
    @Override
    public String toString() {
        return "SubListFilterByUserResponse{" +
                "deptPathResponses=" + deptPathResponses +
                ", departmentResponseList=" + departmentResponseList +
                ", normalUsers=" + normalUsers +
                ", sortedUsers=" + sortedUsers +
                ", userHasMore=" + userHasMore +
                ", nextOffset='" + nextOffset + '\'' +
                '}';
    }

    /**
     * Gets department response list.
     *
     * @return the department response list
     */
    public List<DepartmentResponse> getDepartmentResponseList() {
        // This is filled from the JSON key "depts" and is null when the key is absent.
        return departmentResponseList;
    }

    /**
     * Gets dpt path responses.
     *
     * @return the dpt path responses
     */
    public List<DeptPathResponse> getDeptPathResponses() {
        // This is filled from the JSON key "deptPath", not from the field name.
        return deptPathResponses;
    }

    /**
     * Gets next offset.
     *
     * @return the next offset
     */
    public String getNextOffset() {
        return nextOffset;
    }

    /**
     * Gets normal users.
     *
     * @return the normal users
     */
    public List<NormalUserResponse> getNormalUsers() {
        // normalUsers and sortedUsers are separate lists with different element types. Either can
        // be null on its own.
        return normalUsers;
    }

    /**
     * Gets sorted users.
     *
     * @return the sorted users
     */
    public List<SortedUserResponse> getSortedUsers() {
        return sortedUsers;
    }

    /**
     * Is user has more boolean.
     *
     * @return the boolean
     */
    public boolean isUserHasMore() {
        // This is false when the key is absent. Read it together with nextOffset, which is null in
        // that case.
        return userHasMore;
    }

    /**
     * Sets department response list.
     *
     * @param departmentResponseList the department response list
     */
    public void setDepartmentResponseList(List<DepartmentResponse> departmentResponseList) {
        this.departmentResponseList = departmentResponseList;
    }

    /**
     * Sets dpt path responses.
     *
     * @param deptPathResponses the dpt path responses
     */
    public void setDeptPathResponses(List<DeptPathResponse> deptPathResponses) {
        this.deptPathResponses = deptPathResponses;
    }

    /**
     * Sets next offset.
     *
     * @param nextOffset the next offset
     */
    public void setNextOffset(String nextOffset) {
        this.nextOffset = nextOffset;
    }

    /**
     * Sets normal users.
     *
     * @param normalUsers the normal users
     */
    public void setNormalUsers(List<NormalUserResponse> normalUsers) {
        this.normalUsers = normalUsers;
    }

    /**
     * Sets sorted users.
     *
     * @param sortedUsers the sorted users
     */
    public void setSortedUsers(List<SortedUserResponse> sortedUsers) {
        this.sortedUsers = sortedUsers;
    }

    /**
     * Sets user has more.
     *
     * @param userHasMore the user has more
     */
    public void setUserHasMore(boolean userHasMore) {
        this.userHasMore = userHasMore;
    }
}
