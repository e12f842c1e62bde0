/*
 * Holds one child vitals record and can move between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel together define the wire format: they read and write the
 * same fields in the same order. Adding, removing or reordering a field in one of them without the
 * other shifts every value after it. The CREATOR field lets the platform rebuild instances and
 * arrays from a Parcel. Measurements and scores are strings, as in the sample, vital_id, user_id
 * and facility_id are ints, and the two posture flags are booleans.
 */
package com.valletia.hncct_mobile.model_entities;

import android.os.Parcel;
import android.os.Parcelable;

public class ChildVitalsHistoryChildSubObject implements Parcelable {

    /* Example:
    {
        "vital_id": 4,
        "time_stamp": "2017-01-12 06:56:06",
        "mrn": "962248",
        "weight": 2.5,
        "length": 5,
        "height": 4,
        "muac": 2,
        "birth_weight": 5,
        "birth_length": 2,
        "birth_head_cir": 4,
        "pulse": 3,
        "paleness": "1",
        "temp": 5,
        "edema": "2",
        "age": 50,
        "whz": 5,
        "wasting": "SAM",
        "maz": "2",
        "malnutrion": "Normal",
        "haz": "Short stature",
        "waz": "Normal",
        "user_id": 1,
        "facility_id": 17,
        "mob_created": "2016-11-18 11:36:20",
        "mob_updated": "null",
        "lat": "31.2345",
        "lng": "80.2345",
        "childName":"...",
        "cnic":"...",
        "reg_no":"562248",
        "child_image;":"some child image path",
        "mother_image":"some mother image path"
    } */

    private int vital_id;
    private String time_stamp;
    private String mrn;
    /**
     * The fields from weight through temp are strings, so "2.5" and "20" are kept as sent and must
     * be parsed before comparing; as text, "100" sorts before "34".
     */
    private String weight;
    private String length;
    private String height;
    private String muac;
    private String birth_weight;
    private String birth_length;
    private String birth_head_cir;
    private String pulse;
    private String temp;
    /**
     * age is text, for example "50" in the sample, and no unit is stored with it.
     */
    private String age;
    private String whz;
    /**
     * standing and recumbent are independent, so both may be true or both false, and neither key
     * appears in the sample JSON.
     */
    private boolean standing;
    private boolean recumbent;
    /**
     * whz, maz, haz and waz may hold either a number or a label: in the sample haz is "Short
     * stature" and maz is "2", so callers cannot assume these parse as numbers.
     */
    private String maz;
    private String haz;
    private String waz;
    private int user_id;
    private int facility_id;
    private String mob_created;
    /**
     * May hold the literal text "null", as in the sample, which is a real string and is not Java
     * null.
     */
    private String mob_updated;
    /**
     * Kept as text such as "31.2345", with no conversion to a number.
     */
    private String lat;
    private String lng;
    private String childName;
    private String cnic;
    private String reg_no;
    private String child_image;
    private String mother_image;
    /**
     * Not in the sample JSON, but it is still parcelled as the last field, so a set value survives
     * a Parcel round trip.
     */
    private String child_mrn;

    /**
     * Leaves every field at its Java default. It has to be declared explicitly because the Parcel
     * constructor below removes the implicit no-arg one.
     */
    public ChildVitalsHistoryChildSubObject() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so a mismatch puts values into the wrong fields.
     */
    protected ChildVitalsHistoryChildSubObject(Parcel in) {
        vital_id = in.readInt();
        // readString returns null for a string that was written as null, so null fields stay null
        // after the round trip.
        time_stamp = in.readString();
        mrn = in.readString();
        weight = in.readString();
        length = in.readString();
        height = in.readString();
        muac = in.readString();
        birth_weight = in.readString();
        birth_length = in.readString();
        birth_head_cir = in.readString();
        pulse = in.readString();
        temp = in.readString();
        age = in.readString();
        whz = in.readString();
        // Each boolean travels as one byte, and any non-zero byte reads back as true. recumbent
        // comes before standing both here and in writeToParcel, which is the reverse of their
        // declaration order.
        recumbent = in.readByte() != 0;
        standing = in.readByte() != 0;
        maz = in.readString();
        haz = in.readString();
        waz = in.readString();
        user_id = in.readInt();
        facility_id = in.readInt();
        mob_created = in.readString();
        mob_updated = in.readString();
        lat = in.readString();
        lng = in.readString();
        childName = in.readString();
        cnic = in.readString();
        reg_no = in.readString();
        child_image = in.readString();
        mother_image = in.readString();
        child_mrn = in.readString();

    }

    /**
     * The platform finds this public static field by the name CREATOR when unparcelling, so
     * renaming or removing it makes unparcelling fail at runtime.
     */
    public static final Creator<ChildVitalsHistoryChildSubObject> CREATOR = new Creator<ChildVitalsHistoryChildSubObject>() {
        @Override
        public ChildVitalsHistoryChildSubObject createFromParcel(Parcel in) {
            // Hands the Parcel to the Parcel constructor, which consumes the values writeToParcel
            // wrote, in the same order.
            return new ChildVitalsHistoryChildSubObject(in);
        }

        @Override
        public ChildVitalsHistoryChildSubObject[] newArray(int size) {
            // Returns an array of the requested size in which every slot is null until filled.
            return new ChildVitalsHistoryChildSubObject[size];
        }
    };

    /**
     * flags is unused because no field needs special handling. The write order below is the
     * contract that the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(vital_id);
        dest.writeString(time_stamp);
        dest.writeString(mrn);
        dest.writeString(weight);
        dest.writeString(length);
        dest.writeString(height);
        dest.writeString(muac);
        dest.writeString(birth_weight);
        dest.writeString(birth_length);
        dest.writeString(birth_head_cir);
        dest.writeString(pulse);
        dest.writeString(temp);
        dest.writeString(age);
        dest.writeString(whz);
        // Example: with recumbent true and standing false this writes the bytes 1 then 0, which
        // read back as true then false.
        dest.writeByte((byte) (recumbent ? 1 : 0));
        dest.writeByte((byte) (standing ? 1 : 0));
        dest.writeString(maz);
        dest.writeString(haz);
        dest.writeString(waz);
        dest.writeInt(user_id);
        dest.writeInt(facility_id);
        dest.writeString(mob_created);
        dest.writeString(mob_updated);
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeString(childName);
        dest.writeString(cnic);
        dest.writeString(reg_no);
        dest.writeString(child_image);
        dest.writeString(mother_image);
        // The last value written; any new field placed after it must also be read last in the
        // Parcel constructor.
        dest.writeString(child_mrn);

    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only special content this
     * value reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getVital_id() {
        return vital_id;
    }

    public void setVital_id(int vital_id) {
        this.vital_id = vital_id;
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

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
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

    public String getBirth_weight() {
        return birth_weight;
    }

    public void setBirth_weight(String birth_weight) {
        this.birth_weight = birth_weight;
    }

    public String getBirth_length() {
        return birth_length;
    }

    public void setBirth_length(String birth_length) {
        this.birth_length = birth_length;
    }

    public String getBirth_head_cir() {
        return birth_head_cir;
    }

    public void setBirth_head_cir(String birth_head_cir) {
        this.birth_head_cir = birth_head_cir;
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

    public String getWhz() {
        return whz;
    }

    public void setWhz(String whz) {
        this.whz = whz;
    }

    public boolean isRecumbent() {
        return recumbent;
    }

    public void setRecumbent(boolean recumbent) {
        this.recumbent = recumbent;
    }

    public boolean isStanding() {
        return standing;
    }

    public void setStanding(boolean standing) {
        this.standing = standing;
    }

    public String getMaz() {
        return maz;
    }

    public void setMaz(String maz) {
        this.maz = maz;
    }

    public String getHaz() {
        return haz;
    }

    public void setHaz(String haz) {
        this.haz = haz;
    }

    public String getWaz() {
        return waz;
    }

    public void setWaz(String waz) {
        this.waz = waz;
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

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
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

    public String getChild_image() {
        return child_image;
    }

    public void setChild_image(String child_image) {
        this.child_image = child_image;
    }

    public String getMother_image() {
        return mother_image;
    }

    public void setMother_image(String mother_image) {
        this.mother_image = mother_image;
    }

    /**
     * Returns null when child_mrn was never set, whether or not mrn holds a value.
     */
    public String getChild_mrn() {
        return child_mrn;
    }

    public void setChild_mrn(String child_mrn) {
        this.child_mrn = child_mrn;
    }
}
