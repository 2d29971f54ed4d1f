package com.app.EdugorillaTest1.Modals;

/**
 * One home slider banner. offer_type 1 opens target_url; other types open the cart. An id of 0
 * means absent.
 */
public class SliderModal {

    public int offer_type;
    public String target_url;
    public String coupan_code;
    /**
     * This is an int, so unlike the String package_id of Offer_Pack_Details it can never be null;
     * check for 0 instead.
     */
    public int package_id;
    public int book_id;
    public int pi_id;
    public String image_url;

    public int getOffer_type() {
        return offer_type;
    }

    public String getTarget_url() {
        return target_url;
    }

    public String getCoupan_code() {
        return coupan_code;
    }

    public int getPackageId() {
        return package_id;
    }

    public int getBookId() {
        return book_id;
    }

    public int getPiId() {
        return pi_id;
    }

    public String getImage_url() {
        return image_url;
    }
}
