/*
 * Builds and parses names for uploaded log files. UploadLogFile joins an installation id, a size,
 * the file's last-modified time and its leaf name, then checks the result against the same
 * anchored pattern that ParsedLogFileName uses to split an incoming name and build a relative
 * path. When an UploadLogFile has no id of its own, the id comes from a process-wide getter that
 * setInstallationIdGetter must install before getLogFileUploadName runs. LogFileUploadNameParts is
 * a separate splitter that cuts a name into four hyphen-separated fields.
 */
package unnamed;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UploadFileNames {
    /**
     * Matches the 8-4-4-4-12 hex layout in either letter case; it has no anchors, so its text can
     * be embedded in the file name pattern below.
     */
    public static final Pattern uuidPattern
            = Pattern.compile("\\p{XDigit}{8}-\\p{XDigit}{4}-\\p{XDigit}{4}-\\p{XDigit}{4}-\\p{XDigit}{12}");
    public static Pattern getUuidPattern() {
        return uuidPattern;
    }
    // installation uuid, file size (2 to 8 digits), 13 digit timestamp, leaf file name
    private static final Pattern logFileNamePattern =
            Pattern.compile(
                    "^(" + uuidPattern + ")-(\\d{2,8})-(\\d{13})-([-a-zA-Z0-9._]+)$"

            );
    private UploadFileNames() {
        // private constructor
    }


    public interface InstallationIdGetter {
        String getInstallationId();
    }

    /**
     * Only one installation is allowed, and a second call throws even with the same getter.
     * Passing null leaves the slot empty, so a later call can still succeed.
     */
    public static void setInstallationIdGetter(InstallationIdGetter installationIdGetter) {
        if (UploadLogFile.installationIdGetter != null)
            throw new IllegalStateException("InstallationIdGetter already set!");
        UploadLogFile.installationIdGetter = installationIdGetter;
    }

    public static class UploadLogFile {
        /**
         * Shared by all instances and read only when an instance has no installation id of its
         * own.
         */
        public static InstallationIdGetter installationIdGetter;
        private final File file;
        private final String installationId;
        private final String fileSize;

        /**
         * Leaves the id and size null, so both are looked up each time a name is generated.
         */
        public UploadLogFile(File file) {
            this(file, null, null);
        }

        UploadLogFile(File file, String installationId) {
            this(file, installationId, null);
        }

        UploadLogFile(File file, String installationId, String fileSize) {
            this.file = file;
            this.installationId = installationId;
            this.fileSize = fileSize;
        }

        public File getFile() {
            return file;
        }

        public String getLogFileUploadName() {
            // Explicit values take precedence; otherwise the size is the file's current length, so
            // calls made before and after the file changes return different names.
            String installationId = this.installationId == null ? installationIdGetter.getInstallationId() : this.installationId;
            String size = this.fileSize == null ? "" + file.length() : fileSize;
            // For example, id 123e4567-e89b-12d3-a456-426614174000, size 2048, modified time
            // 1700000000000 and leaf app.log give
            // 123e4567-e89b-12d3-a456-426614174000-2048-1700000000000-app.log.
            String logFileUploadName = (installationId + "-" + size + "-" + file.lastModified() + "-" + file.getName());
            // A mismatch, such as a one-digit size, a leaf with spaces, or a zero modified time
            // for a missing file, is only reported on standard error. The name is returned anyway.
            if (!logFileNamePattern.matcher(logFileUploadName).matches()) {
                System.err.println(getClass().getName() + ": generated logFileUploadName does not match expected uploadFilePattern! logFileUploadName='" + logFileUploadName + "'");
            }
            return logFileUploadName;
        }

    }

    public static class ParsedLogFileName {

        private final int number;
        private final String path;
        private final boolean matched;

        public ParsedLogFileName(String rawFileName) throws IllegalArgumentException {
            // Null, empty and whitespace-only names are rejected before matching.
            if (rawFileName == null || rawFileName.trim().length() == 0) {
                throw new IllegalArgumentException("bad rawFileName: '" + rawFileName + "'");
            }

            Matcher matcher = logFileNamePattern.matcher(rawFileName);


            //matches the new uuid based log file name, if not just try and parse...
            this.matched = matcher.matches();

            // Read once, so the same clock value serves as the fallback timestamp and as the
            // second component of the path.
            String currentDateTimeAsString = "" + System.currentTimeMillis();

            //if it matches then use the named components, if not assume it is an old log file name and use dummy placeholders, it should still result in a readable path
            String uuid = this.matched ? matcher.group(1) : "unknown";
            // Math.random is below 1, so the fallback number lies in 0..9999.
            String numberAsString = this.matched ? matcher.group(2) : "" + (int) (Math.random() * 10000);
            String timestamp = this.matched ? matcher.group(3) : currentDateTimeAsString;
            String leafFileName = this.matched ? matcher.group(4) : "unknown";
            this.number = Integer.parseInt(numberAsString);
//            manufacture a path
            this.path = new File(new File(uuid), timestamp + "-" + currentDateTimeAsString + "-" + numberAsString + "-" + leafFileName).getPath();

        }

        public String getPath() {
            return path;
        }

        public int getNumber() {
            return number;
        }

        public boolean isMatched() {
            return matched;
        }

    }

    public static class LogFileUploadNameParts {
        private long timestamp;
        private long size;
        private int sequence;
        private String fileName;
        private boolean valid;

        /**
         * The name is split on every hyphen and must give exactly four pieces. For example,
         * 1700000000000-2048-3-app.log gives size 2048, sequence 3 and file name app.log, while a
         * leaf containing a hyphen, or a name beginning with a uuid, gives more pieces and is
         * marked invalid.
         */
        public LogFileUploadNameParts(String logFileUploadName) {
            String[] split = logFileUploadName.split("-");

            if (split.length != 4) {
                valid = false;
                return;
            }
            try {
                timestamp = Long.parseLong(split[0]);
                size = Long.parseLong(split[1]);
                sequence = Integer.parseInt(split[2]);
                fileName = split[3];
                valid = true;
            } catch (NumberFormatException e) {
                valid = false;
            }
        }

        public boolean isValid() {
            return valid;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public long getSize() {
            return size;
        }

        public int getSequence() {
            return sequence;
        }

        public String getFileName() {
            return fileName;
        }
    }
}
