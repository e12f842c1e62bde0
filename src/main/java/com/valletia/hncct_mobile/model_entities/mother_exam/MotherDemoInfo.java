package com.valletia.hncct_mobile.model_entities.mother_exam;

/**
 * Demographic part of MotherData (mother_demo_info). No field of it is read yet.
 */
public class MotherDemoInfo {
}
