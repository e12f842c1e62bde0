/*
 * Holds one patient entry, a mother or a child, as plain fields with getters and setters, and
 * makes it Parcelable. writeToParcel writes the int id and then 15 strings in declaration order,
 * and the Parcel constructor reads them back in that same order. CREATOR lets the platform rebuild
 * the entry from a Bundle. The no-argument constructor leaves id at 0 and every string null, for
 * filling through setters.
 */
package com.valletia.hncct_mobile.model_entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the visit info table: the patient (mother or child) picked on the search screen and
 * carried to the exam screens in a Bundle, hence Parcelable. Everything but id is text, including
 * isBeneficiary.
 */
public class VisitInfoObject implements Parcelable {
    /**
     * The only primitive field, so it is also the only one that cannot be null; it defaults to 0.
     */
    private int id;
    private String name;
    private String motherName;
    private String childName;
    private String cnic;
    private String relation;
    private String dob;
    private String father_name;
    private String father_cnic;
    private String mrn_no;
    private String reg_no;
    private String contact_no;
    /**
     * isBeneficiary is text, not a boolean, so callers must compare it as a string and decide for
     * themselves how null or empty text counts.
     */
    private String isBeneficiary;
    private String lmp;
    private String mother_mrn;
    private String date_created;

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit no-argument
     * constructor.
     */
    public VisitInfoObject() {

    }

    /**
     * Reads the fields back in exactly the order writeToParcel writes them; the parcel holds no
     * field names, so both methods must change together.
     */
    protected VisitInfoObject(Parcel in) {
        // readInt must come first to match writeInt; swapping it with a readString would misread
        // every later value.
        id = in.readInt();
        name = in.readString();
        motherName = in.readString();
        childName = in.readString();
        cnic = in.readString();
        relation = in.readString();
        dob = in.readString();
        father_name = in.readString();
        father_cnic = in.readString();
        mrn_no = in.readString();
        reg_no = in.readString();
        contact_no = in.readString();
        // Read back as a string, matching writeString, with no conversion to a flag.
        isBeneficiary = in.readString();
        lmp = in.readString();
        mother_mrn = in.readString();
        date_created = in.readString();
    }

    /**
     * The platform finds this field by the exact name CREATOR; it must stay public, static and
     * final for unparceling to work.
     */
    public static final Creator<VisitInfoObject> CREATOR = new Creator<VisitInfoObject>() {
        @Override
        public VisitInfoObject createFromParcel(Parcel in) {
            return new VisitInfoObject(in);
        }

        @Override
        public VisitInfoObject[] newArray(int size) {
            // Returns an array of nulls of the requested size for the platform to fill.
            return new VisitInfoObject[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMotherName() {
        return motherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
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

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getFather_name() {
        return father_name;
    }

    public void setFather_name(String father_name) {
        this.father_name = father_name;
    }

    public String getFather_cnic() {
        return father_cnic;
    }

    public void setFather_cnic(String father_cnic) {
        this.father_cnic = father_cnic;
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

    public String getContact_no() {
        return contact_no;
    }

    public void setContact_no(String contact_no) {
        this.contact_no = contact_no;
    }

    public String getIsBeneficiary() {
        return isBeneficiary;
    }

    public void setIsBeneficiary(String isBeneficiary) {
        this.isBeneficiary = isBeneficiary;
    }

    public String getLmp() {
        return lmp;
    }

    public void setLmp(String lmp) {
        this.lmp = lmp;
    }

    public String getMother_mrn() {
        return mother_mrn;
    }

    public void setMother_mrn(String mother_mrn) {
        this.mother_mrn = mother_mrn;
    }

    public String getDate_created() {
        return date_created;
    }

    public void setDate_created(String date_created) {
        this.date_created = date_created;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are in the parcel, only an int and strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id goes first as a 4-byte int; each writeString after it accepts null, and the matching
        // readString returns null.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(motherName);
        dest.writeString(childName);
        dest.writeString(cnic);
        dest.writeString(relation);
        dest.writeString(dob);
        dest.writeString(father_name);
        dest.writeString(father_cnic);
        dest.writeString(mrn_no);
        dest.writeString(reg_no);
        dest.writeString(contact_no);
        // Written as a string, matching its field type, so no byte encoding is needed as it would
        // be for a boolean.
        dest.writeString(isBeneficiary);
        dest.writeString(lmp);
        dest.writeString(mother_mrn);
        dest.writeString(date_created);
    }
}
