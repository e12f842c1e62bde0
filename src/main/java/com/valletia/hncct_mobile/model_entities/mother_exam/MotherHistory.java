/*
 * Holds a mother's history as four plain strings, each bound by Gson to a snake_case JSON key. The
 * accessors store and return values unchanged.
 */
package com.valletia.hncct_mobile.model_entities.mother_exam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MotherHistory {
    @SerializedName("past_obstetric_history")
    @Expose
    private String pastObstetricHistory;
    @SerializedName("medical_history_surgery")
    @Expose
    private String medicalHistorySurgery;
    /**
     * lmp and trimester are kept as raw text with no date parsing or range check here, so whatever
     * format the JSON carries passes through untouched.
     */
    @SerializedName("lmp")
    @Expose
    private String lmp;
    @SerializedName("trimester")
    @Expose
    private String trimester;

    public String getPastObstetricHistory() {
        return pastObstetricHistory;
    }

    public void setPastObstetricHistory(String pastObstetricHistory) {
        this.pastObstetricHistory = pastObstetricHistory;
    }

    public String getMedicalHistorySurgery() {
        return medicalHistorySurgery;
    }

    public void setMedicalHistorySurgery(String medicalHistorySurgery) {
        this.medicalHistorySurgery = medicalHistorySurgery;
    }

    public String getLmp() {
        return lmp;
    }

    public void setLmp(String lmp) {
        this.lmp = lmp;
    }

    public String getTrimester() {
        return trimester;
    }

    public void setTrimester(String trimester) {
        this.trimester = trimester;
    }

}
