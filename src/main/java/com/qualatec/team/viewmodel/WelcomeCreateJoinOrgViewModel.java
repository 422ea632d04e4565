/*
 * Holds a public MediatorLiveData of Resource-wrapped org cache lists, which callers reach
 * directly or through its getter, next to an OrgTask built from the Application.
 */
package com.qualatec.team.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;

import com.qualatec.baselib.model.Resource;
import com.qualatec.imkit.model.OrgCacheInfo;

import java.util.List;

import task.OrgTask;

public class WelcomeCreateJoinOrgViewModel extends AndroidViewModel {

  private OrgTask orgTask;

  /**
   * Starts with no value and no sources, so observers see nothing until a source is added or a
   * value is set.
   */
  public MediatorLiveData<Resource<List<OrgCacheInfo>>> orgListInfoData =
      new MediatorLiveData<>();

  public MediatorLiveData<Resource<List<OrgCacheInfo>>> getOrgListInfoData() {
    return orgListInfoData;
  }

  public WelcomeCreateJoinOrgViewModel(@NonNull Application app) {
    super(app);
    orgTask = new OrgTask(app);
  }

  @Override
  public void onCleared() {
    super.onCleared();
  }
}
