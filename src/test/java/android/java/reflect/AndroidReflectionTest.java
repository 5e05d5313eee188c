/*
 * Checks under Robolectric that runClassMethod gives the same result as calling Environment
 * directly, and that each failure path gives null rather than throwing.
 */
package android.java.reflect;

import static org.junit.Assert.*;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidReflectionTest
{
    @Test
    public void runsAnExistingStaticMethod() {
        // A null args array becomes zero parameter types, which selects the no-argument overload.
        assertEquals(Environment.getExternalStorageState(),
                AndroidReflection.runClassMethod("android.os.Environment", "getExternalStorageState", null));
        // The String[] acts as the Object[] args, so the lookup asks for a single String
        // parameter.
        assertEquals(Environment.getExternalStoragePublicDirectory("Music"),
                AndroidReflection.runClassMethod("android.os.Environment", "getExternalStoragePublicDirectory",
                        new String[] { "Music" }));
    }

    @Test
    public void answersNullForAMissingClassOrMethodOrACallThatThrows() {
        // Class.forName fails here, which is ClassNotFoundException.
        assertNull(AndroidReflection.runClassMethod("android.os.Missing", "getExternalStorageState", null));
        // The class exists but has no such method, so getMethod fails.
        assertNull(AndroidReflection.runClassMethod("android.os.Environment", "getInternalStorageState", null));
        // parseInt(String) is found, but "x" makes it throw, and invoke wraps that in an
        // InvocationTargetException.
        assertNull(AndroidReflection.runClassMethod("java.lang.Integer", "parseInt", new String[] { "x" }));
    }
}
