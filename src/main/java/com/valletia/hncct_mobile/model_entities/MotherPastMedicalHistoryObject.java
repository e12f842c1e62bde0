/*
 * Holds one mother's past medical and surgical history: who recorded it and where, when, her CNIC,
 * MRN and registration number, eight condition values and one free-text note. Every field has both
 * a getter and a setter, and each passes its value through unchanged, with no checks or
 * conversions, so the caller decides what counts as a valid entry.
 */
package com.valletia.hncct_mobile.model_entities;

/**
 * A mother's past medical and surgical history, as stored and as sent under
 * medical_history_surgery. Each condition is the text "true" or "false"; other is free text.
 */
public class MotherPastMedicalHistoryObject {
    /**
     * These ids are primitive ints, so an id that was never set reads as 0, not null.
     */
    private int user_id;
    private int facility_id;
    /**
     * Both coordinates are doubles that read 0.0 until set.
     */
    private double lat;
    private double lng;
    /**
     * Dates are plain text; no format is checked or parsed here.
     */
    private String date_created;
    private String date_modified;
    private String cnic;
    /**
     * mrn_no and reg_no are separate text fields; setting one leaves the other unchanged.
     */
    private String mrn_no;
    private String reg_no;
    /**
     * Conditions are Strings, not booleans: a check such as "true".equals(getDiabetes_melitus())
     * is true only for that exact lowercase text, while null, "false" or "True" all give false, so
     * an unset condition reads the same as one marked false.
     */
    private String diabetes_melitus;
    private String heart_disease;
    private String hyper_tension;
    private String asthema;
    private String epilepsy;
    private String drug_allergy;
    private String tuber_culosis;
    private String hepatitis;
    /**
     * other may hold any text, an empty string or null.
     */
    private String other;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getFacility_id() {
        return facility_id;
    }

    public void setFacility_id(int facility_id) {
        this.facility_id = facility_id;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getDate_created() {
        return date_created;
    }

    public void setDate_created(String date_created) {
        this.date_created = date_created;
    }

    public String getDate_modified() {
        return date_modified;
    }

    public void setDate_modified(String date_modified) {
        this.date_modified = date_modified;
    }

    public String getCnic() {
        return cnic;
    }

    public void setCnic(String cnic) {
        this.cnic = cnic;
    }

    public String getMrn_no() {
        return mrn_no;
    }

    public void setMrn_no(String mrn_no) {
        this.mrn_no = mrn_no;
    }

    public String getReg_no() {
        return reg_no;
    }

    public void setReg_no(String reg_no) {
        this.reg_no = reg_no;
    }

    public String getDiabetes_melitus() {
        return diabetes_melitus;
    }

    public void setDiabetes_melitus(String diabetes_melitus) {
        this.diabetes_melitus = diabetes_melitus;
    }

    public String getHeart_disease() {
        return heart_disease;
    }

    public void setHeart_disease(String heart_disease) {
        this.heart_disease = heart_disease;
    }

    public String getHyper_tension() {
        return hyper_tension;
    }

    public void setHyper_tension(String hyper_tension) {
        this.hyper_tension = hyper_tension;
    }

    public String getAsthema() {
        return asthema;
    }

    public void setAsthema(String asthema) {
        this.asthema = asthema;
    }

    public String getEpilepsy() {
        return epilepsy;
    }

    public void setEpilepsy(String epilepsy) {
        this.epilepsy = epilepsy;
    }

    public String getDrug_allergy() {
        return drug_allergy;
    }

    public void setDrug_allergy(String drug_allergy) {
        this.drug_allergy = drug_allergy;
    }

    public String getTuber_culosis() {
        return tuber_culosis;
    }

    public void setTuber_culosis(String tuber_culosis) {
        this.tuber_culosis = tuber_culosis;
    }

    public String getHepatitis() {
        return hepatitis;
    }

    public void setHepatitis(String hepatitis) {
        this.hepatitis = hepatitis;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
