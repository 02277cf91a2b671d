import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WrapperInitTest {
    // The same relative path that the script writes to.
    private final File pathTmp = new File("C:\\Users\\devuser\\AppData\\Local\\Temp\\wrap529loc\\path.tmp");

    @TempDir
    Path dir;

    @BeforeEach
    void deleteStalePathTmp() {
        pathTmp.delete();
    }

    @Test
    void generatesWrapperInItsUsualPlace() throws Exception {
        RunWrapperInit.main(new String[] {dir.toString()});
        File properties = dir.resolve("gradle/wrapper/gradle-wrapper.properties").toFile();
        assertTrue(dir.resolve("gradle/wrapper/gradle-wrapper.jar").toFile().isFile());
        assertTrue(dir.resolve("gradlew").toFile().isFile());
        assertEquals(properties.getCanonicalPath(), Files.readString(pathTmp.toPath()));
    }

    @Test
    void redirectsWhenTheJarExists() throws Exception {
        Path jar = dir.resolve("gradle/wrapper/gradle-wrapper.jar");
        Files.createDirectories(jar.getParent());
        byte[] existing = {1, 2, 3};
        Files.write(jar, existing);
        RunWrapperInit.main(new String[] {dir.toString()});
        assertArrayEquals(existing, Files.readAllBytes(jar));
        File properties = new File(Files.readString(pathTmp.toPath()));
        assertNotEquals(dir.resolve("gradle/wrapper/gradle-wrapper.properties").toFile().getCanonicalPath(), properties.getPath());
        assertTrue(properties.isFile());
        assertTrue(new File(properties.getParentFile(), "gradle-wrapper.jar").length() > existing.length);
    }
}
