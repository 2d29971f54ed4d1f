/*
 * Gson target holding one string for each of ten language keys (ENG, BIL, HIN, SAN, MAR, GUJ, BEN,
 * KAN, ODI and TEL), each exposed through a getter and setter. It builds no lookup map, so callers
 * choose a language by calling the matching getter.
 */
package com.app.EdugorillaTest1.Modals.InstructionModal;

import com.google.gson.annotations.SerializedName;

public class Ins1 {

    /**
     * No field here has an initializer, so any key absent from the JSON leaves its field null, and
     * its getter returns null.
     */
    @SerializedName("ENG")
    public String eNG;
    @SerializedName("BIL")
    public String bIL;

    @SerializedName("HIN")
    public String hIN;
    @SerializedName("SAN")
    public String sAN;
    @SerializedName("MAR")
    public String mAR;
    @SerializedName("GUJ")
    public String gUJ;
    @SerializedName("BEN")
    public String bEN;

    public String getBEN() {
        return bEN;
    }

    @SerializedName("KAN")
    public String kAN;
    @SerializedName("ODI")
    public String oDI;
    @SerializedName("TEL")
    public String tEL;

    public String getENG() {
        return eNG;
    }

    public String getBIL() {
        return bIL;
    }

    public String getHIN() {
        return hIN;
    }

    public String getSAN() {
        return sAN;
    }

    public String getMAR() {
        return mAR;
    }

    public String getGUJ() {
        return gUJ;
    }

    public String getKAN() {
        return kAN;
    }

    public String getODI() {
        return oDI;
    }

    public String getTEL() {
        return tEL;
    }

    /**
     * Setters only assign the field; nothing checks for null or empty strings.
     */
    public void setENG(String eNG) {
        this.eNG = eNG;
    }

    public void setBIL(String bIL) {
        this.bIL = bIL;
    }

    public void setHIN(String hIN) {
        this.hIN = hIN;
    }

    public void setBEN(String bEN) {
        this.bEN = bEN;
    }

    public void setSAN(String sAN) {
        this.sAN = sAN;
    }

    public void setMAR(String mAR) {
        this.mAR = mAR;
    }

    public void setGUJ(String gUJ) {
        this.gUJ = gUJ;
    }

    public void setKAN(String kAN) {
        this.kAN = kAN;
    }

    public void setODI(String oDI) {
        this.oDI = oDI;
    }

    public void setTEL(String tEL) {
        this.tEL = tEL;
    }

}
