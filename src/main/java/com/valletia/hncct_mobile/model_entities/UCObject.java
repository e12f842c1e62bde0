/*
 * Plain holder for one UC entry with its id, name, town_id and active value, read and written only
 * through getters and setters with no checks.
 */
package com.valletia.hncct_mobile.model_entities;

public class UCObject {
    private int id;
    private String uc_name;
    private String town_id;
    /**
     * Held as a String rather than a boolean, so whatever text is set is kept as is. It is null
     * until set.
     */
    private String active;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUc_name() {
        return uc_name;
    }

    public void setUc_name(String uc_name) {
        this.uc_name = uc_name;
    }

    public String getTown_id() {
        return town_id;
    }

    public void setTown_id(String town_id) {
        this.town_id = town_id;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }
}
