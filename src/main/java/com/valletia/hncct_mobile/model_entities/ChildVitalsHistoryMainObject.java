package com.valletia.hncct_mobile.model_entities;

import java.util.ArrayList;

/**
 * A child's vitals history: the child id, the list of readings, and a name.
 */
public class ChildVitalsHistoryMainObject extends MessageMainObject {

    /* Example:
        {
            "child_id": 1,
            "child_vitals": [
                {
                    "vital_id": 1,
                    "time_stamp": "2016-10-28 10:54:38",
                    "mrn": "8545",
                    "weight": "20",
                    "length": "25",
                    "height": "30",
                    "muac": "25",
                    "birth_weight": "22",
                    "birth_length": "28",
                    "birth_head_cir": "35",
                    "pulse": "100",
                    "paleness": "some",
                    "temp": "34",
                    "edema": "2",
                    "age": "44",
                    "whz": "2.3",
                    "wasting": "fair",
                    "maz": "2",
                    "malnutrion": "Ok",
                    "haz": "30",
                    "waz": "10",
                    "user_id": 1,
                    "facility_id": 18,
                    "mob_created": "2016-07-16 12:15:37",
                    "mob_updated": "",
                    "lat": "31",
                    "lng": "72",
                    "childName":"...",
                    "cnic":"...",
                    "reg_no":"562248"
                },
                {
                    "vital_id": 3,
                    "time_stamp": "2016-10-21 09:58:43",
                    "mrn": "8545",
                    "weight": "23",
                    "length": "26",
                    "height": "32",
                    "muac": "28",
                    "birth_weight": "24",
                    "birth_length": "25",
                    "birth_head_cir": "29",
                    "pulse": "102",
                    "paleness": "some",
                    "temp": "35",
                    "edema": "2",
                    "age": "8",
                    "whz": "4.3",
                    "wasting": "poor",
                    "maz": "5",
                    "malnutrion": "Ok",
                    "haz": "35",
                    "waz": "20",
                    "user_id": 1,
                    "facility_id": 18,
                    "mob_created": "2016-07-21 12:17:37",
                    "mob_updated": "",
                    "lat": "31",
                    "lng": "72",
                    "childName":"...",
                    "cnic":"...",
                    "reg_no":"562249"
               }
            ],
            "name": "..."
        }
    */

    private String name;
    private int child_id;

    /**
     * Null until set. The examples list the readings in the order the response gives, which is not
     * sorted by time_stamp: vital_id 1 at 2016-10-28 comes before vital_id 3 at 2016-10-21.
     */
    private ArrayList<ChildVitalsHistoryChildSubObject> child_vitals;

    public int getChild_id() {
        return child_id;
    }

    public void setChild_id(int child_id) {
        this.child_id = child_id;
    }

    public ArrayList<ChildVitalsHistoryChildSubObject> getChild_vitals() {
        return child_vitals;
    }

    public void setChild_vitals(ArrayList<ChildVitalsHistoryChildSubObject> child_vitals) {
        this.child_vitals = child_vitals;
    }

    /**
     * In the example, name sits at the top level next to child_vitals, not inside each reading.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
