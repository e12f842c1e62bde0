/*
 * Wraps one EditMotherObject in edit_mother_reg on top of what MessageMainObject holds, with a
 * plain getter and setter.
 */
package com.valletia.hncct_mobile.model_entities;

public class EditMotherMainObject extends MessageMainObject {
    EditMotherObject  edit_mother_reg;

    public EditMotherObject getEdit_mother_reg() {
        return edit_mother_reg;
    }

    public void setEdit_mother_reg(EditMotherObject edit_mother_reg) {
        this.edit_mother_reg = edit_mother_reg;
    }
}
