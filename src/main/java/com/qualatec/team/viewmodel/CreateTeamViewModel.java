package com.qualatec.team.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.org.net.response.CreateTeamAllowResponseEntity;
import com.qualatec.baselib.org.net.response.CreateTeamResponseEntity;

import app.org.OrgRepository;

/**
 * Team creation: whether the current user may create a team, and the creation itself.
 */
public class CreateTeamViewModel extends AndroidViewModel {

  private final OrgRepository orgRepository;

  public CreateTeamViewModel(@NonNull Application app) {
    super(app);
    orgRepository = new OrgRepository();
  }

  /**
   * Asks the server whether the current user may create a team.
   */
  public LiveData<Resource<CreateTeamAllowResponseEntity>> createTeamAllow() {
    return orgRepository.checkCreateTeamAllowed();
  }

  /**
   * Creates a team with its full and short name; timeDiff is the caller's offset to the end of
   * the current day.
   */
  public LiveData<Resource<CreateTeamResponseEntity>> createNewTeam(String teamName, String teamShortName, long timeDiff) {
    return orgRepository.createTeam(teamName, teamShortName, timeDiff);
  }
}
