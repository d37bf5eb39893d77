/*
 * Holds one recent search term for display.
 */
package com.dalnenia.newnoreabang.model;

public class RecentSearchModel {

    public String title;        // 최근 검색어
}
