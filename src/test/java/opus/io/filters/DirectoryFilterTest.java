/*
 * Lists a fresh temporary folder through DirectoryFilter and expects only the two subfolders back,
 * not the two plain files.
 */
package opus.io.filters;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DirectoryFilterTest {

    @Test
    void listsOnlySubFolders(@TempDir Path dir) throws Exception {
        Files.createDirectory(dir.resolve("uno"));
        Files.createDirectory(dir.resolve("dos"));
        Files.createFile(dir.resolve("a.txt"));
        Files.createFile(dir.resolve("b.doc"));

        File[] found = dir.toFile().listFiles(new DirectoryFilter());
        // Names are sorted because listFiles gives no fixed order.
        assertEquals("[dos, uno]", Arrays.stream(found).map(File::getName).sorted().toList().toString());
    }
}
