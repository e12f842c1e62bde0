package com.valletia.hncct_mobile.model_entities;

import java.util.ArrayList;

/**
 * Reply to the CNIC search: the mothers and children found, and the mother id the server gives
 * them. The lists start empty, so they are never null unless the reply sets them to null.
 */
public class CNICDataObject extends MessageMainObject {
    /**
     * Stays 0 when the reply has no mother_id key, so a missing id cannot be told apart from a
     * sent 0.
     */
    private int mother_id;
    private ArrayList<MotherRegObject> mother_data = new ArrayList<>();
    private ArrayList<ChildRegInfoSubObject> child_data = new ArrayList<>();

    public int getMother_id() {
        return mother_id;
    }

    /**
     * Returns the object's own list, not a copy, so adding to it changes this reply.
     */
    public ArrayList<MotherRegObject> getMother_data() {
        return mother_data;
    }

    public ArrayList<ChildRegInfoSubObject> getChild_data() {
        return child_data;
    }
}
