/*
 * Shows a Resource's message as a toast on the avatar observer's activity. AvatarUploadObserver
 * passes one to dismissLoadingDialog for both success and failure results.
 */
package com.qualatec.im.group.ui;

import com.qualatec.baselib.model.Resource;

public class ShowUploadMessageRunnable implements Runnable {

    public final AvatarUploadObserver observer;

    public final Resource resource;

    public ShowUploadMessageRunnable(AvatarUploadObserver avatarUploadObserver, Resource resource) {

        observer = avatarUploadObserver;
        this.resource = resource;
    }

    @Override
    public void run() {
        observer.activity.showToast(resource.message);
    }

}
