/*
 * Hooks for a contact picker: click handling returns a boolean, each contact maps to a SelectSate
 * by user, org and department, and onMemberFullCallBack receives the hosting activity.
 */
package com.qualatec.common.business.contacts.interf;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.qualatec.common.business.contacts.model.SelectSate;

public interface ContactFilter {

    //是否可以选择 组织或群聊的人员
    boolean canSelectedOfConversation(@NonNull String orgCode, @NonNull String targetId);

    //选择
    boolean onContactClicked(AppCompatActivity activity, String userId, String orgCode, String departmentId);

    SelectSate contactSelectSate(String userId, String orgCode, String departmentId);


    void onMemberFullCallBack(AppCompatActivity activity);


}
