package com.crashlytics.android;

/** Stand-in for Crashlytics, a crash-reporting service that is not rebuilt: it reports nothing. */
public class Crashlytics {
}
