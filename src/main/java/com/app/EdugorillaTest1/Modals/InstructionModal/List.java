/*
 * Gson target mapping ten language keys to lists of untyped elements. Because the element type is
 * Object, Gson fills each list with whatever JSON values appear, such as strings, numbers or
 * nested objects, without converting them to one type. The class name shadows java.util.List
 * within this package, which is why every list type here is written fully qualified.
 */
package com.app.EdugorillaTest1.Modals.InstructionModal;

import com.google.gson.annotations.SerializedName;

public class List {

    /**
     * The explicit null initializers match Gson's behaviour: a key missing from the input leaves
     * its list null, not empty, so callers must check before iterating.
     */
    @SerializedName("ENG")
    public java.util.List<Object> eNG = null;
    @SerializedName("HIN")
    public java.util.List<Object> hIN = null;
    @SerializedName("TEL")
    public java.util.List<Object> tEL = null;
    @SerializedName("BEN")
    public java.util.List<Object> bEN = null;
    @SerializedName("SAN")
    public java.util.List<Object> sAN = null;
    @SerializedName("MAR")
    public java.util.List<Object> mAR = null;
    @SerializedName("GUJ")
    public java.util.List<Object> gUJ = null;
    @SerializedName("KAN")
    public java.util.List<Object> kAN = null;
    @SerializedName("BIL")
    public java.util.List<Object> bIL = null;
    @SerializedName("ODI")
    public java.util.List<Object> oDI = null;

    /**
     * Getters hand back the stored list itself, so changes a caller makes to it are seen by this
     * object.
     */
    public java.util.List<Object> getENG() {
        return eNG;
    }

    public java.util.List<Object> getHIN() {
        return hIN;
    }

    public java.util.List<Object> getTEL() {
        return tEL;
    }

    public java.util.List<Object> getBEN() {
        return bEN;
    }

    public java.util.List<Object> getSAN() {
        return sAN;
    }

    public java.util.List<Object> getMAR() {
        return mAR;
    }

    public java.util.List<Object> getGUJ() {
        return gUJ;
    }

    public java.util.List<Object> getKAN() {
        return kAN;
    }

    public java.util.List<Object> getBIL() {
        return bIL;
    }

    public java.util.List<Object> getODI() {
        return oDI;
    }

    public void setENG(java.util.List<Object> eNG) {
        this.eNG = eNG;
    }

    public void setHIN(java.util.List<Object> hIN) {
        this.hIN = hIN;
    }

    public void setTEL(java.util.List<Object> tEL) {
        this.tEL = tEL;
    }

    public void setBEN(java.util.List<Object> bEN) {
        this.bEN = bEN;
    }

    public void setSAN(java.util.List<Object> sAN) {
        this.sAN = sAN;
    }

    public void setMAR(java.util.List<Object> mAR) {
        this.mAR = mAR;
    }

    public void setGUJ(java.util.List<Object> gUJ) {
        this.gUJ = gUJ;
    }

    public void setKAN(java.util.List<Object> kAN) {
        this.kAN = kAN;
    }

    public void setBIL(java.util.List<Object> bIL) {
        this.bIL = bIL;
    }

    public void setODI(java.util.List<Object> oDI) {
        this.oDI = oDI;
    }

}
