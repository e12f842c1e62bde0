package com.valletia.hncct_mobile.model_entities;

/**
 * The mother record under edit_mother_reg in the edit reply. It has exactly the keys of a
 * registration record.
 */
public class EditMotherObject extends MotherRegObject {
}
