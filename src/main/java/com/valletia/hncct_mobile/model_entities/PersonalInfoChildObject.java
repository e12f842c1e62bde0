/*
 * Holds one child's birth measurements, sibling count and parents' names, CNICs and phone numbers
 * as plain fields, each with a getter and setter, with no validation or conversion between them.
 */
package com.valletia.hncct_mobile.model_entities;

/**
 * One row of the local personalInfoChild table. mothersAlive is text, as stored.
 */
public class PersonalInfoChildObject {
    /**
     * id is a primitive int, so a row that was never given one reads as 0.
     */
    private int id;
    /**
     * The birth measurements are kept as text, so units and number format are whatever the writer
     * stored; parse them before any arithmetic, since Double.parseDouble throws
     * NumberFormatException on empty or non-numeric text.
     */
    private String birthWeight;
    private String birthLength;
    private String birthCir;
    /**
     * noOfSibs is also text; comparing counts as strings goes wrong, for example "10" sorts before
     * "9".
     */
    private String noOfSibs;
    private String mothersAlive;
    private String motherName;
    /**
     * Both CNICs and both phone numbers are kept as entered, with no format check in this class.
     */
    private String motherCNIC;
    private String fatherName;
    private String fatherCNIC;
    private String primaryMobile;
    private String secondaryMobile;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBirthWeight() {
        return birthWeight;
    }

    public void setBirthWeight(String birthWeight) {
        this.birthWeight = birthWeight;
    }

    public String getBirthLength() {
        return birthLength;
    }

    public void setBirthLength(String birthLength) {
        this.birthLength = birthLength;
    }

    public String getBirthCir() {
        return birthCir;
    }

    public void setBirthCir(String birthCir) {
        this.birthCir = birthCir;
    }

    public String getNoOfSibs() {
        return noOfSibs;
    }

    public void setNoOfSibs(String noOfSibs) {
        this.noOfSibs = noOfSibs;
    }

    public String getMothersAlive() {
        return mothersAlive;
    }

    public void setMothersAlive(String mothersAlive) {
        this.mothersAlive = mothersAlive;
    }

    public String getMotherName() {
        return motherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public String getMotherCNIC() {
        return motherCNIC;
    }

    public void setMotherCNIC(String motherCNIC) {
        this.motherCNIC = motherCNIC;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getFatherCNIC() {
        return fatherCNIC;
    }

    public void setFatherCNIC(String fatherCNIC) {
        this.fatherCNIC = fatherCNIC;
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
