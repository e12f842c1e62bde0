/*
 * Carries one delivery-notes record as plain fields: two ints, two doubles and a long run of
 * Strings, every one with a getter and setter that store or return the value unchanged. No method
 * reads another field, validates, parses or derives anything. A caller fills the fields it needs
 * and leaves the rest at 0, 0.0 or null. Several values appear under two parallel names, such as
 * mode_of_delivery and mod_of_dev, and the class never copies one into the other.
 */
package com.valletia.hncct_mobile.model_entities;

/**
 * No constructor is declared, so instances come from the implicit no-argument constructor with
 * every field at its default.
 */
public class MotherDeliveryNotesObject {

    /**
     * user_id and facility_id are primitive ints, so an unset id reads as 0 rather than null and
     * looks the same as an explicit 0.
     */
    private int user_id;
    private int facility_id;
    /**
     * lat and lng are primitive doubles that start at 0.0, so a record whose setters were never
     * called reports the same values as one given 0.0 on purpose.
     */
    private double lat;
    private double lng;
    /**
     * mother_image and the date fields below are opaque Strings with no enforced format; the
     * getter returns whatever text the setter received.
     */
    private String mother_image;
    private String date_created;
    private String date_modified;
    private String admission_date;


    /**
     * mrn_no, reg_no and mother_mrn are three separate Strings with separate setters; setting one
     * never fills in another.
     */
    private String mrn_no;
    private String reg_no;


    private String mother_mrn;
    /**
     * dn_asses_id is kept as text, unlike the int user_id, and is never converted.
     */
    private String dn_asses_id;

    /**
     * time_stamp, delivery_date_time, d_t_birth and time are four independent Strings; none is
     * parsed or checked against another, so a caller cannot rely on them agreeing.
     */
    private String time_stamp;
    private String delivery_date_time;
    /**
     * mode_of_delivery, baby_condition and resuscitation_provided have counterparts further down
     * (mod_of_dev, baby_cond, resus_prov) that are stored separately; a value set through one
     * setter is not visible through the other getter.
     */
    private String mode_of_delivery;
    private String baby_condition;
    /**
     * apgar_score_one_minute is not derived from the five one_min_* fields that follow. For
     * example, after those five are set to "2", "2", "1", "2", "2", getApgar_score_one_minute
     * still returns whatever its own setter last received, or null if it was never called.
     */
    private String apgar_score_one_minute;
    /**
     * The one_min_* values are Strings, so any sum of them needs each one parsed by the caller,
     * and a null in any of them must be handled there.
     */
    private String one_min_activity;
    private String one_min_pulse;
    private String one_min_grimace;
    private String one_min_appearacnce;
    private String one_min_respiratory;
    private String resuscitation_provided;
    /**
     * breast_feeding and breast_feeding_time are separate fields; setting one does not set the
     * other.
     */
    private String breast_feeding;
    /**
     * Like the one-minute score, apgar_score_five_minute is stored independently of the five_min_*
     * fields and of minute_5, and nothing here keeps them in step.
     */
    private String apgar_score_five_minute;
    private String five_min_acitvity;
    private String five_min_pulse;
    private String five_min_grimace;
    private String five_min_appearance;
    private String five_min_respiratory;
    /**
     * pregnancy_week is text, so a week count such as 38 arrives as "38" and must be parsed before
     * any numeric comparison.
     */
    private String pregnancy_week;
    private String d_t_birth;
    private String mod_of_dev;
    private String gender;
    private String baby_cond;
    private String time;
    /**
     * activity_1 through minute_1 and activity_5 through minute_5 form a second, independent set
     * of one- and five-minute fields next to the one_min_* and five_min_* set above; each setter
     * touches only its own field.
     */
    private String activity_1;
    private String pulse_1;
    private String grimace_1;
    private String appearance_1;
    private String respiratory_1;
    private String minute_1;
    private String activity_5;
    private String pulse_5;
    private String grimace_5;
    private String appreaance_5;
    private String respiraton_5;
    private String baby;
    private String minute_5;
    private String resus_prov;
    private String breast_feeding_time;
    /**
     * outcome is the last field in this block; cnic is declared lower down, after its getter and
     * setter, which Java allows because a field's position in the class body does not limit method
     * access.
     */
    private String outcome;

    public int getUser_id() {
        return user_id;
    }

    /**
     * Each setter assigns its argument directly with no check, so null or out-of-range values are
     * stored as given and returned unchanged by the matching getter.
     */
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

    public String getPregnancy_week() {
        return pregnancy_week;
    }

    public void setPregnancy_week(String pregnancy_week) {
        this.pregnancy_week = pregnancy_week;
    }

    public String getD_t_birth() {
        return d_t_birth;
    }

    public void setD_t_birth(String d_t_birth) {
        this.d_t_birth = d_t_birth;
    }

    public String getMod_of_dev() {
        return mod_of_dev;
    }

    public void setMod_of_dev(String mod_of_dev) {
        this.mod_of_dev = mod_of_dev;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBaby_cond() {
        return baby_cond;
    }

    public void setBaby_cond(String baby_cond) {
        this.baby_cond = baby_cond;
    }

    public String getActivity_1() {
        return activity_1;
    }

    public void setActivity_1(String activity_1) {
        this.activity_1 = activity_1;
    }

    public String getPulse_1() {
        return pulse_1;
    }

    public void setPulse_1(String pulse_1) {
        this.pulse_1 = pulse_1;
    }

    public String getGrimace_1() {
        return grimace_1;
    }

    public void setGrimace_1(String grimace_1) {
        this.grimace_1 = grimace_1;
    }

    public String getAppearance_1() {
        return appearance_1;
    }

    public void setAppearance_1(String appearance_1) {
        this.appearance_1 = appearance_1;
    }

    public String getRespiratory_1() {
        return respiratory_1;
    }

    public void setRespiratory_1(String respiratory_1) {
        this.respiratory_1 = respiratory_1;
    }

    public String getMinute_1() {
        return minute_1;
    }

    public void setMinute_1(String minute_1) {
        this.minute_1 = minute_1;
    }

    public String getActivity_5() {
        return activity_5;
    }

    public void setActivity_5(String activity_5) {
        this.activity_5 = activity_5;
    }

    public String getPulse_5() {
        return pulse_5;
    }

    public void setPulse_5(String pulse_5) {
        this.pulse_5 = pulse_5;
    }

    public String getGrimace_5() {
        return grimace_5;
    }

    public void setGrimace_5(String grimace_5) {
        this.grimace_5 = grimace_5;
    }

    public String getAppreaance_5() {
        return appreaance_5;
    }

    public void setAppreaance_5(String appreaance_5) {
        this.appreaance_5 = appreaance_5;
    }

    public String getRespiraton_5() {
        return respiraton_5;
    }

    public void setRespiraton_5(String respiraton_5) {
        this.respiraton_5 = respiraton_5;
    }

    public String getMinute_5() {
        return minute_5;
    }

    public void setMinute_5(String minute_5) {
        this.minute_5 = minute_5;
    }

    public String getResus_prov() {
        return resus_prov;
    }

    public void setResus_prov(String resus_prov) {
        this.resus_prov = resus_prov;
    }

    public String getBreast_feeding_time() {
        return breast_feeding_time;
    }

    public void setBreast_feeding_time(String breast_feeding_time) {
        this.breast_feeding_time = breast_feeding_time;
    }

    public String getOutcome() {
        return outcome;
    }

    public void setOutcome(String outcome) {
        this.outcome = outcome;
    }

    /**
     * Reads the cnic field declared below, which returns null until setCnic has been called.
     */
    public String getCnic() {
        return cnic;
    }

    public void setCnic(String cnic) {
        this.cnic = cnic;
    }

    public String getBaby() {
        return baby;
    }

    public void setBaby(String baby) {
        this.baby = baby;
    }

    public String getMother_mrn() {
        return mother_mrn;
    }

    public void setMother_mrn(String mother_mrn) {
        this.mother_mrn = mother_mrn;
    }

    /**
     * Its position after the methods that use it has no effect on behaviour, and it starts at null
     * like the other Strings.
     */
    private String cnic;

    public String getDn_asses_id() {
        return dn_asses_id;
    }

    public void setDn_asses_id(String dn_asses_id) {
        this.dn_asses_id = dn_asses_id;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    public String getDelivery_date_time() {
        return delivery_date_time;
    }

    public void setDelivery_date_time(String delivery_date_time) {
        this.delivery_date_time = delivery_date_time;
    }

    public String getMode_of_delivery() {
        return mode_of_delivery;
    }

    public void setMode_of_delivery(String mode_of_delivery) {
        this.mode_of_delivery = mode_of_delivery;
    }

    public String getBaby_condition() {
        return baby_condition;
    }

    public void setBaby_condition(String baby_condition) {
        this.baby_condition = baby_condition;
    }

    public String getApgar_score_one_minute() {
        return apgar_score_one_minute;
    }

    public void setApgar_score_one_minute(String apgar_score_one_minute) {
        this.apgar_score_one_minute = apgar_score_one_minute;
    }

    public String getOne_min_activity() {
        return one_min_activity;
    }

    public void setOne_min_activity(String one_min_activity) {
        this.one_min_activity = one_min_activity;
    }

    public String getOne_min_pulse() {
        return one_min_pulse;
    }

    public void setOne_min_pulse(String one_min_pulse) {
        this.one_min_pulse = one_min_pulse;
    }

    public String getOne_min_grimace() {
        return one_min_grimace;
    }

    public void setOne_min_grimace(String one_min_grimace) {
        this.one_min_grimace = one_min_grimace;
    }

    public String getOne_min_appearacnce() {
        return one_min_appearacnce;
    }

    public void setOne_min_appearacnce(String one_min_appearacnce) {
        this.one_min_appearacnce = one_min_appearacnce;
    }

    public String getOne_min_respiratory() {
        return one_min_respiratory;
    }

    public void setOne_min_respiratory(String one_min_respiratory) {
        this.one_min_respiratory = one_min_respiratory;
    }

    public String getResuscitation_provided() {
        return resuscitation_provided;
    }

    public void setResuscitation_provided(String resuscitation_provided) {
        this.resuscitation_provided = resuscitation_provided;
    }

    public String getBreast_feeding() {
        return breast_feeding;
    }

    public void setBreast_feeding(String breast_feeding) {
        this.breast_feeding = breast_feeding;
    }

    public String getApgar_score_five_minute() {
        return apgar_score_five_minute;
    }

    public void setApgar_score_five_minute(String apgar_score_five_minute) {
        this.apgar_score_five_minute = apgar_score_five_minute;
    }

    public String getFive_min_acitvity() {
        return five_min_acitvity;
    }

    public void setFive_min_acitvity(String five_min_acitvity) {
        this.five_min_acitvity = five_min_acitvity;
    }

    public String getFive_min_pulse() {
        return five_min_pulse;
    }

    public void setFive_min_pulse(String five_min_pulse) {
        this.five_min_pulse = five_min_pulse;
    }

    public String getFive_min_grimace() {
        return five_min_grimace;
    }

    public void setFive_min_grimace(String five_min_grimace) {
        this.five_min_grimace = five_min_grimace;
    }

    public String getFive_min_appearance() {
        return five_min_appearance;
    }

    public void setFive_min_appearance(String five_min_appearance) {
        this.five_min_appearance = five_min_appearance;
    }

    public String getFive_min_respiratory() {
        return five_min_respiratory;
    }

    public void setFive_min_respiratory(String five_min_respiratory) {
        this.five_min_respiratory = five_min_respiratory;
    }
}
