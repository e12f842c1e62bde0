/*
 * Holds one post-partum reading for a mother: recorder, place and time, her identifiers and image,
 * pregnancy week, admission date and time of the reading, then the observed signs. Values pass
 * through unchanged, and several fields have getters only.
 */
package com.valletia.hncct_mobile.model_entities;

/**
 * One post-partum monitoring reading of a mother. Field names are the keys of the entries of
 * post_partam_exam_monitoring.
 */
public class MotherPostPartumObject {
    /**
     * These ids are primitive ints, so an id that was never set reads as 0, not null.
     */
    private int user_id;
    private int facility_id;
    /**
     * lat and lng have getters but no setters, so they stay 0.0 unless they are filled when the
     * object is built from a reply.
     */
    private double lat;
    private double lng;
    /**
     * Both dates have getters only and stay null unless they are filled when the object is built.
     */
    private String date_created;
    private String date_modified;
    /**
     * cnic and mother_image also have getters only.
     */
    private String cnic;
    private String mrn_no;
    private String reg_no;
    private String mother_image;
    /**
     * pregnancy_week, admission_date and time are text with getters only, so code here cannot
     * change them.
     */
    private String pregnancy_week;
    private String admission_date;
    private String time;
    private String bleeding;
    /**
     * Vital signs are text, so arithmetic needs parsing: Integer.parseInt("120") gives 120, while
     * null or "" throws NumberFormatException.
     */
    private String pulse;
    private String urine_passed;
    /**
     * A pressure of 120 over 80 needs two calls, setSystolic("120") and setDiastolic("80").
     */
    private String systolic;
    private String diastolic;
    private String temp;
    private String fund_ht;
    /**
     * monitor is free text and may be null.
     */
    private String monitor;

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

    public double getLng() {
        return lng;
    }

    public String getDate_created() {
        return date_created;
    }

    public String getDate_modified() {
        return date_modified;
    }

    public String getCnic() {
        return cnic;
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

    public String getMother_image() {
        return mother_image;
    }

    public String getPregnancy_week() {
        return pregnancy_week;
    }

    public String getAdmission_date() {
        return admission_date;
    }

    public String getTime() {
        return time;
    }

    public String getBleeding() {
        return bleeding;
    }

    public void setBleeding(String bleeding) {
        this.bleeding = bleeding;
    }

    public String getPulse() {
        return pulse;
    }

    public void setPulse(String pulse) {
        this.pulse = pulse;
    }

    public String getUrine_passed() {
        return urine_passed;
    }

    public void setUrine_passed(String urine_passed) {
        this.urine_passed = urine_passed;
    }

    public String getSystolic() {
        return systolic;
    }

    public void setSystolic(String systolic) {
        this.systolic = systolic;
    }

    public String getDiastolic() {
        return diastolic;
    }

    public void setDiastolic(String diastolic) {
        this.diastolic = diastolic;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getFund_ht() {
        return fund_ht;
    }

    public void setFund_ht(String fund_ht) {
        this.fund_ht = fund_ht;
    }

    public String getMonitor() {
        return monitor;
    }

    public void setMonitor(String monitor) {
        this.monitor = monitor;
    }
}
