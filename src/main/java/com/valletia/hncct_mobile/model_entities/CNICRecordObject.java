/*
 * Models one reply that pairs a user and a facility with a nested mother record, and its field
 * names mirror the snake_case keys of the sample JSON. It extends MessageMainObject, so it can be
 * passed where that type is expected, and replaces that type's facility accessors with ones backed
 * by its own fields.
 */
package com.valletia.hncct_mobile.model_entities;

public class CNICRecordObject extends MessageMainObject {

    /*Example:
        {
            "mother_data": {
                "father_name": "...",
                "uc": "NA",
                "dob": "...",
                "mobile_no": "...",
                "name": "...",
                "gender": "F",
                "id": ...,
                "cnic": "..."
            },
            "user_name": "...",
            "user_id": 1,
            "facility_id": 17,
            "facility_name": "..."
        }
    */

    private int user_id;
    private String user_name;
    private int facility_id;
    private String facility_name;

    /**
     * Starts as a new CNICDataObject rather than null, so getMother_data on a freshly constructed
     * instance returns an object, not null.
     */
    private CNICDataObject mother_data = new CNICDataObject();

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * These overrides read and write this class's own facility fields, so calls made through a
     * MessageMainObject reference see the values held here.
     */
    @Override
    public String getFacility_name() {
        return facility_name;
    }

    @Override
    public void setFacility_name(String facility_name) {
        this.facility_name = facility_name;
    }

    @Override
    public int getFacility_id() {
        return facility_id;
    }

    @Override
    public void setFacility_id(int facility_id) {
        this.facility_id = facility_id;
    }

    public CNICDataObject getMother_data() {
        return mother_data;
    }

    public void setMother_data(CNICDataObject mother_data) {
        this.mother_data = mother_data;
    }

}
