// Stand-in for the platform SDK, which no registry serves: only what this library calls.
package kd.bos.util;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return null == str || str.isEmpty();
    }
}
