/*
 * Holds a team's oid, name, short name and logo, along with a job state as an int code plus
 * separate display text for it.
 */
package com.qualatec.contact.core.model.response;

public class TeamInfoResponse {
    /**
     * The int code and jobStateShowText are set independently, so nothing here keeps them
     * consistent; update both together.
     */
    int jobState;
    String jobStateShowText;
    /**
     * Named oid, matching the "oid" key that MyJoinedListResponse maps to its orgCode.
     */
    String oid;
    String teamLogo;
    String teamName;
    String teamShortName;

    public int getJobState() {
        return jobState;
    }

    public String getJobStateShowText() {
        return jobStateShowText;
    }

    public String getOid() {
        return oid;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamShortName() {
        return teamShortName;
    }

    public void setJobState(int jobState) {
        this.jobState = jobState;
    }

    public void setJobStateShowText(String jobStateShowText) {
        this.jobStateShowText = jobStateShowText;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTeamShortName(String teamShortName) {
        this.teamShortName = teamShortName;
    }
}
