package com.app.EdugorillaTest1.Modals;

/**
 * One offer banner. offer_type 1 opens target_url; any other type opens the cart with
 * coupan_code and package_id. image_url is relative to BASE_URL and may be null.
 */
public class Offer_Pack_Details {

    public String image_url;
    public int offer_type;
    public String target_url;
    public String coupan_code;
    /**
     * This is text, unlike the int package_id in SliderModal, so convert one when comparing the
     * two.
     */
    public String package_id;

    public String getImage_url() {
        return image_url;
    }

    public int getOffer_type() {
        return offer_type;
    }

    public String getTarget_url() {
        return target_url;
    }

    public String getCoupan_code() {
        return coupan_code;
    }

    public String getPackageId() {
        return package_id;
    }
}
