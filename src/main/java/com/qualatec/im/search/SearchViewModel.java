/*
 * Runs one keyword through several searches and exposes each result as LiveData: local and network
 * contacts, group members, conversations, the organization repository (under the broadcast name),
 * official accounts, and message text. Each search stores its keyword in a per-category match
 * field before it starts, because the converters read that field to build highlight ranges.
 * Contact, group, conversation, broadcast and official-account results also feed searchThreeTask,
 * which merges them into one SearchTaskResult with an OR-ed has-data flag and a status per page
 * number. Work started on TaskExecutor or inside SDK and Retrofit callbacks publishes with
 * postValue, while empty-keyword shortcuts and the reset methods use setValue and so belong on the
 * main thread.
 */
package com.qualatec.im.search;

import android.app.Application;
import android.text.SpannableString;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.search.broadcast.SearchContactModel;
import app.search.broadcast.SearchUserModel;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.db.action.query.OrgInfoAndGroupInfo;
import com.qualatec.im.db.action.query.SearchGroupEntity;
import com.qualatec.im.db.action.query.SearchGroupMember;
import com.qualatec.im.db.dbentity.SearchHistoryEntity;
import com.qualatec.im.db.model.ContactAndOrgUserInfo;
import com.qualatec.im.db.model.OrgInfoAndUserInfo;
import com.qualatec.im.db.model.User;
import com.qualatec.im.livedata.SearchSingleSourceMapPostLiveData;
import com.qualatec.im.livedata.SingleSourceLiveData;
import com.qualatec.im.officialaccount.GlobalSearchEntity;
import com.qualatec.im.officialaccount.GlobalSearchOfficialAccountEntity;
import com.qualatec.im.officialaccount.OfficialAccountEntity;
import com.qualatec.im.officialaccount.OfficialAccountService;
import com.qualatec.im.search.model.SearchConversationModel;
import com.qualatec.im.search.model.SearchMessageModel;
import com.qualatec.im.search.model.SearchModel;
import com.qualatec.im.search.model.SearchOfficialAccountModel;
import com.qualatec.im.search.model.SearchTaskResult;
import com.qualatec.imkit.task.GroupRepository;
import com.qualatec.imkit.task.MessageSender;
import com.qualatec.protocol.common.CommonUserInfoUtils;
import com.qualatec.protocol.contacts.interf.ISearchNetWorkCallBack;
import com.qualatec.protocol.contacts.model.SearchResponse;
import com.qualatec.protocol.im.MessageContentConvert;
import com.qualatec.protocol.im.message.robot.bean.BeemRobotInfo;
import com.qualatec.protocol.userinfo.responose.SearchContactsResponse;
import com.qualatec.protocol.utils.AvatarUtils;
import com.qualatec.protocol.utils.DensityUtils;

import app.channelinfo.ChannelInfoFetcher;
import app.channelinfo.DisplayTextUtils;
import app.channelinfo.OrgSearchRepository;

import broadcast2.Broadcast;

import app.broadcast2.ContactInfo;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.navigation.OrgDataCacheManager;

import app.util5.AppContext;
import app.util5.PinyinMatcher;
import util.ResourceUtils;
import app.util5.TaskExecutor;

import app.robot.RobotInfoCache;

import clientholder.ServiceRegistry;

import callback.ResultCallback2;

/**
 * The match fields are shared between the methods that start a search and the converters that
 * finish it, so starting a new search replaces the keyword that a conversion still in flight may
 * read.
 */
public class SearchViewModel extends AndroidViewModel {
    //联系人
    private String contactMatch;
    //群成员
    private String groupMatch;
    /**
     * Written by searchConversationKey and passed unchanged to every SearchConversationModel as
     * its highlight keyword; resetConversation sets it to an empty string.
     */
    private String conversationMatch;
    /**
     * Stored by searchBroadcast and cleared to an empty string by resetBroadcast; no converter in
     * this class reads it.
     */
    private String broadcastMatch;
    //官方账号
    private String officialAccountMatch;

    private static final String TAG = "SearchViewModel";

    //从网络获取联系人
    private SingleSourceLiveData<Resource<List<SearchModel<?>>>> filterContactList = new SingleSourceLiveData<>();

    /**
     * Local address-book matches for the first contact page, filled by searchLocalAllContacts;
     * searchThreeTask treats it as page 1, the same as the network list filterContactList.
     */
    private SingleSourceLiveData<Resource<List<SearchModel<?>>>> localFilterContactList = new SingleSourceLiveData<>();

    //执行所有的搜索任务
    private MediatorLiveData<List<SearchModel<?>>> searchAll;

    //执行群组搜索
    private SearchSingleSourceMapPostLiveData<List<SearchGroupMember>, Resource<List<SearchModel<?>>>> groupSearch;

    //搜索广播
    private SingleSourceLiveData<Resource<List<SearchModel<?>>>> broadcastSearch = new SingleSourceLiveData<>();

    //执行删除搜索历史
    private SingleSourceLiveData<Resource<?>> deleteSearchHistory = new SingleSourceLiveData<>();

    //IM Client Search
    private MutableLiveData<List<SearchModel<?>>> messageSearch;
    /**
     * Holds results for a search inside one conversation, while messageSearch holds results across
     * all channels; both receive an empty list for an empty keyword or an SDK error.
     */
    private MutableLiveData<List<SearchModel<?>>> mChannelMessageSearch;

    /**
     * Used for user and organization lookups while rows are built, and also for search history and
     * the login-status source.
     */
    private final MessageSender userTask;
    /**
     * Supplies the group-member search source and the organization and group lookups for message
     * and conversation rows.
     */
    private GroupRepository groupTask;
    /**
     * Each call to searchConversation swaps its source for a fresh LiveData from
     * searchConversationKey, so only the latest keyword's result is forwarded.
     */
    private SingleSourceLiveData<Resource<List<SearchModel<?>>>> conversationSearch = new SingleSourceLiveData<>();

    /**
     * Official-account results; searchThreeTask counts them as page 5.
     */
    private SingleSourceLiveData<Resource<List<SearchModel<?>>>> officialAccountSearch = new SingleSourceLiveData<>();

    //显示loading
    private MutableLiveData<Boolean> showLoading = new MutableLiveData<>(false);

    /**
     * Aggregates the category searches. Its data is a flag that starts at 0 (NO_DATA) and becomes
     * 1 (HAS_DATA) once any source delivers a non-empty list. Page numbers used with it are 1 for
     * contacts, 2 for groups, 3 for conversations, 4 for broadcasts and 5 for official accounts.
     */
    private MediatorLiveData<SearchTaskResult<Integer>> searchThreeTask = new MediatorLiveData<>();


    public SearchViewModel(@NonNull Application application) {
        super(application);

        userTask = new MessageSender(application);
        groupTask = new GroupRepository();
        // groupSearch is not initialized at its declaration, so it must be built here before the
        // two init calls, which register it as a source; convertGroupSearch maps each raw member
        // list into group models.
        groupSearch = new SearchSingleSourceMapPostLiveData<>(this::convertGroupSearch);
        messageSearch = new MutableLiveData<>();
        mChannelMessageSearch = new MutableLiveData<>();
        initSearchAllLiveData();
        // searchThreeTask is created at its declaration, so this call only gives it an initial
        // value and wires its sources.
        initSearchThreeLiveData();
    }

    /**
     * Called for every group, conversation or broadcast result. A null result is ignored, and any
     * other result, empty or not, ends in handleTasksDown.
     */
    private void commonObserver(Resource<List<SearchModel<?>>> resourceResult) {
        if (resourceResult == null) {
            return;
        }
        List<SearchModel<?>> data = resourceResult.data == null ? new ArrayList<>() : resourceResult.data;
        data.size();
        handleTasksDown();
    }

    /**
     * NO_DATA and HAS_DATA are the two values of the flag that resourceResult keeps in
     * searchThreeTask.
     */
    public static final int NO_DATA = 0;//无数据
    public static final int HAS_DATA = 1;//有数据
    /**
     * Offset string for a first page: searchContacts compares against it, and the reset methods
     * and searchLocalAllContacts store it as the current offset.
     */
    public static final String INIT = "0";

    private void initSearchThreeLiveData() {
        // The value must be set before any source is added, because resourceResult does nothing
        // while the value or its data is null.
        searchThreeTask.setValue(SearchTaskResult.<Integer>value(0).init());
        // Both contact sources report as page 1 with noNetFailed false, so their errors surface as
        // ERROR; every other source passes true and its errors are recorded as SUCCESS.
        searchThreeTask.addSource(localFilterContactList, resourceResult ->
                resourceResult(resourceResult, 1, false)
        );
        searchThreeTask.addSource(filterContactList, resourceResult ->
                resourceResult(resourceResult, 1, false)
        );
        searchThreeTask.addSource(conversationSearch, resourceResult ->
                resourceResult(resourceResult, 3, true)
        );
        searchThreeTask.addSource(groupSearch, resourceResult ->
                resourceResult(resourceResult, 2, true)
        );
        searchThreeTask.addSource(officialAccountSearch, resourceResult ->
                resourceResult(resourceResult, 5, true)
        );
        searchThreeTask.addSource(broadcastSearch, resourceResult ->
                resourceResult(resourceResult, 4, true)
        );
    }


    /**
     * Folds one category result into searchThreeTask. It ORs bit 1 into the flag when the result
     * holds data, decrements callBackCount, records the page's status and publishes the updated
     * value. It runs from MediatorLiveData source callbacks, which arrive on the main thread, so
     * setValue is allowed.
     */
    public void resourceResult(Resource<List<SearchModel<?>>> nodes, int page, boolean noNetFailed) {
        // LOADING values, including the ones the reset methods push, are skipped before the flag
        // or the counter is touched.
        if (nodes == null || nodes.status == Status.LOADING) {
            return;
        }
        //校验数据，只有在存在请求做了初始化的时候，才允许走进流程。
        if (searchThreeTask == null || searchThreeTask.getValue() == null
                || searchThreeTask.getValue().data == null) {
            return;
        }
        int dataFlag = searchThreeTask.getValue().data;

        // Example: with a flag of 0, a contact list of 3 items makes it 0|1 = 1; a later empty
        // group list keeps it at 1, so the flag reports whether any category found something.
        if (nodes.data != null && nodes.data.size() > 0) {
            dataFlag = dataFlag | 1;// | 操作有数据传递的时候，这里需要进行|操作
        } else {
            dataFlag = searchThreeTask.getValue().data;
        }

        // Decremented once for each non-loading result, whatever its data or status.
        callBackCount.decrementAndGet();

        SearchTaskResult<Integer> searchTaskResult;
        // Only an ERROR from a source that passed noNetFailed false is kept as ERROR. For
        // instance, a failed official-account request is still marked SUCCESS for page 5.
        if (nodes.status == Status.ERROR && !noNetFailed) {
            searchTaskResult = searchThreeTask.getValue().setData(dataFlag)
                    .setSearchResult(Status.ERROR, page);
            // Only the contact page keeps the error code, so the screen can tell which contact
            // failure occurred.
            if (page == 1) {
                searchTaskResult.setContactSearchResultCode(nodes.code);
            }

        } else {
            searchTaskResult = searchThreeTask.getValue().setData(dataFlag)
                    .setSearchResult(Status.SUCCESS, page);
        }
        searchThreeTask.setValue(searchTaskResult);

    }

    /**
     * Replaces the counter object instead of setting its value, so a reference obtained earlier
     * from getCallBackCount keeps counting on the old object.
     */
    public void resetCallBackCount(int callBack) {
        this.callBackCount = new AtomicInteger(callBack);
    }

    public AtomicInteger getCallBackCount() {
        return callBackCount;
    }

    public static final int NORMAL = 0;
    /**
     * Starts at 5 and is decremented both in resourceResult and in searchLocalAllContacts.
     */
    public AtomicInteger callBackCount = new AtomicInteger(5);

    private void handleTasksDown() {

        // Carries no list; the null value only notifies searchAll observers that one more group,
        // conversation or broadcast result has arrived.
        searchAll.setValue(null);

    }

    /**
     * searchAll watches only groups, conversations and broadcasts; contacts and official accounts
     * reach the screen through their own LiveData and searchThreeTask.
     */
    private void initSearchAllLiveData() {
        searchAll = new MediatorLiveData<>();
        searchAll.addSource(groupSearch, this::commonObserver);
        searchAll.addSource(conversationSearch, this::commonObserver);
        searchAll.addSource(broadcastSearch, this::commonObserver);
    }

    /**
     * Groups member rows by group id, keeps for each group the members whose clipped display name
     * matches groupMatch, then builds one SearchGroupModel per named group with its own name
     * highlight, newest group first. groupMatch must be non-null here; searchGroup sets it before
     * the source changes and resetGroup sets it to an empty string.
     */
    private Resource<List<SearchModel<?>>> convertGroupSearch(List<SearchGroupMember> nodes) {
        List<SearchModel<?>> searchResult = new ArrayList<>();
        Map<String, List<SearchGroupModel.MatchRange>> hitResult = new HashMap<>();
        Map<String, SearchGroupEntity> groupIdResult = new HashMap<>();
        for (SearchGroupMember searchGroupMember : nodes) {
            final String finalMemberName = DisplayTextUtils.formatPair(
                    searchGroupMember.getMemberName(),
                    searchGroupMember.getLocalName());
            // Case-insensitive position of the keyword in the full member name, passed to
            // ellipsizeLeft together with the keyword length to produce the text that is matched
            // and shown.
            final int indexA = finalMemberName.toUpperCase().indexOf(groupMatch.toUpperCase());
            final String clipGroupMemberName = DisplayTextUtils.ellipsizeLeft(finalMemberName,
                    indexA, groupMatch.length());

            // PinyinMatcher works on the clipped text, so the resulting range indexes into
            // clipGroupMemberName and not into the full name.
            PinyinMatcher.MatchRange memberRange = PinyinMatcher.match(clipGroupMemberName, groupMatch);
            int startPosition = -1;
            int endPosition = -1;
            if (memberRange != null) {
                startPosition = memberRange.getStart();
                // The matcher's end is treated as inclusive, so adding 1 gives an exclusive end; a
                // hit on characters 2..4 becomes start 2 and end 5.
                endPosition = memberRange.getEnd() + 1;
            }
            String groupId = searchGroupMember.getGroupEntity().getId();
            // The first member seen for a group creates its hit list and records its entity, so a
            // group is still listed when none of its members match, for example when only the
            // group name matches.
            if (!hitResult.containsKey(groupId)) {
                hitResult.put(groupId, new ArrayList<>());
                groupIdResult.put(groupId, searchGroupMember.getGroupEntity());
            }
            // A start of -1 means no match, so that member adds no highlight row.
            if (startPosition != -1) {
                List<SearchGroupModel.MatchRange> list = hitResult.get(groupId);
                list.add(new SearchGroupModel.MatchRange(clipGroupMemberName, startPosition, endPosition));
            }

        }

        for (Map.Entry<String, List<SearchGroupModel.MatchRange>> entry : hitResult.entrySet()) {
            SearchGroupEntity bean = groupIdResult.get(entry.getKey());
            // Groups with a missing entity or an empty name are dropped, because there is no title
            // to show or highlight.
            if (bean == null || TextUtils.isEmpty(bean.getName())) {
                continue;
            }
            final int indexB = bean.getName().toUpperCase().indexOf(groupMatch.toUpperCase());
            final String clipGroupName = DisplayTextUtils.ellipsizeLeft(bean.getName(), indexB, groupMatch.length());
            int startName = -1;
            int endName = -1;

            PinyinMatcher.MatchRange groupRange = PinyinMatcher.match(clipGroupName, groupMatch);
            if (groupRange != null) {
                startName = groupRange.getStart();
                endName = groupRange.getEnd() + 1;
            }
            searchResult.add(new SearchGroupModel(bean,
                    R.layout.item_search_result_group,
                    startName,
                    endName,
                    entry.getValue(),
                    clipGroupName,
                    bean.getShortName()));
        }

        // Sorts by creation time, newest first: createTime 200 against 100 gives l = 100 > 0 and
        // returns -1, so the 200 group comes first; equal times keep their relative order, since
        // Collections.sort is stable.
        Collections.sort(searchResult, (o, t1) -> {
            long l = ((SearchGroupModel) o).getBean().getCreateTime() -
                    ((SearchGroupModel) t1).getBean().getCreateTime();
            if (l > 0) {
                return -1;
            } else if (l < 0) {
                return 1;
            } else {
                return 0;
            }
        });

        return Resource.success(searchResult);
    }

    /**
     * Wraps each SDK message in a SearchMessageModel that carries the same userName, groupName and
     * keyword, and adds an organization name for private and group chats. Callers run it on
     * TaskExecutor because it performs one user or group lookup per message.
     */
    private List<SearchModel<?>> convertMessageToMessageModel(List<Message> nodes,
                                                              String userName, String groupName,
                                                              String keyword) {
        final List<SearchModel<?>> searchResult = new ArrayList<>();
        for (Message message : nodes) {
            String orgName = "";
            // orgName stays empty for other conversation types, when the lookup returns null, and
            // when the organization code equals the default one.
            if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
                OrgInfoAndUserInfo uInfo = userTask.getOrgInfoAndUserInfo(message.getChannelId(), message.getTargetId());
                if (uInfo != null && !TextUtils.equals(uInfo.getOrgCode(), Consts.DefaultOrgCode)) {
                    orgName = uInfo.getOrgName();
                }
            }
            if (message.getConversationType() == Conversation.ConversationType.GROUP) {
                final OrgInfoAndGroupInfo groupInfo = groupTask.getOrgGroupInfo(message.getChannelId(), message.getTargetId());
                if (groupInfo == null) {
                    orgName = "";
                } else {
                    if (!TextUtils.equals(groupInfo.getOrgCode(), Consts.DefaultOrgCode)) {
                        orgName = groupInfo.getOrgName();
                    }
                }
            }

            searchResult.add(new SearchMessageModel(message,
                    R.layout.item_search_result_message,
                    userName,
                    groupName,
                    keyword,
                    orgName));
        }
        // newest message first, empty entries before the rest
        Collections.sort(searchResult, (o, t1) -> {
            // Each list element is a newly created SearchMessageModel, so the null checks on the
            // elements themselves are never hit from this method; only a null bean can reach the
            // -1 and 1 branches.
            if (o == null && t1 == null) {
                return 0;
            }
            if (o == null) {
                return -1;
            }

            SearchMessageModel messageModel1 = (SearchMessageModel) o;
            if (messageModel1.getBean() == null) {
                return -1;
            }

            if (t1 == null) {
                return 1;
            }

            SearchMessageModel messageModel2 = (SearchMessageModel) t1;
            if (messageModel2.getBean() == null) {
                return 1;
            }

            // Example: sentTime 500 against 300 returns -1 for the 500 message, which places it
            // before the older one.
            if (messageModel2.getBean().getSentTime() > messageModel1.getBean().getSentTime()) {
                return 1;
            } else if (messageModel2.getBean().getSentTime() < messageModel1.getBean().getSentTime()) {
                return -1;
            } else {
                return 0;
            }
        });
        return searchResult;
    }

    /**
     * Resolves title, organization label and avatar for one conversation result according to its
     * type, using robot, user, group, broadcast or official-account caches. A type that none of
     * the branches handles keeps empty strings for all three. The title is wrapped in a
     * SpannableString and conversationMatch is used as the highlight keyword.
     */
    private SearchConversationModel convertToSearchModel(SearchConversationResult searchConversationResult) {
        String title = "";
        String org = "";
        String logUrl = "";

        if (searchConversationResult.getConversation()
                .getConversationType() == Conversation.ConversationType.PRIVATE ||
                searchConversationResult.getConversation()
                        .getConversationType() == Conversation.ConversationType.E2EE) {

            String conversationId = searchConversationResult.getConversation().getTargetId();
            // A private or E2EE conversation counts as a robot chat when either its object name or
            // its target id is known to the robot cache; the robot's logo is used only when it is
            // non-empty.
            if (RobotInfoCache.getInstance().isRobotMsgObjName(searchConversationResult.getConversation().getObjectName()) ||
                    RobotInfoCache.getInstance().isRobotId(conversationId)) {
                BeemRobotInfo robotInfo = RobotInfoCache.getInstance().findRobotInfo(conversationId);
                logUrl = "";
                if (robotInfo != null) {
                    logUrl = !TextUtils.isEmpty(robotInfo.getLogo()) ? robotInfo.getLogo() : "";
                }
                title = RobotInfoCache.getInstance().getTargetRobotName(conversationId);
            } else {

                OrgInfoAndUserInfo uInfo = userTask.getOrgInfoAndUserInfo(searchConversationResult.getConversation().getChannelId(), conversationId);

                if (uInfo != null) {
                    // An organization label is shown only for users outside the default
                    // organization.
                    if (!TextUtils.equals(uInfo.getOrgCode(), Consts.DefaultOrgCode)) {
                        org = uInfo.getShortName();
                    }
                    title = uInfo.getDisplayName();
                    String avatar = uInfo.getUserLogo();
                    logUrl = "";
                    // Only an avatar starting with "http" is used directly; an empty or otherwise
                    // shaped value is replaced by a generated avatar built from the user id and
                    // the display name.
                    if (!TextUtils.isEmpty(avatar) && avatar.startsWith("http")) {
                        logUrl = avatar;
                    } else {
                        String name = uInfo.getUserId();
                        logUrl = AvatarUtils.getOrCreateAvatarUri(getApplication(), name, title);
                    }
                }
            }
        } else if (searchConversationResult.getConversation()
                .getConversationType() == Conversation.ConversationType.GROUP) {

            OrgInfoAndGroupInfo groupInfo = groupTask.getOrgGroupInfo(searchConversationResult.getConversation().getChannelId(), searchConversationResult.getConversation().getTargetId());
            if (groupInfo != null) {
                if (!TextUtils.equals(groupInfo.getOrgCode(), Consts.DefaultOrgCode)) {
                    org = groupInfo.getShortName();
                }
                title = groupInfo.getName();
                logUrl = groupInfo.getPortraitUri();
            }
        } else if (searchConversationResult.getConversation()
                .getConversationType() == Conversation.ConversationType.BROADCAST_LIST) {
            // Broadcast lists take their organization label from the channel's display name and
            // always use a fixed drawable as portrait.
            Broadcast broadcast = ChannelInfoFetcher.INSTANCE.getBroadcastInfo(searchConversationResult.getConversation().getChannelId(), searchConversationResult.getConversation().getTargetId());

            if (broadcast != null) {
                if (!TextUtils.equals(broadcast.getInfo().getOrgId(), Consts.DefaultOrgCode)) {
                    org = OrgDataCacheManager.getInstance().getOrgDisplayName(searchConversationResult.getConversation().getChannelId());
                }
                String broadcastName = broadcast.getInfo().getName();
                int size = broadcast.getUsers().size();
                if (TextUtils.isEmpty(broadcastName)) {
                    // An unnamed broadcast gets a formatted default name that includes its member
                    // count, for example a list of 3 users.
                    broadcastName = ResourceUtils.getFormattedString(R.string.beem_broadcast_default_name, size);
                }
                title = broadcastName;
                logUrl = DensityUtils.getResourceUri(AppContext.getInstance().getApplication(), R.drawable.beem_broadcast_conversation_portrait).toString();
            }
        } else if (searchConversationResult.getConversation()
                .getConversationType() == Conversation.ConversationType.OFFICIAL_ACCOUNT) {
            ContactInfo officialAccount = ChannelInfoFetcher.INSTANCE.getOfficialAccountInfo(searchConversationResult.getConversation().getChannelId(), searchConversationResult.getConversation().getTargetId());

            if (officialAccount != null) {
                if (!TextUtils.equals(officialAccount.getDescription(), Consts.DefaultOrgCode)) {
                    org = OrgDataCacheManager.getInstance().getOrgDisplayName(searchConversationResult.getConversation().getChannelId());
                }
                title = officialAccount.getName();
                logUrl = officialAccount.getAvatar();
            }
        }

        return new SearchConversationModel(searchConversationResult,
                R.layout.item_search_result_conversation,
                conversationMatch,
                new SpannableString(title),
                logUrl,
                org);
    }

    /**
     * Converts every conversation result and sorts the rows case-insensitively by the SDK
     * conversation title, treating a null title as an empty string; for example "bob" sorts before
     * "Carol".
     */
    private ArrayList<SearchModel<?>> convertConversationAndSetValue(List<SearchConversationResult> searchConversationResults) {
        ArrayList<SearchModel<?>> result = new ArrayList<>();

        for (int i = 0; i < searchConversationResults.size(); i++) {
            SearchConversationModel searchConversationModel = convertToSearchModel(searchConversationResults.get(i));
            result.add(searchConversationModel);
        }

        Collections.sort(result, (o, t1) -> {
            String name1 = ((SearchConversationModel) o).getBean().getConversation().getConversationTitle();
            if (name1 == null) {
                name1 = "";
            }
            String name2 = ((SearchConversationModel) t1).getBean().getConversation().getConversationTitle();
            if (name2 == null) {
                name2 = "";
            }
            return name1.compareToIgnoreCase(name2);
        });
        return result;
    }

    public void searchGroup(String match) {

        Logger.get().i(TAG, "searchGroup match: " + match);
        // The keyword is stored before the source changes, because convertGroupSearch reads
        // groupMatch while mapping the new rows.
        groupMatch = match;
        groupSearch.setSource(groupTask.searchGroupMembers(match));
    }

    //搜索广播
    public void searchBroadcast(String match) {

        Logger.get().i(TAG, "searchBroadcast match: " + match);
        broadcastMatch = match;
        // The broadcast result comes from OrgSearchRepository.searchOrganizations and replaces any
        // earlier source.
        broadcastSearch.setSource(OrgSearchRepository.getInstance().searchOrganizations(match));
    }

    //搜索全部消息
    public void searchMessage(String userId, Conversation.ConversationType conversationType, String userName, String groupName, String match) {
        searchImClientMessage(userId, conversationType, userName, groupName, match);

    }

    //搜索单个会话的消息
    public void searchChannelMessage(String targetId, String channelId, Conversation.ConversationType conversationType, String userName, String groupName, String match) {
        // An empty keyword publishes an empty list at once through setValue, so this method must
        // be called on the main thread.
        Logger.get().i(TAG, "searchIMClientMessage() match = " + match);
        if (TextUtils.isEmpty(match)) {
            mChannelMessageSearch.setValue(new ArrayList<>());
            return;
        }

        // Asks the SDK for at most 50 matches in one conversation, passing 0L as the time
        // argument.
        io.rong.imlib.ChannelClient.getInstance().searchMessages(conversationType, targetId, channelId, match, 50, 0L, new IRongCoreCallback.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                // Conversion runs on TaskExecutor because it looks up users and groups for each
                // message, and the result is published with postValue from that thread.
                TaskExecutor.getInstance().execute(() -> {
                    Logger.get().i(TAG, "searchIMClientMessage()  onSuccess size = " + messages.size());
                    List<SearchModel<?>> searchResult = convertMessageToMessageModel(messages, userName, groupName, match);
                    mChannelMessageSearch.postValue(searchResult);
                });
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                // An SDK error is published as an empty list, so observers see the same value as
                // when nothing matched.
                mChannelMessageSearch.postValue(new ArrayList<>());
            }
        });
    }

    private void searchImClientMessage(String userId, Conversation.ConversationType chatType, String userName, String channelName, String match) {

        Logger.get().i(TAG, "searchIMClientMessage() match = " + match);
        if (TextUtils.isEmpty(match)) {
            messageSearch.setValue(new ArrayList<>());
            return;
        }
        // The same flow as searchChannelMessage, but it searches every channel for the given user
        // id and conversation type, again with a limit of 50 and 0L.
        io.rong.imlib.ChannelClient.getInstance().searchMessageForAllChannel(userId, chatType, match, 50, 0L, new IRongCoreCallback.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                TaskExecutor.getInstance().execute(() -> {
                    Logger.get().i(TAG, "searchIMClientMessage(),onSuccess,size = " + messages.size());
                    final List<SearchModel<?>> searchResult = convertMessageToMessageModel(messages, userName, channelName, match);
                    messageSearch.postValue(searchResult);
                });
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                messageSearch.postValue(new ArrayList<>());
            }
        });
    }

    //IM Client Search
    public void searchConversation(String match) {
        // searchConversationKey stores conversationMatch and returns a new LiveData for this
        // keyword.
        conversationSearch.setSource(searchConversationKey(match));
    }

    //从网络去获取通讯录列表，带有分页
    public void searchContacts(String match, String offPage) {
        contactMatch = match;
        // Examples: offPage "0" replaces both the local and the network contact sources; offPage
        // "30" with keyword "li" fetches another network page; offPage "30" with an empty keyword
        // does nothing.
        if (TextUtils.equals(offPage, INIT)) {
            localFilterContactList.setSource(searchLocalAllContacts(match, offPage));
            filterContactList.setSource(searchAllContacts(match,offPage));
        } else if (!TextUtils.equals(offPage, INIT) && !TextUtils.isEmpty(match)) {
            loadMoreContacts(match, offPage);
        }
    }

    /**
     * Fetches the next network page and posts it straight into filterContactList, keeping the
     * ERROR or SUCCESS status of the fetch. The posted list holds only the page just fetched, not
     * earlier pages.
     */
    private void loadMoreContacts(String match, String offPage) {
        loadNetContacts(match, offPage, (nodes) -> {
            // Nothing is posted unless the contact list already holds a value, meaning a first
            // search or a reset has happened.
            if (filterContactList.getValue() != null) {
                if (nodes != null) {
                    List<SearchModel<?>> listResource = new ArrayList<>();
                    List<SearchModel<?>> listNet;
                    if (nodes.data != null) {
                        listNet = nodes.data;
                        listResource.addAll(listNet);
                    }
                    if (nodes.status == Status.ERROR) {
                        filterContactList.postValue(Resource.error(nodes.code, listResource));
                    } else if (nodes.status == Status.SUCCESS) {
                        filterContactList.postValue(Resource.success(listResource));
                    }
                }
            }
        });
    }

    /**
     * Runs the network contact search on TaskExecutor with the keyword captured by MatchRunnable,
     * updates the paging state and hands the converted page to the callback. On error, the
     * callback receives an ERROR resource with an empty list.
     */
    private void loadNetContacts(String match, String offPage, ResultCallback2<Resource<List<SearchModel<?>>>> callback) {
        contactMatch = match;
        TaskExecutor.getInstance().execute(
                new MatchRunnable<String>(match) {
                    @Override
                    public void run() {
                        ServiceRegistry.INSTANCE.getContactManagerService().searchContactsCallBack("",
                                "",
                                "",
                                getMatch(),
                                offPage, CONTACT_PAGE_SIZE,
                                new ISearchNetWorkCallBack<SearchResponse>() {
                                    @Override
                                    public void onSuccess(SearchResponse data, String match) {
                                        // A null response returns without calling the callback, so
                                        // nothing is posted for that page.
                                        if (data == null) {
                                            return;
                                        }
                                        // ignore results of an older keyword
                                        if (!TextUtils.equals(match, getMatch()) || !TextUtils.equals(getMatch(), contactMatch)) {
                                            // Besides checking the keyword echoed by the service
                                            // against the one captured, this also requires the
                                            // captured keyword to equal the current contactMatch,
                                            // so a page for a replaced keyword is dropped.
                                            return;
                                        }
                                        // The paging fields are written from the service callback
                                        // thread and read on the UI side, which is why they are
                                        // volatile.
                                        mContactOffset = data.getOffset();
                                        mContactHasMore = data.isHasMore();
                                        List<SearchContactsResponse> bean = data.getMembers();
                                        if (bean == null) {
                                            bean = new ArrayList<>();
                                        }
                                        List<SearchModel<?>> searchResult = convertNetworkContactUser(bean, getMatch());
                                        callback.onResult(Resource.success(searchResult));
                                    }

                                    @Override
                                    public void onError(int errorCode) {
                                        callback.onResult(Resource.error(errorCode, new ArrayList<>()));
                                    }
                                });

                    }
                }
        );

    }

    /**
     * Returns a new LiveData at once and fills it later from the first network page. If either
     * contact service is missing, nothing is ever posted to it.
     */
    private MutableLiveData<Resource<List<SearchModel<?>>>> searchAllContacts(String match, String offPage) {
        MutableLiveData<Resource<List<SearchModel<?>>>> resultLiveData = new MutableLiveData<>();
        TaskExecutor.getInstance().execute(
                new MatchRunnable<String>(match) {
                    @Override
                    public void run() {
                        ServiceRegistry registry = ServiceRegistry.INSTANCE;
                        if (registry.getContactBookService() == null || registry.getContactManagerService() == null) {
                            return;
                        }
                        List<SearchModel<?>> searchResult = new ArrayList<>();

                        registry.getContactManagerService().searchContactsCallBack("",
                                "",
                                "",
                                getMatch(),
                                offPage, CONTACT_PAGE_SIZE,
                                new ISearchNetWorkCallBack<SearchResponse>() {
                                    @Override
                                    public void onSuccess(SearchResponse data, String match) {
                                        // ignore results of an older keyword
                                        if (!TextUtils.equals(match, getMatch())) {
                                            return;
                                        }
                                        if (data == null) {
                                            return;
                                        }
                                        mContactOffset = data.getOffset();
                                        mContactHasMore = data.isHasMore();
                                        List<SearchContactsResponse> bean = data.getMembers();
                                        if (bean == null) {
                                            bean = new ArrayList<>();
                                        }
                                        List<SearchModel<?>> searchNetResult = convertNetworkContactUser(bean, getMatch());
                                        searchResult.addAll(searchNetResult);

                                        // A first page is published as SUCCESS even when it has no
                                        // members; an empty list still lets searchThreeTask count
                                        // page 1 as done.
                                        resultLiveData.postValue(Resource.success(searchResult));

                                    }

                                    @Override
                                    public void onError(int errorCode) {
                                        searchResult.addAll(new ArrayList<>());
                                        // Errors carry the service's code with an empty list, so
                                        // resourceResult can store the code for page 1.
                                        resultLiveData.postValue(Resource.error(errorCode, searchResult));
                                    }
                                });


                    }
                }
        );
        return resultLiveData;
    }


    /**
     * Turns local contacts into SearchUserModel rows highlighted against contactMatch and sorted
     * by keyword. It reads the contactMatch field rather than a parameter, so the field must be
     * non-null; searchContacts sets it before starting the local search.
     */
    private List<SearchModel<?>> convertContactUser(List<ContactAndOrgUserInfo> message) {
        List<SearchModel<?>> searchResult = new ArrayList<>();
        final String contactMatchPadding = contactMatch.toUpperCase();

        String userId = UserCacheInfoManager.getInstance().getCurrentUserId();
        for (ContactAndOrgUserInfo userInfo : message) {

            boolean isSelfValue = TextUtils.equals(userInfo.getUserId(), userId);
            // The self flag is passed along so that the current user's own row can choose its name
            // differently; rows with no name are skipped.
            String name =
                    DisplayTextUtils.firstNonEmpty(userInfo.getName(), userInfo.getLocalName(), isSelfValue);
            if (TextUtils.isEmpty(name)) {
                continue;
            }

            // The keyword's position in the full name decides how ellipsizeLeft clips the name;
            // the highlight index is then recomputed on the clipped text.
            final int indexA = name.toUpperCase().indexOf(contactMatchPadding.toUpperCase());
            int length = contactMatchPadding.length();
            final String name2 = DisplayTextUtils.ellipsizeLeft(name, indexA, contactMatchPadding.length());

            // Example: keyword "an" and clipped name "Joanna" give index 2; a clipped name without
            // the keyword gives -1, and the row is still added.
            int indexOfContactMatch = name2.toUpperCase().contains(contactMatchPadding.toUpperCase())
                    ? name2.toUpperCase().indexOf(contactMatchPadding.toUpperCase()) : -1;

            SearchUserModel searchUserModel = new SearchUserModel(userInfo, R.layout.item_search_result_contact,
                    indexOfContactMatch, -1, length, contactMatchPadding, name2);

            searchResult.add(searchUserModel);
        }

        // Rows are ordered case-insensitively by getKeyword.
        Collections.sort(searchResult, (o, t1) -> ((SearchUserModel) o).getKeyword()
                .compareToIgnoreCase(((SearchUserModel) t1).getKeyword()));


        return searchResult;
    }

    /**
     * Searches the local contact book on TaskExecutor and posts the converted rows as one SUCCESS
     * value. If either contact service is missing, the returned LiveData never receives a value.
     */
    private MutableLiveData<Resource<List<SearchModel<?>>>> searchLocalAllContacts(String match, String offPage) {
        MutableLiveData<Resource<List<SearchModel<?>>>> resultLiveData = new MutableLiveData<>();
        TaskExecutor.getInstance().execute(
                new MatchRunnable<String>(match) {
                    @Override
                    public void run() {
                        ServiceRegistry registry = ServiceRegistry.INSTANCE;
                        if (registry.getContactBookService() == null || registry.getContactManagerService() == null) {
                            return;
                        }
                        List<SearchModel<?>> searchResult = new ArrayList<>();

                        //执行本地查找逻辑规则
                        if (TextUtils.equals(offPage, INIT)) {
                            List<ContactAndOrgUserInfo> local = registry.getContactBookService().searchLocalContacts(getMatch());
                            // The local search resets the paging state, while the network task
                            // started next to it writes the server's offset. Both write the same
                            // volatile fields, so whichever finishes last decides the stored
                            // offset.
                            mContactOffset = INIT;
                            mContactHasMore = false;
                            List<SearchModel<?>> searchLocalResult = convertContactUser(local);
                            searchResult.addAll(searchLocalResult);
                            // This decrement is separate from the one resourceResult makes when
                            // the posted value reaches searchThreeTask.
                            callBackCount.decrementAndGet();
                            resultLiveData.postValue(Resource.success(searchResult));

                        }

                    }
                }
        );
        return resultLiveData;
    }

    // Runnable that keeps the keyword it was started with
    public abstract static class MatchRunnable<T> implements Runnable {

        /**
         * Captures the keyword when the task is created, so callbacks can compare it with the
         * keyword that is current when they run.
         */
        public MatchRunnable(T match) {
            this.match = match;
        }

        public T match;

        public T getMatch() {
            return match;
        }
    }

    /**
     * Names that are null are skipped. The index is found in the uppercased name, so the match is
     * case-insensitive, and it is -1 when absent. length is the raw keyword length.
     */
    private List<SearchModel<?>> convertNetworkContactUser(List<SearchContactsResponse> searchContactsResponses, String keyword) {
        List<SearchModel<?>> searchResult = new ArrayList<>();
        // keyword must be non-null. The rows keep the service's order, unlike local contacts,
        // which are sorted.
        final String contactMatchPadding = keyword.toUpperCase();
        for (SearchContactsResponse contact : searchContactsResponses) {
            final String name = contact.getName();
            if (name == null) {
                continue;
            }
            // Example: keyword "Li" and name "Alice" give index 1, with length 2.
            int indexOfContactMatch = name.toUpperCase().contains(contactMatchPadding.toUpperCase())
                    ? name.toUpperCase().indexOf(contactMatchPadding.toUpperCase()) : -1;
            int length = keyword.length();
            SearchContactModel searchContactModel = new SearchContactModel(contact, R.layout.item_search_result_contact,
                    indexOfContactMatch, -1, length, keyword);
            searchResult.add(searchContactModel);
        }
        return searchResult;
    }

    // Replaces the @userId mentions of a text message with display names
    public static String textMessageFilter(TextMessage message, Conversation.ConversationType conversationType) {
        // Returns the message content with each @userId replaced by a readable name, or with the
        // mention removed when no name can be found. Without a mention list, it hands the content,
        // mention info and extra to convertMessageContent instead.
        String content = message.getContent();
        if (message.getMentionedInfo() != null && message.getMentionedInfo().getMentionedUserIdList() != null) {
            String json = MessageContentConvert.getJson(message);
            for (String userId : message.getMentionedInfo().getMentionedUserIdList()) {
                String displayName = "";
                // The user cache is consulted only for group and private conversations; other
                // types go straight to the name stored in the message extra.
                if (conversationType == Conversation.ConversationType.GROUP
                        || conversationType == Conversation.ConversationType.PRIVATE) {
                    User user = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(userId, null);
                    if (user != null) {
                        displayName = CommonUserInfoUtils.userDisplayName(user);
                    }
                }
                // Example: "hi @u1" becomes "hi @Amy" when u1 resolves to Amy, and becomes "hi "
                // when neither the cache nor the extra gives a name.
                if (TextUtils.isEmpty(displayName)) {
                    String extraName = MessageContentConvert.getNameFromMessageExtra(json, userId);
                    if (!TextUtils.isEmpty(extraName)) {
                        content = content.replace("@" + userId, "@" + extraName);
                    } else {
                        content = content.replace("@" + userId, "");
                    }
                } else {
                    content = content.replace("@" + userId, "@" + displayName);
                }
            }
        } else {
            content = MessageContentConvert.convertMessageContent(message.getContent(), message.getMentionedInfo(),
                    message.getExtra());
        }
        return content;
    }


    //执行删除搜索历史
    public void deleteSearchHistory() {
        deleteSearchHistory.setSource(userTask.getLoginStatusLive());
    }

    public String getContactMatch() {
        return contactMatch;
    }

    public SearchSingleSourceMapPostLiveData<List<SearchGroupMember>, Resource<List<SearchModel<?>>>> getGroupSearch() {
        return groupSearch;
    }

    public SingleSourceLiveData<Resource<List<SearchModel<?>>>> getConversationSearch() {
        return conversationSearch;
    }

    public SingleSourceLiveData<Resource<List<SearchModel<?>>>> getBroadcastSearch() {
        return broadcastSearch;
    }

    public SingleSourceLiveData<Resource<List<SearchModel<?>>>> getFilterContactList() {
        return filterContactList;
    }

    public SingleSourceLiveData<Resource<List<SearchModel<?>>>> getLocalFilterContactList() {
        return localFilterContactList;
    }

    public MediatorLiveData<SearchTaskResult<Integer>> getSearchThreeTask() {
        return searchThreeTask;
    }

    public String getGroupMatch() {
        return groupMatch;
    }

    public String getConversationMatch() {
        return conversationMatch;
    }

    public String getBroadcastMatch() {
        return broadcastMatch;
    }

    public MutableLiveData<List<SearchModel<?>>> getMessageSearch() {
        return messageSearch;
    }

    public MutableLiveData<List<SearchModel<?>>> getChannelMessageSearch() {
        return mChannelMessageSearch;
    }

    public SingleSourceLiveData<Resource<?>> getDeleteSearchHistoryResult() {
        return deleteSearchHistory;
    }

    public void resetContact() {
        Logger.get().i(TAG, "resetContact，contactMatch=\"\"");
        // Clears the keyword and the paging state so that the next searchContacts call with offset
        // "0" starts from a first page.
        contactMatch = "";
        mContactOffset = INIT;
        mContactHasMore = false;
        // A LOADING value is ignored by resourceResult, so a reset clears the list on screen
        // without changing searchThreeTask or callBackCount.
        filterContactList.setValue(Resource.loading(new ArrayList<>()));
    }


    public void resetGroup() {
        Logger.get().i(TAG, "resetGroup，groupMatch=\"\"");
        groupMatch = "";
        // LOADING with an empty list clears the group rows; commonObserver still forwards it to
        // searchAll, while searchThreeTask ignores it.
        groupSearch.setValue(Resource.loading(new ArrayList<>()));
    }

    public void resetConversation() {
        Logger.get().i(TAG, "resetConversation，conversationMatch=\"\"");
        conversationMatch = "";
        conversationSearch.setValue(Resource.loading(new ArrayList<>()));
    }

    public void resetBroadcast() {
        Logger.get().i(TAG, "resetBroadcast，groupMatch=\"\"");
        broadcastMatch = "";
        broadcastSearch.setValue(Resource.loading(new ArrayList<>()));
    }

    @MainThread
    public void startLoading() {
        // setValue requires the main thread, hence the MainThread annotation on both loading
        // toggles.
        showLoading.setValue(true);
    }

    @MainThread
    public void stopLoading() {
        showLoading.setValue(false);
    }

    public MutableLiveData<Boolean> isLoadingShow() {
        return showLoading;
    }


    @Override
    public void onCleared() {
        super.onCleared();
    }

    public LiveData<List<SearchHistoryEntity>> getSearchHistory() {
        return userTask.getSearchHistory();
    }

    public void saveSearchHistory(SearchHistoryEntity bean) {
        userTask.deleteSearchHistory(bean);
    }

    public void updateSearchHistoryTime(String userId, long time) {
        userTask.updateUserTime(userId, time);
    }


    /**
     * Stores the keyword and starts an SDK conversation search across all channels, limited to the
     * listed conversation types and message object names. The returned LiveData receives a single
     * value: the converted rows on callback, or an empty list on failure.
     */
    private LiveData<Resource<List<SearchModel<?>>>> searchConversationKey(String key) {
        Logger.get().i(TAG, "searchConversation match: " + key);
        conversationMatch = key;
        MutableLiveData<Resource<List<SearchModel<?>>>> liveData = new MutableLiveData<>();

        io.rong.imlib.ChannelClient.getInstance()
                .searchConversationForAllChannel(key,
                        new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE,
                                Conversation.ConversationType.E2EE,
                                Conversation.ConversationType.GROUP,
                                Conversation.ConversationType.BROADCAST_LIST,
                                Conversation.ConversationType.OFFICIAL_ACCOUNT
                        }, new String[]{
                                "RC:TxtMsg",
                                "RC:ImgTextMsg",
                                "RC:FileMsg",
                                "RC:ReferenceMsg",
                                "UMB:WhatsAppTxtMsg",
                                "UMB:WhatsAppImgMsg",
                                "UMB:WhatsAppFileMsg",
                                "BW:DocMsg",
                                "BW:GlobalRobotMsg",
                                "BW:GlobalRobotMsgV2",
                                "BW:Template",
                                "BW:ReplyBtn",
                                "BW:ReplyList",
                                "BW:ReplyClk"
                        }, new IRongCoreCallback.ResultCallback<List<SearchConversationResult>>() {
                            @Override
                            public void onSuccess(List<SearchConversationResult> searchConversationResults) {

                            }

                            // Results are handled here and in onFail, and the conversion runs on
                            // whatever thread the SDK uses for this callback; postValue accepts
                            // any thread.
                            @Override
                            public void onCallback(List<SearchConversationResult> param) {
                                super.onCallback(param);
                                ArrayList<SearchModel<?>> searchResult = convertConversationAndSetValue(param);
                                liveData.postValue(Resource.success(searchResult));
                                Logger.get().i(TAG, "stop loading,searchConversationResults success: 子线程任务执行 -- " + key);
                            }

                            @Override
                            public void onFail(int errCode) {
                                super.onFail(errCode);
                                Logger.get().i(TAG, "searchConversations errorCode: " + errCode);
                                // A failure is posted as SUCCESS with an empty list, so
                                // searchThreeTask records page 3 as completed without data.
                                liveData.postValue(Resource.success(new ArrayList<>()));
                            }

                            @Override
                            public void onError(IRongCoreEnum.CoreErrorCode e) {

                            }

                        });
        return liveData;
    }

    //官方账号
    public SingleSourceLiveData<Resource<List<SearchModel<?>>>> getOfficialAccountSearch() {
        return officialAccountSearch;
    }

    public void searchOfficialAccount(String key, String offPage) {
        // The keyword is stored first because searchOfficialAccount builds its request from
        // officialAccountMatch.
        officialAccountMatch = key;
        officialAccountSearch.setSource(searchOfficialAccount(offPage));
    }

    /**
     * The page size is a string because the contact service takes paging values as strings.
     */
    private static final String CONTACT_PAGE_SIZE = "30";
    /**
     * The offset is written from background callbacks and read through getContactOffset, which is
     * why it is volatile; it starts at the first-page offset.
     */
    public volatile String mContactOffset = INIT;
    public volatile boolean mContactHasMore;

    public String getContactOffset() {
        return mContactOffset;
    }

    public void setContactOffset(String offset) {
        mContactOffset = offset;
    }

    public String getOfficialAccountMatch() {
        return officialAccountMatch;
    }

    public void resetOfficialAccount() {
        Logger.get().i(TAG, "resetOfficialAccount，officialAccountMatch=\"\"");
        // Only the keyword and the offset are reset; mOfficialAccountHasMore keeps its last value.
        officialAccountMatch = "";
        mOfficialAccountOffset = INIT;
        officialAccountSearch.setValue(Resource.loading(new ArrayList<>()));
    }

    public boolean isContactHasMore() {

        return mContactHasMore;
    }

    /**
     * Paging state for official accounts, written from the Retrofit callback. Its offset is stored
     * as a string of the server's number.
     */
    public volatile String mOfficialAccountOffset = INIT;
    public volatile boolean mOfficialAccountHasMore;

    /**
     * Sends one global search request of type "officialAccount" with a page size of 12 and posts a
     * single result into a new LiveData. Success needs an HTTP success, a body, a result and an
     * official-account section; anything else is reported as API_ERR_OTHER.
     */
    private LiveData<Resource<List<SearchModel<?>>>> searchOfficialAccount(String offPage) {
        MutableLiveData<Resource<List<SearchModel<?>>>> resultLiveData = new MutableLiveData<>();
        OfficialAccountService.Companion.createService2()
                .searchGlobal(officialAccountMatch, offPage, "officialAccount", 12)
                .enqueue(new Callback<Result<GlobalSearchEntity>>() {
                    @Override
                    public void onResponse(@NonNull Call<Result<GlobalSearchEntity>> call, @NonNull Response<Result<GlobalSearchEntity>> response) {
                        if (response.isSuccessful()) {
                            Result<GlobalSearchEntity> body = response.body();
                            if (body != null) {
                                if (body.result != null && body.result.getOfficialAccount() != null) {
                                    GlobalSearchOfficialAccountEntity parentEntity = body.result.getOfficialAccount();
                                    List<SearchModel<?>> searchResult = new ArrayList<>();
                                    // Paging state is updated before the rows are built, so it
                                    // reflects this response even when its application list is
                                    // null and the posted list is empty.
                                    mOfficialAccountOffset = String.valueOf(parentEntity.getOffset());
                                    mOfficialAccountHasMore = parentEntity.getHasMore();
                                    List<OfficialAccountEntity> officialAccountEntities = parentEntity.getApplications();
                                    if (officialAccountEntities != null) {
                                        for (OfficialAccountEntity innerEntity : officialAccountEntities) {
                                            // Each account row carries the keyword that was
                                            // current when the response arrived, which may differ
                                            // from the one the request used if another search
                                            // started meanwhile.
                                            searchResult.add(new SearchOfficialAccountModel(innerEntity, officialAccountMatch));
                                        }
                                    }
                                    resultLiveData.postValue(Resource.success(searchResult));
                                    return;
                                }
                            }
                        }
                        resultLiveData.postValue(Resource.error(ErrorCode.API_ERR_OTHER.getCode(), new ArrayList<>()));
                    }

                    @Override
                    public void onFailure(@NonNull Call<Result<GlobalSearchEntity>> call, @NonNull Throwable t) {
                        // A transport failure is reported as NETWORK_ERROR with an empty list.
                        // Because this source passes noNetFailed true, searchThreeTask still marks
                        // page 5 as SUCCESS.
                        resultLiveData.postValue(Resource.error(ErrorCode.NETWORK_ERROR.getCode(), new ArrayList<>()));
                    }
                });
        return resultLiveData;
    }

}
