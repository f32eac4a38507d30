package com.obnorio.sexualage;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
