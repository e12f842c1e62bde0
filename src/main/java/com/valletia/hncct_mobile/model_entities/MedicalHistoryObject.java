/*
 * Plain data holder for eight int fields and one free-text String, each with a getter and setter
 * that store or return the value unchanged. The ints start at 0 and any_other starts at null until
 * set. No range is checked, so any int is kept as given.
 */
package com.valletia.hncct_mobile.model_entities;

public class MedicalHistoryObject {

    /**
     * These fields start with a capital letter, so each setter assigns them without this.; the
     * lowercase parameter name does not shadow the field.
     */
    private int DiabetesMelutus;
    private int HeartDisease;
    private int Hypertension;
    private int Asthma;
    private int Epilespsy;
    private int DrugAllergy;
    private int Tuberculosis;
    private int Hepatitis;
    /**
     * The only non-numeric field, and the only one that can be null; it stays null until
     * setAny_other is called.
     */
    private String any_other;

    public int getDiabetesMelutus() {
        return DiabetesMelutus;
    }

    public void setDiabetesMelutus(int diabetesMelutus) {
        DiabetesMelutus = diabetesMelutus;
    }

    public int getHeartDisease() {
        return HeartDisease;
    }

    public void setHeartDisease(int heartDisease) {
        HeartDisease = heartDisease;
    }

    public int getHypertension() {
        return Hypertension;
    }

    public void setHypertension(int hypertension) {
        Hypertension = hypertension;
    }

    public int getAsthma() {
        return Asthma;
    }

    public void setAsthma(int asthma) {
        Asthma = asthma;
    }

    public int getEpilespsy() {
        return Epilespsy;
    }

    public void setEpilespsy(int epilespsy) {
        Epilespsy = epilespsy;
    }

    public int getDrugAllergy() {
        return DrugAllergy;
    }

    public void setDrugAllergy(int drugAllergy) {
        DrugAllergy = drugAllergy;
    }

    public int getTuberculosis() {
        return Tuberculosis;
    }

    public void setTuberculosis(int tuberculosis) {
        Tuberculosis = tuberculosis;
    }

    public int getHepatitis() {
        return Hepatitis;
    }

    public void setHepatitis(int hepatitis) {
        Hepatitis = hepatitis;
    }

    public String getAny_other() {
        return any_other;
    }

    public void setAny_other(String any_other) {
        this.any_other = any_other;
    }
}
