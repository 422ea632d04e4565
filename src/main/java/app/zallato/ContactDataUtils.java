/*
 * Loads the instant-messaging conversation list and group members for a contact picker and reports
 * them through a ContactLoadCallback. loadConversationList checks the connection, fetches
 * conversations for one org channel or for all channels, and passes them to filterConversations.
 * filterConversations picks the org codes to keep, either from the main page or from the current
 * user's org roles. buildConversationListAsync then hands the work to TaskExecutor, where
 * buildConversationList filters the conversations by org code, drops robot conversations and
 * duplicates, sorts them, fills their titles and converts them to ConversationInfo. The
 * conversation list and its Conversation objects are changed in place along this path.
 */
package app.zallato;

import stack.ActivityStack;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.navigation.ExternalOrgManager;
import org.evsarix.DataObserver;
import app.org.OrgRepository;
import app.robot.RobotInfoCache;
import app.selectcontact.ContactListUtils;
import app.common.ExternalOrgMarks;
import app.db.dao.OrgInfoDao2;
import app.db.converter.WorkDatabaseManager;
import app.util5.TaskExecutor;
import contactprovider.ContactLoadCallback;
import clientholder.ServiceRegistry;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.db.action.query.OrgInfoWithMemberRoleEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.model.Group;
import com.qualatec.im.db.model.User;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.manager.ImUserInfoManager;
import com.qualatec.protocol.router.BeemRouterUtils;
import com.qualatec.protocol.userinfo.callback.AbstractContactDataCallBack;
import com.qualatec.protocol.userinfo.interf.IContactDataCallBack;
import com.qualatec.protocol.userinfo.interf.INetWorkDataCallBack;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.qualatec.widget.selectcontact.model.ConversationInfo;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ContactDataUtils {
    private static final String TAG = "BeemContactDataUtils";

    // ==================== 公开方法 ====================

    public static void loadConversationList(final ContactLoadCallback messageLoadCallback) {
        // onConnectionState is always reported first; when the client is not connected, no success
        // or error callback follows.
        RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus = IMCenter.getInstance().getCurrentConnectionStatus();
        boolean isConnected = RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED.equals(connectionStatus);


        messageLoadCallback.onConnectionState(isConnected);
        if (!isConnected) {
            return;
        }

        // 1. 解析会话类型
        final ConversationType[] conversationTypes = parseConversationTypes(messageLoadCallback);

        // 2. 获取机构code列表
        final String[] orgCodes = messageLoadCallback.getOrgCodes();

        // 3. 只有一个非空机构code时，按该机构拉取会话
        if (orgCodes != null && orgCodes.length == 1 && !TextUtils.isEmpty(orgCodes[0])) {
            //获取过滤后的会话列表，拉取的时候机构Code过滤
            io.rong.imlib.ChannelClient.getInstance().getConversationList(orgCodes[0], new IRongCoreCallback.ResultCallback<List<Conversation>>() {
                @Override
                public void onSuccess(List<Conversation> conversations) {

                    // The single-org fetch is already narrowed on the server side, so null is
                    // passed as orgCodes; buildConversationList then keeps the default org plus
                    // every known org, and the main-page or member-role codes decide the rest.
                    if (conversations == null || conversations.isEmpty()) {
                        messageLoadCallback.onSuccess(new ArrayList<>(0));
                        return;
                    }
                    filterConversations(conversations, null, messageLoadCallback);
                }

                @Override
                public void onError(IRongCoreEnum.CoreErrorCode e) {

                    // Only the error message reaches the caller; the numeric core error code is
                    // dropped.
                    messageLoadCallback.onError(e.getMessage());
                }
            }, conversationTypes);

        } else {
            //获取全部会话列表，不根据机构Code来进行过滤，获取完所有的会话之后会按照机构Code进行过滤
            io.rong.imlib.ChannelClient.getInstance().getConversationListWithAllChannel(new IRongCoreCallback.ResultCallback<List<Conversation>>() {
                @Override
                public void onSuccess(List<Conversation> conversations) {

                    // An empty or null result is reported as an empty list. Otherwise any blank
                    // org code, or an empty or null array, is turned into null, so {"A", ""}
                    // widens the filter to all known orgs instead of "A".
                    if (conversations == null || conversations.isEmpty()) {
                        messageLoadCallback.onSuccess(new ArrayList<>(0));
                        return;
                    }
                    //如果orgCodes为空或含空元素，按照机构Code过滤会获取全部的机构
                    filterConversations(conversations, containsBlank(orgCodes) ? null : orgCodes, messageLoadCallback);
                }

                @Override
                public void onError(IRongCoreEnum.CoreErrorCode e) {
                    messageLoadCallback.onError(e.getMessage());
                }
            }, conversationTypes);
        }
    }

    /**
     * Only the final network result is reported, because onLoading ignores intermediate data; with
     * a null callback, both success and error are swallowed.
     */
    public static void loadGroupMembers(String groupId, String orgCode, ContactLoadCallback callback, boolean excludeSelf) {
        ImUserInfoManager userInfoManager = ImUserInfoManager.getInstance();

        userInfoManager.fetchGroupMembers(groupId, orgCode, new INetWorkDataCallBack<List<ContactGroupMemberInfo>>() {
            @Override
            public void onSuccess(List<ContactGroupMemberInfo> memberList) {
                if (callback == null) {
                    return;
                }

                // A null member list is reported as an empty success rather than as an error.
                if (memberList == null) {
                    callback.onSuccess(new ArrayList<>(0));
                    return;
                }

                String currentUserId = UserCacheInfoManager.getInstance().getCurrentUserId();
                List<BaseSelectContactInfo> result = new ArrayList<>(memberList.size());

                // Server order is kept. With excludeSelf set, any member whose userId matches the
                // cached current user ID is skipped, so the result can be one shorter than
                // memberList.
                for (int i = 0; i < memberList.size(); i++) {
                    ContactGroupMemberInfo member = memberList.get(i);

                    //excludeSelf 时排除当前用户
                    if (excludeSelf && TextUtils.equals(member.getUserId(), currentUserId)) {
                        continue;
                    }
                    BaseSelectContactInfo contactInfo = ContactListUtils.toContactInfo(member);
                    result.add(contactInfo);
                }
                callback.onSuccess(result);
            }

            @Override
            public void onError(int errorCode, String message) {
                if (callback == null) {
                    return;
                }
                callback.onError(message);
            }

            // Intermediate or cached data is ignored here, so the callback fires at most once per
            // call, from onSuccess or onError.
            @Override
            public void onLoading(List<ContactGroupMemberInfo> data) {
            }
        });
    }

    // ==================== 工具方法 ====================
    public static boolean containsBlank(String[] values) {
        // A null or empty array counts as blank, so callers treat "no org codes given" the same as
        // "a blank org code given".
        if (values == null || values.length == 0) {
            return true;
        }
        for (String value : values) {
            if (TextUtils.isEmpty(value)) return true;
        }
        return false;
    }

    /**
     * A conversation is hidden when RobotInfoCache recognises either its latest message object
     * name or its target ID as belonging to a robot.
     */
    public static boolean isHiddenConversation(String objectName, String targetId) {
        return RobotInfoCache.getInstance().isRobotMsgObjName(objectName) ||
                RobotInfoCache.getInstance().isRobotId(targetId);
    }

    /**
     * Pinned conversations come before unpinned ones, and within each group the newest sentTime
     * comes first. For example, unpinned c1 at 1000 and c2 at 2000 give Long.compare(2000, 1000) =
     * 1, so c2 sorts ahead.
     */
    public static int compareConversations(Conversation c1, Conversation c2) {
        boolean bothTop = c1.isTop() && c2.isTop();
        boolean bothNotTop = !c1.isTop() && !c2.isTop();

        if (bothTop || bothNotTop) {
            return Long.compare(c2.getSentTime(), c1.getSentTime());
        }

        if (c1.isTop() && !c2.isTop()) {
            return -1;
        }
        if (!c1.isTop() && c2.isTop()) {
            return 1;
        }

        return 0;
    }

    // ==================== 具体实现方法 ====================

    private static ConversationType[] parseConversationTypes(final ContactLoadCallback messageLoadCallback) {
        // With no types requested, the fetch defaults to private, group and encrypted
        // conversations; otherwise each int is mapped one to one through
        // ConversationType.setValue, keeping the caller's order.
        int[] conversationTypesArray = messageLoadCallback.getConversationTypes();
        if (conversationTypesArray == null || conversationTypesArray.length == 0) {
            return new ConversationType[]{
                    ConversationType.PRIVATE,
                    ConversationType.GROUP,
                    ConversationType.ENCRYPTED
            };
        } else {
            ConversationType[] conversationTypes = new ConversationType[conversationTypesArray.length];
            for (int i = 0; i < conversationTypesArray.length; i++) {
                conversationTypes[i] = ConversationType.setValue(conversationTypesArray[i]);
            }
            return conversationTypes;
        }
    }

    /**
     * The whole build, including the blocking title wait, runs inside the task given to
     * TaskExecutor, so messageLoadCallback.onSuccess is called from that executor rather than from
     * the caller's thread.
     */
    public static void buildConversationListAsync(final List<Conversation> conversations,
                                                   final String[] orgCodes,
                                                   final List<String> mainActivityOrgCodeList,
                                                   final List<OrgInfoWithMemberRoleEntity> memberRoleOrgCodeList,
                                                   final ContactLoadCallback messageLoadCallback) {
        TaskExecutor.getInstance().execute(() -> {
            buildConversationList(messageLoadCallback, mainActivityOrgCodeList, memberRoleOrgCodeList, orgCodes, conversations);
        });
    }

    /**
     * 根据机构code过滤、排序会话并回调结果
     *
     * @param messageLoadCallback     回调
     * @param mainActivityOrgCodeList 主页面分支列表
     * @param memberRoleOrgCodeList   当前用户所在机构列表
     * @param orgCodes                指定拉取机构列表
     * @param conversations           当前拉取回来的会话列表
     */
    public static void buildConversationList(final ContactLoadCallback messageLoadCallback, final List mainActivityOrgCodeList,
                                              final List<OrgInfoWithMemberRoleEntity> memberRoleOrgCodeList, final String[] orgCodes, final List<Conversation> conversations) {
        // The callback's org list is the reference set of known orgs; it both validates requested
        // codes and, when none were requested, supplies every code to keep.
        List<OrgInfoEntity> allOrganizations = messageLoadCallback.getOrgInfos();
        // 使用 HashSet + 初始容量
        HashSet<String> targetOrgCodes = new HashSet<>(5);
        // The target set starts as the union of the main-page org codes and the current user's
        // member-role org codes; a caller normally supplies only one of the two.
        if (mainActivityOrgCodeList != null) {
            targetOrgCodes.addAll(mainActivityOrgCodeList);
        }
        if (memberRoleOrgCodeList != null) {
            for (OrgInfoWithMemberRoleEntity entity : memberRoleOrgCodeList) {
                targetOrgCodes.add(entity.getOrgCode());
            }
        }

        // With explicit codes, retainOrgCodes adds them and then removes every code in the set,
        // main-page and member-role codes included, that is missing from allOrganizations. Without
        // them, the default org code and every non-empty known org code are added instead.
        if (orgCodes != null) {
            retainOrgCodes(orgCodes, allOrganizations, targetOrgCodes);
        } else {
            targetOrgCodes.add(Consts.DefaultOrgCode);
            if (allOrganizations != null && !allOrganizations.isEmpty()) {
                for (OrgInfoEntity org : allOrganizations) {
                    if (TextUtils.isEmpty(org.getOrgCode())) {
                        continue;
                    }
                    targetOrgCodes.add(org.getOrgCode());
                }
            }
        }

        // If the set ends up empty, for example because no requested code matched a known org, no
        // filtering happens and the list stays as fetched, robot conversations included.
        if (!targetOrgCodes.isEmpty()) {
            HashMap<String, Conversation> conversationMaps = new HashMap<>(conversations.size());

            for (Conversation conversation : conversations) {
                if (targetOrgCodes.contains(conversation.getChannelId())) {
                    if (isHiddenConversation(conversation.getObjectName(), conversation.getTargetId())) {
                        continue;
                    }
                    // Conversations are keyed by channelId concatenated with targetId, so a later
                    // duplicate replaces an earlier one. Iterating the HashMap loses the original
                    // order, which is why sorting follows.
                    conversationMaps.put(conversation.getChannelId() + conversation.getTargetId(), conversation);
                }
            }
            // The caller's list is emptied and refilled in place with the filtered conversations.
            conversations.clear();
            conversations.addAll(conversationMaps.values());
        }

        // 排序
        sortConversations(conversations);

        String currentUserId = UserCacheInfoManager.getInstance().getCurrentUserId();
        ArrayList<BaseSelectContactInfo> result = new ArrayList<>(conversations.size());
        // Titles must be filled before the conversion step, because buildConversationInfos drops
        // any conversation whose title is still empty.
        fillConversationTitles(conversations, currentUserId);
        buildConversationInfos(conversations, currentUserId, result);

        messageLoadCallback.onSuccess(result);
    }

    /**
     * 获取需要拉取会话列表的机构code集合
     *
     * @param orgCodes       会话指定的机构列表
     * @param allOrgCodeList 分支列表
     * @param targetOrgCodes 需要拉取会话的机构列表
     */
    public static void retainOrgCodes(String[] orgCodes, List<OrgInfoEntity> allOrgCodeList, HashSet<String> targetOrgCodes) {
        // Blank codes are skipped so they never enter the target set.
        for (String orgCode : orgCodes) {
            if (TextUtils.isEmpty(orgCode)) {
                continue;
            }
            targetOrgCodes.add(orgCode);
        }
        // With no known orgs to check against, the set is left as is, and every code, validated or
        // not, is kept.
        if (allOrgCodeList == null || allOrgCodeList.isEmpty() || targetOrgCodes.isEmpty()) {
            return;
        }
        // Removal goes through the iterator to avoid a ConcurrentModificationException. For
        // example, targets {A, B} checked against known orgs [A] leave {A}.
        Iterator<String> iterator = targetOrgCodes.iterator();
        while (iterator.hasNext()) {
            String orgCode = iterator.next();
            boolean exist = false;

            for (OrgInfoEntity entity : allOrgCodeList) {
                if (TextUtils.equals(entity.getOrgCode(), orgCode)) {
                    exist = true;
                    break;
                }
            }
            //不在机构列表中的机构code移除
            if (!exist) {
                iterator.remove();
            }
        }
    }

    /**
     * 机构code来源：
     * 1，主页面机构列表
     * 2，当前用户所在机构列表（主页面机构列表为空时加载）
     * 3，orgCodes指定进入的参数
     * 最终按这些机构code过滤会话列表
     */
    public static void filterConversations(final List<Conversation> conversations,
                                            final String[] orgCodes,
                                            final ContactLoadCallback messageLoadCallback) {
        //主页面是否已不存在
        final boolean isExit = ActivityStack.getInstance().findActivity(BeemRouterUtils.getClass("/main_app/main_activity")) == null;

        // Member roles are loaded from the repository only when the main-page code list is null,
        // or empty while the main activity is gone. An empty list while the main activity still
        // exists is passed on as is, and the known-org fallback then decides.
        List<String> mainTabPageOrgCodes = ExternalOrgManager.getInstance().getOrgCodes();
        if (mainTabPageOrgCodes == null || (mainTabPageOrgCodes.isEmpty() && isExit)) {
            new OrgRepository().loadOrgMemberRoles(UserCacheInfoManager.getInstance().getCurrentUserId(), new DataObserver<List<OrgInfoWithMemberRoleEntity>>() {

                // Change notifications are ignored; only the one-shot success or failure continues
                // the build.
                @Override
                public void onChanged(List<OrgInfoWithMemberRoleEntity> orgInfoWithMemberRoleEntities) {
                }

                @Override
                public void onSuccess(List<OrgInfoWithMemberRoleEntity> result) {
                    buildConversationListAsync(conversations, orgCodes, null, result, messageLoadCallback);
                }

                @Override
                public void onFailure(int code) {
                    // A failed role load still builds the list, with no member-role codes, so the
                    // caller always gets a result.
                    buildConversationListAsync(conversations, orgCodes, null, null, messageLoadCallback);
                }

            }, true);
        } else {
            buildConversationListAsync(conversations, orgCodes, mainTabPageOrgCodes, null, messageLoadCallback);
        }

    }

    /**
     * The list is sorted in place with compareConversations.
     */
    public static void sortConversations(List<Conversation> conversations) {
        Collections.sort(conversations, (c1, c2) -> compareConversations(c1, c2));
    }

    /**
     * Conversations are skipped when they target the current user or have no title. For
     * non-default channels, private chats flagged by ExternalOrgMarks.isUnlinkedExternal are
     * skipped too. Conversations on the default channel never get an org short name.
     */
    public static void buildConversationInfos(List<Conversation> sortedConversations,
                                               String currentUserId,
                                               ArrayList<BaseSelectContactInfo> result) {
        for (Conversation conversation : sortedConversations) {
            if (conversation.getTargetId().equals(currentUserId)) {
                continue;
            }
            if (TextUtils.isEmpty(conversation.getConversationTitle())) {
                continue;
            }

            String orgShortName = null;
            if (!conversation.getChannelId().equals(Consts.DefaultOrgCode)) {
                // 被标记的私聊会话不显示
                if (conversation.getConversationType().getValue() == ConversationType.PRIVATE.getValue()) {
                    if (ExternalOrgMarks.isUnlinkedExternal(conversation.getChannelId(), conversation.getTargetId())) {
                        continue;
                    }
                }
                // If the DAO is unavailable or has no active org for the channel, the short name
                // stays null and the conversation is still added.
                OrgInfoDao2 orgInfoDao = WorkDatabaseManager.getInstance().getOrgInfoDao();
                if (orgInfoDao != null) {
                    OrgInfoEntity orgEntity = orgInfoDao.getActiveOrg(conversation.getChannelId());
                    if (orgEntity != null) {
                        orgShortName = orgEntity.getShortName();
                    }
                }
            }

            ConversationInfo info = toConversationInfo(conversation, orgShortName);
            result.add(info);
        }
    }

    @NonNull
    public static ConversationInfo toConversationInfo(Conversation conversation, String orgShortName) {
        // Both targetId and userId are filled from the conversation's target ID.
        ConversationInfo info = new ConversationInfo();
        info.setChannelId(conversation.getChannelId());
        info.setConversationTitle(conversation.getConversationTitle());
        info.setConversationType(conversation.getConversationType().getValue());
        info.setPortraitUrl(conversation.getPortraitUrl());
        info.setShortName(orgShortName);
        info.setTargetId(conversation.getTargetId());
        info.setUserId(conversation.getTargetId());
        return info;
    }

    /**
     * The latch starts at one count per conversation, and each branch must count down exactly
     * once, either directly or from a callback. Otherwise the wait always runs to its full
     * timeout.
     */
    public static void fillConversationTitles(final List<Conversation> conversations, String currentUserId) {
        // 用于等待所有异步请求完成
        CountDownLatch latch = new CountDownLatch(conversations.size());
        try {
            for (final Conversation conversation : conversations) {
                if (conversation.getTargetId().equals(currentUserId)) {
                    latch.countDown();
                    continue;
                }

                if (conversation.getConversationType().equals(ConversationType.PRIVATE)) {
                    String userId = conversation.getTargetId();
                    fetchUserTitle(latch, conversation, userId);

                } else if (conversation.getConversationType().equals(ConversationType.ENCRYPTED)) {
                    if (TextUtils.isEmpty(conversation.getTargetId())) {
                        latch.countDown();
                    } else {
                        // Encrypted target IDs are split on ";;;" and the second segment is taken
                        // as the user ID. For example, "x;;;u42" gives "u42", while "x" gives null
                        // and the count is released at once.
                        String[] parts = conversation.getTargetId().split(";;;");
                        String userId = parts.length > 1 ? parts[1] : null;
                        if (!TextUtils.isEmpty(userId)) {
                            fetchUserTitle(latch, conversation, userId);
                        } else {
                            latch.countDown();
                        }
                    }
                } else {
                    // Every type other than private and encrypted is looked up as a group by its
                    // target ID.
                    ServiceRegistry.INSTANCE.getUserInfoManager().getGroupInfo(conversation.getTargetId(), new AbstractContactDataCallBack<Group>() {
                        @Override
                        public void onSuccess(Group group, IContactDataCallBack.DataFrom dataFrom) {
                            if (group != null) {
                                conversation.setConversationTitle(group.getName());
                                conversation.setPortraitUrl(group.getPortraitUrl() == null ? null : group.getPortraitUrl());
                            }
                            latch.countDown();
                        }

                        @Override
                        public void onError() {
                            super.onError();
                            latch.countDown();
                        }
                    });
                }
            }
            // The wait is capped at 5000 ms and its result is only logged. Titles that arrive
            // later are not in this result, but they still change the shared Conversation objects.
            boolean e = latch.await(5000, TimeUnit.MILLISECONDS);
            Logger.get().d(TAG, "等待获取会话数据await：" + e);
        } catch (InterruptedException e) {
            Logger.get().e(TAG, "更新会话", e);
            // The interrupt flag is restored so that code further up the thread can still see the
            // interruption.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * On a non-null user, this sets the conversation title to the display name and copies the
     * portrait. The latch is released on success, on a null user and on error alike.
     */
    public static void fetchUserTitle(final CountDownLatch latch, final Conversation conversation, String userId) {
        ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(userId, new AbstractContactDataCallBack<User>() {
            @Override
            public void onSuccess(User user, IContactDataCallBack.DataFrom dataFrom) {
                if (user != null) {
                    conversation.setConversationTitle(user.getDisplayName());
                    conversation.setPortraitUrl(user.getPortraitUrl() == null ? null : user.getPortraitUrl());
                }
                latch.countDown();
            }

            @Override
            public void onError() {
                super.onError();
                latch.countDown();
            }
        });
    }
}
