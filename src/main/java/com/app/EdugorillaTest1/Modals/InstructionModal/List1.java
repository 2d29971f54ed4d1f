/*
 * Gson target mapping ten language keys to lists of strings, plus getLanguageData, which returns
 * the list for the language code the app selects. Each call rebuilds a sorted map from the ten
 * getters and then looks up the current code in it. The result therefore follows the setting at
 * call time, not at parse time.
 */
package com.app.EdugorillaTest1.Modals.InstructionModal;

import com.app.EdugorillaTest1.Helpers.LocaleHelper;
import com.google.gson.annotations.SerializedName;

import com.app.EdugorillaTest1.Helpers.CoreUtils;

import java.util.TreeMap;

@SuppressWarnings("unused")
public class List1 {

    @SerializedName("ENG")
    public java.util.List<String> eNG = null;
    @SerializedName("HIN")
    public java.util.List<String> hIN = null;
    @SerializedName("TEL")
    public java.util.List<String> tEL = null;
    @SerializedName("BEN")
    public java.util.List<String> bEN = null;
    @SerializedName("SAN")
    public java.util.List<String> sAN = null;
    @SerializedName("MAR")
    public java.util.List<String> mAR = null;
    @SerializedName("GUJ")
    public java.util.List<String> gUJ = null;
    @SerializedName("KAN")
    public java.util.List<String> kAN = null;
    @SerializedName("BIL")
    public java.util.List<String> bIL = null;
    @SerializedName("ODI")
    public java.util.List<String> oDI = null;
    /**
     * Holds the map from the latest getLanguageData call and is null before the first call.
     * Because it is neither transient nor excluded, Gson also treats it as a JSON field named
     * hashData.
     */
    public TreeMap<String, java.util.List<String>> hashData;

    public java.util.List<String> getENG() {
        return eNG;
    }

    public java.util.List<String > getHIN() {
        return hIN;
    }

    public java.util.List<String> getTEL() {
        return tEL;
    }

    public java.util.List<String> getBEN() {
        return bEN;
    }

    public java.util.List<String> getSAN() {
        return sAN;
    }

    public java.util.List<String> getMAR() {
        return mAR;
    }

    public java.util.List<String> getGUJ() {
        return gUJ;
    }

    public java.util.List<String> getKAN() {
        return kAN;
    }

    public java.util.List<String> getBIL() {
        return bIL;
    }

    public java.util.List<String> getODI() {
        return oDI;
    }

    public void setENG(java.util.List<String> eNG) {
        this.eNG = eNG;
    }

    public void setHIN(java.util.List<String> hIN) {
        this.hIN = hIN;
    }

    public void setTEL(java.util.List<String> tEL) {
        this.tEL = tEL;
    }

    public void setBEN(java.util.List<String> bEN) {
        this.bEN = bEN;
    }

    public void setSAN(java.util.List<String> sAN) {
        this.sAN = sAN;
    }

    public void setMAR(java.util.List<String> mAR) {
        this.mAR = mAR;
    }

    public void setGUJ(java.util.List<String> gUJ) {
        this.gUJ = gUJ;
    }

    public void setKAN(java.util.List<String> kAN) {
        this.kAN = kAN;
    }

    public void setBIL(java.util.List<String> bIL) {
        this.bIL = bIL;
    }

    public void setODI(java.util.List<String> oDI) {
        this.oDI = oDI;
    }

    /**
     * ENG, GUJ, HIN and KAN are stored under en, gu, hi and kn, and the other six under their JSON
     * key. The code comes from LocaleHelper.getLangCode applied to CoreUtils.getInt with key
     * lang_default and 1. For example, a code of gu returns the GUJ list, while a code matching no
     * key, or a language absent from the JSON, returns null.
     */
    public java.util.List<String> getLanguageData() {
        String selLang;
        hashData = new TreeMap<>();
        hashData.put("BEN",getBEN());
        hashData.put("BIL",getBIL());
        hashData.put("en",getENG());
        hashData.put("gu",getGUJ());
        hashData.put("hi",getHIN());
        hashData.put("kn",getKAN());
        hashData.put("MAR",getMAR());
        hashData.put("ODI",getODI());
        hashData.put("SAN",getSAN());
        hashData.put("TEL",getTEL());

        selLang = LocaleHelper.getLangCode(CoreUtils.getInt("lang_default", 1));
        return hashData.get(selLang);
    }

}
