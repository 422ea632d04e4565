/*
 * Reads speech-to-text state from a message's extra JSON. getSpeechToTextContent prefers the text
 * cached on the UiMessage. It caches parsed text only when that text is non-empty and marked for
 * display, so other cases are parsed again on every call. The two boolean checks parse the same
 * extra string with different MessageExtraUtils methods.
 */
package com.qualatec.im.util;

import android.text.TextUtils;

import com.qualatec.imkit.model.UiMessage;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;

public class SpeechToTextUtils {

    public static String getSpeechToTextContent(UiMessage uiMessage){
        if(!TextUtils.isEmpty(uiMessage.getSpeechToTextContent()))
            return uiMessage.getSpeechToTextContent();

        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(uiMessage.getMessage().getExtra());
        // A missing model, a display flag that is off or empty text each give an empty string
        // rather than null.
        if(extraModel == null) return "";

        String str2Text = extraModel.getSpeechToTextContent();
        if(!extraModel.isShowSpeechToText() || TextUtils.isEmpty(str2Text)) return "";
        uiMessage.setSpeechToTextContent(str2Text);
        return str2Text;
    }

    public static boolean isShowSpeechToText2(String json) {
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(json);
        return extraModel.isShowSpeechToText();
    }

    public static boolean isSpeechToTextSuccess(UiMessage uiMessage) {
        ExtraModel extraModel = MessageExtraUtils.fromJson(uiMessage.getMessage().getExtra());
        if(extraModel != null) {
            return extraModel.isSpeechToTextIsSuccess();
        }
        return false;
    }
}
