package com.qualatec.protocol.im.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.Conversation;
import io.rong.message.MediaMessageContent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A merged forward ("RC:CombineMsg"): several messages sent on as one. It carries a title, the
 * type of the conversation they came from, the names of their senders and one summary line per
 * message; the full record is a page file, local or uploaded under "remoteUrl".
 */
@MessageTag(value = "RC:CombineMsg", flag = MessageTag.ISCOUNTED)
public class CombineMessage extends MediaMessageContent {
    private String title;
    private int conversationType;
    private final List<String> nameList = new ArrayList<>();
    private final List<String> summaryList = new ArrayList<>();

    public CombineMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            readMediaFields(json, "remoteUrl");
            title = json.optString("title", null);
            conversationType = json.optInt("conversationType");
            readList(json.optJSONArray("nameList"), nameList);
            readList(json.optJSONArray("summaryList"), summaryList);
        } catch (JSONException e) {
            setLocalPath(null);
        }
    }

    /** A merged forward to send; the page file at localPath is uploaded as "remoteUrl". */
    public CombineMessage(Uri localPath, Conversation.ConversationType conversationType, String title,
                          List<String> nameList, List<String> summaryList) {
        setLocalPath(localPath);
        this.conversationType = conversationType.getValue();
        this.title = title;
        this.nameList.addAll(nameList);
        this.summaryList.addAll(summaryList);
    }

    private static void readList(JSONArray array, List<String> into) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            into.add(array.optString(i));
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            putMediaFields(json, "remoteUrl");
            json.putOpt("title", title);
            json.put("conversationType", conversationType);
            json.put("nameList", new JSONArray(nameList));
            json.put("summaryList", new JSONArray(summaryList));
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The type of the conversation the forwarded messages came from. */
    public Conversation.ConversationType getConversationType() {
        return Conversation.ConversationType.setValue(conversationType);
    }

    /** The senders' names of the forwarded messages. */
    public List<String> getNameList() {
        return nameList;
    }

    /** One summary line per forwarded message. */
    public List<String> getSummaryList() {
        return summaryList;
    }

    public static final Creator<CombineMessage> CREATOR = new Creator<CombineMessage>() {
        @Override
        public CombineMessage createFromParcel(Parcel in) {
            return new CombineMessage(in.createByteArray());
        }

        @Override
        public CombineMessage[] newArray(int size) {
            return new CombineMessage[size];
        }
    };
}
