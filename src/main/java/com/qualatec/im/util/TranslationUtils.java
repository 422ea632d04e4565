/*
 * Returns a message's translation, first from the UiMessage cache and otherwise from its extra
 * JSON. It yields an empty string when there is no model, display is off or the text is empty.
 * Only a shown, non-empty translation is cached back.
 */
package com.qualatec.im.util;

import android.text.TextUtils;

import com.qualatec.imkit.model.UiMessage;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;

public class TranslationUtils {

    public static String getTranslateText(UiMessage uiMessage){
        if(!TextUtils.isEmpty(uiMessage.getTranslateString()))
            return uiMessage.getTranslateString();

        ExtraModel extraModel = MessageExtraUtils.fromJson(uiMessage.getMessage().getExtra());
        if(extraModel == null)
            return "";

        String translateText = extraModel.getTranslateContent();
        if(!extraModel.isShowTranslateContent() || TextUtils.isEmpty(translateText))
            return "";
        uiMessage.setTranslateString(translateText);
        return translateText;
    }
}
