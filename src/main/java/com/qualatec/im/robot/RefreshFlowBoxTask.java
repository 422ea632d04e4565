package com.qualatec.im.robot;

import com.qualatec.baselib.common.log.Logger;

/**
 * Runs on the UI thread after UserInfoLoadTask finishes and re-binds the chips from the same list
 * whose names that task updated in place.
 */
public class RefreshFlowBoxTask implements Runnable {
    public final UserInfoLoadTask task;

    public RefreshFlowBoxTask(UserInfoLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Logger.get().i("BeemRobotContentListAdapter", "setLabelList2=" + task.clickUsers);
        task.adapter.setFlowBoxItems(task.holder, task.clickUsers);
    }
}
