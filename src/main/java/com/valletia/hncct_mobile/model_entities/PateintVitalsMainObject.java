/*
 * Pairs a mother id and name with a list of PatientVitalsMotherObject readings. The list is
 * created empty when the object is built, so appending through the getter works until a setter
 * swaps it.
 */
package com.valletia.hncct_mobile.model_entities;

import java.util.ArrayList;

public class PateintVitalsMainObject {


    /**
     * Reads as 0 until set, since it is a primitive int.
     */
    private int mother_id;

    /**
     * Starts as an empty list, so no null check is needed before adding readings.
     */
    private ArrayList<PatientVitalsMotherObject> mother_vitals = new ArrayList<>();

    private String motherName;

    public int getMother_id() {
        return mother_id;
    }

    public void setMother_id(int mother_id) {
        this.mother_id = mother_id;
    }

    /**
     * Gives back the stored list itself, not a copy.
     */
    public ArrayList<PatientVitalsMotherObject> getMother_vitals() {
        return mother_vitals;
    }

    /**
     * Replaces the list reference, and passing null makes the getter return null.
     */
    public void setMother_vitals(ArrayList<PatientVitalsMotherObject> mother_vitals) {
        this.mother_vitals = mother_vitals;
    }

    public String getMotherName() {
        return motherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }
}
