/*
 * Prints the storage answers that take no path once, then one line of per-path answers for each
 * command-line argument. With no arguments only the first line appears.
 */
import com.dravoro.os.BestaEnvironment;

import java.util.Arrays;

// Prints what each public call of BestaEnvironment answers, the ones that take a path for each argument.
public class BestaEnvironmentExample
{
    public static void main(String[] args) {
        // The array results go through Arrays.toString, which prints a null array as "null", and
        // %s prints null scalars as "null", so the answers with no fallback still print.
        System.out.printf("external %s, internal %s, all internal %s, internal state %s%n",
                Arrays.toString(BestaEnvironment.getExternalStorageDirectoryEx()),
                BestaEnvironment.getInternalStorageDirectory(),
                Arrays.toString(BestaEnvironment.getInternalStorageDirectoryEx()),
                BestaEnvironment.getInternalStorageState());
        // Each argument goes to every call exactly as typed, so "/a" and "/a/" are separate
        // queries and can get different answers.
        for (String path : args) {
            System.out.printf("%s: removable %s, state %s, name %s, type %s, internal state %s%n", path,
                    BestaEnvironment.isExternalStorageRemovableEx(path), BestaEnvironment.getExternalStorageStateEx(path),
                    BestaEnvironment.getExternalStorageNameEx(path), BestaEnvironment.getExternalStorageTypeEx(path),
                    BestaEnvironment.getInternalStorageStateEx(path));
        }
    }
}
