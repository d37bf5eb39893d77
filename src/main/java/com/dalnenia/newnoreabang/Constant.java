/*
 * Declares an empty interface with no constants or methods.
 */
package com.dalnenia.newnoreabang;

public interface Constant {
}
