/*
 * Pins what BestaEnvironment falls back to under Robolectric. The directory, state and type
 * answers derive from the primary external storage. Internal state reads as removed. The calls
 * with no fallback give null or false. getDirectory resolves an environment variable to a File, or
 * to the default when the variable is unset.
 */
package com.dravoro.os;

import static org.junit.Assert.*;

import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

// Stock Android: the device methods are missing, so every fallback runs.
@RunWith(RobolectricTestRunner.class)
public class BestaEnvironmentTest
{
    /**
     * Path of the primary external storage, read once for each test instance. The tests pass it,
     * or a variant of it, to the calls that take a path.
     */
    private final String primary = Environment.getExternalStorageDirectory().getPath();

    @Test
    public void externalDirectoriesFallBackToThePrimaryAlone() {
        assertArrayEquals(new File[] { new File(primary) }, BestaEnvironment.getExternalStorageDirectoryEx());
    }

    @Test
    public void callsWithoutFallbackAnswerNullOrFalse() {
        assertNull(BestaEnvironment.getInternalStorageDirectory());
        assertNull(BestaEnvironment.getInternalStorageDirectoryEx());
        // The primary storage is not reported as removable, because this call has no fallback.
        assertFalse(BestaEnvironment.isExternalStorageRemovableEx(primary));
        assertNull(BestaEnvironment.getExternalStorageNameEx(primary));
    }

    @Test
    public void externalStateIsThePrimarysForItsExactPathAlone() {
        // The state is set through the shadow first, so the next assertion shows the answer
        // follows the primary's actual state.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals(Environment.MEDIA_MOUNTED, BestaEnvironment.getExternalStorageStateEx(primary));
        // Adding only a trailing slash already gives removed, so the path is matched as an exact
        // string.
        assertEquals(Environment.MEDIA_REMOVED, BestaEnvironment.getExternalStorageStateEx(primary + "/"));
        // A null path throws rather than being reported as removed.
        assertThrows(NullPointerException.class, () -> BestaEnvironment.getExternalStorageStateEx(null));
    }

    @Test
    public void externalTypeIsExternalForThePrimaryAlone() {
        assertEquals(BestaEnvironment.TYPE_STORAGE_EXTERNAL, BestaEnvironment.getExternalStorageTypeEx(primary));
        // Any path other than the primary, such as "/mnt/usb", gets the unknown type.
        assertEquals(BestaEnvironment.TYPE_STORAGE_UNKNOW, BestaEnvironment.getExternalStorageTypeEx("/mnt/usb"));
    }

    @Test
    public void internalStatesFallBackToRemoved() {
        assertEquals(Environment.MEDIA_REMOVED, BestaEnvironment.getInternalStorageState());
        assertEquals(Environment.MEDIA_REMOVED, BestaEnvironment.getInternalStorageStateEx(primary));
    }

    @Test
    public void directoryIsTheVariablesFolderElseTheDefault() {
        // PATH serves as a variable the test process has set. Its whole value, separators
        // included, becomes the File's path.
        assertEquals(new File(System.getenv("PATH")), BestaEnvironment.getDirectory("PATH", "/default"));
        // The variable is expected to be unset, so the default path is used.
        assertEquals(new File("/default"), BestaEnvironment.getDirectory("BESTA_UNSET_VARIABLE", "/default"));
    }
}
