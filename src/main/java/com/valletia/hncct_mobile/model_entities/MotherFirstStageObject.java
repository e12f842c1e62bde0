/*
 * Carries one first-stage record as plain fields: two ints, two doubles, and Strings for
 * identifiers, dates and readings. Each field has a getter and setter that store or return the
 * value unchanged. Nothing is computed or validated; bmi, for instance, is its own String and is
 * never worked out from weight and height. Field declarations are spread between the accessors,
 * which Java permits. Some readings exist under two spellings, such as fundle_ht and fundal_ht,
 * held as separate fields.
 */
package com.valletia.hncct_mobile.model_entities;

/**
 * No constructor is declared, so every instance starts with ints at 0, doubles at 0.0 and each
 * String null until its setter runs.
 */
public class MotherFirstStageObject {


    /**
     * user_id and facility_id are primitive ints, so an unset id reads as 0 rather than null.
     */
    private int user_id;
    private int facility_id;
    /**
     * lat and lng start at 0.0, so a value that was never set looks the same as an explicit 0.0.
     */
    private double lat;
    private double lng;
    private String mother_image;
    private String date_created;
    private String date_modified;
    private String cnic;
    /**
     * mrn_no, reg_no and mother_mrn (declared further down) are three independent Strings; setting
     * one never fills another.
     */
    private  String mrn_no;
    private String reg_no;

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

    /**
     * Returns admission_date, which is declared below this method; Java resolves fields regardless
     * of their position in the class body.
     */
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



    /**
     * admission_date and time are kept as separate Strings with no parsing, so no date or time
     * format is checked here.
     */
    private String admission_date;

    private String time ;

    private String pregnancy_week;

    /**
     * All readings from weight down to Amniotic_fluid are Strings; a caller wanting numbers must
     * parse each one and handle null for any that were never set.
     */
    private String weight ;
    private String height ;
    private String muac ;
    private String hb ;
    private String diastolic_bp ;
    private String systolic_bp;
    private String pulse ;
    private String temp ;
    private String usg ;
    private String fhr ;
    /**
     * bmi is stored, not computed: after setWeight("60") and setHeight("160"), getBmi still
     * returns null unless setBmi was called.
     */
    private String bmi ;
    private String bsr_random ;
    private String bsr_fasting ;
    /**
     * fundle_ht and fundal_ht (declared lower) are two separate fields; setFundle_ht does not
     * change what getFundal_ht returns, and setFundal_ht does not change getFundle_ht either.
     */
    private String fundle_ht ;
    private String membrane ;
    /**
     * This field is capitalised, so its setter assigns it without this.; the parameter
     * amniotic_fluid differs in case and does not shadow it. It is also separate from
     * amniotic_fluid_color.
     */
    private String Amniotic_fluid ;

    public String getPregnancy_week() {
        return pregnancy_week;
    }

    public void setPregnancy_week(String pregnancy_week) {
        this.pregnancy_week = pregnancy_week;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getMuac() {
        return muac;
    }

    public void setMuac(String muac) {
        this.muac = muac;
    }

    public String getHb() {
        return hb;
    }

    public void setHb(String hb) {
        this.hb = hb;
    }

    public String getDiastolic_bp() {
        return diastolic_bp;
    }

    public void setDiastolic_bp(String diastolic_bp) {
        this.diastolic_bp = diastolic_bp;
    }

    public String getSystolic_bp() {
        return systolic_bp;
    }

    public void setSystolic_bp(String systolic_bp) {
        this.systolic_bp = systolic_bp;
    }

    public String getPulse() {
        return pulse;
    }

    public void setPulse(String pulse) {
        this.pulse = pulse;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getUsg() {
        return usg;
    }

    public void setUsg(String usg) {
        this.usg = usg;
    }

    public String getFhr() {
        return fhr;
    }

    public void setFhr(String fhr) {
        this.fhr = fhr;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getBsr_random() {
        return bsr_random;
    }

    public void setBsr_random(String bsr_random) {
        this.bsr_random = bsr_random;
    }

    public String getBsr_fasting() {
        return bsr_fasting;
    }

    public void setBsr_fasting(String bsr_fasting) {
        this.bsr_fasting = bsr_fasting;
    }

    public String getFundle_ht() {
        return fundle_ht;
    }

    public void setFundle_ht(String fundle_ht) {
        this.fundle_ht = fundle_ht;
    }

    public String getFetal_movement() {
        return fetal_movement;
    }

    public void setFetal_movement(String fetal_movement) {
        this.fetal_movement = fetal_movement;
    }

    public String getCervical_dialation() {
        return cervical_dialation;
    }

    public void setCervical_dialation(String cervical_dialation) {
        this.cervical_dialation = cervical_dialation;
    }

    public String getMembrane() {
        return membrane;
    }

    public void setMembrane(String membrane) {
        this.membrane = membrane;
    }

    public String getAmniotic_fluid() {
        return Amniotic_fluid;
    }

    public void setAmniotic_fluid(String amniotic_fluid) {
        Amniotic_fluid = amniotic_fluid;
    }

    /**
     * fetal_movement and cervical_dialation are declared after the accessors that use them;
     * cervical_dialation has a sibling, cervical_dilation, stored separately.
     */
    private String fetal_movement ;
    private String cervical_dialation ;

    public String getMother_mrn() {
        return mother_mrn;
    }

    public void setMother_mrn(String mother_mrn) {
        this.mother_mrn = mother_mrn;
    }

    private String mother_mrn ;

    public String getMfsl_id() {
        return mfsl_id;
    }

    public void setMfsl_id(String mfsl_id) {
        this.mfsl_id = mfsl_id;
    }

    /**
     * mfsl_id is a String id with no link to user_id or facility_id.
     */
    private String mfsl_id ;




    private String fundal_ht ;

    public String getFundal_ht() {
        return fundal_ht;
    }

    public void setFundal_ht(String fundal_ht) {
        this.fundal_ht = fundal_ht;
    }

    public String getCervical_dilation() {
        return cervical_dilation;
    }

    public void setCervical_dilation(String cervical_dilation) {
        this.cervical_dilation = cervical_dilation;
    }

    public String getAmniotic_fluid_color() {
        return amniotic_fluid_color;
    }

    public void setAmniotic_fluid_color(String amniotic_fluid_color) {
        this.amniotic_fluid_color = amniotic_fluid_color;
    }

    /**
     * cervical_dilation and amniotic_fluid_color are the last fields. Each is read and written
     * only through its own getter and setter, independent of cervical_dialation and
     * Amniotic_fluid.
     */
    private String cervical_dilation ;
    private String amniotic_fluid_color ;





}
