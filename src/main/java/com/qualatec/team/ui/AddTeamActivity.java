package com.qualatec.team.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.team.databinding.ActivityAddTeamLayoutBinding;

import app.hook.SafeInvoker;

/**
 * Adds a team to the user's teams (route "/team/add_team_activity", from My teams): create a new team or join one.
 * CreateTeamActivity closes this screen once the team is made.
 */
@Route(path = "/team/add_team_activity")
public class AddTeamActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAddTeamLayoutBinding binding = ActivityAddTeamLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rlCreateNewTeam.setOnClickListener(v -> SafeInvoker.safeStartActivity(this, new Intent(this, CreateTeamActivity.class)));
        binding.rlJoinNewTeam.setOnClickListener(v -> JoinTeamActivity.start(this));
    }
}
