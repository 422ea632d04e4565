/*
 * Keeps robot messages that share a uuid in step. Each message UID is recorded under its uuid in
 * RobotInfoCache, and later updates fetch every recorded message by UID and rewrite it. An update
 * arrives either as a BeemRobotGlobalMessage with an expansion (updateRelatedMessages, then
 * updateMessageExtra for each fetched message) or as a BeemRobotExpNotifyMessage
 * (notifyRobotMessages). Both paths use mergeRobotContent to copy the non-null fields of the En
 * and Ar beans into the fetched content, serialize the update into the extra's robot field, save
 * it with setMessageExtra and refresh the message through IMCenter once the save succeeds. A
 * message is reached by updates only after cacheMessageUid has recorded it.
 */
package com.qualatec.imkit.manager;

import android.text.TextUtils;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.robot.BeemRobotExpNotifyMessage;
import com.qualatec.protocol.im.message.robot.BeemRobotExpansionBean;
import com.qualatec.protocol.im.message.robot.BeemRobotGlobalMessage;
import com.qualatec.protocol.im.message.robot.bean.BeemRobotMessageBean;
import com.qualatec.protocol.im.message.robot.bean.RoboMsgUuidCacheBean;
import com.qualatec.protocol.model.ExtraModel;

import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;

import app.robot.RobotInfoCache;
import app.util.GsonUtils;

public class RobotMessageManager {


    /**
     * Returns the instance held by RobotManagerHolder, created when that class is first loaded.
     */
    public static RobotMessageManager getInstance() {
        return RobotManagerHolder.get();
    }

    /**
     * Does nothing when the uuid or the message UID is empty, and a missing cache bean starts
     * empty. With "u" mapped to ["a"], UID "b" gives ["a","b"] and the cache is written; calling
     * again with "a" changes nothing and causes no write.
     */
    public void cacheMessageUid(String uuid, Message message) {
        String messageUid = message.getUId();
        Logger.get().i("BeemRobotMsgMananger", "messageUid1=" + messageUid + "uuid=" + uuid);
        if (!TextUtils.isEmpty(uuid)) {
            if (!TextUtils.isEmpty(messageUid)) {
                RoboMsgUuidCacheBean cachedRoboMsgUuid = RobotInfoCache.getInstance().getCachedRoboMsgUuid();
                if (cachedRoboMsgUuid==null){
                    cachedRoboMsgUuid=new RoboMsgUuidCacheBean();
                }
                HashMap<String, ArrayList<String>> cacheUuidMessageUids = cachedRoboMsgUuid.getCacheUuidMessageUids();
                ArrayList<String> messageUids = cacheUuidMessageUids.get(uuid);
                if (messageUids == null) {
                    messageUids =new  ArrayList<>();
                }
                if (!messageUids.contains(messageUid)){
                    messageUids.add(messageUid);
                    // The put links a newly created list into the map; for an existing list it
                    // stores the same object again.
                    cacheUuidMessageUids.put(uuid,messageUids);
                    cachedRoboMsgUuid.setCacheUuidMessageUids(cacheUuidMessageUids);
                    RobotInfoCache.getInstance().cacheRobotMsgUuid(cachedRoboMsgUuid);
                }

            }
        }
    }

    /**
     * Does nothing unless there is an expansion, a UID and a uuid. Each lookup is asynchronous, so
     * the fetched messages update after this method returns, in the order their callbacks arrive.
     * A failed lookup is only logged.
     */
    public  void updateRelatedMessages(BeemRobotGlobalMessage beemRobotMessageBean, Message messageUid) {
        BeemRobotExpansionBean expansion = beemRobotMessageBean.getExpansion();
        String uuid = beemRobotMessageBean.getUuid();
        String messageUid1 = messageUid.getUId();
        Logger.get().i("BeemRobotMsgMananger", "notifyRobotMsgOfBeforeThisMsg uuid=" + uuid);
        if (expansion != null && !TextUtils.isEmpty(messageUid1) && !TextUtils.isEmpty(uuid)) {
            // This must come before the loop: updateMessageExtra compares each fetched UID with it
            // and skips the carrying message, which is in the list whenever cacheMessageUid
            // already ran for it.
            beemRobotMessageBean.setMsgUId(messageUid1);
            ArrayList<String> updateMesssageUids = RobotInfoCache.getInstance().getUuidMessageUids(uuid);

            if (updateMesssageUids != null && updateMesssageUids.size() > 0) {
                Logger.get().i("BeemRobotMsgMananger", "updateMesssageUids=" + updateMesssageUids);

                for (int i = 0; i < updateMesssageUids.size(); i++) {
                    String uid = updateMesssageUids.get(i);
                    // Every callback captures the same bean, so each fetched message gets the same
                    // expansion.
                    RongIMClient.getInstance().getMessageByUid(uid, new RongIMClient.ResultCallback<Message>() {
                        @Override
                        public void onSuccess(Message message) {
                            Logger.get().i("BeemRobotMsgMananger", "getMessageByUid onSuccess=");
                            updateMessageExtra(beemRobotMessageBean, message);

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            Logger.get().i("BeemRobotMsgMananger", "getMessageByUid onError=");
                        }
                    });
                }
            }
        }
    }

    /**
     * 收到推送消息，更新扩展字段
     *
     * @param beemRobotExpNotifyMessage
     */
    public  void notifyRobotMessages(BeemRobotExpNotifyMessage beemRobotExpNotifyMessage) {
        // Unlike updateRelatedMessages, no UID is excluded here, so every cached message of the
        // uuid is rewritten. The robot field receives the whole notify message as JSON rather than
        // only an expansion.
        String uuid = beemRobotExpNotifyMessage.getUuid();
        Logger.get().i("BeemRobotMsgMananger", " notifyBeemRobotMsg uuid=" + uuid);
        if (!TextUtils.isEmpty(uuid)) {
            ArrayList<String> updateMesssageUids = RobotInfoCache.getInstance().getUuidMessageUids(uuid);
            if (updateMesssageUids != null && updateMesssageUids.size() > 0) {
                Logger.get().i("BeemRobotMsgMananger", "updateMesssageUids=" + uuid);
                for (int i = 0; i < updateMesssageUids.size(); i++) {
                    String uid = updateMesssageUids.get(i);
                    RongIMClient.getInstance().getMessageByUid(uid, new RongIMClient.ResultCallback<Message>() {
                        @Override
                        public void onSuccess(Message message) {
                            Logger.get().i("BeemRobotMsgMananger", "getMessageByUid onSuccess");
                            if (message == null) {
                                return;
                            }
                            // The instanceof test also excludes null content, so the cast in
                            // mergeRobotContent cannot throw. If either the En or the Ar notify
                            // bean is missing, the message is left unchanged and nothing is
                            // logged.
                            if (message.getContent() != null && message.getContent() instanceof BeemRobotGlobalMessage) {
                                if (beemRobotExpNotifyMessage.getArExpNotify() != null && beemRobotExpNotifyMessage.getEnExpNotify() != null) {
                                    mergeRobotContent(beemRobotExpNotifyMessage.getEnExpNotify(), beemRobotExpNotifyMessage.getArExpNotify(), message);

                                    String extra = GsonUtils.toJson(beemRobotExpNotifyMessage);
                                    // Only the robot field of the deserialized model is set, and
                                    // its other fields are written back as read.
                                    ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(message.getExtra());
                                    extraModel.setRobotMsgExtraContent(extra);
                                    String messageExtra = MessageExtraUtils.serializeExtraModel(extraModel);
                                    // The extra is set on the local object before saving, so the
                                    // message refreshed on success carries both the new extra and
                                    // the merged content. setMessageExtra itself receives only the
                                    // message id and the extra string.
                                    message.setExtra(messageExtra);
                                    RongIMClient.getInstance().setMessageExtra(message.getMessageId(), messageExtra, new RongIMClient.ResultCallback<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean aBoolean) {
                                            Logger.get().i("BeemRobotMsgMananger", "setMessageExtra onSuccess");
                                            // The refresh runs only after a successful save; a
                                            // failed save is logged and nothing is refreshed.
                                            IMCenter.getInstance().refreshMessage(message);
                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {

                                            Logger.get().i("BeemRobotMsgMananger", "setMessageExtra onError");
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            Logger.get().i("BeemRobotMsgMananger", "getMessageByUid onError");
                        }


                    });
                }
            }
        }
    }

    public  void updateMessageExtra(BeemRobotGlobalMessage beemRobotMessageBean, Message message) {
        // Skips a null message, a message without a UID, and the message whose UID equals the
        // bean's msgUId, which is the one carrying the update. If msgUId was never set, equals
        // against null is false and no message is skipped. Also needs BeemRobotGlobalMessage
        // content and an expansion with both En and Ar beans.
        Logger.get().i("BeemRobotMsgMananger", "notifyRobotMsgOfBeforeThisMsg messageUid=");
        if (message != null && !TextUtils.isEmpty(message.getUId())
                && !message.getUId().equals(beemRobotMessageBean.getMsgUId())) {
            if (message.getContent() != null && message.getContent() instanceof BeemRobotGlobalMessage) {
                if (beemRobotMessageBean.getExpansion() != null && beemRobotMessageBean.getExpansion().getExpEn() != null
                        && beemRobotMessageBean.getExpansion().getExpAr() != null) {
                    mergeRobotContent(beemRobotMessageBean.getExpansion().getExpEn(), beemRobotMessageBean.getExpansion().getExpAr(), message);
                    // Only the expansion is serialized here, unlike notifyRobotMessages, which
                    // stores the entire notify message.
                    String json = GsonUtils.toJson(beemRobotMessageBean.getExpansion());
                    ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(message.getExtra());
                    extraModel.setRobotMsgExtraContent(json);
                    String robotExtra = MessageExtraUtils.serializeExtraModel(extraModel);
                    message.setExtra(robotExtra);
                    RongIMClient.getInstance().setMessageExtra(message.getMessageId(), robotExtra, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            Logger.get().i("BeemRobotMsgMananger", "setMessageExtra onSuccess");
                            IMCenter.getInstance().refreshMessage(message);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                            Logger.get().i("BeemRobotMsgMananger", "setMessageExtra onError");
                        }
                    });
                }
            }
        }
    }

    public static class RobotManagerHolder {
        public static RobotMessageManager instance = new RobotMessageManager();

        public static RobotMessageManager get() {
            return instance;
        }
    }


    /**
     * Changes the message's content in place. Each of title, eventTopic, exceptionStatus,
     * contents, details, actions and result is copied from the first bean into msgEn only when
     * non-null, so a partial update keeps older values. An incoming En bean with title "T" and a
     * null result replaces the title and leaves the result as it was. Returns without change if
     * either incoming bean, the content or either of its beans is null. The cast throws for other
     * content types, which is why callers test instanceof first.
     */
    public void mergeRobotContent(BeemRobotMessageBean targeRobotMessageBean, BeemRobotMessageBean targetRobotMessageBeanAr, Message message) {
        BeemRobotGlobalMessage robotGlobalMessage = ((BeemRobotGlobalMessage) message.getContent());
        if (targeRobotMessageBean == null || targetRobotMessageBeanAr == null || robotGlobalMessage == null
                || robotGlobalMessage.getMsgEn() == null || robotGlobalMessage.getMsgAr() == null) {
            return;
        } else {
            BeemRobotMessageBean targeRobotMessageBean1 = robotGlobalMessage.getMsgEn();
            BeemRobotMessageBean targetRobotMessageBeanAr1 = robotGlobalMessage.getMsgAr();

            if (targeRobotMessageBean.getTitle() != null) {
                targeRobotMessageBean1.setTitle(targeRobotMessageBean.getTitle());
            }
            if (targeRobotMessageBean.getEventTopic() != null) {
                targeRobotMessageBean1.setEventTopic(targeRobotMessageBean.getEventTopic());
            }
            if (targeRobotMessageBean.getExceptionStatus() != null) {
                targeRobotMessageBean1.setExceptionStatus(targeRobotMessageBean.getExceptionStatus());
            }
            if (targeRobotMessageBean.getContents() != null) {
                targeRobotMessageBean1.setContents(targeRobotMessageBean.getContents());
            }
            if (targeRobotMessageBean.getDetails() != null) {
                targeRobotMessageBean1.setDetails(targeRobotMessageBean.getDetails());
            }
            if (targeRobotMessageBean.getActions() != null) {
                targeRobotMessageBean1.setActions(targeRobotMessageBean.getActions());
            }
            if (targeRobotMessageBean.getResult() != null) {
                targeRobotMessageBean1.setResult(targeRobotMessageBean.getResult());
            }

            // The second bean fills msgAr by the same rule. The two beans are merged
            // independently, so one can change while the other stays.
            if (targetRobotMessageBeanAr.getTitle() != null) {
                targetRobotMessageBeanAr1.setTitle(targetRobotMessageBeanAr.getTitle());
            }
            if (targetRobotMessageBeanAr.getEventTopic() != null) {
                targetRobotMessageBeanAr1.setEventTopic(targetRobotMessageBeanAr.getEventTopic());
            }
            if (targetRobotMessageBeanAr.getExceptionStatus() != null) {
                targetRobotMessageBeanAr1.setExceptionStatus(targetRobotMessageBeanAr.getExceptionStatus());
            }
            if (targetRobotMessageBeanAr.getContents() != null) {
                targetRobotMessageBeanAr1.setContents(targetRobotMessageBeanAr.getContents());
            }
            if (targetRobotMessageBeanAr.getDetails() != null) {
                targetRobotMessageBeanAr1.setDetails(targetRobotMessageBeanAr.getDetails());
            }
            if (targetRobotMessageBeanAr.getActions() != null) {
                targetRobotMessageBeanAr1.setActions(targetRobotMessageBeanAr.getActions());
            }
            if (targetRobotMessageBeanAr.getResult() != null) {
                targetRobotMessageBeanAr1.setResult(targetRobotMessageBeanAr.getResult());
            }


        }
    }



}
