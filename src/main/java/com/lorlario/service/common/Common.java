package com.lorlario.service.common;

/**
 * Empty class with no fields or methods.
 */
public class Common {
}
