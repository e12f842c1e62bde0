package com.valletia.hncct_mobile.model_entities;

import java.util.ArrayList;

/**
 * Reply with a mother's name and CNIC and the registration records of her children.
 */
public class ChildRegInfoMainObject extends MessageMainObject {
    private String mother_name;
    private String mother_cnic;
    /**
     * Starts empty, so a reply without child_reg_info gives an empty list rather than null.
     */
    private ArrayList<ChildRegInfoSubObject> child_reg_info = new ArrayList<>();

    public String getMother_name() {
        return mother_name;
    }

    public String getMother_cnic() {
        return mother_cnic;
    }

    public ArrayList<ChildRegInfoSubObject> getChild_reg_info() {
        return child_reg_info;
    }
}
