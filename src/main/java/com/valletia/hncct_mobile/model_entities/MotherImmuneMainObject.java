package com.valletia.hncct_mobile.model_entities;

/**
 * Reply with a mother's immunization record. Her MRN comes on this outer object, not inside the
 * record.
 */
public class MotherImmuneMainObject extends MessageMainObject {
    private String mother_mrn;
    /**
     * Null when the reply lacks mother_immunization, so check it before reading.
     */
    private MotherImmunizationObject mother_immunization;

    public String getMother_mrn() {
        return mother_mrn;
    }

    public MotherImmunizationObject getMother_immunization() {
        return mother_immunization;
    }
}
