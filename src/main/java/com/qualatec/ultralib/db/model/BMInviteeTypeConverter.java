/*
 * Room converter pair that serializes an invitee list to a string column through GsonUtils and
 * parses it back into a typed list.
 */
package com.qualatec.ultralib.db.model;

import androidx.room.TypeConverter;

import app.util.GsonUtils;

import com.qualatec.ultralib.model.BMInvitee;
import com.google.common.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class BMInviteeTypeConverter {

    @TypeConverter
    public String objList2String(List<BMInvitee> objList) {
        return GsonUtils.toJson(objList);
    }

    @TypeConverter
    public List<BMInvitee> string2ObjList(String json) {
        // A NULL column yields Collections.emptyList(), which is immutable, so callers get a list
        // they can iterate but must not add to.
        if (json == null ){
            return Collections.emptyList();
        }
        // The anonymous TypeToken subclass captures the full generic type List<BMInvitee>, which a
        // plain class literal cannot express because of erasure.
        Type type = new TypeToken<List<BMInvitee>>() {}.getType();
        return GsonUtils.fromJsonType(json, type);
    }
}
