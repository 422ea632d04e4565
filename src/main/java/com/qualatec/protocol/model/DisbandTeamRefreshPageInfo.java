package com.qualatec.protocol.model;

/**
 * Change value sent to the observers of a disbanded team: the main page reloads its tabs when a
 * team it shows is gone.
 */
public class DisbandTeamRefreshPageInfo {
}
