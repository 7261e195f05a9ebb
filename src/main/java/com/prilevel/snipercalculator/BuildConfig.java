package com.prilevel.snipercalculator;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
