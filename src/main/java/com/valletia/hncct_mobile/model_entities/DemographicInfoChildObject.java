/*
 * Holds a child's demographic details and can move between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel handle the eleven strings in declaration order and then the
 * int id last. The two must keep the same order, or values land in the wrong fields. Every field
 * except id is a string, including age, approximate and notKnown.
 */
package com.valletia.hncct_mobile.model_entities;

import android.os.Parcel;
import android.os.Parcelable;

public class DemographicInfoChildObject implements Parcelable{

    private String regNo;
    private String mrNo;
    private String motherName;
    private String sex;
    private String dob;
    private String age;
    private String approximate;
    private String notKnown;
    private String referredBy;
    private String unionCouncil;
    private String address;
    private int id;

    /**
     * Leaves every field null and id at 0. It has to be declared explicitly because the Parcel
     * constructor removes the implicit no-arg one.
     */
    public DemographicInfoChildObject() {

    }

    /**
     * Reads the same order writeToParcel writes: strings first, then id. A string written as null
     * reads back as null.
     */
    protected DemographicInfoChildObject(Parcel in) {
        regNo = in.readString();
        mrNo = in.readString();
        motherName = in.readString();
        sex = in.readString();
        dob = in.readString();
        age = in.readString();
        approximate = in.readString();
        notKnown = in.readString();
        referredBy = in.readString();
        unionCouncil = in.readString();
        address = in.readString();
        // id is read last because writeToParcel writes it last; the mother object instead puts id
        // first.
        id = in.readInt();
    }

    /**
     * The platform finds this public static field by the name CREATOR when unparcelling; renaming
     * or removing it breaks unparcelling at runtime.
     */
    public static final Creator<DemographicInfoChildObject> CREATOR = new Creator<DemographicInfoChildObject>() {
        @Override
        public DemographicInfoChildObject createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so the field order is defined in one place on
            // the read side.
            return new DemographicInfoChildObject(in);
        }

        @Override
        public DemographicInfoChildObject[] newArray(int size) {
            // Returns an array of the requested size with every slot null until filled.
            return new DemographicInfoChildObject[size];
        }
    };

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public String getMrNo() {
        return mrNo;
    }

    public void setMrNo(String mrNo) {
        this.mrNo = mrNo;
    }

    public String getMotherName() {
        return motherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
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

    public String getApproximate() {
        return approximate;
    }

    public void setApproximate(String approximate) {
        this.approximate = approximate;
    }

    public String getNotKnown() {
        return notKnown;
    }

    public void setNotKnown(String notKnown) {
        this.notKnown = notKnown;
    }

    public String getReferredBy() {
        return referredBy;
    }

    public void setReferredBy(String referredBy) {
        this.referredBy = referredBy;
    }

    public String getUnionCouncil() {
        return unionCouncil;
    }

    public void setUnionCouncil(String unionCouncil) {
        this.unionCouncil = unionCouncil;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused; the write order below must match the Parcel constructor read for read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(regNo);
        dest.writeString(mrNo);
        dest.writeString(motherName);
        dest.writeString(sex);
        dest.writeString(dob);
        dest.writeString(age);
        dest.writeString(approximate);
        dest.writeString(notKnown);
        dest.writeString(referredBy);
        dest.writeString(unionCouncil);
        dest.writeString(address);
        // Written last to match the constructor's final readInt; a new field added before it must
        // be added at the same point in the constructor.
        dest.writeInt(id);
    }
}
