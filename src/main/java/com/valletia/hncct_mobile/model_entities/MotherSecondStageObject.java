/*
 * Records one second-stage entry for a mother: identifiers, location, timing and placenta and
 * oxytocin observations, each behind a getter and setter. Two groups of observation fields exist
 * side by side (inj_oxytocin and inj_oxytocin_syntocinon, for example). Each is stored separately,
 * so callers must use the name the rest of the program expects. No logic runs beyond copying
 * values.
 */
package com.valletia.hncct_mobile.model_entities;

public class MotherSecondStageObject {

    /**
     * user_id and facility_id default to 0, and lat and lng default to 0.0, until set.
     */
    private int user_id;
    private int facility_id;
    private double lat;
    private double lng;
    private String mother_image;
    private String date_created;
    private String date_modified;
    private String cnic;
    private String mrn_no;
    private String reg_no;
    private String admission_date;
    private String time;
    /**
     * This field name starts with a capital letter, while its accessors use getPregnancy_week and
     * setPregnancy_week, so code that reads fields by name sees a different spelling from code
     * that uses the methods.
     */
    private String Pregnancy_week;
    /**
     * These three short-named observations are independent of the longer-named ones below. Setting
     * inj_oxytocin leaves inj_oxytocin_syntocinon unchanged.
     */
    private String inj_oxytocin;
    private String placenta_mem;
    private String placenta_intact;
    /**
     * mssl_id is a String that starts as null and is only stored and returned.
     */
    private String mssl_id;
    private String mother_mrn;
    /**
     * Longer-named counterparts of the three fields above, each with its own accessors and none
     * copied from the others.
     */
    private String inj_oxytocin_syntocinon;
    private String placenta_membrane_delivered;
    private String placenta_intact_complete_membranes;

    public String getInj_oxytocin() {
        return inj_oxytocin;
    }

    public void setInj_oxytocin(String inj_oxytocin) {
        this.inj_oxytocin = inj_oxytocin;
    }

    public String getPlacenta_mem() {
        return placenta_mem;
    }

    public void setPlacenta_mem(String placenta_mem) {
        this.placenta_mem = placenta_mem;
    }

    public String getPlacenta_intact() {
        return placenta_intact;
    }

    public void setPlacenta_intact(String placenta_intact) {
        this.placenta_intact = placenta_intact;
    }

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

    public String getMother_image() {
        return mother_image;
    }

    public void setMother_image(String mother_image) {
        this.mother_image = mother_image;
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

    public String getAdmission_date() {
        return admission_date;
    }

    public void setAdmission_date(String admission_date) {
        this.admission_date = admission_date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPregnancy_week() {
        return Pregnancy_week;
    }

    /**
     * No this qualifier is needed here because the parameter name differs in case from the field,
     * so the assignment targets the field.
     */
    public void setPregnancy_week(String pregnancy_week) {
        Pregnancy_week = pregnancy_week;
    }

    public String getMother_mrn() {
        return mother_mrn;
    }

    public void setMother_mrn(String mother_mrn) {
        this.mother_mrn = mother_mrn;
    }

    public String getMssl_id() {
        return mssl_id;
    }

    public void setMssl_id(String mssl_id) {
        this.mssl_id = mssl_id;
    }

    /**
     * Reads only inj_oxytocin_syntocinon, never the shorter inj_oxytocin.
     */
    public String getInj_oxytocin_syntocinon() {
        return inj_oxytocin_syntocinon;
    }

    public void setInj_oxytocin_syntocinon(String inj_oxytocin_syntocinon) {
        this.inj_oxytocin_syntocinon = inj_oxytocin_syntocinon;
    }

    public String getPlacenta_membrane_delivered() {
        return placenta_membrane_delivered;
    }

    public void setPlacenta_membrane_delivered(String placenta_membrane_delivered) {
        this.placenta_membrane_delivered = placenta_membrane_delivered;
    }

    public String getPlacenta_intact_complete_membranes() {
        return placenta_intact_complete_membranes;
    }

    public void setPlacenta_intact_complete_membranes(String placenta_intact_complete_membranes) {
        this.placenta_intact_complete_membranes = placenta_intact_complete_membranes;
    }
}
