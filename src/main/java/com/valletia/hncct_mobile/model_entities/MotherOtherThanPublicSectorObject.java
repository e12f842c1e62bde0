/*
 * Holds one delivery record for a mother as plain fields with a getter and a setter each. Nothing
 * is validated or derived: every method copies one value in or out, and the methods can be called
 * in any order.
 */
package com.valletia.hncct_mobile.model_entities;

public class MotherOtherThanPublicSectorObject {

    /**
     * The delivery date is free text. No parsing happens here, so its format is whatever the
     * caller stores.
     */
    private String delivery_date;
    /**
     * user_id and facility_id are ints and read as 0 until set, unlike the String ids used by
     * MotherPostPartumExam.
     */
    private int user_id;
    private int facility_id;
    private String reg_no;
    private String mrn_no;
    private String cnic;
    /**
     * lat and lng default to 0.0, so an object with no location set still reports a numeric
     * coordinate.
     */
    private double lat;
    private double lng;
    private String date_created;
    private String date_modified;
    private String mother_image;
    /**
     * card_image and mother_image are separate strings. Neither setter touches the other field.
     */
    private String card_image;
    private String type_of_delivery;
    private String plc_of_dev;
    private String delivery_through_sba;
    /**
     * Birth length and weight are strings, so units and numeric parsing are left to whoever reads
     * them, and either may be null.
     */
    private String birth_length;
    private String birth_weight;
    private String baby_gender;
    private String baby_cond;
    private String name_of_plc;
    private String new_born_comp;
    private String name_of_sba;
    private String baby;
    /**
     * city and district share one declaration but are independent fields with their own accessors,
     * and both start as null.
     */
    private String city, district;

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

    public String getCnic() {
        return cnic;
    }

    public void setCnic(String cnic) {
        this.cnic = cnic;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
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

    /**
     * plc_of_dev and name_of_plc are stored separately. Setting one does not fill or clear the
     * other.
     */
    public String getPlc_of_dev() {
        return plc_of_dev;
    }

    public void setPlc_of_dev(String plc_of_dev) {
        this.plc_of_dev = plc_of_dev;
    }

    public String getName_of_plc() {
        return name_of_plc;
    }

    public void setName_of_plc(String name_of_plc) {
        this.name_of_plc = name_of_plc;
    }

    /**
     * Returns the value exactly as set. No boolean meaning is enforced, since the field is a
     * String.
     */
    public String getDelivery_through_sba() {
        return delivery_through_sba;
    }

    public void setDelivery_through_sba(String delivery_through_sba) {
        this.delivery_through_sba = delivery_through_sba;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getName_of_sba() {
        return name_of_sba;
    }

    public void setName_of_sba(String name_of_sba) {
        this.name_of_sba = name_of_sba;
    }

    public String getType_of_delivery() {
        return type_of_delivery;
    }

    public void setType_of_delivery(String type_of_delivery) {
        this.type_of_delivery = type_of_delivery;
    }

    public String getBaby_cond() {
        return baby_cond;
    }

    public void setBaby_cond(String baby_cond) {
        this.baby_cond = baby_cond;
    }

    public String getBaby_gender() {
        return baby_gender;
    }

    public void setBaby_gender(String baby_gender) {
        this.baby_gender = baby_gender;
    }

    public String getBirth_weight() {
        return birth_weight;
    }

    public void setBirth_weight(String birth_weight) {
        this.birth_weight = birth_weight;
    }

    public String getBirth_length() {
        return birth_length;
    }

    public void setBirth_length(String birth_length) {
        this.birth_length = birth_length;
    }

    public String getDelivery_date() {
        return delivery_date;
    }

    public void setDelivery_date(String delivery_date) {
        this.delivery_date = delivery_date;
    }

    public String getNew_born_comp() {
        return new_born_comp;
    }

    public void setNew_born_comp(String new_born_comp) {
        this.new_born_comp = new_born_comp;
    }

    /**
     * Returns 0 when no facility was assigned.
     */
    public int getFacility_id() {
        return facility_id;
    }

    public void setFacility_id(int facility_id) {
        this.facility_id = facility_id;
    }

    /**
     * Returns the baby field exactly as stored, or null if setBaby was never called.
     */
    public String getBaby() {
        return baby;
    }

    public void setBaby(String baby) {
        this.baby = baby;
    }
}
