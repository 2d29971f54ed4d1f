/*
 * Carries the payment request that the start-payment call returns. It holds the contact fields,
 * amount, product text, both return URLs, key, hash and transaction id. Every field is public and
 * has only a setter, so code that reads the request takes the fields directly.
 */
package com.app.EdugorillaTest1.Modals;

/**
 * The PayU request fields that StartPayment answers with.
 */
public class PaymentRequestModal {

    public String phone;
    public String service_provider;
    public String payu_gateway_url;
    /**
     * The only numeric field. As a double it keeps a fraction, so 499.5 stays 499.5 rather than
     * becoming 499.
     */
    public double amount;
    public String email;
    public String product_info;
    public String surl;
    public String firstname;
    /**
     * Stored exactly as given; nothing here computes or checks it against the other fields.
     */
    public String hash;
    public String key;
    public String furl;
    public String txnid;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setService_provider(String service_provider) {
        this.service_provider = service_provider;
    }

    public void setPayu_gateway_url(String payu_gateway_url) {
        this.payu_gateway_url = payu_gateway_url;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setProduct_info(String product_info) {
        this.product_info = product_info;
    }

    public void setSurl(String surl) {
        this.surl = surl;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setFurl(String furl) {
        this.furl = furl;
    }

    public void setTxnid(String txnid) {
        this.txnid = txnid;
    }
}
