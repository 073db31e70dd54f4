package utiles;

/**
 * Standard Base64 with padding, on one line, for SecurityTools. The flags are passed as 0 and not
 * used.
 */
public class Base64 {

    public static byte[] decode(String str, int flags) {
        return java.util.Base64.getDecoder().decode(str);
    }

    public static String encodeToString(byte[] input, int flags) {
        return java.util.Base64.getEncoder().encodeToString(input);
    }
}
