/*
 * Encrypts and decrypts single-chat messages with Olm double-ratchet sessions, and runs the
 * handshake that sets those sessions up. Each session is stored by sessionStore under "<our enc
 * id>;;;<peer id>" and holds the pickled Olm session, the AES key and a status.
 * startEncryptedSession and answerRequest create entries, interceptSignalMessage advances them,
 * and encryptDoubleRatchet and decryptDoubleRatchet read them and write the pickled session back
 * after each ratchet step. In this class the AES key travels inside the first Olm cipher message
 * and is used for the HMAC over each cipher text. init, through initialize, must run first,
 * because it loads the account; listeners in observers hear of each handshake step.
 */
package app.encryption;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.util.GsonUtils;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.imkit.encryption.AesKeyUtils;
import com.qualatec.imkit.encryption.EncryptedSessionListener;
import com.qualatec.imkit.encryption.OlmPickle;
import com.qualatec.imkit.encryption.QIPCServer;
import com.qualatec.imkit.encryption.encryptmessage.RCEncryptCancelMessage;
import com.qualatec.imkit.encryption.encryptmessage.RCEncryptConfirmMessage;
import com.qualatec.imkit.encryption.encryptmessage.RCEncryptRequestMessage;
import com.qualatec.imkit.encryption.encryptmessage.RCEncryptResponseMessage;
import com.qualatec.imkit.encryption.encryptmessage.RCEncryptTerminateMessage;
import com.qualatec.imkit.message.BeemGifMessageHandler;
import com.qualatec.imkit.message.BeemImageMessageHandler;
import com.qualatec.imkit.message.BeemSightMessageHandler;
import com.qualatec.protocol.encrypted.model.RCEncryptedMessage;
import com.qualatec.protocol.encrypted.model.RCEncryptedSession;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.userinfo.UserInfoProvider;

import io.rong.imlib.MessageTag;
import io.rong.imlib.NativeClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.SightMessage;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import app.verify.Logger2;

import org.json.JSONException;
import org.json.JSONObject;
import org.matrix.olm.OlmAccount;
import org.matrix.olm.OlmException;
import org.matrix.olm.OlmManager;
import org.matrix.olm.OlmMessage;
import org.matrix.olm.OlmSession;

import app.util5.MediaFileResolver;
import config.ConfigKeys;

/**
 * 基于Olm双棘轮的单聊消息加解密
 */
public class EncryptionManager extends QIPCServer {
    /**
     * Log tag passed to the Logger and Logger2 calls in this class.
     */
    public static final String TAG = "a";

    /**
     * Created in initialize; the code here reads it only for the library version that is logged
     * there.
     */
    public OlmManager olmManager = null;

    /**
     * Who is told about the handshake of encrypted sessions (addObserver/removeObserver).
     */
    public final List<EncryptedSessionListener> observers = new CopyOnWriteArrayList<>();


    /**
     * Lazy-holder singleton: the JVM creates instance on the first access to Holder, which is the
     * first getInstance call, and class initialization runs that creation once even when callers
     * arrive concurrently.
     */
    public static class Holder {
        public static EncryptionManager instance = new EncryptionManager();
    }

    public static EncryptionManager getInstance() {
        return EncryptionManager.Holder.instance;
    }


    /**
     * Needs the current user id: it loads or creates that user's account through sessionStore, but
     * does not keep it in account (loadAccount does that).
     */
    @Override
    public void initialize(Context context) {
        super.initialize(context);
        //初始化账号
        // 打印版本号 验证
        olmManager = new OlmManager();
        String version = olmManager.getVersion();
        Logger.get().d(TAG, " ---version---  " + version);

        String currentUserId = UserCacheInfoManager.getInstance().getCurrentUserId();
        sessionStore.loadOrCreateAccount(currentUserId);


    }

    /**
     * 算出合理的mac
     *
     * @param aesKey
     * @param encryptedContent
     * @param currentUserId
     * @return
     */
    public final String computeMac(String aesKey, String encryptedContent, String currentUserId) {
        // HMAC over the cipher text's bytes in the platform default charset, keyed by the decoded
        // AES key, with ConfigKeys.configValue01 and the user id as further inputs. The sender
        // passes the receiver's id and the receiver passes its own current id, so both sides
        // compute over the same id.
        AesKeyUtils.SharedSecretKey key = AesKeyUtils.getSecretKey(aesKey);
        String mac = AesKeyUtils.encodeToString(AesKeyUtils.hmac(encryptedContent.getBytes(), key, ConfigKeys.configValue01, currentUserId));
        return mac;
    }


    /**
     * 加密正文
     * <p> 加密得到type 和 ciphertext
     *
     * @param olmSession session
     * @param content    defaultEncryptContent
     * @return 密文，失败时为null
     */
    public String encryptOlmText(OlmSession olmSession, String content) {
        // Returns the whole OlmMessage, type and cipher text, as JSON so that the receiver can
        // rebuild it with GsonUtils.fromJson. encryptMessage advances the session, so callers
        // pickle the session afterwards. An OlmException yields null, which answerRequest takes as
        // a session that could not be built.
        String cipherText = null;
        try {
            // 消息内容加密
            OlmMessage olmMessage = olmSession.encryptMessage(content);
            Logger.get().d("双棘轮 加密默认密文 --- " + olmMessage.mCipherText + "--加密type--" + olmMessage.mType);
            cipherText = GsonUtils.toJson(olmMessage);
        } catch (OlmException e) {
            e.printStackTrace();
        }
        return cipherText;
    }


    /**
     * 加载OlmAccount并缓存
     *
     * @return 加载的OlmAccount对象
     */
    public OlmAccount loadAccount(String userId) {

        // Each call goes back to sessionStore, so account holds whatever was loaded most recently;
        // both session builders call this instead of reading account.
        OlmAccount olmAccount = sessionStore.loadOrCreateAccount(userId);
        account = olmAccount;
        return olmAccount;
    }

    /**
     * 秘钥分发 算出秘钥
     */
    public String computeKey(String specId, String senderIdKey) {

        // The string becomes the request's encrypt account, which the peer's createOutboundSession
        // parses as JSON with idKey and oneTimeKey. The one-time key map entry under senderIdKey
        // is the one that createInboundSession later removes.
        return sessionStore.fetchIdentityAndOneTimeKey(specId, senderIdKey);
    }


    /**
     * 多媒体消息体
     *
     * @param message 包含一个完整消息体的对象
     * @return 多媒体消息的MediaUri
     */
    public Uri getMediaUri(Message message) {
        // Starts as an empty Uri, which is also what a null message, non-media content or any
        // exception returns.
        Uri mediaUri = Uri.parse("");
        if (message != null && message.getContent() instanceof MediaMessageContent) {
            try {
                //1.若媒体缓存在本地文件夹下的相应路径中，则直接获取相应Uri进行返回
                File file = MediaFileResolver.getInstance().getMediaFile(message);
                // A zero-length cached file counts as missing, so it goes to resolveMediaUri like
                // an absent one.
                if (file.exists() && file.length() > 0) {
                    mediaUri = Uri.fromFile(file);
                    // URL-decoded so that percent-escapes in the file Uri become plain characters
                    // before it is parsed again.
                    return Uri.parse(URLDecoder.decode(mediaUri.toString(), "UTF-8"));
                }
                //2.若在本地文件夹下未能获取到相应的缓存文件，则由resolveMediaUri获取
                mediaUri = resolveMediaUri(message, file);
                return Uri.parse(URLDecoder.decode(mediaUri.toString(), "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
                return Uri.parse("");
            }
        }
        return mediaUri;
    }


    /**
     * 加载用户对应的一次性密钥
     *
     * @param userId 用户id
     * @return 对应用户id的对应一次性密钥的Map
     */
    public HashMap<String, String> loadOneTimeKeys(String userId) {
        // Map from a session id to the one-time key kept for it; createInboundSession removes the
        // used entry and writes the map back through saveOneTimeKeys.
        return sessionStore.getOneTimeKeyMap(userId);
    }

    /**
     * 根据对方的响应消息创建入站OlmSession，并移除已使用的一次性密钥
     *
     * @param senderKey       要从一次性密钥库中移除的键
     * @param olmSessionChain 包含加密密文的响应消息
     */
    public OlmSession createInboundSession(String senderKey, RCEncryptResponseMessage olmSessionChain) {
        Logger.get().d("双棘轮 response初始化session --- ");
        // The cipher message is the JSON written by the peer's encryptOlmText; initInboundSession
        // uses only its cipher text, and the caller then decrypts the same message with the
        // returned session to get the AES key.
        OlmMessage message = GsonUtils.fromJson(olmSessionChain.getCipherMessage(), OlmMessage.class);
        Logger.get().d("双棘轮 接收到 加密密文 --- " + message.mCipherText + "--加密type--" + message.mType);

        OlmAccount olmAccount = null;
        String currentUserId = null;
        try {
            currentUserId = UserCacheInfoManager.getInstance().getCurrentUserId();
            olmAccount = loadAccount(currentUserId);
        } catch (Exception e) {
            Logger.get().d("identityKeys failed " + e.getMessage());
        }


        // 使用本地账号与收到的密文创建入站OlmSession
        OlmSession olmSession = null;
        try {
            olmSession = new OlmSession();
        } catch (OlmException e) {
            e.printStackTrace();
        }
        try {
            // Binds the new session to the one-time key of our account that the peer used. This
            // has to precede removeOneTimeKeys, which removes exactly the keys this session used.
            olmSession.initInboundSession(olmAccount, message.mCipherText);
        } catch (Exception e) {
            Logger.get().e(e.getMessage());
            Logger.get().d("双棘轮 initInboundSession失败--- " + e.getMessage());
        }

        // The account is saved after the removal so the consumed one-time key is not handed out
        // again; the per-session-id map is pruned too, senderKey being our session id as passed by
        // interceptSignalMessage.
        try {
            //在这里移除随机密钥
            olmAccount.removeOneTimeKeys(olmSession);
            //保存olmAccount
            saveAccount(currentUserId, olmAccount);
            //移除之后的OneTimeKeys
            Map oneTimeKeys = olmAccount.oneTimeKeys();
            Logger.get().d("双棘轮 移除Session 之后 OneTimeKeys --- " + oneTimeKeys);

            //对应的一次性密钥
            HashMap<String, String> preIdHashMap = loadOneTimeKeys(currentUserId);
            // 把用了的密钥从随机密钥库中删除
            String mOneTimeKey = preIdHashMap.remove(senderKey);
            Logger.get().d("双棘轮 移除加密mOneTimeKey --- " + mOneTimeKey);
            //重新保存随机密钥库，
            saveOneTimeKeys(currentUserId, preIdHashMap);
        } catch (OlmException e) {
            e.printStackTrace();
            Logger.get().d("双棘轮 移除加密mOneTimeKeys olmSession失败--- " + e.getMessage());

        }
        // If init failed, the caller's decryptMessage throws inside its try block, and the
        // handshake ends with a terminate message.
        return olmSession;
    }

    /**
     * 使用对方的idKey和oneTimeKey初始化出站OlmSession
     *
     * @return 初始化的OlmSession对象
     */
    public OlmSession createOutboundSession(RCEncryptRequestMessage olmSessionChain) {
        Logger.get().d("双棘轮 -- 加密 -- olmSession 为null ");
        OlmAccount olmAccount = null;

        try {
            String currentUserId = UserCacheInfoManager.getInstance().getCurrentUserId();
            olmAccount = loadAccount(currentUserId);


        } catch (Exception e) {
            Logger.get().d("identityKeys failed " + e.getMessage());
        }

        String mIdKey = null;
        String mOneTimeKey = null;
        try {
            // The encrypt account is the JSON that computeKey produced on the requester's side.
            // optString gives empty strings for missing fields, and a parse error leaves both keys
            // null.
            JSONObject object = new JSONObject(olmSessionChain.getEncryptAccount());
            mIdKey = object.optString("idKey");
            mOneTimeKey = object.optString("oneTimeKey");
            Logger.get().d("双棘轮 加密idKey --- " + mIdKey + "--mOneTimeKey--" + mOneTimeKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OlmSession olmSession = null;
        try {
            olmSession = new OlmSession();
        } catch (OlmException e) {
            e.printStackTrace();
        }
        try {
            // Built from our account and the requester's identity and one-time keys; errors are
            // only logged, and answerRequest checks the result of the first encryption instead.
            olmSession.initOutboundSession(olmAccount, mIdKey, mOneTimeKey);
        } catch (Exception e) {
            Logger.get().d(e.getMessage());
        }
        return olmSession;
    }


    /**
     * Ignores null and listeners already present, so each listener is called once per event; the
     * copy-on-write list lets the notification loops iterate while listeners are added or removed.
     */
    public void addObserver(EncryptedSessionListener listener) {
        if (listener != null && !observers.contains(listener)) {
            observers.add(listener);
        }
    }

    public void removeObserver(EncryptedSessionListener listener) {
        observers.remove(listener);
    }

    /**
     * The receive path of messages in encrypted conversations. An RCEncryptedMessage is decrypted
     * in place by decryptDoubleRatchet (re-addressed to "&lt;localEncId&gt;;;;&lt;peerId&gt;" as an
     * ENCRYPTED message, the terminate message sent back when no session is stored); it is
     * consumed when it stays encrypted (no session, a terminated one, a wrong MAC or a cipher that
     * does not decrypt), and goes on in its decrypted form otherwise. Any other message of an
     * ENCRYPTED conversation is consumed when its session is missing or terminated (status 5).
     *
     * @return true when the message is consumed here and not handled further
     */
    public boolean interceptMessage(Message message) {
        if (message.getContent() instanceof RCEncryptedMessage) {
            decryptDoubleRatchet(message);
            // decryptDoubleRatchet replaces the content only on success, so content that is still
            // RCEncryptedMessage means decryption stopped early.
            return message.getContent() instanceof RCEncryptedMessage;
        }
        if (message.getConversationType() == Conversation.ConversationType.ENCRYPTED) {
            // In an ENCRYPTED conversation the target id is the session key "<our enc id>;;;<peer
            // id>" itself.
            RCEncryptedSession session = getEncryptedSession(message.getTargetId());
            return session == null || session.getEncStatus() == 5;
        }
        return false;
    }

    /**
     * The handshake of an encrypted session, in the private conversation with the peer. Each
     * signal carries in its extra the sender's own id of the session (localEncId) and, once the
     * sender knows it, ours (remoteEncId); our session is stored under "&lt;our id&gt;;;;&lt;peer&gt;".
     * <ul>
     * <li>request: answered at once. A new session id of ours, the outbound Olm session built from
     * the requester's keys, and a new AES key sent inside the session's first cipher message
     * (the response); stored with status 2.</li>
     * <li>response: the inbound Olm session is built from it and its cipher message gives the AES
     * key; stored with status 3 and confirmed to the peer.</li>
     * <li>confirm: the responder's session is established (status 3).</li>
     * <li>cancel and terminate: the session is marked cancelled (4) or terminated (5).</li>
     * </ul>
     * The listeners get (session key, peer id). A response or confirm for a session that is not
     * stored here is answered with a terminate message and consumed. Processed signals go on
     * (false), so that the notification of a request, response or confirm follows; our own
     * signals, synced from another device, are left alone.
     *
     * @return true when the message is consumed here and not handled further
     */
    public boolean interceptSignalMessage(Message message) {
        MessageContent content = message.getContent();
        if (!(content instanceof RCEncryptRequestMessage || content instanceof RCEncryptResponseMessage
                || content instanceof RCEncryptConfirmMessage || content instanceof RCEncryptCancelMessage
                || content instanceof RCEncryptTerminateMessage)) {
            return false;
        }
        // Checked before the extra is read, so our own signals never answer a request or change a
        // session.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            return false;
        }
        String peerId = message.getTargetId();
        String channelId = message.getChannelId();
        ExtraModel extraModel = MessageExtraUtils.fromJson(content.getExtra());
        // A missing extra leaves both ids null, which stops a request at the empty check and turns
        // a response or confirm into a terminate reply.
        String peerEncId = extraModel != null ? extraModel.getLocalEncId() : null;
        String ourEncId = extraModel != null ? extraModel.getRemoteEncId() : null;
        Logger.get().d(TAG, "interceptSignalMessage " + message.getObjectName() + " peerEncId " + peerEncId + " ourEncId " + ourEncId);

        if (content instanceof RCEncryptRequestMessage) {
            // A request without the requester's session id goes on unanswered, because the
            // response could not name the peer's session.
            if (TextUtils.isEmpty(peerEncId)) {
                return false;
            }
            answerRequest(peerId, channelId, peerEncId, (RCEncryptRequestMessage) content);
            return false;
        }

        // Example: ourEncId "abc" and peer "u1" give "abc;;;u1"; an empty ourEncId skips the
        // lookup and leaves session null.
        String sessionKey = ourEncId + ";;;" + peerId;
        RCEncryptedSession session = TextUtils.isEmpty(ourEncId) ? null : getEncryptedSession(sessionKey);

        if (content instanceof RCEncryptResponseMessage) {
            if (session == null) {
                sendTerminateMessage(peerId, channelId, peerEncId, ourEncId);
                return true;
            }
            // ourEncId is also the key under which computeKey kept the one-time key for our
            // request, so that entry is removed here.
            OlmSession olmSession = createInboundSession(ourEncId, (RCEncryptResponseMessage) content);
            String encKey = null;
            try {
                // The first cipher message carries the AES key as its plaintext. The session is
                // pickled only after decryptMessage, because decrypting advances the ratchet and
                // an earlier pickle would miss that step.
                OlmMessage olmMessage = GsonUtils.fromJson(((RCEncryptResponseMessage) content).getCipherMessage(), OlmMessage.class);
                encKey = olmSession.decryptMessage(olmMessage);
                session.setOlmSession(OlmPickle.toJson(olmSession).toString());
            } catch (Exception e) {
                Logger.get().d("双棘轮 response解密失败--- " + e.getMessage());
            }
            // A null key means the cipher message did not decrypt, and the peer is told to
            // terminate.
            if (encKey == null) {
                sendTerminateMessage(peerId, channelId, peerEncId, ourEncId);
                return true;
            }
            session.setTargetId(peerId);
            session.setRemoteEncId(peerEncId);
            session.setEncKey(encKey);
            // With the HMAC flag set, decryptDoubleRatchet checks the MAC of every message of this
            // session.
            session.setHasHMac(1);
            session.setEncStatus(3);
            sessionStore.saveSession(sessionKey, session);

            // The confirm names our id as local and the peer's as remote, and that remote id is
            // the part the peer uses to look up its own session.
            ExtraModel confirmExtra = new ExtraModel();
            confirmExtra.setLocalEncId(ourEncId);
            confirmExtra.setRemoteEncId(peerEncId);
            RCEncryptConfirmMessage confirm = new RCEncryptConfirmMessage();
            confirm.setExtra(MessageExtraUtils.serializeExtraModel(confirmExtra));
            NativeClient.getInstance().sendMessage(Message.obtain(peerId, Conversation.ConversationType.PRIVATE, channelId, confirm), null);

            // Both events fire here, because on the requester's side the response completes the
            // handshake.
            for (EncryptedSessionListener listener : observers) {
                listener.onEncryptedSessionResponse(sessionKey, peerId);
                listener.onEncryptedSessionEstablished(sessionKey, peerId);
            }
            return false;
        }

        // A confirm ends the handshake on the responder's side; only the status changes, since
        // answerRequest already stored the keys.
        if (content instanceof RCEncryptConfirmMessage) {
            if (session == null) {
                sendTerminateMessage(peerId, channelId, peerEncId, ourEncId);
                return true;
            }
            session.setEncStatus(3);
            sessionStore.updateSession(sessionKey, session);
            for (EncryptedSessionListener listener : observers) {
                listener.onEncryptedSessionEstablished(sessionKey, peerId);
            }
            return false;
        }

        // Unlike a response or confirm, a cancel notifies listeners even when no session is
        // stored; terminate below does the same.
        if (content instanceof RCEncryptCancelMessage) {
            if (session != null) {
                session.setEncStatus(4);
                sessionStore.updateSession(sessionKey, session);
            }
            for (EncryptedSessionListener listener : observers) {
                listener.onEncryptedSessionCanceled(sessionKey, peerId);
            }
            return false;
        }

        // RCEncryptTerminateMessage
        if (session != null) {
            session.setEncStatus(5);
            sessionStore.updateSession(sessionKey, session);
        }
        for (EncryptedSessionListener listener : observers) {
            listener.onEncryptedSessionTerminated(sessionKey, peerId);
        }
        return false;
    }

    /**
     * Starts an encrypted session with the peer: a new session id of ours, stored with status 1
     * under "&lt;our id&gt;;;;&lt;peer&gt;", and the request that carries our identity key and a
     * one-time key kept for this session id (computeKey), from which the peer builds its outbound
     * Olm session. The response is handled by interceptSignalMessage.
     */
    public void startEncryptedSession(String targetId, String channelId) {
        // A fresh UUID per attempt puts each attempt under its own key, so a new request never
        // overwrites an earlier session with the same peer.
        String ourEncId = UUID.randomUUID().toString();
        String sessionKey = ourEncId + ";;;" + targetId;
        String currentUserId = UserCacheInfoManager.getInstance().getCurrentUserId();

        RCEncryptedSession session = new RCEncryptedSession();
        session.setTargetId(targetId);
        session.setEncStatus(1);
        // Saved before the request is sent, so that the response, whose remoteEncId is this
        // ourEncId, finds a session and is not answered with terminate.
        sessionStore.saveSession(sessionKey, session);

        ExtraModel requestExtra = new ExtraModel();
        requestExtra.setLocalEncId(ourEncId);
        RCEncryptRequestMessage request = new RCEncryptRequestMessage();
        // computeKey gets our user id and the new session id, so the one-time key it hands out is
        // tied to this session id.
        request.setEncryptAccount(computeKey(currentUserId, ourEncId));
        request.setExtra(MessageExtraUtils.serializeExtraModel(requestExtra));
        NativeClient.getInstance().sendMessage(Message.obtain(targetId, Conversation.ConversationType.PRIVATE, channelId, request), null);

        for (EncryptedSessionListener listener : observers) {
            listener.onEncryptedSessionRequestInsertOutGoingMessage(sessionKey, targetId);
        }
    }

    /**
     * Answers the peer's request: builds our side of the session under a new id of ours and sends
     * the response that carries the new AES key in the session's first cipher message.
     */
    private void answerRequest(String peerId, String channelId, String peerEncId, RCEncryptRequestMessage request) {
        String ourEncId = UUID.randomUUID().toString();
        String sessionKey = ourEncId + ";;;" + peerId;

        // 32 random bytes from SecureRandom, a 256-bit key, encoded by AesKeyUtils into the string
        // that is stored and sent.
        byte[] rawKey = new byte[32];
        new SecureRandom().nextBytes(rawKey);
        String encKey = AesKeyUtils.encodeToString(rawKey);

        OlmSession olmSession = createOutboundSession(request);
        // The key is the plaintext of the outbound session's first message, so only the holder of
        // the requester's account can read it.
        String cipherMessage = encryptOlmText(olmSession, encKey);
        // Nothing is stored or sent in this case, so the requester's session keeps the status it
        // had when the request was sent.
        if (cipherMessage == null) {
            Logger2.warn(TAG, "no response to the request of " + peerId + ": its session could not be built");
            return;
        }

        RCEncryptedSession session = new RCEncryptedSession();
        session.setTargetId(peerId);
        session.setRemoteEncId(peerEncId);
        session.setEncKey(encKey);
        session.setHasHMac(1);
        session.setEncStatus(2);
        try {
            // Pickled after encryptOlmText, so the stored state includes the step that encrypting
            // took.
            session.setOlmSession(OlmPickle.toJson(olmSession).toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
        sessionStore.saveSession(sessionKey, session);

        ExtraModel responseExtra = new ExtraModel();
        responseExtra.setLocalEncId(ourEncId);
        responseExtra.setRemoteEncId(peerEncId);
        RCEncryptResponseMessage response = new RCEncryptResponseMessage();
        response.setCipherMessage(cipherMessage);
        response.setExtra(MessageExtraUtils.serializeExtraModel(responseExtra));
        NativeClient.getInstance().sendMessage(Message.obtain(peerId, Conversation.ConversationType.PRIVATE, channelId, response), null);

        for (EncryptedSessionListener listener : observers) {
            listener.onEncryptedSessionRequest(sessionKey, peerId, false);
        }
    }


    /**
     * Set by loadAccount and reset to null by clearAccount.
     */
    public OlmAccount account;


    /**
     * Call once with the application context; the interceptor is set up first, then initialize
     * loads the current user's account.
     */
    public void init(Application application) {
        //注册拦截器的处理类
        setupInterceptor();

        //初始化加密引擎
        initialize(application);
    }


    /**
     * Loads (or creates) the signed-in user's Olm account and caches it in account; AppConfigManager
     * runs it on its executor once a user is signed in. Without a current user there is nothing to load.
     */
    public void prepare() {
        // Without a signed-in user there is no account to load, so it returns early.
        String currentUserId = UserCacheInfoManager.getInstance().getCurrentUserId();
        if (TextUtils.isEmpty(currentUserId)) {
            return;
        }
        loadAccount(currentUserId);
    }


    /**
     * 清除缓存的账号
     */
    public void clearAccount() {
        account = null;
    }

    public void saveAccount(String userId, OlmAccount account) {
        sessionStore.saveAccount(userId, account);
    }

    public void saveOneTimeKeys(String userId, HashMap<String, String> preIdHashMap) {
        sessionStore.saveOneTimeKeyMap(userId, preIdHashMap);
    }

    /**
     * Decrypts in place and returns the same Message. Every early return leaves it re-addressed
     * and ENCRYPTED, but with its encrypted content, which interceptMessage treats as consumed.
     */
    @Override
    public Message decryptDoubleRatchet(Message message) {
        //1.获取消息体内的encrypContent
        RCEncryptedMessage encryptedContent = (RCEncryptedMessage) message.getContent();


        String remoteEncId = encryptedContent.getRemoteEncId();
        String targetId = message.getTargetId();
        // Re-addressed before any check, so even failures land in the session's conversation. The
        // sender's remoteEncId is our session id: "abc" from peer "u1" gives "abc;;;u1", the key
        // of our stored session.
        message.setTargetId(remoteEncId + ";;;" + targetId);
        message.setConversationType(Conversation.ConversationType.ENCRYPTED);
        /** 根据KeyID获取相关的encryptedConversationInfo并处理*/
        RCEncryptedSession encryptedConversationInfo = getEncryptedSession(remoteEncId + ";;;" + targetId);
        //会话信息不存在或其status为5时，通知对方终止会话并直接返回消息
        if (encryptedConversationInfo == null || encryptedConversationInfo.getEncStatus() == 5) {
            ExtraModel extraModel = MessageExtraUtils.fromJson(encryptedContent.getExtra());
            if (extraModel != null) {

                // The terminate goes back under the sender's own session id (the localEncId in the
                // extra) and ours; without an extra nothing is sent.
                sendTerminateMessage(targetId, message.getChannelId(), extraModel.getLocalEncId(), remoteEncId);
            }
            Logger2.warn(TAG, "GetEncryptedConversationInfo of " + remoteEncId + ";;;" + targetId + " is null ");
            return message;
        }
        //2.获取消息体内的key
        String key = encryptedConversationInfo.getEncKey();
        if (TextUtils.isEmpty(key)) {
            Logger2.warn(TAG, "result is null when getEncKey from encryptedSesseion of ->" + remoteEncId + ";;;" + targetId);
            return message;
        }

        //3.解析AESKey
        AesKeyUtils.SharedSecretKey secretKey = AesKeyUtils.getSecretKey(key);
        if (encryptedContent.getEncryptedContent() == null) {
            Logger2.error(TAG, "instance of RCEncryptedMessage getEncryptedContent() returns null.");
            return message;
        }

        // The decoded key is only checked for null; computeMac works from the key string.
        if (secretKey == null) {
            Logger2.error(TAG, "secretKey is null.");
            return message;
        }

        //校验mac
        if (encryptedConversationInfo.isHasHMac() == 1) {

            // Uses our own id, because the sender computed the MAC over the receiver's id; a
            // mismatch leaves the message encrypted.
            String mac = computeMac(key, encryptedContent.getEncryptedContent(), UserInfoProvider.getInstance().getCurrentUserId());

            if (!TextUtils.equals(mac, encryptedContent.getMacString())) {
                Logger.get().d(TAG, "mac is not same, correct mac is " + encryptedContent.getMacString() + " my mac is " + mac + " messageId: " + message.getMessageId());
                return message;
            } else {
                Logger.get().d(TAG, "mac is same" + " messageId: " + message.getMessageId());
            }
        }


        OlmMessage olmMessage = GsonUtils.fromJson(encryptedContent.getEncryptedContent(), OlmMessage.class);
        if (olmMessage == null) {
            Logger.get().d("双棘轮 接收到 加密密文为空 --- " + encryptedContent.getEncryptedContent() + " ---messageType " + message.getConversationType() + " --messageObjectName " + message.getObjectName() + " --messageContent " + message.getContent().toString());
            return message;
        }


        String olmSession = encryptedConversationInfo.getOlmSession();
        Logger.get().d("双棘轮 接收到 加密密文 --- " + olmMessage.mCipherText + "--加密type--" + olmMessage.mType);

        OlmSession aOlmSession = null;
        try {
            // The stored session is the JSON written by OlmPickle.toJson; readSession rebuilds the
            // ratchet state from it.
            aOlmSession = OlmPickle.readSession(new JSONObject(olmSession));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A stored session that can't be read leaves the message in its re-addressed, still
        // encrypted form.
        if (aOlmSession == null) {
            return message;
        }



        // 使用OlmSession解密密文

        byte[] decryptContent = new byte[0];
        try {
            String decryptMessage = aOlmSession.decryptMessage(olmMessage);
            // Re-pickled and saved straight after decrypting, because decryption advances the
            // receiving chain and the next message must start from that state.
            encryptedConversationInfo.setOlmSession(OlmPickle.toJson(aOlmSession).toString());
            sessionStore.saveSession(remoteEncId + ";;;" + targetId, encryptedConversationInfo);
            decryptContent = decryptMessage.getBytes("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The original object name picks the content class for the decrypted bytes; a null result
        // leaves the message encrypted.
        MessageContent msgContent = NativeClient.getInstance().newMessageContent(encryptedContent.getOriginalObjName(), decryptContent);
        if (msgContent == null) {
            return message;
        }
        if (msgContent instanceof MediaMessageContent) {
            // A received medium has no local file yet, so the sender's path is dropped; for a
            // message we sent, the local path kept in the extra is put back.
            if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {//接收到的媒体信息,清空本地路径
                ((MediaMessageContent) msgContent).setLocalPath(null);

            } else {//发送信息
                ExtraModel extraModel = MessageExtraUtils.fromJson(message.getExtra());
                if (extraModel != null && !TextUtils.isEmpty(extraModel.getLocalMediaFilePath())) {
                    ((MediaMessageContent) msgContent).setLocalPath(Uri.parse(extraModel.getLocalMediaFilePath()));
                }
            }
        }


        message.setContent(msgContent);
        // Restoring the original object name lets later handlers treat the message as its plain
        // type.
        message.setObjectName(encryptedContent.getOriginalObjName());

        message.setMessageId(message.getMessageId());
        message.setChannelId(message.getChannelId());
        return message;
    }

    /**
     * 对消息体内容进行加密
     *
     * @param message
     * @return
     */
    @Override
    public Message encryptDoubleRatchet(Message message) {

        // The target id must be a session key "<our enc id>;;;<peer id>"; an empty, unsplittable
        // or unknown one throws.
        String targetId = message.getTargetId();
        if (TextUtils.isEmpty(targetId)) {
            throw new RuntimeException("error! message TargetId is empty. message -> " + message);
        }

        // Example: "abc;;;u1" splits into "abc" and "u1", while "u1" alone or "a;;;b;;;c" throw.
        String[] split = targetId.split(";;;");
        if (split.length != 2) {
            throw new RuntimeException("error occurs while spliting targetId -> " + targetId);
        }

        RCEncryptedSession encryptedConversationInfo = getEncryptedSession(targetId);

        if (encryptedConversationInfo == null) {
            throw new RuntimeException("error ! getEncryptedConversationInfo is null.");
        }


        String key = encryptedConversationInfo.getEncKey();

        // A key that does not decode makes the method return null instead of a message.
        AesKeyUtils.SharedSecretKey secretKey = AesKeyUtils.getSecretKey(key);
        if (secretKey == null) {
            return null;
        }


        // Runs before the content is encoded below, so whatever the handler sets on the message
        // becomes part of the cipher text.
        if (message.getContent() instanceof ImageMessage) {
            new BeemImageMessageHandler(NativeClient.getApplicationContext()).encodeMessage(message);
        } else if (message.getContent() instanceof GIFMessage) {
            new BeemGifMessageHandler(NativeClient.getApplicationContext()).encodeMessage(message);
        } else if (message.getContent() instanceof SightMessage) {
            new BeemSightMessageHandler(NativeClient.getApplicationContext()).encodeMessage(message);
        }


        String olmSession = encryptedConversationInfo.getOlmSession();


        OlmSession aOlmSession = null;
        try {
            aOlmSession = OlmPickle.readSession(new JSONObject(olmSession));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //对信息内容进行加密
        byte[] content = message.getContent().encode();


        String cipherText = null;
        // A stored session that can't be read counts as a failed encryption (see below).
        if (aOlmSession != null) {
            try {
                //进行消息加密
                OlmMessage testGroupMessage = aOlmSession.encryptMessage(new String(content, "UTF-8"));
                Logger.get().d("双棘轮 发送到 加密密文 --- " + testGroupMessage.mCipherText + "--加密type--" + testGroupMessage.mType);
                cipherText = GsonUtils.toJson(testGroupMessage);
            } catch (OlmException | UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                // encryptMessage advances the sending chain, so the new state is stored before the
                // message leaves.
                encryptedConversationInfo.setOlmSession(OlmPickle.toJson(aOlmSession).toString());
                sessionStore.saveSession(targetId, encryptedConversationInfo);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        //将消息Content及其他信息重新打包成RCEncryptedMessage
        RCEncryptedMessage rcEncryptedMessage = new RCEncryptedMessage();
        rcEncryptedMessage.setEncryptedContent(cipherText);
        rcEncryptedMessage.setOriginalObjName(message.getObjectName());
        // The peer's id of the session, from which the receiver builds the key of its own stored
        // session.
        rcEncryptedMessage.setRemoteEncId(encryptedConversationInfo.getRemoteEncId());
        if (cipherText != null) {
            // split[1] is the receiver's id, matching the current id that the receiver passes to
            // computeMac.
            String mMac = computeMac(key, cipherText, split[1]);
            rcEncryptedMessage.setMacString(mMac);
        }
        rcEncryptedMessage.setEncryptVersion(encryptedConversationInfo.getSessionVersion());
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(message.getExtra());
        // Our own session id goes into the extra as localEncId; the receiver uses it when it has
        // to send a terminate.
        extraModel.setLocalEncId(targetId.split(";;;")[0]);
        String extra = MessageExtraUtils.serializeExtraModel(extraModel);
        rcEncryptedMessage.setExtra(extra);
        // Addressed to the bare peer id, not to the session key.
        Message encryptedMessage = Message.obtain(split[1], message.getConversationType(), message.getChannelId(), rcEncryptedMessage);
        encryptedMessage.setExtra(message.getExtra());

        // The object name comes from RCEncryptedMessage's MessageTag, so the receiver decodes the
        // message as an encrypted one.
        encryptedMessage.setObjectName((RCEncryptedMessage.class.getAnnotation(MessageTag.class)).value());
        encryptedMessage.setMessageDirection(message.getMessageDirection());
        // Copies the original's id, uid, receipts, status, times and push config, so the result
        // stands for the same message.
        encryptedMessage.setMessageId(message.getMessageId());
        encryptedMessage.setUId(message.getUId());
        encryptedMessage.setReadReceiptInfo(message.getReadReceiptInfo());
        encryptedMessage.setReadTime(message.getReadTime());
        encryptedMessage.setSenderUserId(message.getSenderUserId());
        encryptedMessage.setSentStatus(message.getSentStatus());
        encryptedMessage.setReceivedStatus(message.getReceivedStatus());
        encryptedMessage.setSentTime(message.getSentTime());
        encryptedMessage.setReceivedTime(message.getReceivedTime());
        encryptedMessage.setChannelId(message.getChannelId());
        // Replaces the extra set earlier with the one that carries localEncId.
        encryptedMessage.setExtra(extra);
        encryptedMessage.setMessagePushConfig(message.getMessagePushConfig());
        return encryptedMessage;
    }
}
