/*
 * Groups four nested parts of one mother's record (personal info, history, vitals and demo info)
 * and maps each to a snake_case JSON key through Gson annotations.
 */
package com.valletia.hncct_mobile.model_entities.mother_exam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MotherData {
    @SerializedName("mother_personal_info")
    @Expose
    private MotherPersonalInfo motherPersonalInfo;
    @SerializedName("mother_history")
    @Expose
    private MotherHistory motherHistory;
    @SerializedName("mother_vitals")
    @Expose
    private MotherVitals motherVitals;

    public MotherDemoInfo getMotherDemoInfo() {
        return motherDemoInfo;
    }

    public void setMotherDemoInfo(MotherDemoInfo motherDemoInfo) {
        this.motherDemoInfo = motherDemoInfo;
    }

    /**
     * This field is declared after its accessors, which Java allows; Gson matches it by the
     * mother_demo_info key, not by its position in the class.
     */
    @SerializedName("mother_demo_info")
    @Expose
    private MotherDemoInfo motherDemoInfo;

    public MotherPersonalInfo getMotherPersonalInfo() {
        return motherPersonalInfo;
    }

    public void setMotherPersonalInfo(MotherPersonalInfo motherPersonalInfo) {
        this.motherPersonalInfo = motherPersonalInfo;
    }

    public MotherHistory getMotherHistory() {
        return motherHistory;
    }

    public void setMotherHistory(MotherHistory motherHistory) {
        this.motherHistory = motherHistory;
    }

    public MotherVitals getMotherVitals() {
        return motherVitals;
    }

    public void setMotherVitals(MotherVitals motherVitals) {
        this.motherVitals = motherVitals;
    }


}
