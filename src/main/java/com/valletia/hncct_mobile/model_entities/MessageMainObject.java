package com.valletia.hncct_mobile.model_entities;

/**
 * Common part of the server replies: the status flag, the message to show when it is false, and the
 * facility the reply belongs to. Field names are the JSON keys read by Gson.
 */
public class MessageMainObject {
    /**
     * status is false when the key is missing, so a reply without it reads as a failure.
     */
    private boolean status;
    private String message;
    /**
     * facility_id is 0 when the reply omits it.
     */
    private int facility_id;
    private String facility_name;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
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
