/*
 * Checks which chapter codes BundleTools accepts as attachment chapters and which file patterns
 * each chapter holds. Pattern keys are sorted before comparing because a Properties object does
 * not keep key order.
 */
package opus.bussines.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BundleToolsTest {

    @Test
    void attachmentChaptersAndTheirPatterns() {
        for (String code : new String[] {"EXC", "PIC", "PIX", "DOC", "Att"}) {
            assertTrue(BundleTools.isAttachChapter(code), code);
        }
        // Codes are matched case by case, so "exc" is refused while "EXC" is accepted.
        assertFalse(BundleTools.isAttachChapter("exc"));
        assertFalse(BundleTools.isAttachChapter("TXT"));

        assertEquals("[*.xls, *.xlsx]", BundleTools.getChapterContent("EXC").stringPropertyNames().stream().sorted().toList().toString());
        assertEquals("[*.jpg, *.png, *.tif]", BundleTools.getChapterContent("PIC").stringPropertyNames().stream().sorted().toList().toString());
        // PIX and PIC hold equal pattern sets.
        assertEquals(BundleTools.getChapterContent("PIC"), BundleTools.getChapterContent("PIX"));
        assertEquals("[*.doc, *.docx]", BundleTools.getChapterContent("DOC").stringPropertyNames().stream().sorted().toList().toString());
        // An attachment chapter can have no patterns, and an unknown code gives an empty result
        // rather than null.
        assertTrue(BundleTools.getChapterContent("Att").isEmpty());
        assertTrue(BundleTools.getChapterContent("XYZ").isEmpty());
    }
}
