/*
 * Holds a UserDataObject list on top of MessageMainObject; it starts empty, so getUser_data
 * returns null only if setUser_data was given null.
 */
package com.valletia.hncct_mobile.model_entities;

import java.util.ArrayList;

public class MainUserDataIObject extends MessageMainObject{
    ArrayList<UserDataObject>user_data  = new ArrayList<>();

    public ArrayList<UserDataObject> getUser_data() {
        return user_data;
    }

    public void setUser_data(ArrayList<UserDataObject> user_data) {
        this.user_data = user_data;
    }
}
