/*
 * Holds one set of a mother's vital-sign readings and ids, mostly as text, and lets Android pass
 * it between components as a Parcelable. writeToParcel writes every field in one fixed sequence,
 * and the Parcel constructor, reached through CREATOR, reads them back in that sequence. The
 * sequence does not follow the field declarations: id is declared first but travels after
 * mother_mrn. The boolean usg goes through the parcel as a single byte. The getters and setters
 * read and replace fields without checks or conversion.
 */
package com.valletia.hncct_mobile.model_entities;

import android.os.Parcel;
import android.os.Parcelable;

public class PatientVitalsMotherObject implements Parcelable {
    /**
     * id and vital_id are two separate ints, both 0 by default and both parcelled: vital_id at the
     * start and id near the end.
     */
    private int id;
    private int vital_id;
    private String vital_time_stamp;
    private String cnic;
    private String reg_no;
    private String mrn;
    /**
     * Measurements are kept as strings, so blank or non-numeric text passes through unchanged.
     * Nothing here parses them or derives one from another, bmi included.
     */
    private String weight;
    private String height;
    private String muac;
    private String hb;
    private String diastolic_bp;
    private String systolic_bp;
    private String pulse;
    private String temp;
    private String age;
    private String fhr;
    private String bmi;
    private String bsr_random;
    private String bsr_fasting;
    private String fundal_ht;
    private int user_id;
    private int facility_id;
    private String lat;
    private String lng;
    private String date_created;
    private String date_modified;
    /**
     * mother_id is a String while mother_reg_id is an int, so the two are set and read through
     * different types.
     */
    private String mother_id;
    private String mother_image;
    /**
     * Defaults to false until set.
     */
    private boolean usg;
    private String mother_mrn;
    private int mother_reg_id;
    private String weight_gain;
    private String albunium;
    private String glucose;

    /**
     * Leaves strings null, ints 0 and usg false, for building a record one setter at a time.
     */
    public PatientVitalsMotherObject() {

    }

    /**
     * Each readInt, readString or readByte must match the type writeToParcel used at the same
     * position. A mismatch shifts every later field.
     */
    protected PatientVitalsMotherObject(Parcel in) {
        vital_id = in.readInt();
        vital_time_stamp = in.readString();
        cnic = in.readString();
        reg_no = in.readString();
        mrn = in.readString();
        weight = in.readString();
        height = in.readString();
        muac = in.readString();
        hb = in.readString();
        diastolic_bp = in.readString();
        systolic_bp = in.readString();
        pulse = in.readString();
        temp = in.readString();
        age = in.readString();
        fhr = in.readString();
        bmi = in.readString();
        bsr_random = in.readString();
        bsr_fasting = in.readString();
        fundal_ht = in.readString();
        user_id = in.readInt();
        facility_id = in.readInt();
        lat = in.readString();
        lng = in.readString();
        date_created = in.readString();
        date_modified = in.readString();
        mother_id = in.readString();
        mother_image = in.readString();
        // Any non-zero byte becomes true: a written 1 comes back true and a 0 comes back false.
        usg = in.readByte() != 0;
        mother_mrn = in.readString();
        // id is read here, after mother_mrn, because that is where writeToParcel writes it, not
        // where it is declared.
        id = in.readInt();
        mother_reg_id = in.readInt();
        // The last three strings come after mother_reg_id; new fields should also go at
        // the end of both methods, in the same order.
        weight_gain = in.readString();
        albunium = in.readString();
        glucose = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances, so the name must
     * stay. newArray only allocates an array of the given size filled with nulls.
     */
    public static final Creator<PatientVitalsMotherObject> CREATOR = new Creator<PatientVitalsMotherObject>() {
        @Override
        public PatientVitalsMotherObject createFromParcel(Parcel in) {
            return new PatientVitalsMotherObject(in);
        }

        @Override
        public PatientVitalsMotherObject[] newArray(int size) {
            return new PatientVitalsMotherObject[size];
        }
    };

    public int getVital_id() {
        return vital_id;
    }

    public void setVital_id(int vital_id) {
        this.vital_id = vital_id;
    }

    public String getVital_time_stamp() {
        return vital_time_stamp;
    }

    public void setVital_time_stamp(String vital_time_stamp) {
        this.vital_time_stamp = vital_time_stamp;
    }

    public String getCnic() {
        return cnic;
    }

    public void setCnic(String cnic) {
        this.cnic = cnic;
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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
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

    public String getFundal_ht() {
        return fundal_ht;
    }

    public void setFundal_ht(String fundal_ht) {
        this.fundal_ht = fundal_ht;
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

    public String getMother_id() {
        return mother_id;
    }

    public void setMother_id(String mother_id) {
        this.mother_id = mother_id;
    }

    public String getMother_image() {
        return mother_image;
    }

    public void setMother_image(String mother_image) {
        this.mother_image = mother_image;
    }

    /**
     * Boolean getter named isUsg rather than getUsg.
     */
    public boolean isUsg() {
        return usg;
    }

    public void setUsg(boolean usg) {
        this.usg = usg;
    }

    public String getMother_mrn() {
        return mother_mrn;
    }

    public void setMother_mrn(String mother_mrn) {
        this.mother_mrn = mother_mrn;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMother_reg_id() {
        return mother_reg_id;
    }

    public void setMother_reg_id(int mother_reg_id) {
        this.mother_reg_id = mother_reg_id;
    }

    public String getWeight_gain() {
        return weight_gain;
    }

    public void setWeight_gain(String weight_gain) {
        this.weight_gain = weight_gain;
    }

    public String getAlbunium() {
        return albunium;
    }

    public void setAlbunium(String albunium) {
        this.albunium = albunium;
    }

    public String getGlucose() {
        return glucose;
    }

    public void setGlucose(String glucose) {
        this.glucose = glucose;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(vital_id);
        dest.writeString(vital_time_stamp);
        dest.writeString(cnic);
        dest.writeString(reg_no);
        dest.writeString(mrn);
        dest.writeString(weight);
        dest.writeString(height);
        dest.writeString(muac);
        dest.writeString(hb);
        dest.writeString(diastolic_bp);
        dest.writeString(systolic_bp);
        dest.writeString(pulse);
        dest.writeString(temp);
        dest.writeString(age);
        dest.writeString(fhr);
        dest.writeString(bmi);
        dest.writeString(bsr_random);
        dest.writeString(bsr_fasting);
        dest.writeString(fundal_ht);
        dest.writeInt(user_id);
        dest.writeInt(facility_id);
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeString(date_created);
        dest.writeString(date_modified);
        dest.writeString(mother_id);
        dest.writeString(mother_image);
        // Parcel gets no boolean here, so true is written as 1 and false as 0. The constructor
        // turns any non-zero byte back into true.
        dest.writeByte((byte) (usg ? 1 : 0));
        dest.writeString(mother_mrn);
        // id goes here, after mother_mrn, matching the read position in the constructor.
        dest.writeInt(id);
        dest.writeInt(mother_reg_id);
        dest.writeString(weight_gain);
        dest.writeString(albunium);
        dest.writeString(glucose);
    }
}
