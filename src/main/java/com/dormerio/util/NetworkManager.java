/*
 * Fetches a category or teacher record as JSON from baseUrl plus category/ID or teacher/ID and
 * delivers it on the main thread. The public methods hand their path and type to get, which yields
 * exactly one result, null on any failure. They map null to the error callback and anything else
 * to success. baseUrl is read on the worker thread when each request runs, so a changed value
 * affects only later requests.
 */
package com.dormerio.util;

import android.os.Handler;
import android.os.Looper;

import com.dormerio.structure.Category;
import com.dormerio.structure.Teacher;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.Consumer;

public class NetworkManager {
    /** The backend's base address; runs and tests point it at their own server. */
    public static String baseUrl = "https://app-host.example/app/";

    public interface OnCategoryCallback {
        void onSuccess(Category category);
        void onError();
    }

    public interface OnTeacherCallback {
        void onSuccess(Teacher teacher);
        void onFailed();
    }

    public static void getCategory(int id, OnCategoryCallback callback) {
        get("category/" + id, Category.class, category -> {
            if (category == null) callback.onError();
            else callback.onSuccess(category);
        });
    }

    public static void getTeacher(int id, OnTeacherCallback callback) {
        get("teacher/" + id, Teacher.class, teacher -> {
            if (teacher == null) callback.onFailed();
            else callback.onSuccess(teacher);
        });
    }

    /** Fetches the record off the main thread and hands it, or null on failure, to the main thread. */
    private static <T> void get(String path, Class<T> type, Consumer<T> result) {
        new Thread(() -> {
            T value = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
                // Any status but 200, such as a 404 for an unknown id, leaves value null and so
                // ends in onError or onFailed.
                if (connection.getResponseCode() == 200)
                    value = new Gson().fromJson(new InputStreamReader(connection.getInputStream(), "UTF-8"), type);
            } catch (Exception e) {
                // value stays null: the request failed
            }
            // Copied to an effectively final local, since the lambda can't capture the reassigned
            // value.
            T received = value;
            new Handler(Looper.getMainLooper()).post(() -> result.accept(received));
        }).start();
    }
}
