package com.qualatec.im.profile.viewmodel;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.imkit.task.MessageSender;
import com.qualatec.protocol.stream.UploadMediaType;

import upload.MediaUploader;

/**
 * Sets the current user's portrait: uploads the picked picture, then saves the returned URL as
 * the profile's portrait. The result carries that URL once both steps succeed.
 */
public class ProfilePhotoViewModel extends AndroidViewModel {
    private final MediaUploader uploader = new MediaUploader();
    private final MessageSender userTask;

    public ProfilePhotoViewModel(@NonNull Application application) {
        super(application);
        userTask = new MessageSender(application);
    }

    public LiveData<Resource<String>> setPortrait(Uri uri, UploadMediaType mediaType) {
        final MediatorLiveData<Resource<String>> result = new MediatorLiveData<>();
        result.setValue(Resource.loading(null));
        final LiveData<Resource<String>> upload = uploader.upload(uri, mediaType);
        result.addSource(upload, uploadResource -> {
            if (uploadResource == null || uploadResource.status == Status.LOADING) {
                return;
            }
            result.removeSource(upload);
            if (uploadResource.status != Status.SUCCESS) {
                result.setValue(Resource.error(uploadResource.code, uploadResource.message, null));
                return;
            }
            final String url = uploadResource.data;
            final LiveData<Resource<ProfileInfo>> edit = userTask.editProfile(
                    UserCacheInfoManager.getInstance().getDefaultOrgCode(), null, url);
            result.addSource(edit, editResource -> {
                if (editResource == null || editResource.status == Status.LOADING) {
                    return;
                }
                result.removeSource(edit);
                if (editResource.status == Status.SUCCESS) {
                    result.setValue(Resource.success(url));
                } else {
                    result.setValue(Resource.error(editResource.code, editResource.message, null));
                }
            });
        });
        return result;
    }
}
