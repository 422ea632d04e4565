package com.qualatec.im.qrcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Pairs a QRCodeType with an untyped payload. Each typed getter does an instanceof check and
 * returns null on a mismatch instead of throwing, so any getter may be called on any result. The
 * type field is not consulted by the getters; the String payloads of DRIVE_DOC and OTHER are
 * reachable only through getResult.
 */
public class QRCodeResult {
    @NonNull
    private final QRCodeType type;
    @Nullable
    private final Object result;

    public QRCodeResult(@NonNull QRCodeType type, @Nullable Object result) {
        this.type = type;
        this.result = result;
    }

    @Nullable
    public QRGroupInfo getGroupInfoResult(){
        if(result instanceof QRGroupInfo){
            return ((QRGroupInfo) result);
        }
        return null;
    }

    @Nullable
    public QROfficialAccountInfo getOfficialAccountInfoResult(){
        if(result instanceof QROfficialAccountInfo){
            return ((QROfficialAccountInfo) result);
        }
        return null;
    }

    @Nullable
    public QRPersonalProfileInfo getPersonalProfileInfo(){
        if(result instanceof QRPersonalProfileInfo){
            return ((QRPersonalProfileInfo) result);
        }
        return null;
    }

    @Nullable
    public QRLoginInfo getLoginInfoResult(){
        if(result instanceof QRLoginInfo){
            return ((QRLoginInfo) result);
        }
        return null;
    }

    @Nullable
    public Object getResult() {
        return result;
    }


    @NonNull
    public QRCodeType getType() {
        return type;
    }
}
