/*
 * Holds one newborn and post-delivery checklist record for a mother as plain fields with a getter
 * and setter for each. Nothing is computed, checked or converted: each accessor reads or writes
 * exactly one field. Some observations appear twice under different spellings, in a first block
 * (such as chlor_on_cord) and a second block declared near the end (such as
 * chlorhexidine_applied_on_cord). Each field is stored on its own, so a caller must fill and read
 * the spelling that the rest of the program uses. No method depends on another or on call order.
 */
package com.valletia.hncct_mobile.model_entities;

public class MotherNewBornObject {

    /**
     * user_id and facility_id are primitive ints, so a new object reports 0 for them until set,
     * not null. A check for an unset value must therefore test for 0.
     */
    private int user_id;
    private int facility_id;
    /**
     * Coordinates are doubles that default to 0.0. An object never given a location is therefore
     * read as the point 0.0, 0.0, not as missing.
     */
    private double lat;
    private double lng;
    /**
     * Every text field, including dates and times, starts as null. No format is applied or checked
     * here, so the string a caller sets is what any later reader gets.
     */
    private String mother_image;
    private String admission_date;
    private String time;
    private String date_created;
    private String date_modified;
    /**
     * The week is kept as a String rather than a number, so any arithmetic or comparison needs the
     * caller to parse it and handle null or non-numeric text.
     */
    private String pregnancy_week;
    private String examin_prenium;
    private String inj_vitamin_k;
    private String chlor_on_cord;
    private String well_contracted_utrus;
    private String observe_brest_feeding;
    private String advice_exlusive_brest_feeding;
    private String phy_exam;
    private String discharge_after_8_hours;
    /**
     * time_left_to_dischage and time_left_to_discharge are two separate fields with their own
     * accessor pairs. Writing one never updates the other, so a reader of the second sees null
     * unless it was set directly.
     */
    private String time_left_to_dischage;
    private String time_left_to_discharge;
    private String oral;
    /**
     * mother_mrn, mrn_no, cnic, reg_no and maternal_id are independent identifier strings. No
     * method derives one from another or checks that they agree.
     */
    private String mother_mrn;
    private String mrn_no;
    private String cnic;
    private String reg_no;
    private String maternal_id;

    /**
     * Getters return the stored reference as is, with no default substitution, so an unset field
     * comes back as null.
     */
    public String getAdvice_exlusive_brest_feeding() {
        return advice_exlusive_brest_feeding;
    }

    /**
     * Setters accept any string, including null or empty, and overwrite the previous value without
     * checks.
     */
    public void setAdvice_exlusive_brest_feeding(String advice_exlusive_brest_feeding) {
        this.advice_exlusive_brest_feeding = advice_exlusive_brest_feeding;
    }

    public String getDischarge_after_8_hours() {
        return discharge_after_8_hours;
    }

    public void setDischarge_after_8_hours(String discharge_after_8_hours) {
        this.discharge_after_8_hours = discharge_after_8_hours;
    }

    public String getExamin_prenium() {
        return examin_prenium;
    }

    public void setExamin_prenium(String examin_prenium) {
        this.examin_prenium = examin_prenium;
    }

    public String getInj_vitamin_k() {
        return inj_vitamin_k;
    }

    public void setInj_vitamin_k(String inj_vitamin_k) {
        this.inj_vitamin_k = inj_vitamin_k;
    }

    public String getOral() {
        return oral;
    }

    public void setOral(String oral) {
        this.oral = oral;
    }

    public String getChlor_on_cord() {
        return chlor_on_cord;
    }

    public void setChlor_on_cord(String chlor_on_cord) {
        this.chlor_on_cord = chlor_on_cord;
    }

    public String getWell_contracted_utrus() {
        return well_contracted_utrus;
    }

    public void setWell_contracted_utrus(String well_contracted_utrus) {
        this.well_contracted_utrus = well_contracted_utrus;
    }

    public String getObserve_brest_feeding() {
        return observe_brest_feeding;
    }

    public void setObserve_brest_feeding(String observe_brest_feeding) {
        this.observe_brest_feeding = observe_brest_feeding;
    }



    public String getPhy_exam() {
        return phy_exam;
    }

    public void setPhy_exam(String phy_exam) {
        this.phy_exam = phy_exam;
    }


    /**
     * Reads only the field spelled time_left_to_dischage, and is unaffected by
     * setTime_left_to_discharge.
     */
    public String getTime_left_to_dischage() {
        return time_left_to_dischage;
    }

    public void setTime_left_to_dischage(String time_left_to_dischage) {
        this.time_left_to_dischage = time_left_to_dischage;
    }

    public String getPregnancy_week() {
        return pregnancy_week;
    }

    public void setPregnancy_week(String pregnancy_week) {
        this.pregnancy_week = pregnancy_week;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAdmission_date() {
        return admission_date;
    }

    public void setAdmission_date(String admission_date) {
        this.admission_date = admission_date;
    }

    /**
     * Returns 0 if no id was ever set, because the field is a primitive int.
     */
    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getMother_mrn() {
        return mother_mrn;
    }

    public void setMother_mrn(String mother_mrn) {
        this.mother_mrn = mother_mrn;
    }

    public int getFacility_id() {
        return facility_id;
    }

    public void setFacility_id(int facility_id) {
        this.facility_id = facility_id;
    }

    /**
     * Returns 0.0 when no latitude was set. This value cannot be told apart from a real zero
     * coordinate.
     */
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


    /**
     * Reads only time_left_to_discharge, independent of the similarly named field behind
     * getTime_left_to_dischage.
     */
    public String getTime_left_to_discharge() {
        return time_left_to_discharge;
    }

    public void setTime_left_to_discharge(String time_left_to_discharge) {
        this.time_left_to_discharge = time_left_to_discharge;
    }

    public String getMaternal_id() {
        return maternal_id;
    }

    public void setMaternal_id(String maternal_id) {
        this.maternal_id = maternal_id;
    }

    /**
     * These fields come after the methods but are ordinary instance fields, which is legal in
     * Java. Several repeat earlier checklist items under longer names, for example
     * well_contracted_uterus beside well_contracted_utrus, and each pair is stored separately.
     */
    private String oral_and_polio_vaccination;
    private String chlorhexidine_applied_on_cord;
    private String any_congenital_anomaly_found;
    private String well_contracted_uterus;
    private String any_conj_abnor;
    private String examination_of_prenium;
    private String observe_breastfeeding_process;
    private String advice_exclusive_breastfeeding;
    private String physical_examination;


    public String getOral_and_polio_vaccination() {
        return oral_and_polio_vaccination;
    }

    public void setOral_and_polio_vaccination(String oral_and_polio_vaccination) {
        this.oral_and_polio_vaccination = oral_and_polio_vaccination;
    }

    public String getChlorhexidine_applied_on_cord() {
        return chlorhexidine_applied_on_cord;
    }

    public void setChlorhexidine_applied_on_cord(String chlorhexidine_applied_on_cord) {
        this.chlorhexidine_applied_on_cord = chlorhexidine_applied_on_cord;
    }

    /**
     * Holds an observation that has no counterpart in the first block of fields, so it exists only
     * under this name.
     */
    public String getAny_congenital_anomaly_found() {
        return any_congenital_anomaly_found;
    }

    public void setAny_congenital_anomaly_found(String any_congenital_anomaly_found) {
        this.any_congenital_anomaly_found = any_congenital_anomaly_found;
    }

    /**
     * Reads well_contracted_uterus only. A value stored through setWell_contracted_utrus is not
     * visible here.
     */
    public String getWell_contracted_uterus() {
        return well_contracted_uterus;
    }

    public void setWell_contracted_uterus(String well_contracted_uterus) {
        this.well_contracted_uterus = well_contracted_uterus;
    }

    public String getAny_conj_abnor() {
        return any_conj_abnor;
    }

    public void setAny_conj_abnor(String any_conj_abnor) {
        this.any_conj_abnor = any_conj_abnor;
    }

    /**
     * Reads examination_of_prenium, which is distinct from examin_prenium and from
     * getExamin_prenium.
     */
    public String getExamination_of_prenium() {
        return examination_of_prenium;
    }

    public void setExamination_of_prenium(String examination_of_prenium) {
        this.examination_of_prenium = examination_of_prenium;
    }

    public String getObserve_breastfeeding_process() {
        return observe_breastfeeding_process;
    }

    public void setObserve_breastfeeding_process(String observe_breastfeeding_process) {
        this.observe_breastfeeding_process = observe_breastfeeding_process;
    }

    /**
     * Reads advice_exclusive_breastfeeding, kept apart from advice_exlusive_brest_feeding in the
     * first block.
     */
    public String getAdvice_exclusive_breastfeeding() {
        return advice_exclusive_breastfeeding;
    }

    public void setAdvice_exclusive_breastfeeding(String advice_exclusive_breastfeeding) {
        this.advice_exclusive_breastfeeding = advice_exclusive_breastfeeding;
    }

    /**
     * Returns physical_examination, which is unrelated to phy_exam and getPhy_exam despite the
     * similar meaning of the names.
     */
    public String getPhysical_examination() {
        return physical_examination;
    }

    public void setPhysical_examination(String physical_examination) {
        this.physical_examination = physical_examination;
    }
}
