/*
 * Carries one mother's immunization record: recorder, place and time, her CNIC and two MRN fields,
 * registration number, three TT dose values, her image and card image, and the record id. Each
 * getter and setter passes its value through unchanged, with no checks.
 */
package com.valletia.hncct_mobile.model_entities;

/**
 * A mother's immunization record. tt1 to tt3 are the text "true" or "false". Field names are the
 * keys of mother_immunization.
 */
public class MotherImmunizationObject {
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
     * mother_mrn has a getter but no setter, so it stays null unless it is filled when the object
     * is built from a reply.
     */
    private String mother_mrn;
    private String reg_no;
    /**
     * Doses are Strings, so test them as text: "true".equals(getTt1()) gives true only for that
     * exact word, and false for null or "True".
     */
    private String tt1;
    private String tt2;
    private String tt3;
    private String mother_image;
    private String card_image;
    /**
     * Only a getter, so it reads 0 unless it is filled when the object is built.
     */
    private int immunization_id;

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

    public String getTt1() {
        return tt1;
    }

    public void setTt1(String tt1) {
        this.tt1 = tt1;
    }

    public String getTt2() {
        return tt2;
    }

    public void setTt2(String tt2) {
        this.tt2 = tt2;
    }

    public String getTt3() {
        return tt3;
    }

    public void setTt3(String tt3) {
        this.tt3 = tt3;
    }

    public String getMother_image() {
        return mother_image;
    }

    public void setMother_image(String mother_image) {
        this.mother_image = mother_image;
    }

    public String getCard_image() {
        return card_image;
    }

    public void setCard_image(String card_image) {
        this.card_image = card_image;
    }

    public int getImmunization_id() {
        return immunization_id;
    }
}
