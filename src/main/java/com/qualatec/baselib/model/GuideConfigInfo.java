/*
 * Carries guide screen configuration: slide images, login text, and a phone permission flag read
 * from JSON. It also keeps a local counter that callers bump with increment. isResourceReady
 * reports readiness once that counter equals the number of slide images. Apart from this counter
 * and the fixed "popup" check, the fields are plain mutable data.
 */
package com.qualatec.baselib.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class GuideConfigInfo {
    @SerializedName("slideImage")
    private SlideImageBean slideImage;
    @SerializedName("loginText")
    private LoginTextBean loginText;
    /**
     * Compared against PHONE_RIGHT_FORCE to decide whether phone permission must be requested.
     */
    private String phoneGrant;
    /**
     * An AtomicInteger, so increment can be called from several threads without losing counts.
     * Nothing in this class resets it.
     */
    private AtomicInteger mReadyCount = new AtomicInteger();

    /**
     * Each call adds exactly one. isResourceReady needs the total to reach exactly the slide image
     * count.
     */
    public void increment() {
        mReadyCount.incrementAndGet();
    }

    /**
     * True only for an exact, case-sensitive match with "popup". A null or any other value gives
     * false.
     */
    public boolean isForceAskForPhonePermission() {
        return PHONE_RIGHT_FORCE.equals(phoneGrant);
    }

    /**
     * Needs a non-null slide image block with a non-empty image list, and an exact count match.
     * With 3 images, 3 increments give true, 2 give false, and 4 also give false because the test
     * is equality, not at least.
     */
    public boolean isResourceReady() {
        return (getSlideImage() != null && SlideImageBean.listImages(getSlideImage()) != null && SlideImageBean.listImages(getSlideImage()).size() != 0)
                && (mReadyCount.get() == SlideImageBean.listImages(getSlideImage()).size());
    }

    public LoginTextBean getLoginText() {
        return loginText;
    }

    public String getPhoneGrant() {
        return phoneGrant;
    }

    public SlideImageBean getSlideImage() {
        return slideImage;
    }

    public void setLoginText(LoginTextBean loginText) {
        this.loginText = loginText;
    }

    public void setPhoneGrant(String phoneGrant) {
        this.phoneGrant = phoneGrant;
    }

    public void setSlideImage(SlideImageBean slideImage) {
        this.slideImage = slideImage;
    }

    public static class SlideImageBean {
        private Boolean fullScreen;
        private List<ImagesBean> images;
        private String plan;

        /**
         * A static accessor returning the raw list. It dereferences bean directly, so the bean
         * must not be null. isResourceReady checks getSlideImage first for that reason.
         */
        public static List listImages(SlideImageBean bean) {
            return bean.images;
        }

        public Boolean getFullScreen() {
            return fullScreen;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public String getPlan() {
            return plan;
        }

        public void setFullScreen(Boolean fullScreen) {
            this.fullScreen = fullScreen;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public void setPlan(String plan) {
            this.plan = plan;
        }

        public static class ImagesBean {
            private String image;
            private String text;

            public String getImage() {
                return image;
            }

            public String getText() {
                return text;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }

    public static class LoginTextBean {
        private String plan;
        private String text;

        public String getPlan() {
            return plan;
        }

        public String getText() {
            return text;
        }

        public void setPlan(String plan) {
            this.plan = plan;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * The exact phoneGrant value that isForceAskForPhonePermission treats as forcing the phone
     * permission request.
     */
    public static final String PHONE_RIGHT_FORCE = "popup";
}
