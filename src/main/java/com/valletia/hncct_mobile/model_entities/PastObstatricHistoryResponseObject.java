/*
 * Carries one past pregnancy entry as plain fields, each with a getter and setter and no other
 * logic. It holds the user and facility ids, a location, two date strings, the identifying numbers
 * cnic, mrn_no and reg_no, and the pregnancy's year, outcome and mode of delivery.
 */
package com.valletia.hncct_mobile.model_entities;

/**
 * One past pregnancy of a mother, as stored and as listed under past_obstetric_history. pregnancy,
 * natal and post_natal are text.
 */
public class PastObstatricHistoryResponseObject {
    /**
     * user_id and facility_id are ints here, while MotherRegObject keeps them as text, so code
     * matching the two must convert one side; when unset they are 0.
     */
    private int user_id;
    private int facility_id;
    /**
     * Primitive doubles, 0.0 when no location was given.
     */
    private double lat;
    private double lng;
    private String date_created;
    private String date_modified;
    private String cnic;
    /**
     * Same names as the mrn_no and reg_no fields in MotherRegObject, both held as text.
     */
    private String mrn_no;
    private String reg_no;
    /**
     * year is text, so no range is checked; parse it before comparing or sorting by number.
     */
    private String year;
    private String outcome;
    private String mode_of_delivery;
    private String pregnancy;
    private String natal;
    private String post_natal;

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

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getOutcome() {
        return outcome;
    }

    public void setOutcome(String outcome) {
        this.outcome = outcome;
    }

    public String getMode_of_delivery() {
        return mode_of_delivery;
    }

    public void setMode_of_delivery(String mode_of_delivery) {
        this.mode_of_delivery = mode_of_delivery;
    }

    public String getPregnancy() {
        return pregnancy;
    }

    public void setPregnancy(String pregnancy) {
        this.pregnancy = pregnancy;
    }

    public String getNatal() {
        return natal;
    }

    public void setNatal(String natal) {
        this.natal = natal;
    }

    public String getPost_natal() {
        return post_natal;
    }

    public void setPost_natal(String post_natal) {
        this.post_natal = post_natal;
    }
}
