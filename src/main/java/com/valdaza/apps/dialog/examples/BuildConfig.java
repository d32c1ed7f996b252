package com.valdaza.apps.dialog.examples;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
