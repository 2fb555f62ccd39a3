package com.activeandroid.app;

/** Stand-in for ActiveAndroid's Application (not served): this app stores no models, so it opens no database. */
public class Application extends android.app.Application {
}
