package com.valletia.hncct_mobile.model_entities.mother_exam;

/**
 * Personal part of MotherData (mother_personal_info). No field of it is read yet.
 */
public class MotherPersonalInfo {
}
