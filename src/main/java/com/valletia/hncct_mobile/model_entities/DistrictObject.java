package com.valletia.hncct_mobile.model_entities;

/**
 * Plain holder for one district entry. active is kept as a string just as stored.
 */
public class DistrictObject {
    /**
     * id is 0 until set or deserialized.
     */
    private int id;
    private String district_name;
    /**
     * active has only a setter, so nothing here reads it back; treat it as text.
     */
    private String active;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public void setActive(String active) {
        this.active = active;
    }
}
