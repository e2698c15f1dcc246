package com.miraren.jesus.home;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
