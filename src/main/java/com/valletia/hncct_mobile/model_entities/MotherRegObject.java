/*
 * Holds one mother's registration details as plain fields, most with a getter and setter, and
 * flattens them into an Android Parcel so the record can move between components. writeToParcel
 * and the Parcel constructor form a pair: one writes all 36 fields in a fixed order, and the other
 * reads them back in that same order. CREATOR is the hook the platform calls to run that
 * constructor when it rebuilds the object. The no-argument constructor leaves every string null,
 * lat and lng at 0.0 and both flags false until setters or a deserializer fill them.
 */
package com.valletia.hncct_mobile.model_entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A mother's registration record. Field names are the keys of mother_reg_data and mother_data, so
 * Gson fills it straight from the server; it is also passed between screens in a Bundle. district,
 * tehsil, uc, user_id and facility_id are kept as text.
 */
public class MotherRegObject implements Parcelable {
    private String first_name;
    private String last_name;
    private String mother_name;
    private String cnic;
    private String blood_group;
    /**
     * dob and age are separate texts; nothing in this class derives one from the other, so they
     * can disagree unless whoever sets them keeps them in step.
     */
    private String dob;
    private String age;
    private String province;
    private String district;
    private String tehsil;
    private String uc;
    private String village;
    private String address;
    private String marital_status;
    private String race;
    private String husband_name;
    private String husband_cnic;
    private String primary_contact;
    private String secondary_contact;
    /**
     * The search reply may carry the number here instead of in primary_contact.
     */
    private String contact_no;
    private String relation;
    /**
     * lat and lng are primitives, so a record with no location holds 0.0 for both rather than
     * null, and reads the same as the point 0,0.
     */
    private double lat;
    private double lng;
    private String date_created;
    private String date_modified;
    private String facility_id;
    private String user_id;
    private String mother_image;
    private String lhw;
    private String refered_by;
    /**
     * A primitive flag, false until set; in the parcel it travels as a single byte rather than a
     * string.
     */
    private boolean is_benificiary;
    private String reg_no;
    private String mrn;
    /**
     * The search reply may carry the MRN here instead of in mrn.
     */
    private String mrn_no;
    private String lmp;
    /**
     * Also a primitive flag, false by default; it is the last value in the parcel.
     */
    private boolean approximate;

    /**
     * Declared next to the Parcel constructor because declaring any constructor removes Java's
     * implicit no-argument one, and an empty object is needed for filling through setters.
     */
    public MotherRegObject() {

    }

    /**
     * Reads the fields back in exactly the order writeToParcel writes them; the parcel holds no
     * field names, so both methods must change together.
     */
    protected MotherRegObject(Parcel in) {
        first_name = in.readString();
        last_name = in.readString();
        mother_name = in.readString();
        cnic = in.readString();
        blood_group = in.readString();
        dob = in.readString();
        age = in.readString();
        province = in.readString();
        district = in.readString();
        tehsil = in.readString();
        uc = in.readString();
        village = in.readString();
        address = in.readString();
        marital_status = in.readString();
        race = in.readString();
        husband_name = in.readString();
        husband_cnic = in.readString();
        primary_contact = in.readString();
        secondary_contact = in.readString();
        contact_no = in.readString();
        relation = in.readString();
        // The two doubles sit between relation and date_created; reading them with another method
        // or moving them on one side only would shift every later field by the wrong number of
        // bytes.
        lat = in.readDouble();
        lng = in.readDouble();
        date_created = in.readString();
        date_modified = in.readString();
        facility_id = in.readString();
        user_id = in.readString();
        mother_image = in.readString();
        lhw = in.readString();
        refered_by = in.readString();
        // writeToParcel stores 1 for true and 0 for false, so readByte() != 0 turns 1 back into
        // true and 0 into false.
        is_benificiary = in.readByte() != 0;
        reg_no = in.readString();
        mrn = in.readString();
        mrn_no = in.readString();
        lmp = in.readString();
        approximate = in.readByte() != 0;
    }

    /**
     * Android looks up a public static final field named exactly CREATOR on a Parcelable class;
     * renaming it or making it non-static stops the platform from rebuilding this object from a
     * Bundle.
     */
    public static final Creator<MotherRegObject> CREATOR = new Creator<MotherRegObject>() {
        @Override
        public MotherRegObject createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes the parcel from its current
            // position.
            return new MotherRegObject(in);
        }

        @Override
        public MotherRegObject[] newArray(int size) {
            // Returns an array of nulls of the requested size for the platform to fill.
            return new MotherRegObject[size];
        }
    };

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

    /**
     * Within this class only the Parcel constructor assigns mother_name; there is no setter for
     * it.
     */
    public String getMother_name() {
        return mother_name;
    }

    public String getCnic() {
        return cnic;
    }

    public void setCnic(String cnic) {
        this.cnic = cnic;
    }

    public String getBlood_group() {
        return blood_group;
    }

    public void setBlood_group(String blood_group) {
        this.blood_group = blood_group;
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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTehsil() {
        return tehsil;
    }

    public void setTehsil(String tehsil) {
        this.tehsil = tehsil;
    }

    public String getUc() {
        return uc;
    }

    public void setUc(String uc) {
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

    public String getMarital_status() {
        return marital_status;
    }

    public void setMarital_status(String marital_status) {
        this.marital_status = marital_status;
    }

    public String getRace() {
        return race;
    }

    public void setRace(String race) {
        this.race = race;
    }

    public String getHusband_name() {
        return husband_name;
    }

    public void setHusband_name(String husband_name) {
        this.husband_name = husband_name;
    }

    public String getHusband_cnic() {
        return husband_cnic;
    }

    public void setHusband_cnic(String husband_cnic) {
        this.husband_cnic = husband_cnic;
    }

    public String getPrimary_contact() {
        return primary_contact;
    }

    public void setPrimary_contact(String primary_contact) {
        this.primary_contact = primary_contact;
    }

    public String getSecondary_contact() {
        return secondary_contact;
    }

    public void setSecondary_contact(String secondary_contact) {
        this.secondary_contact = secondary_contact;
    }

    /**
     * Returns contact_no exactly as stored, with no fallback to primary_contact, so a caller that
     * accepts either must check both.
     */
    public String getContact_no() {
        return contact_no;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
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

    public String getFacility_id() {
        return facility_id;
    }

    public void setFacility_id(String facility_id) {
        this.facility_id = facility_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMother_image() {
        return mother_image;
    }

    public void setMother_image(String mother_image) {
        this.mother_image = mother_image;
    }

    public String getLhw() {
        return lhw;
    }

    public void setLhw(String lhw) {
        this.lhw = lhw;
    }

    public String getRefered_by() {
        return refered_by;
    }

    public void setRefered_by(String refered_by) {
        this.refered_by = refered_by;
    }

    /**
     * Returns the primitive flag, so a record whose flag was never set reports false, not unknown.
     */
    public boolean is_benificiary() {
        return is_benificiary;
    }

    public void setIs_benificiary(boolean is_benificiary) {
        this.is_benificiary = is_benificiary;
    }

    public String getReg_no() {
        return reg_no;
    }

    public void setReg_no(String reg_no) {
        this.reg_no = reg_no;
    }

    public String getMrn() {
        return mrn;
    }

    public void setMrn(String mrn) {
        this.mrn = mrn;
    }

    /**
     * Returns mrn_no only; it does not fall back to mrn, and within this class only the Parcel
     * constructor assigns it.
     */
    public String getMrn_no() {
        return mrn_no;
    }

    /**
     * lmp is returned as raw text and is not parsed here; within this class only the Parcel
     * constructor assigns it.
     */
    public String getLmp() {
        return lmp;
    }

    public boolean isApproximate() {
        return approximate;
    }

    public void setApproximate(boolean approximate) {
        this.approximate = approximate;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors, only strings, doubles and bytes.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and the matching readString returns null, so an unset field
        // comes back as null, not as empty text.
        dest.writeString(first_name);
        dest.writeString(last_name);
        dest.writeString(mother_name);
        dest.writeString(cnic);
        dest.writeString(blood_group);
        dest.writeString(dob);
        dest.writeString(age);
        dest.writeString(province);
        dest.writeString(district);
        dest.writeString(tehsil);
        dest.writeString(uc);
        dest.writeString(village);
        dest.writeString(address);
        dest.writeString(marital_status);
        dest.writeString(race);
        dest.writeString(husband_name);
        dest.writeString(husband_cnic);
        dest.writeString(primary_contact);
        dest.writeString(secondary_contact);
        dest.writeString(contact_no);
        dest.writeString(relation);
        // writeDouble keeps the full double value, so coordinates lose no precision on the trip.
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(date_created);
        dest.writeString(date_modified);
        dest.writeString(facility_id);
        dest.writeString(user_id);
        dest.writeString(mother_image);
        dest.writeString(lhw);
        dest.writeString(refered_by);
        // A boolean has no direct write here, so it is encoded as one byte, 1 or 0.
        dest.writeByte((byte) (is_benificiary ? 1 : 0));
        dest.writeString(reg_no);
        dest.writeString(mrn);
        dest.writeString(mrn_no);
        dest.writeString(lmp);
        // approximate is written last and must stay last, matching the final readByte in the
        // constructor.
        dest.writeByte((byte) (approximate ? 1 : 0));
    }
}
