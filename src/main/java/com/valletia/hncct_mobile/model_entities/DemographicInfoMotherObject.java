/*
 * Holds a mother's demographic details, including cnic, hight and bloodGroup, and can move between
 * Android components as a Parcelable. Unlike the child object, the int id comes first in the
 * Parcel, followed by thirteen strings in declaration order. The Parcel constructor and
 * writeToParcel must keep that same order, or values shift into the wrong fields. Every field
 * except id is a string, so age and hight are kept as text and must be parsed before any
 * arithmetic.
 */
package com.valletia.hncct_mobile.model_entities;

import android.os.Parcel;
import android.os.Parcelable;

public class DemographicInfoMotherObject implements Parcelable{

    private int id;
    private String regNo;
    private String mrNo;
    private String motherName;
    private String cnic;
    private String dob;
    private String age;
    private String approximate;
    private String notKnown;
    private String hight;
    private String bloodGroup;
    private String referredBy;
    private String unionCouncil;
    private String address;

    /**
     * Leaves id at 0 and every string null. It has to be declared explicitly because the Parcel
     * constructor removes the implicit no-arg one.
     */
    public DemographicInfoMotherObject() {

    }

    /**
     * Mirrors writeToParcel: id first, then the strings in declaration order. Swapping any two
     * reads would silently exchange those two fields' values.
     */
    protected DemographicInfoMotherObject(Parcel in) {
        // Read first because writeToParcel writes it first; moving it in only one of the two
        // methods would shift every string by one slot.
        id = in.readInt();
        regNo = in.readString();
        mrNo = in.readString();
        motherName = in.readString();
        cnic = in.readString();
        dob = in.readString();
        age = in.readString();
        approximate = in.readString();
        notKnown = in.readString();
        // hight and bloodGroup sit between notKnown and referredBy in both read and write order.
        hight = in.readString();
        bloodGroup = in.readString();
        referredBy = in.readString();
        unionCouncil = in.readString();
        address = in.readString();
    }

    /**
     * The platform finds this public static field by the name CREATOR when unparcelling; renaming
     * or removing it breaks unparcelling at runtime.
     */
    public static final Creator<DemographicInfoMotherObject> CREATOR = new Creator<DemographicInfoMotherObject>() {
        @Override
        public DemographicInfoMotherObject createFromParcel(Parcel in) {
            return new DemographicInfoMotherObject(in);
        }

        @Override
        public DemographicInfoMotherObject[] newArray(int size) {
            // Returns an array of the requested size with every slot null until filled.
            return new DemographicInfoMotherObject[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getCnic() {
        return cnic;
    }

    public void setCnic(String cnic) {
        this.cnic = cnic;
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

    public String getHight() {
        return hight;
    }

    public void setHight(String hight) {
        this.hight = hight;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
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

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused; the sequence below is the contract the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int goes first here, the reverse of the child object's layout, so the two classes'
        // Parcels are not interchangeable.
        dest.writeInt(id);
        dest.writeString(regNo);
        dest.writeString(mrNo);
        dest.writeString(motherName);
        dest.writeString(cnic);
        dest.writeString(dob);
        dest.writeString(age);
        dest.writeString(approximate);
        dest.writeString(notKnown);
        dest.writeString(hight);
        dest.writeString(bloodGroup);
        dest.writeString(referredBy);
        dest.writeString(unionCouncil);
        // The last value written; null strings are written as null and read back as null by the
        // constructor.
        dest.writeString(address);

    }
}
