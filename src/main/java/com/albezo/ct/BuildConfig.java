package com.albezo.ct;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
