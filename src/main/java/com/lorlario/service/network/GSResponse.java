package com.lorlario.service.network;

/**
 * Empty class with no fields or methods.
 */
public class GSResponse {}
