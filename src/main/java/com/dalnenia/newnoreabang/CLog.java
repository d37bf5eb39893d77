/*
 * Declares an empty class with no members.
 */
package com.dalnenia.newnoreabang;

public class CLog {
}
