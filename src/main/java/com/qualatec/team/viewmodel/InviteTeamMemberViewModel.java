package com.qualatec.team.viewmodel;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.baselib.org.net.request.TeamMemberJoinRequestEntity;
import com.qualatec.baselib.common.Status;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import app.org.OrgRepository;
import app.util5.TaskExecutor;

/**
 * Data behind the team invite screens (InviteTeamMembersActivity, CreateTeamSuccessActivity): the
 * org's invite code / QR link, the QR bitmap drawn from that link, the member ids (already in the
 * team) and inviting picked contacts.
 */
public class InviteTeamMemberViewModel extends AndroidViewModel {

    private final OrgRepository orgRepository = new OrgRepository();
    private final MediatorLiveData<Resource<OrgInfoEntity>> orgInfoEntity = new MediatorLiveData<>();
    private final MutableLiveData<Resource<Bitmap>> teamQrCodeBitmap = new MutableLiveData<>();
    private LiveData<Resource<OrgInfoEntity>> inviteSource;

    public InviteTeamMemberViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Resource<OrgInfoEntity>> getOrgInfoEntity() {
        return orgInfoEntity;
    }

    public LiveData<Resource<Bitmap>> getTeamQrCodeBitmap() {
        return teamQrCodeBitmap;
    }

    /**
     * Loads orgCode's invite code and QR link into getOrgInfoEntity(). isRefresh asks the server
     * for a new code (the old one stops working).
     */
    public void getTeamInviteCodeAndQrCode(String orgCode, boolean isRefresh) {
        if (inviteSource != null) {
            orgInfoEntity.removeSource(inviteSource);
        }
        inviteSource = orgRepository.fetchInviteCode(orgCode, isRefresh);
        orgInfoEntity.addSource(inviteSource, orgInfoEntity::setValue);
    }

    /**
     * Draws the QR code of the invite link at width x height px (the image view's declared size;
     * 0 or less falls back to 600) into getTeamQrCodeBitmap(), off the main thread.
     */
    public void requestOrgQRCode(String qrCodeUri, int width, int height) {
        if (TextUtils.isEmpty(qrCodeUri)) {
            return;
        }
        final int w = width > 0 ? width : 600;
        final int h = height > 0 ? height : 600;
        teamQrCodeBitmap.setValue(Resource.loading(null));
        TaskExecutor.getInstance().runOnBackground(() -> {
            try {
                Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
                hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                hints.put(EncodeHintType.MARGIN, 1);
                BitMatrix matrix = new QRCodeWriter().encode(qrCodeUri, BarcodeFormat.QR_CODE, w, h, hints);
                int[] pixels = new int[w * h];
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
                teamQrCodeBitmap.postValue(Resource.success(bitmap));
            } catch (Exception e) {
                teamQrCodeBitmap.postValue(Resource.error(-1, e.getMessage(), null));
            }
        });
    }

    /**
     * Ids of the users already in orgCode, so the contact picker can mark them.
     */
    public LiveData<List<String>> getOrgMemberIdList(String orgCode) {
        LiveData<List<String>> ids = orgRepository.observeMemberOrgCodes(orgCode);
        return ids != null ? ids : new MutableLiveData<>();
    }

    public LiveData<Resource<Result<Void>>> inviteMembersJoinTeam(String orgCode, List<TeamMemberJoinRequestEntity> members) {
        return orgRepository.addTeamMembers(orgCode, members);
    }
}
