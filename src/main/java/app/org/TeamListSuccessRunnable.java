/*
 * Final step of the callback team-list sync. TeamListSyncRunnable posts it through runOnMainThread
 * with the copied org list, and it passes that list to the ResultCallback2 held by
 * TeamListSyncCallback when one was given.
 */
package app.org;

import java.util.ArrayList;

class TeamListSuccessRunnable implements Runnable {

    private TeamListSyncRunnable runnable;
    private ArrayList orgInfos;

    TeamListSuccessRunnable(TeamListSyncRunnable runnable, ArrayList orgInfos) {
        this.runnable = runnable;
        this.orgInfos = orgInfos;
    }

    @Override
    public void run() {
        if (runnable.callback.resultCallback != null) {
            runnable.callback.resultCallback.onSuccess(orgInfos);
        }
    }
}
