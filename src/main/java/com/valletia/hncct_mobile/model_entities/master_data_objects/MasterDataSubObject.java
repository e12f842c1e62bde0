/*
 * Groups fifteen lists of clinical record objects into one holder, one list per record kind,
 * covering both mother and child data. Each list starts empty and is read or replaced only through
 * its own getter and setter pair. The lists share no state and need no call order. Getters hand
 * out the stored list itself, so adding to a returned list changes this holder directly. A setter
 * swaps in the caller's list reference and drops the previous one.
 */
package com.valletia.hncct_mobile.model_entities.master_data_objects;

import com.valletia.hncct_mobile.model_entities.ChildClinicalExaminationObject;
import com.valletia.hncct_mobile.model_entities.ChildImmuneObject;
import com.valletia.hncct_mobile.model_entities.ChildMedicalHistorySubObject;
import com.valletia.hncct_mobile.model_entities.ChildVitalsHistoryChildSubObject;
import com.valletia.hncct_mobile.model_entities.ClinicalExamMotherObject;
import com.valletia.hncct_mobile.model_entities.EditChildSubObject;
import com.valletia.hncct_mobile.model_entities.MotherDeliveryNotesObject;
import com.valletia.hncct_mobile.model_entities.MotherFirstStageObject;
import com.valletia.hncct_mobile.model_entities.MotherImmunizationObject;
import com.valletia.hncct_mobile.model_entities.MotherNewBornObject;
import com.valletia.hncct_mobile.model_entities.MotherPostPartumMainObject;
import com.valletia.hncct_mobile.model_entities.MotherRegObject;
import com.valletia.hncct_mobile.model_entities.MotherSecondStageObject;
import com.valletia.hncct_mobile.model_entities.PatientHistoryMotherObject;
import com.valletia.hncct_mobile.model_entities.PatientVitalsMotherObject;

import java.util.ArrayList;

/**
 * There is no constructor logic or validation. No annotation renames the fields, so a mapper that
 * works from declared field names sees the underscore names exactly as written, including
 * mother_post_partam_exam and mother_delivery_notes_assesment.
 */
public class MasterDataSubObject {

    /**
     * Each list is initialized eagerly, so a freshly built holder returns an empty list rather
     * than null from every getter; that holds only until a setter is passed null.
     */
    private ArrayList<MotherRegObject> mother_reg_data = new ArrayList<>();
    private ArrayList<PatientVitalsMotherObject> mother_vital = new ArrayList<>();
    private ArrayList<EditChildSubObject> child_reg_data = new ArrayList<>();
    private ArrayList<PatientHistoryMotherObject> mother_history = new ArrayList<>();
    private ArrayList<MotherImmunizationObject> mother_immunization = new ArrayList<>();
    private ArrayList<ChildVitalsHistoryChildSubObject> child_vital = new ArrayList<>();
    private ArrayList<ChildMedicalHistorySubObject> child_history = new ArrayList<>();
    private ArrayList<ChildClinicalExaminationObject> child_clinical_exam = new ArrayList<>();
    private ArrayList<ChildImmuneObject> child_immunization = new ArrayList<>();

    private ArrayList<ClinicalExamMotherObject> mother_clinical_exam = new ArrayList<>();
    private ArrayList<MotherFirstStageObject> mother_first_stage_labour = new ArrayList<>();
    private ArrayList<MotherSecondStageObject> mother_second_stage_labour = new ArrayList<>();
    private ArrayList<MotherDeliveryNotesObject> mother_delivery_notes_assesment = new ArrayList<>();
    private ArrayList<MotherPostPartumMainObject> mother_post_partam_exam = new ArrayList<>();
    /**
     * Elements are MotherNewBornObject instances, and the getter and setter below use the same
     * element type, so a change to the element type must be made in all three places together.
     */
    private ArrayList<MotherNewBornObject> mother_maternal_checklist = new ArrayList<>();

    /**
     * Returns the live list, not a copy: appending registrations here modifies this holder, and
     * any other object given the same list through a setter sees the change too.
     */
    public ArrayList<MotherRegObject> getMother_reg_data() {
        return mother_reg_data;
    }

    /**
     * Stores the argument reference as is, so later edits the caller makes to that list show up
     * here; passing null makes getMother_reg_data return null instead of an empty list.
     */
    public void setMother_reg_data(ArrayList<MotherRegObject> mother_reg_data) {
        this.mother_reg_data = mother_reg_data;
    }

    public ArrayList<PatientVitalsMotherObject> getMother_vital() {
        return mother_vital;
    }

    public void setMother_vital(ArrayList<PatientVitalsMotherObject> mother_vital) {
        this.mother_vital = mother_vital;
    }

    public ArrayList<EditChildSubObject> getChild_reg_data() {
        return child_reg_data;
    }

    public void setChild_reg_data(ArrayList<EditChildSubObject> child_reg_data) {
        this.child_reg_data = child_reg_data;
    }

    public ArrayList<PatientHistoryMotherObject> getMother_history() {
        return mother_history;
    }

    public void setMother_history(ArrayList<PatientHistoryMotherObject> mother_history) {
        this.mother_history = mother_history;
    }

    public ArrayList<MotherImmunizationObject> getMother_immunization() {
        return mother_immunization;
    }

    public void setMother_immunization(ArrayList<MotherImmunizationObject> mother_immunization) {
        this.mother_immunization = mother_immunization;
    }

    public ArrayList<ChildVitalsHistoryChildSubObject> getChild_vital() {
        return child_vital;
    }

    public void setChild_vital(ArrayList<ChildVitalsHistoryChildSubObject> child_vital) {
        this.child_vital = child_vital;
    }

    public ArrayList<ChildMedicalHistorySubObject> getChild_history() {
        return child_history;
    }

    public void setChild_history(ArrayList<ChildMedicalHistorySubObject> child_history) {
        this.child_history = child_history;
    }

    public ArrayList<ChildClinicalExaminationObject> getChild_clinical_exam() {
        return child_clinical_exam;
    }

    public void setChild_clinical_exam(ArrayList<ChildClinicalExaminationObject> child_clinical_exam) {
        this.child_clinical_exam = child_clinical_exam;
    }

    public ArrayList<ChildImmuneObject> getChild_immunization() {
        return child_immunization;
    }

    public void setChild_immunization(ArrayList<ChildImmuneObject> child_immunization) {
        this.child_immunization = child_immunization;
    }

    public ArrayList<ClinicalExamMotherObject> getMother_clinical_exam() {
        return mother_clinical_exam;
    }

    public void setMother_clinical_exam(ArrayList<ClinicalExamMotherObject> mother_clinical_exam) {
        this.mother_clinical_exam = mother_clinical_exam;
    }

    public ArrayList<MotherFirstStageObject> getMother_first_stage_labour() {
        return mother_first_stage_labour;
    }

    public void setMother_first_stage_labour(ArrayList<MotherFirstStageObject> mother_first_stage_labour) {
        this.mother_first_stage_labour = mother_first_stage_labour;
    }

    public ArrayList<MotherSecondStageObject> getMother_second_stage_labour() {
        return mother_second_stage_labour;
    }

    public void setMother_second_stage_labour(ArrayList<MotherSecondStageObject> mother_second_stage_labour) {
        this.mother_second_stage_labour = mother_second_stage_labour;
    }

    /**
     * The getter keeps the field's spelling, so JavaBeans-style lookups resolve this property as
     * mother_delivery_notes_assesment.
     */
    public ArrayList<MotherDeliveryNotesObject> getMother_delivery_notes_assesment() {
        return mother_delivery_notes_assesment;
    }

    public void setMother_delivery_notes_assesment(ArrayList<MotherDeliveryNotesObject> mother_delivery_notes_assesment) {
        this.mother_delivery_notes_assesment = mother_delivery_notes_assesment;
    }

    public ArrayList<MotherPostPartumMainObject> getMother_post_partam_exam() {
        return mother_post_partam_exam;
    }

    public void setMother_post_partam_exam(ArrayList<MotherPostPartumMainObject> mother_post_partam_exam) {
        this.mother_post_partam_exam = mother_post_partam_exam;
    }

    public ArrayList<MotherNewBornObject> getMother_maternal_checklist() {
        return mother_maternal_checklist;
    }

    /**
     * Like every setter here, this replaces the list without merging. To add checklist entries,
     * append to the list from getMother_maternal_checklist() rather than passing a new list.
     */
    public void setMother_maternal_checklist(ArrayList<MotherNewBornObject> mother_maternal_checklist) {
        this.mother_maternal_checklist = mother_maternal_checklist;
    }
}
