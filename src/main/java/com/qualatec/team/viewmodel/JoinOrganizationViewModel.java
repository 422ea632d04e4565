/*
 * Lets the UI join an organization by QR code by passing the token, ucode and time to an OrgTask
 * built from the Application, and returns that task's LiveData of the result.
 */
package com.qualatec.team.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;

import task.OrgTask;

public class JoinOrganizationViewModel extends AndroidViewModel {

  private OrgTask mOrgTask;

  public JoinOrganizationViewModel(@NonNull Application app) {
    super(app);
    mOrgTask = new OrgTask(app);
  }

  public LiveData<Resource<Result>> joinOrgByQrCode(String token, String ucode, long time) {
    return mOrgTask.joinOrg(ucode, token, time);
  }
}
