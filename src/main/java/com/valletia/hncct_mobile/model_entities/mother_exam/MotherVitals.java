/*
 * Holds eleven vital-sign readings for a mother's record. Each is a string mapped by Gson to its
 * JSON key, with pass-through getters and setters.
 */
package com.valletia.hncct_mobile.model_entities.mother_exam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MotherVitals {
    /**
     * Every reading is a String, numeric ones included, so values keep whatever text the source
     * sends. A key missing from the JSON leaves its field null rather than zero.
     */
    @SerializedName("weight")
    @Expose
    private String weight;
    @SerializedName("muac")
    @Expose
    private String muac;
    @SerializedName("hb")
    @Expose
    private String hb;
    /**
     * bp is a single string with no parsing here, so splitting it into parts has to happen in
     * calling code.
     */
    @SerializedName("bp")
    @Expose
    private String bp;
    @SerializedName("pulse")
    @Expose
    private String pulse;
    @SerializedName("temp")
    @Expose
    private String temp;
    @SerializedName("gage")
    @Expose
    private String gage;
    @SerializedName("usg")
    @Expose
    private String usg;
    @SerializedName("fhr")
    @Expose
    private String fhr;
    @SerializedName("fundal_ht")
    @Expose
    private String fundalHt;
    @SerializedName("bsr")
    @Expose
    private String bsr;

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getMuac() {
        return muac;
    }

    public void setMuac(String muac) {
        this.muac = muac;
    }

    public String getHb() {
        return hb;
    }

    public void setHb(String hb) {
        this.hb = hb;
    }

    public String getBp() {
        return bp;
    }

    public void setBp(String bp) {
        this.bp = bp;
    }

    public String getPulse() {
        return pulse;
    }

    public void setPulse(String pulse) {
        this.pulse = pulse;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getGage() {
        return gage;
    }

    public void setGage(String gage) {
        this.gage = gage;
    }

    public String getUsg() {
        return usg;
    }

    public void setUsg(String usg) {
        this.usg = usg;
    }

    public String getFhr() {
        return fhr;
    }

    public void setFhr(String fhr) {
        this.fhr = fhr;
    }

    public String getFundalHt() {
        return fundalHt;
    }

    public void setFundalHt(String fundalHt) {
        this.fundalHt = fundalHt;
    }

    public String getBsr() {
        return bsr;
    }

    public void setBsr(String bsr) {
        this.bsr = bsr;
    }



}
