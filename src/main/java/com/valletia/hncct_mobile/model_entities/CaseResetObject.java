package com.valletia.hncct_mobile.model_entities;

/**
 * One case reset: who reset it, at which facility and on which date. All values are text.
 */
public class CaseResetObject {
    /**
     * userId and facilityId are strings here, unlike the int ids of the other records, so convert
     * them before comparing with those.
     */
    private String userId;
    private String userName;
    private String facilityId;
    /**
     * dateCreated is whatever text it was stored as; nothing here parses or checks its format.
     */
    private String dateCreated;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(String facilityId) {
        this.facilityId = facilityId;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }
}
