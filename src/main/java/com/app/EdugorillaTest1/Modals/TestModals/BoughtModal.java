/*
 * One bought package shown as a list row. Every field has a matching getter and setter, and the
 * setters overwrite values without any check or parsing. The purchase date, validity and remaining
 * time stay as text, ready to show as given.
 */
package com.app.EdugorillaTest1.Modals.TestModals;

/**
 * One bought package. The package info fields stay null until BoughtAdapter has fetched them.
 */
public class BoughtModal {

    public String name;
    /**
     * An int, unlike package_id, which is a String, so comparing the two needs a conversion.
     */
    public int id;
    public boolean valid;
    /**
     * Read by isIdOpen and set by setIdOpen; like valid, it is false until set.
     */
    public boolean id_open;
    public String purchase_date;
    public String validity;
    /**
     * Held as text, so no countdown is worked out here.
     */
    public String remaining_time;
    public String txn_id;
    public String package_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean isIdOpen() {
        return id_open;
    }

    public void setIdOpen(boolean id_open) {
        this.id_open = id_open;
    }

    public String getPurchaseDate() {
        return purchase_date;
    }

    public void setPurchaseDate(String purchase_date) {
        this.purchase_date = purchase_date;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getRemainingTime() {
        return remaining_time;
    }

    public void setRemainingTime(String remaining_time) {
        this.remaining_time = remaining_time;
    }

    public String getTxnId() {
        return txn_id;
    }

    public void setTxnId(String txn_id) {
        this.txn_id = txn_id;
    }

    public String getPackage_id() {
        return package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }
}
