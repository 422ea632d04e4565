/*
 * Converts message expansion data between maps and a JSON layout. In it, each key maps to an
 * object holding the value under "v" and, where kept, a timestamp under "ts". The parsers read
 * each entry back as its own JSON object and take "v" and "ts" with defaults of "" and 0. On a
 * parse error they log it and return the entries read so far. mergeJson and the two remove methods
 * return two-element lists: the resulting data first, then what changed.
 */
package app.util;

import android.text.TextUtils;

import io.rong.imlib.model.MessageExpansion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 输入输出为 HashMap<String, String>的时间戳 json 格式化/解析类
 */
public class ExpansionJson {

    public static String toJsonWithTimestamps(HashMap<String, MessageExpansion> map) {
        // A null or empty map gives "", not "{}".
        if (map == null || map.isEmpty()) {
            return "";
        }

        JSONObject result = new JSONObject();
        for (Map.Entry<String, MessageExpansion> entry : map.entrySet()) {
            try {
                JSONObject tempData = new JSONObject();
                tempData.put("v", entry.getValue().getValue());
                tempData.put("ts", entry.getValue().getTs());
                result.put(entry.getKey().toString(), tempData);
            } catch (JSONException e) {
                Logger2.debug("JSONUtils", "exMapToJson " + e.toString());
                // One failing entry discards the whole result, not just that entry.
                return "";
            }
        }

        return result.toString();
    }

    public static HashMap<String,  String> fromJsonToStringMap(String json) {
        HashMap<String,  String> map = new HashMap<>();
        if (TextUtils.isEmpty(json)) {
            return map;
        }
        try {
            JSONObject jsonObj = new JSONObject(json);
            Iterator<String> iterator = jsonObj.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object object = jsonObj.get(key);
                // Converting through toString and reparsing means a value that is not a JSON
                // object throws. That stops the loop, and the map returns with only the keys read
                // before it.
                JSONObject tempJsonObj = new JSONObject(object.toString());
                String valueStr = tempJsonObj.optString("v").toString();
                map.put(key, valueStr);
            }
        } catch (JSONException e) {
            Logger2.debug("JSONUtils", "expansionExJSONToMap " + e.toString());
        }
        return map;
    }

    public static HashMap<String, String> toStringMap(Map<String, MessageExpansion> map) {
        HashMap<String, String> result = new HashMap<>();

        // Unlike the JSON parsers, this returns null rather than an empty map for null or empty
        // input.
        if (map == null || map.size() == 0) {
            return null;
        }

        for (HashMap.Entry<String, MessageExpansion> entry : map.entrySet()) {
            result.put(entry.getKey().toString(), entry.getValue().getValue());
        }

        return result;
    }

    public static String toJsonString(Map<String, String> map) {
        JSONObject jsonObj = new JSONObject();
        if (map == null || map.size() == 0) {
            return "";
        }
        // Only "v" is written, so a later fromJsonToExpansionMap reads ts as 0. An entry that
        // fails is skipped while the rest are kept.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            try {
                JSONObject expansionJSon = new JSONObject();
                expansionJSon.put("v", entry.getValue());
                jsonObj.put(entry.getKey(), expansionJSon);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObj.toString();
    }

    public static HashMap<String, MessageExpansion> fromJsonToExpansionMap(String json) {
        HashMap<String, MessageExpansion> map = new HashMap<>();
        if (TextUtils.isEmpty(json)) {
            return map;
        }
        try {
            JSONObject jsonObj = new JSONObject(json);
            Iterator<String> iterable = jsonObj.keys();
            while (iterable.hasNext()) {
                String key = iterable.next();
                Object object = jsonObj.get(key);
                JSONObject tempJsonObj = new JSONObject(object.toString());
                String valueStr = tempJsonObj.optString("v");
                // A missing or non-numeric "ts" reads as 0, which loses every timestamp comparison
                // in mergeJson.
                long ts = tempJsonObj.optLong("ts");
                map.put(key, new MessageExpansion(valueStr, ts));
            }
        } catch (JSONException e) {
            Logger2.debug("JSONUtils", "jsonToExpansionEx " + e.toString());
        }
        return map;
    }

    /**
     * Every entry gets the same timestamp. For example, {a=1} with ts 7 becomes
     * {"a":{"v":"1","ts":7}}.
     */
    public static String combineWithTimestamp(Map<String, String> map, long ts) {
        JSONObject jsonObj = new JSONObject();

        if (map == null || map.size() == 0) {
            return "";
        }

        for (Map.Entry entry : map.entrySet()) {
            JSONObject tempData = new JSONObject();
            try {
                tempData.put("v", entry.getValue());
                tempData.put("ts", ts);
                jsonObj.put(entry.getKey().toString(), tempData);
            } catch (JSONException e) {
                Logger2.debug("JSONUtils", "mapTsCombineJson " + entry.toString());
            }
        }

        return jsonObj.toString();
    }

    /**
     * @param existTemp 数据库取出的数据
     * @param batchTemp 待插入的map合并为JSON
     * @return List<String> 第一个元素合并之后的 JSON，第二个元素为 change_EX
     */
    public static List<String> mergeJson(String existTemp, String batchTemp){
        List<String> res = new ArrayList<>();
        JSONObject existTempJson;
        JSONObject batchTempJson;

        try {
            //DB 内未存任何 value
            if (TextUtils.isEmpty(existTemp)) {
                // Nothing is stored yet, so the batch is taken whole and the change string is
                // empty.
                res.add(batchTemp);
                res.add("");
                return res;
            }

            //batchTemp 为空时改变 Ex，不改变 DB 内 Ex
            if (TextUtils.isEmpty(batchTemp)) {
                // With an empty batch, the stored data is returned as both the merge result and
                // the change.
                res.add(existTemp);
                res.add(existTemp);
                return res;
            }

            existTempJson = new JSONObject(existTemp);
            batchTempJson = new JSONObject(batchTemp);

            JSONObject change_EX = new JSONObject();

            Iterator<String> iterator = existTempJson.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object existVStr = existTempJson.get(key);
                /* batchTemp 中也存在该 key 时比较时间戳：
                 * DB 数据时间戳 > batchTemp 时间戳：以 DB 数据为准，且改变Ex
                 * 否则保留 batchTemp 的数据
                 * batchTemp 中不存在该 key 时直接添加
                 */
                if (batchTempJson.has(key)) {
                    Object batchVStr = batchTempJson.get(key);
                    JSONObject existVJSON = new JSONObject(existVStr.toString());
                    JSONObject batchVJSON = new JSONObject(batchVStr.toString());
                    // Only a strictly newer stored entry wins; on equal timestamps the batch entry
                    // stays. For example, stored {"a":{"v":"1","ts":5}} against batch
                    // {"a":{"v":"2","ts":3}} keeps v 1 and records a in the change.
                    if (existVJSON.optLong("ts") > batchVJSON.optLong("ts")) {
                        //回写更改
                        batchTempJson.put(key, existVStr);
                        change_EX.put(key, existVStr);
                    }
                } else {
                    // 写入 DB，且改变Ex
                    batchTempJson.put(key, existVStr);
                    change_EX.put(key, existVStr);
                }
            }
            res.add(batchTempJson.toString());
            res.add(change_EX.toString());
        } catch (JSONException e) {
            Logger2.debug("JSONUtils", "mergeJson " + e.toString());
            // Malformed JSON in either input gives null, not a list, so callers must check for it.
            return null;
        }
        return res;
    }

    /**
     * @param needDeleteKeys 需要删除的 key 数组
     * @param existMap 已有数据
     * @return 第一个元素为删除之后的 map，第二个元素为被删除的 key
     */
    public static List<Object> removeKeys(List<String> needDeleteKeys, HashMap<String, MessageExpansion> existMap) {
        List<Object> res = new ArrayList<>();
        List<String> removeAllkeys = new ArrayList<>();
        // No keys given means delete everything. The caller's map is cleared in place, and all its
        // former keys are returned as removed.
        if (needDeleteKeys == null || needDeleteKeys.size() == 0) {
            if (existMap != null) {
                removeAllkeys.addAll(existMap.keySet());
                existMap.clear();
            }
            res.add(existMap);
            res.add(removeAllkeys);
            return res;
        }
        for (String key : needDeleteKeys) {
            if (existMap == null) {
                break;
            }
            // Only keys present are reported, so a repeated or unknown key is not listed twice or
            // listed falsely.
            if (existMap.containsKey(key)) {
                removeAllkeys.add(key);
            }
            existMap.remove(key);
        }
        res.add(existMap);
        res.add(removeAllkeys);

        return res;
    }

    public static List<Object> removeExpiredKeys(long requestTimestamp, List<String> needDeleteKeys, HashMap<String, MessageExpansion> existMap) {
        List<Object> res = new ArrayList<>();
        List<String> expiredKeys = new ArrayList<>();
        if (needDeleteKeys == null || needDeleteKeys.size() == 0) {
            if (existMap != null) {
                Iterator<Map.Entry<String, MessageExpansion>> it = existMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, MessageExpansion> entry = it.next();
                    MessageExpansion existTemp = entry.getValue();
                    // An entry expires only when its ts is strictly older: with a request at 100,
                    // ts 99 is removed and ts 100 stays. Null values are never removed.
                    if (existTemp != null && requestTimestamp > existTemp.getTs()) {
                        expiredKeys.add(entry.getKey());
                    }
                }
                // Keys are removed after the loop, because removing from the map while iterating
                // its entry set would throw ConcurrentModificationException.
                for (String key : expiredKeys) {
                    existMap.remove(key);
                }
            }
            res.add(existMap);
            res.add(expiredKeys);
            return res;
        }
        for (String key : needDeleteKeys) {
            if (existMap == null) {
                break;
            }
            MessageExpansion existTemp = existMap.get(key);
            // Listed keys that are absent or not older than the request stay, and they are not
            // reported.
            if (existTemp != null && requestTimestamp > existTemp.getTs()) {
                existMap.remove(key);
                expiredKeys.add(key);
            }
        }
        res.add(existMap);
        res.add(expiredKeys);

        return res;
    }
}
