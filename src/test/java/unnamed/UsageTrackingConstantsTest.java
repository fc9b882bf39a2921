/*
 * Checks that the usage-tracking logger has its expected name and prints nothing to standard
 * output or error, even after BasicConfigurator has added a root console appender.
 */
package unnamed;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.assertEquals;

public class UsageTrackingConstantsTest {

    @Test
    public void theUsageTrackingLoggerDiscardsItsOutputEvenWhereAConsoleWasConfigured() {
        // Saved so that the finally block can restore both streams.
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        PrintStream capture = new PrintStream(captured, true);
        System.setOut(capture);
        System.setErr(capture);
        try {
            BasicConfigurator.configure(); // a console appender, before the constants are loaded
            Logger logger = UsageTrackingConstants.getLogger();
            assertEquals("com.biomatters.geneious.usagetracking", logger.getName());
            logger.error(UsageTrackingConstants.startupDurationKey + 1234);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        // An empty capture shows that the logged error reached neither stream, so the console
        // appender never printed it.
        assertEquals("", captured.toString());
    }
}
