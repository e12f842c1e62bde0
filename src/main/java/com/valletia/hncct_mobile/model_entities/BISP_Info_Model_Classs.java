/*
 * A plain holder with one String field per table column, each set through its own setter. Values
 * are stored exactly as given, with no parsing or checks, so even numeric columns such as age and
 * CNIC stay text.
 */
package com.valletia.hncct_mobile.model_entities;

/**
 * One row of the BISP beneficiary table, read from its numbered columns.
 */
public class BISP_Info_Model_Classs {
    private String srNo;
    private String name;
    /**
     * Kept as text, so dashes or leading zeros in the source value are preserved.
     */
    private String cnic;
    /**
     * Not parsed, so an empty or non-numeric value is stored as is.
     */
    private String age;
    private String headName;
    private String headRelation;
    private String district;
    private String tehsil;
    private String column1;
    private String villageName;
    private String headAddress;

    public void setSrNo(String srNo) {
        this.srNo = srNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCnic(String cnic) {
        this.cnic = cnic;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setHeadName(String headName) {
        this.headName = headName;
    }

    public void setHeadRelation(String headRelation) {
        this.headRelation = headRelation;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setTehsil(String tehsil) {
        this.tehsil = tehsil;
    }

    public void setColumn1(String column1) {
        this.column1 = column1;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public void setHeadAddress(String headAddress) {
        this.headAddress = headAddress;
    }
}
