/*
 * Carries one mother's clinical examination: recorder, place and time, her CNIC, two MRN fields
 * and registration number, the test results and one image. Each getter and setter passes its value
 * through unchanged, with no checks.
 */
package com.valletia.hncct_mobile.model_entities;

/**
 * A mother's clinical examination. Field names are the keys of mother_clinical_exam.
 */
public class ClinicalExamMotherObject {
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
     * Dates are plain text and are not parsed here.
     */
    private String date_created;
    private String date_modified;
    private String cnic;
    private String mrn;
    /**
     * mother_mrn is kept apart from mrn and has a getter but no setter, so it stays null unless it
     * is filled when the object is built from a reply.
     */
    private String mother_mrn;
    private String reg_no;
    /**
     * albumin, glucose and weight_gain are text, so any arithmetic on them must parse them first
     * and handle null or non-numeric input.
     */
    private String albumin;
    private String glucose;
    /**
     * other_complications is free text and may be null or empty.
     */
    private String other_complications;
    private String weight_gain;
    /**
     * One image string, passed through unchanged.
     */
    private String mother_image;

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

    public String getMrn() {
        return mrn;
    }

    public void setMrn(String mrn) {
        this.mrn = mrn;
    }

    public String getMother_mrn() {
        return mother_mrn;
    }

    public String getReg_no() {
        return reg_no;
    }

    public void setReg_no(String reg_no) {
        this.reg_no = reg_no;
    }

    public String getAlbumin() {
        return albumin;
    }

    public void setAlbumin(String albumin) {
        this.albumin = albumin;
    }

    public String getGlucose() {
        return glucose;
    }

    public void setGlucose(String glucose) {
        this.glucose = glucose;
    }

    public String getOther_complications() {
        return other_complications;
    }

    public void setOther_complications(String other_complications) {
        this.other_complications = other_complications;
    }

    public String getWeight_gain() {
        return weight_gain;
    }

    public void setWeight_gain(String weight_gain) {
        this.weight_gain = weight_gain;
    }

    public String getMother_image() {
        return mother_image;
    }

    public void setMother_image(String mother_image) {
        this.mother_image = mother_image;
    }
}
