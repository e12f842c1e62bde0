/*
 * Groups a mother's post-partum monitoring entries under one header that holds the pregnancy week,
 * mrn and timestamps. The constructor starts the entry list empty, so the getter returns a usable
 * list until a setter replaces it. Callers add entries through the list reference that the getter
 * returns.
 */
package com.valletia.hncct_mobile.model_entities;

import java.util.ArrayList;

public class MotherPostPartumMainObject {


    private String pregnancy_week;
    private String mother_mrn;
    private String time;
    private String history_time_stamp;
    private String time_stamp;
    /**
     * The entries are MotherPostPartumObject, not the PostPartumExamMonitoringObject type that
     * MotherPostPartumExam uses under the same field name.
     */
    private ArrayList<MotherPostPartumObject> post_partam_exam_monitoring;


   /**
    * Creating the list here means a fresh object can have entries appended without a null check.
    */
   public MotherPostPartumMainObject(){
       post_partam_exam_monitoring = new ArrayList<>();
   }

    /**
     * history_time_stamp, time_stamp and time are three independent strings, and no method keeps
     * them in step.
     */
    public String getHistory_time_stamp() {
        return history_time_stamp;
    }

    public void setHistory_time_stamp(String history_time_stamp) {
        this.history_time_stamp = history_time_stamp;
    }

    public String getPregnancy_week() {
        return pregnancy_week;
    }

    public void setPregnancy_week(String pregnancy_week) {
        this.pregnancy_week = pregnancy_week;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMother_mrn() {
        return mother_mrn;
    }

    public void setMother_mrn(String mother_mrn) {
        this.mother_mrn = mother_mrn;
    }

    /**
     * Returns the live list, so callers' changes alter this object's contents.
     */
    public ArrayList<MotherPostPartumObject> getPost_partam_exam_monitoring() {
        return post_partam_exam_monitoring;
    }

    /**
     * Stores whatever reference is passed, null included. Passing null undoes the empty-list
     * guarantee of the constructor.
     */
    public void setPost_partam_exam_monitoring(ArrayList<MotherPostPartumObject> post_partam_exam_monitoring) {
        this.post_partam_exam_monitoring = post_partam_exam_monitoring;
    }
}
