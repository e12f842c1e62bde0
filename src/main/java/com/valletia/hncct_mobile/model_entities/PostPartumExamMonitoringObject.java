/*
 * Plain holder for one set of post-partum monitoring readings, linked to an examination through
 * pp_examination_id. Unlike the Parcelable objects above, it has no parcel methods or CREATOR. Its
 * getters and setters read and write fields with no checks.
 */
package com.valletia.hncct_mobile.model_entities;

public class PostPartumExamMonitoringObject {
    /**
     * id and pp_examination_id have package access, so classes in this package can read or set
     * them without the accessors. Both default to 0.
     */
    int id;
    int pp_examination_id;
    /**
     * All readings, bp included, are single strings, so nothing here splits, parses or checks
     * them. Each is null until set.
     */
    private String temperature;
    private String bleeding;
    private String urine_passed;
    private String pulse;
    private String bp;
    private String fundle_ht;
    private String monitoring;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPp_examination_id() {
        return pp_examination_id;
    }

    public void setPp_examination_id(int pp_examination_id) {
        this.pp_examination_id = pp_examination_id;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getBleeding() {
        return bleeding;
    }

    public void setBleeding(String bleeding) {
        this.bleeding = bleeding;
    }

    public String getUrine_passed() {
        return urine_passed;
    }

    public void setUrine_passed(String urine_passed) {
        this.urine_passed = urine_passed;
    }

    public String getPulse() {
        return pulse;
    }

    public void setPulse(String pulse) {
        this.pulse = pulse;
    }

    public String getBp() {
        return bp;
    }

    public void setBp(String bp) {
        this.bp = bp;
    }

    public String getFundle_ht() {
        return fundle_ht;
    }

    public void setFundle_ht(String fundle_ht) {
        this.fundle_ht = fundle_ht;
    }

    public String getMonitoring() {
        return monitoring;
    }

    public void setMonitoring(String monitoring) {
        this.monitoring = monitoring;
    }
}
