/*
 * Tests naming a log file for upload, parsing an uploaded name back into a storage path, and
 * reading the parts of a stored leaf name. Each test starts from a fixed installation id, and file
 * tests use a fresh usage.log with a chosen size and a fixed modification time, so expected names
 * can be written literally.
 */
package unnamed;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.*;

public class UploadFileNamesTest {
    /**
     * A fixed id, so expected names and paths can be written as literal strings.
     */
    private static final String installationId = "0f8fad5b-d9cb-469f-a165-70867728950e";
    /**
     * Epoch milliseconds; this shows up as the 13-digit timestamp field in the names below.
     */
    private static final long lastModified = 1700000000000L;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Installing a getter while one is already set throws, as the refused-second-getter test
     * shows, so the static field is cleared first.
     */
    @Before
    public void handInInstallationId() {
        // the getter is set once per JVM; start each test from none
        UploadFileNames.UploadLogFile.installationIdGetter = null;
        UploadFileNames.setInstallationIdGetter(() -> installationId);
    }

    private File logFile(int size) throws IOException {
        File file = folder.newFile("usage.log");
        Files.write(file.toPath(), new byte[size]);
        // setLastModified returns false on failure, so asserting it ensures the expected name
        // really carries this timestamp.
        assertTrue(file.setLastModified(lastModified));
        return file;
    }

    @Test
    public void namesALogFileForUpload() throws IOException {
        String uploadName = new UploadFileNames.UploadLogFile(logFile(20)).getLogFileUploadName();
        // The shape is id-size-lastModified-name, so 20 zero bytes give the size field 20.
        assertEquals(installationId + "-20-1700000000000-usage.log", uploadName);
    }

    @Test
    public void aNameThatDoesNotFitThePatternIsStillGivenWithAWarning() throws IOException {
        File file = logFile(5);
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Autoflush puts the warning in the buffer before it is read, and the finally restores
        // System.err even if the assertion fails.
        System.setErr(new PrintStream(captured, true));
        try {
            assertEquals(installationId + "-5-1700000000000-usage.log",
                    new UploadFileNames.UploadLogFile(file).getLogFileUploadName());
        } finally {
            System.setErr(err);
        }
        assertTrue(captured.toString().contains("does not match expected uploadFilePattern"));
    }

    @Test(expected = IllegalStateException.class)
    public void aSecondInstallationIdGetterIsRefused() {
        // The setup has already installed a getter, so this second call throws.
        UploadFileNames.setInstallationIdGetter(() -> installationId);
    }

    @Test
    public void turnsAnUploadedNameIntoAStoragePath() {
        long before = System.currentTimeMillis();
        UploadFileNames.ParsedLogFileName parsed =
                new UploadFileNames.ParsedLogFileName(installationId + "-20-1700000000000-usage.log");
        long after = System.currentTimeMillis();

        assertTrue(parsed.isMatched());
        assertEquals(20, parsed.getNumber());
        // The expected path is the id, a separator, then lastModified-parseTime-size-name, e.g.
        // .../1700000000000-<13 digits>-20-usage.log.
        Matcher path = Pattern.compile(Pattern.quote(installationId + File.separator + "1700000000000-")
                + "(\\d{13})-20-usage\\.log").matcher(parsed.getPath());
        assertTrue(parsed.getPath(), path.matches());
        long parsedAt = Long.parseLong(path.group(1));
        // The middle timestamp is taken during parsing, so it must fall between the clock readings
        // taken around the constructor.
        assertTrue(before <= parsedAt && parsedAt <= after);
    }

    @Test
    public void anOldStyleNameGetsAnUnmatchedPathUnderUnknown() {
        UploadFileNames.ParsedLogFileName parsed = new UploadFileNames.ParsedLogFileName("usage.log");
        assertFalse(parsed.isMatched());
        // The number is not fixed here, so the pattern uses whatever getNumber returns, after two
        // 13-digit timestamps.
        assertTrue(parsed.getPath(), parsed.getPath().matches(
                Pattern.quote("unknown" + File.separator) + "\\d{13}-\\d{13}-" + parsed.getNumber() + "-unknown"));
    }

    @Test
    public void aNullOrBlankUploadedNameIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> new UploadFileNames.ParsedLogFileName(null));
        assertThrows(IllegalArgumentException.class, () -> new UploadFileNames.ParsedLogFileName("  "));
    }

    @Test
    public void readsThePartsOfAStoredName() {
        // The stored leaf name's shape is timestamp-size-sequence-name.
        UploadFileNames.LogFileUploadNameParts parts =
                new UploadFileNames.LogFileUploadNameParts("1700000000000-20-3-usage.log");
        assertTrue(parts.isValid());
        assertEquals(1700000000000L, parts.getTimestamp());
        assertEquals(20, parts.getSize());
        assertEquals(3, parts.getSequence());
        assertEquals("usage.log", parts.getFileName());
    }

    @Test
    public void aStoredNameOfOtherShapeIsNotValid() {
        // A missing sequence field or a non-numeric size makes the name invalid.
        assertFalse(new UploadFileNames.LogFileUploadNameParts("1700000000000-20-usage.log").isValid());
        assertFalse(new UploadFileNames.LogFileUploadNameParts("1700000000000-twenty-3-usage.log").isValid());
    }
}
