package com.valletia.hncct_mobile.model_entities;

/**
 * Plain holder for one tehsil (town) entry belonging to a district. district_id and active are kept
 * as strings just as stored.
 */
public class TehsilObject {
    private int id;
    private String town_name;
    /**
     * district_id and active have setters but no getters. Only id and town_name are read back
     * through this class.
     */
    private String district_id;
    private String active;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTown_name() {
        return town_name;
    }

    public void setTown_name(String town_name) {
        this.town_name = town_name;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public void setActive(String active) {
        this.active = active;
    }
}
