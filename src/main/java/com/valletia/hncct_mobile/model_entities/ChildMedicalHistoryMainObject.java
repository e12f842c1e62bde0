/*
 * Models one child's medical history reply: the child's numeric id, the mother's name and a list
 * of ChildMedicalHistorySubObject entries. Field names match the keys of the sample JSON. It
 * extends MessageMainObject and overrides none of its members.
 */
package com.valletia.hncct_mobile.model_entities;

import java.util.ArrayList;

public class ChildMedicalHistoryMainObject extends MessageMainObject {

    /* Example:
        {
            "child_id": 1,
            "child_history": [
                {
                    "facility_id": 18,
                    "user_id": 1,
                    "mob_created": "2016-07-03 06:16:50",
                    "lat": "31",
                    "lng": "72",
                    "child_mrn": "32",
                    "mother_image": "...\/mother-image.jpg",
                    "child_image": "...\/child_image.jpg",
                    "child_name": "...",
                    "cnic": ...,
                    "regNo": 2535,
                    "birth_height": 23.56,
                    "birth_weight": 33.356,
                    "birth_head_cir": 33.254,
                    "breast_fed_within_one_hour": 1,
                    "exclusive_breast_fed_for_six_months": 1,
                    "complimentary_breast_fed_for_six_months": 1
                },
                {
                    "history_id": 5,
                    "facility_id": 17,
                    "user_id": 1,
                    "mob_created": "2016-08-26 05:45:45",
                    "lat": "31",
                    "lng": "72",
                    "illness_history": "measels , chick pox",
                    "other_complication" : "pneumonia ,pnemonia",
                    "time_stamp":"2017-05-08 05:05:34",
                    "child_mrn": "32"

                }
            ],
            "motherName":"..."
        }*/

    private String motherName;
    private int child_id;

    /**
     * Null until set. In the sample the list holds entries of two shapes, one with birth
     * measurements and image paths, the other with history_id, illness_history and
     * other_complication, and the same sub-object type holds both.
     */
    private ArrayList<ChildMedicalHistorySubObject> child_history;

    public int getChild_id() {
        return child_id;
    }

    public void setChild_id(int child_id) {
        this.child_id = child_id;
    }

    /**
     * Returns the list itself, not a copy, so a caller's changes to it show up in this object.
     */
    public ArrayList<ChildMedicalHistorySubObject> getChild_history() {
        return child_history;
    }

    public void setChild_history(ArrayList<ChildMedicalHistorySubObject> child_history) {
        this.child_history = child_history;
    }

    public String getMotherName() {
        return motherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }
}
