/*
 * Holds a single title string and nothing else.
 */
package com.dalnenia.newnoreabang.model;

public class RecordModel {

    public String title;
}
