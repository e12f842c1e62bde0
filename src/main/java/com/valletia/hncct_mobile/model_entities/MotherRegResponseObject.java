/*
 * Holds the result of a mother registration: a success flag, a message and several mrn strings.
 * The class only stores these values and does not interpret them.
 */
package com.valletia.hncct_mobile.model_entities;

public class MotherRegResponseObject {

    /**
     * All four strings are independent and start as null. Nothing here relates mrn, mrn_end_no and
     * max_mrn to one another.
     */
    private String mrn,message, mrn_end_no, max_mrn;

    /**
     * status is a primitive boolean, so a response whose status was never set reads as false.
     */
    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMrn_end_no() {
        return mrn_end_no;
    }

    public void setMrn_end_no(String mrn_end_no) {
        this.mrn_end_no = mrn_end_no;
    }

    public String getMrn() {
        return mrn;
    }

    public void setMrn(String mrn) {
        this.mrn = mrn;
    }

    public String getMax_mrn() {
        return max_mrn;
    }

    public void setMax_mrn(String max_mrn) {
        this.max_mrn = max_mrn;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
