/*
 * Gives a read-only view of one child entry from a server reply. Every field has a getter and none
 * has a setter, so values come only from how the object is built, and a reader must allow for a
 * null String in any field the reply left out.
 */
package com.valletia.hncct_mobile.model_entities;

/**
 * A child as listed in the CNIC search reply (child_data) and in child_reg_info. The MRN may come
 * in mrn or in mrn_no, and the name in child_name or in first_name and last_name.
 */
public class ChildRegInfoSubObject {
    private int child_id;
    /**
     * No name is combined here: getChild_name does not build a name from first_name and last_name,
     * so each getter returns only its own field.
     */
    private String child_name;
    private String first_name;
    private String last_name;
    private String cnic;
    private String mother_cnic;
    private String mother_name;
    private String father_name;
    private String father_cnic;
    private String relation;
    private String dob;
    /**
     * Age is text, not a number.
     */
    private String age;
    private String gender;
    /**
     * A primitive boolean, so a missing key reads as false; its getter keeps the name
     * is_benificiary().
     */
    private boolean is_benificiary;
    private String mrn;
    private String mrn_no;
    private String reg_no;
    private String contact_no;

    public int getChild_id() {
        return child_id;
    }

    public String getChild_name() {
        return child_name;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getCnic() {
        return cnic;
    }

    public String getMother_cnic() {
        return mother_cnic;
    }

    public String getMother_name() {
        return mother_name;
    }

    public String getFather_name() {
        return father_name;
    }

    public String getFather_cnic() {
        return father_cnic;
    }

    public String getRelation() {
        return relation;
    }

    public String getDob() {
        return dob;
    }

    public String getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public boolean is_benificiary() {
        return is_benificiary;
    }

    public String getMrn() {
        return mrn;
    }

    public String getMrn_no() {
        return mrn_no;
    }

    public String getReg_no() {
        return reg_no;
    }

    public String getContact_no() {
        return contact_no;
    }
}
