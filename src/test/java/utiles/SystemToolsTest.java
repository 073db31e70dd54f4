/*
 * Checks that SystemTools.getJarPath, given a jar name and a class loaded from that jar, returns
 * the jar's folder with a trailing slash.
 */
package utiles;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.junit.jupiter.api.Test;

import javafx.util.Pair;

class SystemToolsTest {

    @Test
    void givesTheFolderOfTheJarHoldingAClass() throws Exception {
        File jar = new File(Pair.class.getProtectionDomain().getCodeSource().getLocation().toURI());

        assertEquals(jar.getParent() + "/", SystemTools.getJarPath(jar.getName(), Pair.class));
    }
}
