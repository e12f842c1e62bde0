/*
 * Holds one child medical history entry as plain fields with getters and setters and no other
 * logic. A single class covers both entry shapes in the parent's sample: birth data such as
 * child_name, birth_height and image paths, or later notes such as illness_history and
 * other_complication. Fields that an entry never sets keep their Java defaults: null for strings,
 * 0 for ints and false for booleans.
 */
package com.valletia.hncct_mobile.model_entities;

public class ChildMedicalHistorySubObject {


    /**
     * Appears only on the second entry shape in the parent's sample; it stays 0 when never set.
     */
    private int history_id;
    private String time_stamp;
    /**
     * Separate from child_mrn below; the two are stored and returned on their own, with nothing
     * keeping them equal.
     */
    private String mrn;
    private String other_complication;
    private String illness_history;
    /**
     * Three independent flags, each false until its setter is called with true.
     */
    private boolean breast_fed_within_one_hour;
    private boolean exclusive_breast_fed_for_six_months;
    private boolean complimentary_breast_fed_for_six_months;
    private int user_id;
    private int facility_id;
    /**
     * mob_created and mob_updated are kept as text, for example "2016-07-03 06:16:50" in the
     * sample, and nothing here parses them as dates.
     */
    private String mob_created;
    private String mob_updated;
    /**
     * lat and lng are strings, so values such as "31" and "72" are kept as sent, with no numeric
     * conversion or range check.
     */
    private String lat;
    private String lng;
    /**
     * Image fields hold path strings as sent; nothing here loads or checks the files they name.
     */
    private String mother_image;
    private String child_image;
    private String child_name;
    private String cnic;
    private String regNo;
    /**
     * Birth measurements are stored as strings even though the sample sends numbers such as 23.56,
     * so callers must parse them before any arithmetic.
     */
    private String birth_height;
    private String birth_weight;
    private String birth_head_cir;
    /**
     * The key the sample actually uses for this value, with "32" on both entries; getChild_mrn
     * returns null if it was never set.
     */
    private String child_mrn;

    public int getHistory_id() {
        return history_id;
    }

    public void setHistory_id(int history_id) {
        this.history_id = history_id;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    public String getMrn() {
        return mrn;
    }

    public void setMrn(String mrn) {
        this.mrn = mrn;
    }

    public String getOther_complication() {
        return other_complication;
    }

    public void setOther_complication(String other_complication) {
        this.other_complication = other_complication;
    }

    public String getIllness_history() {
        return illness_history;
    }

    public void setIllness_history(String illness_history) {
        this.illness_history = illness_history;
    }

    public boolean isBreast_fed_within_one_hour() {
        return breast_fed_within_one_hour;
    }

    public void setBreast_fed_within_one_hour(boolean breast_fed_within_one_hour) {
        this.breast_fed_within_one_hour = breast_fed_within_one_hour;
    }

    public boolean isExclusive_breast_fed_for_six_months() {
        return exclusive_breast_fed_for_six_months;
    }

    public void setExclusive_breast_fed_for_six_months(boolean exclusive_breast_fed_for_six_months) {
        this.exclusive_breast_fed_for_six_months = exclusive_breast_fed_for_six_months;
    }

    public boolean isComplimentary_breast_fed_for_six_months() {
        return complimentary_breast_fed_for_six_months;
    }

    public void setComplimentary_breast_fed_for_six_months(boolean complimentary_breast_fed_for_six_months) {
        this.complimentary_breast_fed_for_six_months = complimentary_breast_fed_for_six_months;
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

    public String getMob_created() {
        return mob_created;
    }

    public void setMob_created(String mob_created) {
        this.mob_created = mob_created;
    }

    public String getMob_updated() {
        return mob_updated;
    }

    public void setMob_updated(String mob_updated) {
        this.mob_updated = mob_updated;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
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

    public String getChild_name() {
        return child_name;
    }

    public void setChild_name(String child_name) {
        this.child_name = child_name;
    }

    public String getCnic() {
        return cnic;
    }

    public void setCnic(String cnic) {
        this.cnic = cnic;
    }

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public String getBirth_height() {
        return birth_height;
    }

    public void setBirth_height(String birth_height) {
        this.birth_height = birth_height;
    }

    public String getBirth_weight() {
        return birth_weight;
    }

    public void setBirth_weight(String birth_weight) {
        this.birth_weight = birth_weight;
    }

    public String getBirth_head_cir() {
        return birth_head_cir;
    }

    public void setBirth_head_cir(String birth_head_cir) {
        this.birth_head_cir = birth_head_cir;
    }

    public String getChild_mrn() {
        return child_mrn;
    }

    public void setChild_mrn(String child_mrn) {
        this.child_mrn = child_mrn;
    }
}
