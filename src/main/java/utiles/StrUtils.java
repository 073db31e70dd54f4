package utiles;

/**
 * Helpers for text used by the table renderers and the column setup.
 */
public class StrUtils {

    /**
     * Returns s repeated veces times; "0" with 2 gives "00".
     */
    public static String dupeString(String s, int veces) {
        return s.repeat(veces);
    }

    /**
     * True for an optional sign followed by digits, such as "12" or "-3".
     */
    public static boolean isInteger(String s) {
        return s.matches("[+-]?\\d+");
    }

    /**
     * True for an integer with an optional decimal part, such as "2.5" or "-3.75".
     */
    public static boolean isNumeric(String s) {
        return s.matches("[+-]?\\d+(\\.\\d+)?");
    }
}
