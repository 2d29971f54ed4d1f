/*
 * Holds one text in up to ten languages, each read by Gson from the JSON key named in its
 * SerializedName annotation and exposed through plain getters and setters. hashData() gathers the
 * ten values into a sorted map keyed by language code, so a caller can look up the text for a
 * chosen code instead of calling a specific getter.
 */
package com.app.EdugorillaTest1.Modals.InstructionModal;

import com.google.gson.annotations.SerializedName;

import java.util.TreeMap;

@SuppressWarnings("unused")
public class Heading {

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
    @SerializedName("KAN")

    public String kAN;
    @SerializedName("ODI")

    public String oDI;
    @SerializedName("TEL")

    public String tEL;
    /**
     * Filled only by hashData(); it stays null until that method runs, and each call replaces it
     * with a new map.
     */
    public TreeMap<String, String> hashData;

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

    public String getBEN() {
        return bEN;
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

    public void setENG(String eNG) {
        this.eNG = eNG;
    }

    public void setBIL(String bIL) {
        this.bIL = bIL;
    }

    public void setHIN(String hIN) {
        this.hIN = hIN;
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

    public void setBEN(String bEN) {
        this.bEN = bEN;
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

    /**
     * ENG and HIN are stored under the keys en and hi, and the other eight under their JSON key,
     * so a lookup with ENG returns null. A language missing from the JSON maps to a null value,
     * which TreeMap accepts. Maps returned by earlier calls are left untouched because a new one
     * is built each time.
     */
    public TreeMap<String, String> hashData(){
        hashData = new TreeMap<>();
        hashData.put("BEN",getBEN());
        hashData.put("BIL",getBIL());
        hashData.put("en",getENG());
        hashData.put("GUJ",getGUJ());
        hashData.put("hi",getHIN());
        hashData.put("KAN",getKAN());
        hashData.put("MAR",getMAR());
        hashData.put("ODI",getODI());
        hashData.put("SAN",getSAN());
        hashData.put("TEL",getTEL());

        return hashData;
    }

}
