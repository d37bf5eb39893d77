package com.lorlario.service;

public final class R {
    public static final class mipmap {
    }

    public static final class string {
    }

    public static final class style {
    }
}
