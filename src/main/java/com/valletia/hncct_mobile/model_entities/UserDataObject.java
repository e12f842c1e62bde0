/*
 * Holds one user's id, names, password and facility as plain fields, each with a getter and setter
 * and no checks or conversion.
 */
package com.valletia.hncct_mobile.model_entities;

/**
 * One user of the facility, as listed under user_data in the device reply and kept in the local user
 * table for the offline login.
 */
public class UserDataObject {
    private int user_id;
    private String user_fullname;
    private String username;
    private String user_password;
    /**
     * facility_id is an int here but text in MotherRegObject, so matching a user to a record needs
     * a conversion; an unset id reads as 0.
     */
    private int facility_id;
    private String facility_name;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_fullname() {
        return user_fullname;
    }

    public void setUser_fullname(String user_fullname) {
        this.user_fullname = user_fullname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUser_password() {
        return user_password;
    }

    public void setUser_password(String user_password) {
        this.user_password = user_password;
    }

    public int getFacility_id() {
        return facility_id;
    }

    public void setFacility_id(int facility_id) {
        this.facility_id = facility_id;
    }

    public String getFacility_name() {
        return facility_name;
    }

    public void setFacility_name(String facility_name) {
        this.facility_name = facility_name;
    }
}
