package com.valletia.hncct_mobile.model_entities;

/**
 * One row of a WHO growth reference table: the L, M and S values for a gender and a month, height or
 * length. All values are kept as text, as stored.
 */
public class ZScoreObject {
    /**
     * gender, month, height and length have setters only. This class reads back just the L, M and
     * S values.
     */
    private String gender;
    private String month;
    private String height;
    private String length;
    private String lField;
    private String mField;
    private String sField;

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setLength(String length) {
        this.length = length;
    }

    /**
     * The L, M and S values are text and must be parsed to numbers before any calculation, with
     * empty and null handled.
     */
    public String getlField() {
        return lField;
    }

    public void setlField(String lField) {
        this.lField = lField;
    }

    public String getmField() {
        return mField;
    }

    public void setmField(String mField) {
        this.mField = mField;
    }

    public String getsField() {
        return sField;
    }

    public void setsField(String sField) {
        this.sField = sField;
    }
}
