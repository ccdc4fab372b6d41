// Stand-in for the platform SDK, which no registry serves: only what this library calls.
package kd.bos.dataentity.resource;

public class ResManager {

    /**
     * Returns text with %1, %2, ... replaced by args in turn; resId and module are not looked up.
     */
    public static String loadResFormat(String text, String resId, String module, Object... args) {
        // From the last index down, so that %1 does not eat the start of %10.
        for (int i = args.length; i > 0; i--) {
            text = text.replace("%" + i, String.valueOf(args[i - 1]));
        }
        return text;
    }
}
