/*
 * Carries one child's clinical examination as plain fields: who recorded it and where, when, the
 * mother and child identifiers, the symptom answers and two image values. Each setter stores its
 * argument as given and each getter returns it unchanged, with no checks or conversions, so any
 * String may be null and any number stays at its default until set.
 */
package com.valletia.hncct_mobile.model_entities;

/**
 * A child's clinical examination. Field names are the keys of child_clinical_exam.
 */
public class ChildClinicalExaminationObject {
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
     * Dates are kept as plain text; no format is checked or parsed here.
     */
    private String date_created;
    private String date_modified;
    private String name;
    private String cnic;
    private String mrn_no;
    /**
     * child_mrn has a getter but no setter, so code outside the class cannot change it; it stays
     * null unless it is filled when the object is built from a reply.
     */
    private String child_mrn;
    /**
     * The symptom values are free text; this class gives them no fixed set of answers and accepts
     * null or empty strings.
     */
    private String cough;
    private String other_comp;
    private String appitite;
    private String vomiting;
    private String oedema;
    private String diarrhea;
    /**
     * Both images are held as strings and passed through unchanged.
     */
    private String mother_image;
    private String child_image;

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

    public String getCough() {
        return cough;
    }

    public void setCough(String cough) {
        this.cough = cough;
    }

    public String getOther_comp() {
        return other_comp;
    }

    public void setOther_comp(String other_comp) {
        this.other_comp = other_comp;
    }

    public String getAppitite() {
        return appitite;
    }

    public void setAppitite(String appitite) {
        this.appitite = appitite;
    }

    public String getVomiting() {
        return vomiting;
    }

    public void setVomiting(String vomiting) {
        this.vomiting = vomiting;
    }

    public String getOedema() {
        return oedema;
    }

    public void setOedema(String oedema) {
        this.oedema = oedema;
    }

    public String getDiarrhea() {
        return diarrhea;
    }

    public void setDiarrhea(String diarrhea) {
        this.diarrhea = diarrhea;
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
}
