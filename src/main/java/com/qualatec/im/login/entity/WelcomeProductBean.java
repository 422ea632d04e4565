/*
 * Carries one product's description and its image, given either as a drawable resource id or as an
 * image string. The adapter uses the id when it is above 0, so beans built from a string keep id 0
 * and load the string.
 */
package com.qualatec.im.login.entity;

public class WelcomeProductBean {
    private String mProductDescription;
    private int mProductImageRes;

    /**
     * Set only through the constructor; there is no setter.
     */
    private String mProductImage;

    public WelcomeProductBean() {

    }

    public WelcomeProductBean(String productDescription, int productImageRes) {
        mProductDescription = productDescription;
        mProductImageRes = productImageRes;
    }

    public WelcomeProductBean(String productDescription, String productImageUrl) {
        mProductDescription = productDescription;
        mProductImage = productImageUrl;
    }

    public String getProductDescription() {
        return mProductDescription;
    }

    public String getProductImage() {
        return mProductImage;
    }

    public int getProductImageRes() {
        return mProductImageRes;
    }

    public void setProductDescription(String productDescription) {
        mProductDescription = productDescription;
    }

    public void setProductImageRes(int productImageRes) {
        mProductImageRes = productImageRes;
    }
}
