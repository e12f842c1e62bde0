package com.valletia.hncct_mobile.model_entities;

/**
 * One row of the visit schedule: the visit number and the day range it covers, for mothers (flag M)
 * or children (flag C).
 */
public class NextVisitObject {
    /**
     * id can be set but has no getter, so it is never read back through this class.
     */
    private int id;
    private String flag;
    private int from;
    private int to;
    private int visitNo;

    public void setId(int id) {
        this.id = id;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public int getVisitNo() {
        return visitNo;
    }

    public void setVisitNo(int visitNo) {
        this.visitNo = visitNo;
    }
}
