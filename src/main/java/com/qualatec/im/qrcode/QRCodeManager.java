/*
 * Classifies scanned QR text and renders QR bitmaps. getQRCodeType parses the text as a Uri; a
 * bw-scheme Uri is dispatched on its authority (group, team, login, officialAccount,
 * personalProfile), with typed payloads built from query parameters. Other text that UrlFilter
 * reports as a drive document becomes DRIVE_DOC, and anything unmatched becomes OTHER with the raw
 * text. getGroupQRCode encodes content off the main thread and reports progress through LiveData.
 */
package com.qualatec.im.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.qualatec.baselib.model.Resource;

import app.qrcode.QrCodeDefaults;
import app.qrcode.QrCodeEncoder;

import app.util5.TaskExecutor;
import app.util5.TextUtil;
import app.util5.UrlFilter;

public class QRCodeManager {
    public QRCodeManager(){

    }

    public QRCodeResult getQRCodeType(String content){
        Uri uri = Uri.parse(content);
        // Computed for every input but consulted only in the non-bw branch below.
        String shiMoUrl = UrlFilter.INSTANCE.filterShiMoUrl(content);
        if (uri.getScheme() != null && "bw".equalsIgnoreCase(uri.getScheme())) {
            // bw:// URI
            String authority = uri.getAuthority();
            String path = uri.getPath();
            if (path != null && path.startsWith("/")) {
                path = path.substring(1);
            }
            if ("group".equals(authority)) {// 如果是群组
                // A group or team Uri with any path other than "join" falls through to OTHER with
                // the raw content.
                if ("join".equals(path)) {
                    String groupId = uri.getQueryParameter("g");
                    String shareUserId = uri.getQueryParameter("u");
                    String timestamp = uri.getQueryParameter("ts");
                    String type = uri.getQueryParameter("t");
                    QRGroupInfo qrGroupInfo = new QRGroupInfo();
                    qrGroupInfo.setGroupId(groupId);
                    qrGroupInfo.setSharedUserId(shareUserId);
                    // A missing or non-numeric ts or t falls back to 0; g and u may stay null.
                    qrGroupInfo.setTimestamp(TextUtil.parseLongOrDefault(timestamp, 0));
                    qrGroupInfo.setType(TextUtil.parseIntOrDefault(type, 0));
                    return new QRCodeResult(QRCodeType.GROUP_INFO,qrGroupInfo);
                }
            }else if("team".equals(authority)){//小组
                if("join".equals(path)){
                    // No payload is carried, so getResult returns null for this type.
                    return new QRCodeResult(QRCodeType.TEAM_JOIN,null);
                }
            }else if ("login".equals(authority)) {
                String id = uri.getQueryParameter("id");
                String sk = uri.getQueryParameter("sk");
                String ver = uri.getQueryParameter("ver");
                // An empty, missing or non-numeric ver falls back to the default.
                int version = TextUtil.parseIntOrDefault(ver, QrCodeDefaults.DEFAULT_VERSION);
                QRLoginInfo loginInfo = new QRLoginInfo(id, sk, version);
                return new QRCodeResult(QRCodeType.LOGIN_INFO,loginInfo);
            }else if("officialAccount".equals(authority)){//公众号
                String code = uri.getQueryParameter("id");
                String timeStamp = uri.getQueryParameter("ts");
                // A missing id becomes "" here, as a missing u or ocode does in the personal profile branch below.
                QROfficialAccountInfo accountInfo = new QROfficialAccountInfo(code==null?"":code, TextUtil.parseLongOrDefault(timeStamp,0));
                return new QRCodeResult(QRCodeType.OFFICIAL_ACCOUNT,accountInfo);
            }else if("personalProfile".equals(authority)){//个人资料
                String userId = uri.getQueryParameter("u");
                String oCode = uri.getQueryParameter("ocode");
                String timestamp = uri.getQueryParameter("ts");
                QRPersonalProfileInfo qrPersonalProfileInfo =
                        new QRPersonalProfileInfo(userId==null?"":userId, oCode==null?"":oCode, TextUtil.parseLongOrDefault(timestamp,0));
                return new QRCodeResult(QRCodeType.PERSONAL_PROFILE,qrPersonalProfileInfo);
            }
        }else{
            // Reached only for non-bw input; a bw Uri with an unknown authority skips this check
            // and ends as OTHER.
            if (!TextUtils.isEmpty(shiMoUrl)) {
                return new QRCodeResult(QRCodeType.DRIVE_DOC,shiMoUrl);
            }
        }
        // Example: plain text "hello" returns OTHER with payload "hello".
        return new QRCodeResult(QRCodeType.OTHER,content);
    }


    /**
     * Returns at once in the loading state; the width x height bitmap (the sizes its callers pass)
     * is built on a TaskExecutor thread and posted from there. A null or recycled bitmap posts an error with code -1.
     */
    public LiveData<Resource<Bitmap>> getGroupQRCode(String content, int width, int height){
        MutableLiveData<Resource<Bitmap>> result = new MutableLiveData<>();
        // postValue may be called from any thread; because LiveData keeps only the latest pending
        // post, an observer can miss the loading state if the result is posted before the main
        // thread dispatches it.
        result.postValue(Resource.loading(null));
        TaskExecutor.getInstance().execute(() -> {
            Bitmap qrImages = QrCodeEncoder.createQrCode(content, width, height, Color.BLACK, 1, null);
            if (qrImages != null && !qrImages.isRecycled()) {
                result.postValue(Resource.success(qrImages));
            } else {
                result.postValue(Resource.error(-1, null));
            }
        });
        return result;
    }
}
