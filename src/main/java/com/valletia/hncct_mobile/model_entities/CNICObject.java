/*
 * Holds one pair of text values, an id and a CNIC, with plain getters and setters that store and
 * return them unchanged.
 */
package com.valletia.hncct_mobile.model_entities;

/**
 * One row of the local cnic table.
 */
public class CNICObject {
    private String id;
    private String cnic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCnic() {
        return cnic;
    }

    public void setCnic(String cnic) {
        this.cnic = cnic;
    }
}
