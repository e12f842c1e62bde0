package com.valletia.hncct_mobile.model_entities;

/**
 * Reply with a child's immunization record.
 */
public class ChildImmunizationMainObject extends MessageMainObject {
    /**
     * Null when the reply has no child_immunization key, so check it before use.
     */
    private ChildImmuneObject child_immunization;

    public ChildImmuneObject getChild_immunization() {
        return child_immunization;
    }
}
