/*
 * Pairs a mother id and name with a list of PatientHistoryMotherObject entries. The list is
 * created empty at construction, so callers can append through the getter until a setter replaces
 * it.
 */
package com.valletia.hncct_mobile.model_entities;

import java.util.ArrayList;

public class PateintHistoryMainObject {


    /**
     * Defaults to 0 until set.
     */
    private int mother_id;

    /**
     * Initialized eagerly, so a new object never returns a null list unless setMother_history is
     * given null.
     */
    private ArrayList<PatientHistoryMotherObject> mother_history = new ArrayList<>();

    private String motherName;

    public int getMother_id() {
        return mother_id;
    }

    public void setMother_id(int mother_id) {
        this.mother_id = mother_id;
    }

    /**
     * Returns the live list, and changes made through it change this object.
     */
    public ArrayList<PatientHistoryMotherObject> getMother_history() {
        return mother_history;
    }

    /**
     * Stores the given reference without copying, null included.
     */
    public void setMother_history(ArrayList<PatientHistoryMotherObject> mother_history) {
        this.mother_history = mother_history;
    }

    public String getMotherName() {
        return motherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }
}
