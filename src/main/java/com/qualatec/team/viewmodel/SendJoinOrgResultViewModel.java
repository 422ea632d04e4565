/*
 * Keeps an OrgTask built from the Application for as long as the ViewModel lives, exposes no
 * methods, and onCleared only hands off to the superclass.
 */
package com.qualatec.team.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import task.OrgTask;

public class SendJoinOrgResultViewModel extends AndroidViewModel {

  private OrgTask orgTask;

  public SendJoinOrgResultViewModel(@NonNull Application app) {
    super(app);
    orgTask = new OrgTask(app);
  }

  @Override
  public void onCleared() {
    super.onCleared();
  }
}
