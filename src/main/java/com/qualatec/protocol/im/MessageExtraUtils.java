/*
 * Reads and writes the JSON kept in a MessageContent's extra string as an ExtraModel, through
 * GsonUtils. deserializeExtraModel always yields a model, while fromJson may yield null.
 * attachConversationTitle chains deserialize, edit and serialize to store a name only where none
 * exists.
 */
package com.qualatec.protocol.im;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.protocol.model.ExtraModel;
import com.google.gson.JsonSyntaxException;

import io.rong.imlib.model.MessageContent;

import app.util.GsonUtils;

public class MessageExtraUtils {

    public static void attachConversationTitle(MessageContent messageContent, String conversationTitle) {
        if (messageContent == null) {
            return;
        }
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(messageContent.getExtra());
        // An existing name is kept and the extra is left untouched; otherwise a null title is
        // stored as an empty string.
        if (TextUtils.isEmpty(extraModel.getName())) {
            if (conversationTitle == null) {
                conversationTitle = "";
            }
            extraModel.setName(conversationTitle);
            messageContent.setExtra(MessageExtraUtils.serializeExtraModel(extraModel));
        }
    }

    public static @NonNull
    ExtraModel deserializeExtraModel(String source) {
        if (TextUtils.isEmpty(source)) {
            return new ExtraModel();
        }
        ExtraModel extraModel = null;
        try {
            extraModel = GsonUtils.fromJson(source, ExtraModel.class);
        } catch (JsonSyntaxException e) {
            Logger.get().e("MessageExtraUtils", "deserializeExtraModel: " + e.getMessage());
        }
        // Covers both a syntax error and a parse result of null, so callers can use the result
        // without a null check.
        if (extraModel == null) {
            return new ExtraModel();
        }
        return extraModel;
    }

    @Nullable
    public static ExtraModel fromJson(String json) {
        // Only JsonSyntaxException is caught; other parse failures reach the caller.
        try {
            return GsonUtils.fromJson(json, ExtraModel.class);
        } catch (JsonSyntaxException e) {
            Logger.get().e("MessageExtraUtils", "deserializeExtraModel: " + e.getMessage());
        }
        return null;
    }

    public static @NonNull
    String serializeExtraModel(ExtraModel extraModel) {
        // A null model serializes to an empty string rather than to JSON null.
        if (extraModel == null) {
            return "";
        }
        return GsonUtils.toJson(extraModel);
    }
}
