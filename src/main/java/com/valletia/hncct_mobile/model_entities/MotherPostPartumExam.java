/*
 * Carries one post-partum exam header for a mother plus an attached list of
 * PostPartumExamMonitoringObject entries. Ids, coordinates, dates and times are all Strings here,
 * so no numeric conversion happens in this class. The monitoring list is not created by the class,
 * so it stays null until setPost_partam_exam_monitoring supplies one.
 */
package com.valletia.hncct_mobile.model_entities;

import java.util.ArrayList;

public class MotherPostPartumExam {

    private String date_created;
    private String date_modified;
    private String pregnancy_week;
    /**
     * facility_id and user_id are Strings in this class, whereas other record classes in this
     * package use int. Callers moving ids between them must convert.
     */
    private String facility_id;
    private String user_id;
    private String admission_date;
    private String time;
    private String ime_stamp;
    /**
     * lat and lng are Strings that start as null, so there is no 0.0 default as with the double
     * coordinates elsewhere.
     */
    private String lat,lng;

    /**
     * These accessors come before the ppe_id declaration, which Java allows because field order
     * within a class does not limit method access.
     */
    public String getPpe_id() {
        return ppe_id;
    }

    public void setPpe_id(String ppe_id) {
        this.ppe_id = ppe_id;
    }

    private String ppe_id;

    /**
     * Not initialized at declaration and no constructor assigns it, so it is null until set.
     */
    private ArrayList<PostPartumExamMonitoringObject> post_partam_exam_monitoring;

    public String getAdmission_date() {
        return admission_date;
    }

    public void setAdmission_date(String admission_date) {
        this.admission_date = admission_date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPregnancy_week() {
        return pregnancy_week;
    }

    public void setPregnancy_week(String pregnancy_week) {
        this.pregnancy_week = pregnancy_week;
    }

    public String getIme_stamp() {
        return ime_stamp;
    }

    public void setIme_stamp(String ime_stamp) {
        this.ime_stamp = ime_stamp;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getFacility_id() {
        return facility_id;
    }

    public void setFacility_id(String facility_id) {
        this.facility_id = facility_id;
    }

    public String getDate_created() {
        return date_created;
    }

    public void setDate_created(String date_created) {
        this.date_created = date_created;
    }

    public String getDate_modified() {
        return date_modified;
    }

    public void setDate_modified(String date_modified) {
        this.date_modified = date_modified;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }


    /**
     * Returns the stored list reference itself, so a caller can add to or remove from it directly.
     * The result is null if no list was set.
     */
    public ArrayList<PostPartumExamMonitoringObject> getPost_partam_exam_monitoring() {
        return post_partam_exam_monitoring;
    }

    /**
     * Replaces the reference without copying, so later changes to the caller's list show up here.
     */
    public void setPost_partam_exam_monitoring(ArrayList<PostPartumExamMonitoringObject> post_partam_exam_monitoring) {
        this.post_partam_exam_monitoring = post_partam_exam_monitoring;
    }
}
