/*
 * Enum with a single constant, giving one shared INSTANCE; the shown code has no fields or
 * methods.
 */
package com.dalnenia.newnoreabang.controller;

public enum RecordController {

    INSTANCE;

}
