package com.qualatec.im.robot;

import android.text.TextUtils;
import android.util.ArrayMap;

import clientholder.ServiceRegistry;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.db.model.User;
import com.qualatec.protocol.im.message.robot.bean.ClickUserBean;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import java.util.ArrayList;
import java.util.List;

import app.util5.TaskExecutor;

/**
 * Background job that resolves names for chip users, writes them into the shared ClickUserBean
 * objects, and then posts RefreshFlowBoxTask to the UI thread to re-bind the chips. Its fields are
 * the same list, map and holder that the adapter passed in, so every change is visible to the
 * adapter without copying.
 */
public class UserInfoLoadTask implements Runnable {
    public final ArrayList<ClickUserBean> clickUsers;
    public final ArrayMap<String, ClickUserBean> userMap;
    public final BeemRobotContentListAdapter.ContentViewHolder holder;
    public final BeemRobotContentListAdapter adapter;

    public UserInfoLoadTask(BeemRobotContentListAdapter adapter, ArrayList<ClickUserBean> clickUsers, ArrayMap<String, ClickUserBean> userMap, BeemRobotContentListAdapter.ContentViewHolder holder) {
        this.adapter = adapter;
        this.clickUsers = clickUsers;
        this.userMap = userMap;
        this.holder = holder;
    }

    @Override
    public void run() {
        List<User> users = new ArrayList<>();
        boolean isContainsMy = false;
        String myUserId = UserCacheInfoManager.getInstance().getCurrentUserId();
        for (ClickUserBean clickUser : clickUsers) {
            User user = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(clickUser.getUserId(), null);
            if (user != null) {
                users.add(user);
            } else {
                // An uncached user gets a placeholder carrying the link's default name, so it can
                // still be renamed below.
                user = new User();
                user.setUserId(clickUser.getUserId());
                user.setName(clickUser.getDefaultName());
                users.add(user);
            }

            // Bean ids come from collectClickUser, which rejects empty ids, so this call has a
            // non-null receiver.
            if (clickUser.getUserId().equals(myUserId)) {
                isContainsMy = true;
            }
            //最多只取前10个用户
            if (users.size() >= 10) {
                break;
            }
        }
        //处理自己的数据
        if (!isContainsMy && userMap.containsKey(myUserId)) {
            UserCacheInfo myCacheUser = UserCacheInfoManager.getInstance().getUserCacheInfo();
            User user = new User();
            user.setUserId(myCacheUser.getUserId());
            user.setName(myCacheUser.getName());
            users.add(user);
        }
        for (User user : users) {
            ClickUserBean clickUserBean = userMap.get(user.getUserId());
            if(clickUserBean!=null){
                // The local name takes precedence over the plain name, and the bean is marked
                // replaced only when a non-empty name was applied.
                if (!TextUtils.isEmpty(user.getLocalName())) {
                    clickUserBean.setUserName(user.getLocalName());
                    clickUserBean.setReplaced(true);
                } else if (!TextUtils.isEmpty(user.getName())) {
                    clickUserBean.setUserName(user.getName());
                    clickUserBean.setReplaced(true);
                }
            }
        }
        // The chip views may only be touched on the UI thread, so the refresh is posted there.
        TaskExecutor.getInstance().runOnUiThread(new RefreshFlowBoxTask(this));
    }
}
