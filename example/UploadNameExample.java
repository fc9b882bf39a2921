import java.io.File;
import java.util.UUID;

import unnamed.UploadFileNames;

// Names each log file given on the command line for upload, then turns that name back into a storage path
// and reads the parts of the path's leaf name.
public class UploadNameExample {
    public static void main(String[] args) {
        String installationId = UUID.randomUUID().toString();
        // Set the getter before any name is made, and only once: a second call throws
        // IllegalStateException.
        UploadFileNames.setInstallationIdGetter(() -> installationId);

        for (String arg : args) {
            String uploadName = new UploadFileNames.UploadLogFile(new File(arg)).getLogFileUploadName();
            System.out.println("upload name:  " + uploadName);

            UploadFileNames.ParsedLogFileName parsed = new UploadFileNames.ParsedLogFileName(uploadName);
            System.out.println("storage path: " + parsed.getPath() + " (number " + parsed.getNumber() + ", matched " + parsed.isMatched() + ")");

            // Only the leaf is parsed, because the storage path puts the installation id directory
            // in front.
            UploadFileNames.LogFileUploadNameParts parts = new UploadFileNames.LogFileUploadNameParts(new File(parsed.getPath()).getName());
            System.out.println("parts:        valid " + parts.isValid() + ", timestamp " + parts.getTimestamp() + ", size " + parts.getSize()
                    + ", sequence " + parts.getSequence() + ", file name " + parts.getFileName());
        }
    }
}
