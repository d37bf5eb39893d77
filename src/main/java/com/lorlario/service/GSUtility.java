package com.lorlario.service;

/**
 * Empty class with no fields or methods.
 */
public class GSUtility {
}
