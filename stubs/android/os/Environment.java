/* Stand-in for a Besta device's android.os.Environment, run off Robolectric. It answers from
 * folders that the system properties besta.internal and besta.external name, each a list split
 * by File.pathSeparator; the first external folder is the primary. */
package android.os;

import java.io.File;
import java.util.Arrays;

public class Environment
{
    public static final String MEDIA_MOUNTED = "mounted";
    public static final String MEDIA_REMOVED = "removed";

    private static File[] list(String property) {
        String value = System.getProperty(property);
        return value == null ? null : Arrays.stream(value.split(File.pathSeparator)).map(File::new).toArray(File[]::new);
    }

    private static File first(String property) {
        File[] folders = list(property);
        return folders == null ? null : folders[0];
    }

    private static boolean holds(String property, String path) {
        File[] folders = list(property);
        return folders != null && Arrays.asList(folders).contains(new File(path));
    }

    private static boolean held(String path) { return holds("besta.internal", path) || holds("besta.external", path); }

    private static String state(File folder) {
        return folder == null ? null : folder.isDirectory() ? MEDIA_MOUNTED : MEDIA_REMOVED;
    }

    /**
     * With besta.external unset this gives null, while Android's getExternalStorageDirectory gives
     * a File.
     */
    public static File getExternalStorageDirectory() { return first("besta.external"); }
    public static String getExternalStorageState() { return state(first("besta.external")); }
    public static File[] getExternalStorageDirectoryEx() { return list("besta.external"); }
    public static File getInternalStorageDirectory() { return first("besta.internal"); }
    public static File[] getInternalStorageDirectoryEx() { return list("besta.internal"); }
    public static String getInternalStorageState() { return state(first("besta.internal")); }
    public static Boolean isExternalStorageRemovableEx(String path) { return holds("besta.external", path); }
    public static String getExternalStorageStateEx(String path) { return held(path) ? state(new File(path)) : MEDIA_REMOVED; }
    public static String getInternalStorageStateEx(String path) { return getExternalStorageStateEx(path); }
    public static String getExternalStorageNameEx(String path) { return held(path) ? new File(path).getName() : null; }
    public static String getExternalStorageTypeEx(String path) {
        if (holds("besta.internal", path)) return "internal-storage";
        return holds("besta.external", path) ? "external-storage" : "unknow-storage";
    }
}
