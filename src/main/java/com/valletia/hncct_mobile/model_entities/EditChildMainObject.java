package com.valletia.hncct_mobile.model_entities;

/**
 * Response to editing a child's registration. The changed record sits under the edit_child_reg
 * key.
 */
public class EditChildMainObject extends MessageMainObject {

    /*
    {
    "edit_child_reg": {
        "reg_no": "56228",
        "facility_id": 21,
        "mr_no": "9696",
        "user_id": "2",
        "mother_name": "...",
        "child_name": "...",
        "dob": "1999-04-20",
        "cnic_null": "0,5",
        "sex":"Male",
        "age": 12,
        "unknown_age_chk":"0",
        "dob_not_known":"0",
        "referred_by": "2,3",
        "union_council": "3",
        "address": "3",
        "mob_created": "2017-04-20 05:04:40",
        "mob_updated": "2017-06-06 06:01:39",
        "lat": "5",
        "lng": "66"
    }
}
    */

    EditChildSubObject edit_child_reg;

    /**
     * Null when the response has no edit_child_reg entry.
     */
    public EditChildSubObject getEdit_child_reg() {
        return edit_child_reg;
    }

    public void setEdit_child_reg(EditChildSubObject edit_child_reg) {
        this.edit_child_reg = edit_child_reg;
    }
}
