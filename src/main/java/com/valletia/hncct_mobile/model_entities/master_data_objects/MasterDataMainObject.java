package com.valletia.hncct_mobile.model_entities.master_data_objects;

import com.valletia.hncct_mobile.model_entities.MessageMainObject;

/**
 * Reply to the master data request. master_data holds one list per section.
 */
public class MasterDataMainObject extends MessageMainObject {
    /**
     * Stays null when the reply has no master_data, so check it before reading any of its lists.
     */
    private MasterDataSubObject master_data;

    public MasterDataSubObject getMaster_data() {
        return master_data;
    }
}
