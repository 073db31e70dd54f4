/*
 * Classifies short chapter codes: one method tells whether a code is an attachment kind, the other
 * maps a code to file patterns with their labels.
 */
package opus.bussines.tools;

import java.util.Properties;

public class BundleTools {

    public static boolean isAttachChapter(String tiat) {
        return tiat.equals("EXC") || tiat.equals("PIC") || tiat.equals("PIX") || tiat.equals("DOC") || tiat.equals("Att");
    }

    /**
     * The argument's equals is called, so a null code throws NullPointerException; "Att" and
     * unknown codes get an empty Properties.
     */
    public static Properties getChapterContent(String key) {
        Properties p = new Properties();
        if (key.equals("EXC")) {
            p.put("*.xls", "Archivos .xls");
            p.put("*.xlsx", "Archivos .xlsx");
        } else if (key.equals("PIC") || key.equals("PIX")) {
            p.put("*.tif", "Archivos .tif");
            p.put("*.png", "Archivos .png");
            p.put("*.jpg", "Archivos .jpg");
        } else if (key.equals("DOC")) {
            p.put("*.doc", "Archivos .doc");
            p.put("*.docx", "Archivos .docx");
        }

        return p;
    }
}
