/*
 * Holds one mother's pregnancy counts, husband's name and CNIC and two phone numbers as plain
 * fields, each with a getter and setter and no logic of its own.
 */
package com.valletia.hncct_mobile.model_entities;

/**
 * One row of the local personalInfoMother table.
 */
public class PersonalInfoMotherObject {
    private int id;
    /**
     * gravida, para and abortion are counts kept as text; parse them before comparing, because as
     * strings "10" is less than "9".
     */
    private String gravida;
    private String para;
    private String abortion;
    private String husbandName;
    private String husbandCNIC;
    private String primaryMobile;
    private String secondaryMobile;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getHusbandName() {
        return husbandName;
    }

    public void setHusbandName(String husbandName) {
        this.husbandName = husbandName;
    }

    public String getHusbandCNIC() {
        return husbandCNIC;
    }

    public void setHusbandCNIC(String husbandCNIC) {
        this.husbandCNIC = husbandCNIC;
    }

    public String getPrimaryMobile() {
        return primaryMobile;
    }

    public void setPrimaryMobile(String primaryMobile) {
        this.primaryMobile = primaryMobile;
    }

    public String getSecondaryMobile() {
        return secondaryMobile;
    }

    public void setSecondaryMobile(String secondaryMobile) {
        this.secondaryMobile = secondaryMobile;
    }
}
