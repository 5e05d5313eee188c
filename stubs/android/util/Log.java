/* Stand-in for android.util.Log on the Besta device stand-in. */
package android.util;

public class Log
{
    public static int d(String tag, String msg) {
        System.err.println("D/" + tag + ": " + msg);
        // Always answers 0, while Android's Log.d returns the number of bytes written.
        return 0;
    }
}
