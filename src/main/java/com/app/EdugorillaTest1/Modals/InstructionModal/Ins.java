/*
 * Gson target holding an English and a Hindi string, read from the JSON keys ENG and HIN; either
 * stays null when its key is absent.
 */
package com.app.EdugorillaTest1.Modals.InstructionModal;

import com.google.gson.annotations.SerializedName;

public class Ins {

    @SerializedName("ENG")
    public String eNG;
    @SerializedName("HIN")
    public String hIN;

    public String getENG() {
        return eNG;
    }

    public String getHIN() {
        return hIN;
    }

    public void setENG(String eNG) {
        this.eNG = eNG;
    }

    public void setHIN(String hIN) {
        this.hIN = hIN;
    }

}
