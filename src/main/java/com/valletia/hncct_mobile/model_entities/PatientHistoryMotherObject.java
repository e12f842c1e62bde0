/*
 * Holds one mother's history record as plain fields and lets Android pass it between components as
 * a Parcelable. writeToParcel writes the three ints and sixteen strings in a fixed order. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so each value
 * returns to the field it came from. past_obstetric_history and medical_history_surgery are
 * written by neither method, so a copy rebuilt from a parcel has them null. The getters and
 * setters just read and replace fields, with no checks.
 */
package com.valletia.hncct_mobile.model_entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PatientHistoryMotherObject  implements Parcelable {
    private int history_id;
    /**
     * Values such as gravida, para and lmp are kept as text, so nothing here parses or
     * range-checks them. A null string is written and read back as null by Parcel's string
     * methods.
     */
    private String gravida ;
    private String para ;
    private String abortion ;
    private String lmp ;
    private String trimester ;
    private String edd ;
    /**
     * Stays null until the setter is called. The setter stores the caller's list itself, so later
     * changes to that list show through this object.
     */
    private ArrayList<PastObstatricHistoryResponseObject> past_obstetric_history;
    private MotherPastMedicalHistoryObject medical_history_surgery;
    /**
     * The int ids default to 0 when never set, and a 0 goes through the parcel as 0.
     */
    private int user_id ;
    private int facility_id ;
    private String date_created ;
    private String date_modified ;
    private String lat ;
    private String lng ;
    private String history_time_stamp ;
    private String mrn_no ;
    private String reg_no ;
    private String cnic ;
    private String mother_image ;
    private String mother_mrn;

    /**
     * Leaves every string and object null and every int 0, for building a record one setter at a
     * time.
     */
    public PatientHistoryMotherObject() {

    }

    /**
     * Reads each value in exactly the order writeToParcel writes it. A field added to only one of
     * the two methods shifts every later value. For example, an extra string before user_id would
     * make readInt consume bytes meant for that string.
     */
    protected PatientHistoryMotherObject(Parcel in) {
        history_id = in.readInt();
        gravida = in.readString();
        para = in.readString();
        abortion = in.readString();
        lmp = in.readString();
        trimester = in.readString();
        edd = in.readString();
        user_id = in.readInt();
        facility_id = in.readInt();
        date_created = in.readString();
        date_modified = in.readString();
        lat = in.readString();
        lng = in.readString();
        history_time_stamp = in.readString();
        mrn_no = in.readString();
        reg_no = in.readString();
        cnic = in.readString();
        mother_image = in.readString();
        mother_mrn = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances, so the name must
     * stay. newArray only allocates an array of the given size filled with nulls.
     */
    public static final Creator<PatientHistoryMotherObject> CREATOR = new Creator<PatientHistoryMotherObject>() {
        @Override
        public PatientHistoryMotherObject createFromParcel(Parcel in) {
            return new PatientHistoryMotherObject(in);
        }

        @Override
        public PatientHistoryMotherObject[] newArray(int size) {
            return new PatientHistoryMotherObject[size];
        }
    };

    public int getHistory_id() {
        return history_id;
    }

    public void setHistory_id(int history_id) {
        this.history_id = history_id;
    }

    public String getGravida() {
        return gravida;
    }

    public void setGravida(String gravida) {
        this.gravida = gravida;
    }

    public String getPara() {
        return para;
    }

    public void setPara(String para) {
        this.para = para;
    }

    public String getAbortion() {
        return abortion;
    }

    public void setAbortion(String abortion) {
        this.abortion = abortion;
    }

    public String getLmp() {
        return lmp;
    }

    public void setLmp(String lmp) {
        this.lmp = lmp;
    }

    public String getTrimester() {
        return trimester;
    }

    public void setTrimester(String trimester) {
        this.trimester = trimester;
    }

    public String getEdd() {
        return edd;
    }

    public void setEdd(String edd) {
        this.edd = edd;
    }

    /**
     * Returns the stored list, not a copy, so a caller that adds to it changes this object.
     */
    public ArrayList<PastObstatricHistoryResponseObject> getPast_obstetric_history() {
        return past_obstetric_history;
    }

    public void setPast_obstetric_history(ArrayList<PastObstatricHistoryResponseObject> past_obstetric_history) {
        this.past_obstetric_history = past_obstetric_history;
    }

    public MotherPastMedicalHistoryObject getMedical_history_surgery() {
        return medical_history_surgery;
    }

    public void setMedical_history_surgery(MotherPastMedicalHistoryObject medical_history_surgery) {
        this.medical_history_surgery = medical_history_surgery;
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

    public String getHistory_time_stamp() {
        return history_time_stamp;
    }

    public void setHistory_time_stamp(String history_time_stamp) {
        this.history_time_stamp = history_time_stamp;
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

    public String getMother_image() {
        return mother_image;
    }

    public void setMother_image(String mother_image) {
        this.mother_image = mother_image;
    }

    public String getMother_mrn() {
        return mother_mrn;
    }

    public void setMother_mrn(String mother_mrn) {
        this.mother_mrn = mother_mrn;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three ints are not grouped together: history_id comes first, and user_id and
        // facility_id come after edd. This mirrors the reads in the constructor.
        dest.writeInt(history_id);
        dest.writeString(gravida);
        dest.writeString(para);
        dest.writeString(abortion);
        dest.writeString(lmp);
        dest.writeString(trimester);
        dest.writeString(edd);
        dest.writeInt(user_id);
        dest.writeInt(facility_id);
        dest.writeString(date_created);
        dest.writeString(date_modified);
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeString(history_time_stamp);
        dest.writeString(mrn_no);
        dest.writeString(reg_no);
        dest.writeString(cnic);
        dest.writeString(mother_image);
        dest.writeString(mother_mrn);
    }
}
