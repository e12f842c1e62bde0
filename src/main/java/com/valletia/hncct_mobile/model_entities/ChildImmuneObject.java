/*
 * Holds one child's immunization record: the recorder, place and time, the mother and child
 * identifiers, three images, one text value per vaccine dose, a registration number and the record
 * id. Each getter and setter passes its value through unchanged, with no checks, so the caller
 * owns both meaning and format. Doses are separate numbered fields, such as penta_1 to penta_3,
 * not entries in a list, so a caller that walks every dose must name each field in turn.
 */
package com.valletia.hncct_mobile.model_entities;

/**
 * A child's immunization record. Each vaccine is the text "true" or "false". Field names are the
 * keys of child_immunization.
 */
public class ChildImmuneObject {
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
     * Dates are plain text; nothing here checks or parses their format.
     */
    private String date_created;
    private String date_modified;
    private String name;
    private String cnic;
    private String mrn_no;
    /**
     * child_mrn has a getter but no setter, so it stays null unless it is filled when the object
     * is built from a reply.
     */
    private String child_mrn;
    private String mother_image;
    private String child_image;
    /**
     * card_image is a third image beside the mother and child images; each is set on its own.
     */
    private String card_image;
    /**
     * Each dose is a String, not a boolean, so it must be tested as text: "true".equals(getBcg())
     * gives true only for that exact lowercase word, and false for null, "false" or "TRUE". A dose
     * never set is null, which is neither "true" nor "false".
     */
    private String bcg;
    /**
     * opv_0 is a separate dose from opv_1 to opv_3, so there are four OPV fields in all.
     */
    private String opv_0;
    private String penta_1;
    private String pneumo_1;
    private String opv_1;
    private String penta_2;
    private String pneumo_2;
    private String opv_2;
    private String penta_3;
    private String pneumo_3;
    private String opv_3;
    private String ipv;
    /**
     * measles and measles_1 are two separate fields; setting one leaves the other as it was.
     */
    private String measles;
    private String measles_1;
    /**
     * reg_no is text and is kept apart from mrn_no and child_mrn; setting one does not change the
     * others.
     */
    private String reg_no;
    /**
     * immunization_id has only a getter, so it reads 0 unless it is filled when the object is
     * built from a reply.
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

    public void setName(String name) {
        this.name = name;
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

    public String getChild_mrn() {
        return child_mrn;
    }

    public String getMother_image() {
        return mother_image;
    }

    public void setMother_image(String mother_image) {
        this.mother_image = mother_image;
    }

    public String getChild_image() {
        return child_image;
    }

    public void setChild_image(String child_image) {
        this.child_image = child_image;
    }

    public String getCard_image() {
        return card_image;
    }

    public void setCard_image(String card_image) {
        this.card_image = card_image;
    }

    public String getBcg() {
        return bcg;
    }

    public void setBcg(String bcg) {
        this.bcg = bcg;
    }

    public String getOpv_0() {
        return opv_0;
    }

    public void setOpv_0(String opv_0) {
        this.opv_0 = opv_0;
    }

    public String getPenta_1() {
        return penta_1;
    }

    public void setPenta_1(String penta_1) {
        this.penta_1 = penta_1;
    }

    public String getPneumo_1() {
        return pneumo_1;
    }

    public void setPneumo_1(String pneumo_1) {
        this.pneumo_1 = pneumo_1;
    }

    public String getOpv_1() {
        return opv_1;
    }

    public void setOpv_1(String opv_1) {
        this.opv_1 = opv_1;
    }

    public String getPenta_2() {
        return penta_2;
    }

    public void setPenta_2(String penta_2) {
        this.penta_2 = penta_2;
    }

    public String getPneumo_2() {
        return pneumo_2;
    }

    public void setPneumo_2(String pneumo_2) {
        this.pneumo_2 = pneumo_2;
    }

    public String getOpv_2() {
        return opv_2;
    }

    public void setOpv_2(String opv_2) {
        this.opv_2 = opv_2;
    }

    public String getPenta_3() {
        return penta_3;
    }

    public void setPenta_3(String penta_3) {
        this.penta_3 = penta_3;
    }

    public String getPneumo_3() {
        return pneumo_3;
    }

    public void setPneumo_3(String pneumo_3) {
        this.pneumo_3 = pneumo_3;
    }

    public String getOpv_3() {
        return opv_3;
    }

    public void setOpv_3(String opv_3) {
        this.opv_3 = opv_3;
    }

    public String getIpv() {
        return ipv;
    }

    public void setIpv(String ipv) {
        this.ipv = ipv;
    }

    public String getMeasles() {
        return measles;
    }

    public void setMeasles(String measles) {
        this.measles = measles;
    }

    public String getMeasles_1() {
        return measles_1;
    }

    public void setMeasles_1(String measles_1) {
        this.measles_1 = measles_1;
    }

    public String getReg_no() {
        return reg_no;
    }

    public void setReg_no(String reg_no) {
        this.reg_no = reg_no;
    }

    public int getImmunization_id() {
        return immunization_id;
    }
}
