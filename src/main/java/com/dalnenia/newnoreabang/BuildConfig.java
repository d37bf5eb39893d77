package com.dalnenia.newnoreabang;

public final class BuildConfig {
}
