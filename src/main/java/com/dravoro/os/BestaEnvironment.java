/*
 * Looks up storage directories, states, names and types by calling methods by name on
 * android.os.Environment through AndroidReflection.runClassMethod, passing either no arguments or
 * a one-element array holding the path. When the reflective call returns null, some methods fall
 * back to the public Environment API or to fixed constants, and others return null or false. Apart
 * from getDirectory, which reads an environment variable, the class holds no state beyond
 * constants, so its methods can be called in any order.
 */
package com.dravoro.os;

import android.java.reflect.AndroidReflection;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class BestaEnvironment
{
    private static final String  TAG = BestaEnvironment.class.getSimpleName();
    /**
     * Because this is true, the fallback in getExternalStorageDirectoryEx always writes its debug
     * log line.
     */
    private static final boolean DEBUG = true;
    /* Standard directory for Besta */
    public static String DIRECTORY_BESTA = "Besta";

    /**
     * Returns the reflective result as it stands. When that result is null, it returns a
     * one-element array holding the standard external storage directory, so the returned array is
     * never null.
     */
    public static File[] getExternalStorageDirectoryEx() {
        File[] storage = null;
        Object obj = AndroidReflection.runClassMethod("android.os.Environment", 
                "getExternalStorageDirectoryEx", null);
        if (obj != null) {
            storage = (File[]) obj;
        } else {
            if (DEBUG) Log.d(TAG, "getExternalStorageDirectoryEx() not found.");
            storage = new File[1];
            if (storage != null) {
                storage[0] = Environment.getExternalStorageDirectory();
            }
        }
        return storage;
    }

    /**
     * Returns null when the reflective call yields null, and throws ClassCastException if the
     * result is not a File.
     */
    public static File getInternalStorageDirectory() {
        Object obj = AndroidReflection.runClassMethod("android.os.Environment", 
                "getInternalStorageDirectory", null);
        return (File) obj;
    }

    public static File[] getInternalStorageDirectoryEx() {
        Object obj = AndroidReflection.runClassMethod("android.os.Environment", 
                "getInternalStorageDirectoryEx", null);
        return (File[]) obj;
    }

    public static final String TYPE_STORAGE_UNKNOW = "unknow-storage";
    public static final String TYPE_STORAGE_INTERNAL = "internal-storage";
    public static final String TYPE_STORAGE_EXTERNAL = "external-storage";

    /**
     * Unboxes the reflective Boolean result and falls back to false when no result comes back.
     */
    public static boolean isExternalStorageRemovableEx(String path) {
        boolean removable = false;
        String[] args = new String[1];
        args[0] = path;
        Object obj = AndroidReflection.runClassMethod("android.os.Environment", 
                "isExternalStorageRemovableEx", args);
        if (obj != null) {
            removable = (Boolean) obj;
        }
        return removable;
    }

    /**
     * In the fallback, path must be non-null or path.equals throws. Only an exact string match
     * with the standard external directory path reports the real state, so a path with an extra
     * trailing slash gets MEDIA_REMOVED.
     */
    public static String getExternalStorageStateEx(String path) {
        String state = null; 
        String[] args = new String[1];
        args[0] = path;
        Object obj = AndroidReflection.runClassMethod("android.os.Environment", 
                "getExternalStorageStateEx", args);
        if (obj != null) {
            state = (String) obj;
        } else {
            if (path.equals(Environment.getExternalStorageDirectory().getPath())) {
                state = Environment.getExternalStorageState();
            } else {
                state = Environment.MEDIA_REMOVED;
            }
        }
        return state;
    }

    public static String getExternalStorageNameEx(String path) {
        String name = null; 
        String[] args = new String[1];
        args[0] = path;
        Object obj = AndroidReflection.runClassMethod("android.os.Environment", 
                "getExternalStorageNameEx", args);
        if (obj != null) {
            name = (String) obj;
        }
        return name;
    }

    /**
     * The fallback uses the same exact path match as getExternalStorageStateEx: the standard
     * external directory maps to TYPE_STORAGE_EXTERNAL, and every other path maps to
     * TYPE_STORAGE_UNKNOW.
     */
    public static String getExternalStorageTypeEx(String path) {
        String type = null;
        String[] args = new String[1];
        args[0] = path;
        Object obj = AndroidReflection.runClassMethod("android.os.Environment", 
                "getExternalStorageTypeEx", args);
        if (obj != null) {
            type = (String) obj;
        } else {
            if (path.equals(Environment.getExternalStorageDirectory().getPath())) {
                type = TYPE_STORAGE_EXTERNAL;
            } else {
                type = TYPE_STORAGE_UNKNOW;
            }
        }
        return type;
    }

    /**
     * Without a reflective result, internal storage is reported as MEDIA_REMOVED instead of null.
     */
    public static String getInternalStorageState() {
        String state = null;
        Object obj = AndroidReflection.runClassMethod("android.os.Environment", 
                "getInternalStorageState", null);
        if (obj != null) {
            state = (String) obj;
        } else {
            state = Environment.MEDIA_REMOVED;
        }
        return state;
    }

    public static String getInternalStorageStateEx(String path) {
        String state = null;
        String[] args = new String[1];
        args[0] = path;
        Object obj = AndroidReflection.runClassMethod("android.os.Environment", 
                "getInternalStorageStateEx", args);
        if (obj != null) {
            state = (String) obj;
        } else {
            state = Environment.MEDIA_REMOVED;
        }
        return state;
    }

    /**
     * A set environment variable overrides defaultPath; only an unset variable (null) uses the
     * default.
     */
    static File getDirectory(String variableName, String defaultPath) {
        String path = System.getenv(variableName);
        return path == null ? new File(defaultPath) : new File(path);
    }
}
