/*
 * Describes one past pregnancy with its timestamp, year, outcome and mode of delivery as strings,
 * and three boolean flags. Each accessor reads or writes one field, with no validation.
 */
package com.valletia.hncct_mobile.model_entities;

public class PastObstatricHistoryObject {
    /**
     * year is a String, so sorting or comparing years needs parsing by the caller. The strings
     * start as null.
     */
    private String timeStamp, year, outcome, modeOfDelivery;
    /**
     * The three flags are primitive booleans that default to false and are unrelated to each other
     * here, so the class does not stop all three from being true together.
     */
    private boolean pregnant, natal, postNatal;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getOutcome() {
        return outcome;
    }

    public void setOutcome(String outcome) {
        this.outcome = outcome;
    }

    public String getModeOfDelivery() {
        return modeOfDelivery;
    }

    public void setModeOfDelivery(String modeOfDelivery) {
        this.modeOfDelivery = modeOfDelivery;
    }

    /**
     * Boolean getters use the is prefix, so getPregnant does not exist.
     */
    public boolean isPregnant() {
        return pregnant;
    }

    public void setPregnant(boolean pregnant) {
        this.pregnant = pregnant;
    }

    public boolean isNatal() {
        return natal;
    }

    public void setNatal(boolean natal) {
        this.natal = natal;
    }

    public boolean isPostNatal() {
        return postNatal;
    }

    public void setPostNatal(boolean postNatal) {
        this.postNatal = postNatal;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
