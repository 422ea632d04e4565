package com.qualatec.im.feature.poll.model;

import com.qualatec.kit.model.Voter;

import java.util.List;

/**
 * The voters of one option of a poll (PollApi.getVoters).
 */
public class SingleOptionResult {
    private List<Voter> voters;

    public List<Voter> getVoters() {
        return voters;
    }
}
