package com.valletia.hncct_mobile.model_entities;

/**
 * One choice of a spinner list: an id and the title shown for it.
 */
public class SpinnerObject {
    /**
     * ID stays 0 until setID is called. title is not tied to it in any way by this class.
     */
    private int ID;
    private String title;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
