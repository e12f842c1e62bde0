/*
 * Holds the full registration of one child: recorder, place and time, the parents' names and
 * CNICs, MRN and registration number, image, referral and LHW values, the child's name and birth
 * details, address parts, contact, siblings, the mother's status and MRN, gender, beneficiary flag
 * and relation. Each setter stores its argument as given, with no checks, and no setter changes
 * any field but its own, so related values such as dob and age must be kept in step by the caller.
 */
package com.valletia.hncct_mobile.model_entities;

/**
 * A child's registration record, as sent under child_reg_data and edit_child_reg and kept in the
 * child registration table. district, tehsil, uc and no_of_sibs are ids or counts; approximate is
 * text.
 */
public class EditChildSubObject {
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
     * Dates are plain text; no format is checked or parsed here.
     */
    private String date_created;
    private String date_modified;
    /**
     * Parents' CNICs and names are plain text; nothing here checks a CNIC's length or form.
     */
    private String mother_cnic;
    private String mother_name;
    private String father_cnic;
    private String father_name;
    /**
     * mrn_no and mother_mrn are separate fields; setting one never changes the other.
     */
    private String mrn_no;
    private String reg_no;
    private String child_image;
    private String refered_by;
    private String lhw;
    /**
     * approximate is text kept beside dob and age; the class does not link it to either of them.
     */
    private String approximate;
    private String first_name;
    private String last_name;
    /**
     * dob and age are both text and age is not worked out from dob, so setting dob leaves age as
     * it was and the caller must set both.
     */
    private String dob;
    private String age;
    /**
     * province is text, but district, tehsil and uc are ints, so an unset district reads 0 rather
     * than null.
     */
    private String province;
    private int district;
    private int tehsil;
    private int uc;
    /**
     * Village and address are free text and may be null.
     */
    private String village;
    private String address;
    /**
     * primary_contact is text, so leading zeros and a plus sign are kept as typed.
     */
    private String primary_contact;
    private String place_of_birth;
    /**
     * A plain int count that starts at 0 and accepts any int, negatives included.
     */
    private int no_of_sibs;
    /**
     * A primitive boolean, so it reads false until it is set or filled.
     */
    private boolean mothers_alive;
    private String gender;
    private String mother_mrn;
    /**
     * Also a primitive boolean that reads false until set.
     */
    private boolean is_benificiary;
    /**
     * relation is free text with no fixed set of values.
     */
    private String relation;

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

    public String getMother_cnic() {
        return mother_cnic;
    }

    public void setMother_cnic(String mother_cnic) {
        this.mother_cnic = mother_cnic;
    }

    public String getMother_name() {
        return mother_name;
    }

    public void setMother_name(String mother_name) {
        this.mother_name = mother_name;
    }

    public String getFather_cnic() {
        return father_cnic;
    }

    public void setFather_cnic(String father_cnic) {
        this.father_cnic = father_cnic;
    }

    public String getFather_name() {
        return father_name;
    }

    public void setFather_name(String father_name) {
        this.father_name = father_name;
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

    public String getChild_image() {
        return child_image;
    }

    public void setChild_image(String child_image) {
        this.child_image = child_image;
    }

    public String getRefered_by() {
        return refered_by;
    }

    public void setRefered_by(String refered_by) {
        this.refered_by = refered_by;
    }

    public String getLhw() {
        return lhw;
    }

    public void setLhw(String lhw) {
        this.lhw = lhw;
    }

    public String getApproximate() {
        return approximate;
    }

    public void setApproximate(String approximate) {
        this.approximate = approximate;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getDistrict() {
        return district;
    }

    public void setDistrict(int district) {
        this.district = district;
    }

    public int getTehsil() {
        return tehsil;
    }

    public void setTehsil(int tehsil) {
        this.tehsil = tehsil;
    }

    public int getUc() {
        return uc;
    }

    public void setUc(int uc) {
        this.uc = uc;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPrimary_contact() {
        return primary_contact;
    }

    public void setPrimary_contact(String primary_contact) {
        this.primary_contact = primary_contact;
    }

    public String getPlace_of_birth() {
        return place_of_birth;
    }

    public void setPlace_of_birth(String place_of_birth) {
        this.place_of_birth = place_of_birth;
    }

    public int getNo_of_sibs() {
        return no_of_sibs;
    }

    public void setNo_of_sibs(int no_of_sibs) {
        this.no_of_sibs = no_of_sibs;
    }

    public boolean isMothers_alive() {
        return mothers_alive;
    }

    public void setMothers_alive(boolean mothers_alive) {
        this.mothers_alive = mothers_alive;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMother_mrn() {
        return mother_mrn;
    }

    public void setMother_mrn(String mother_mrn) {
        this.mother_mrn = mother_mrn;
    }

    public void setIs_benificiary(boolean is_benificiary) {
        this.is_benificiary = is_benificiary;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
