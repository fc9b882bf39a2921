/*
 * Supplies a named log4j logger that is silenced when the class loads, an encoded key string with
 * its getter, a timestamp format, a prefix in uuid layout, and many string constants used as keys
 * and field names in event text. The logger configuration is the only behavior here; it is
 * rewritten once, by the static block, when the class is initialized. Every other member is a
 * constant that other code reads.
 */
package unnamed;

import org.apache.log4j.Logger;
import org.apache.log4j.varia.NullAppender;

public abstract class UsageTrackingConstants {

    /**
     * log4j returns the same Logger instance for the same name, so every call reaches the one
     * logger that the static block configured.
     */
    public static Logger getLogger(){
        return Logger.getLogger("com.biomatters.geneious.usagetracking");
    }

    // reset the logger configuration and discard output by default
    static{
        // This resets the whole repository, not just this logger, so appenders and levels set on
        // any logger before this class loads are dropped. It must run before the appender is
        // added, or the reset would remove that appender too.
        getLogger().getLoggerRepository().resetConfiguration();
        // With only a NullAppender attached, events logged here are discarded until other code
        // adds an appender.
        getLogger().addAppender(new NullAppender());
    }
    
    /**
     * Kept exactly as written and exposed only through getEncodedKey; nothing in this class
     * decodes or checks it.
     */
    private static final String encodedKey="uQENBFA28T0QBADiS4Cc2OiEtns6kvSuo1Fu5wxdkPgtin+FKS/waZL+c/FwhjtybBdmhLFdpzTkA0Bn0RhnGGKHC0Fy5ufJVtS1GZBV2BjWrLLkg0NUG2Kn7irAr3jc2BuAW87hfY+6L4jTQeRteT3mJa020GDj4nMegvZ1ljB2NiEQuth5LSfB9wADBQQApZNTS2ya/O78xa/OKWjtMgemjQOeIMLNyKczeAPWeGAXRYDm/tdXICZZGw+jzNnWxOydC2N27xSQw/tLzLiUuU8h61DkH09u8H4uXO5W276BIBkYeibBA/eeUd826w3MlB8qiJlvtl83SsH9V8xRd8f/hHf4qTcUyRPA1hP+1cc=";

    public static String getEncodedKey() {
        return encodedKey;
    }

    /**
     * Holds the first four groups of the 8-4-4-4-12 layout, each made of hex digits, ending in a
     * hyphen. Appending twelve more hex digits gives text that the uuidPattern in UploadFileNames
     * matches.
     */
    public static final String fakeUuidPrefix = "00000000-c0de-cafe-f00d-";

    /**
     * A SimpleDateFormat pattern: the quoted T is literal, SSS gives milliseconds and Z a numeric
     * zone offset such as -0800. Values formatted this way therefore carry their own offset.
     */
    public static final String timestampFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    public static final String startupDurationKey = "geneiousStartupDuration=";
    public static final String tabRestoreSelectedKey = "viewerTabRestoreSelected=";
    public static final String tabChangeKey = "viewerTabChange=";

    /**
     * Constants that end in '=' produce key=value text when a value is appended. Names without it,
     * such as optionNameKey and newValueKey below, are plain identifiers with no separator.
     */
    public static final String menuItemClickedKey = "menuItemButtonClicked=";
    public static final String toolbarButtonClickedKey = "toolbarButtonClicked=";
    public static final String optionValueChangedKey = "optionValueChanged=";
    public static final String optionNameKey = "optionName";
    public static final String newValueKey = "newValue";
    public static final String buttonOptionActionPerformedValueKey = "buttonOptionActionPerformedValue=";
    public static final String dialogShownXmlKey = "dialogShownXml=";
    public static final String dialogClosedXmlKey = "dialogClosedXml=";
    /**
     * dialogHashCode, dialogTitle and the two button keys are bare names, unlike the dialog XML
     * keys around them, which end in '='.
     */
    public static final String dialogHashCodeKey = "dialogHashCode";
    public static final String dialogTitleKey = "dialogTitle";
    public static final String dialogClosedButtonIdKey = "dialogClosedButtonId";
    public static final String dialogClosedButtonLabelKey = "dialogClosedButtonLabel";
    public static final String dialogOptionsXmlKey = "dialogOptionsXml=";
    public static final String delayDialogShownLabelKey = "delayDialogShownLabel=";
    public static final String delayDialogHiddenLabelKey = "delayDialogHiddenLabel=";
    public static final String progressFrameShownXmlKey = "progressFrameShownXml=";
    public static final String progressFrameHiddenCanceledXmlKey = "progressFrameHiddenCanceledXml=";
    public static final String progressFrameHiddenCompletedXmlKey = "progressFrameHiddenCompletedXml=";
    public static final String progressFrameTitleKey = "progressFrameTitle";
    public static final String progressFrameHashCodeKey = "progressFrameHashCode";
    public static final String operationStartedKey = "operationStarted=";
    public static final String operationResumedKey = "operationResumed=";
    public static final String operationFinishedNormallyKey = "operationFinishedNormally=";
    public static final String operationFinishedCanceledKey = "operationFinishedCanceled=";
    /**
     * This string is distinct from the runtime-exception key below, so the two failure kinds
     * produce different prefixes.
     */
    public static final String operationFinishedWithDocumentOperationExceptionKey = "operationFinishedWithDocumentOperationException=";
    // any exceptions
    public static final String operationFinishedWithRuntimeExceptionOrErrorKey = "operationFinishedWithRuntimeExceptionOrError=";
    /**
     * callbackHashCode and operationUniqueId are bare names, unlike the operation keys above,
     * which end in '='.
     */
    public static final String callbackHashCodeKey = "callbackHashCode";
    public static final String operationUniqueIdKey = "operationUniqueId";
    public static final String annotationGeneratorRunUniqueIdKey = "annotationGeneratorRunUniqueId=";
    public static final String fileImportXmlKey = "fileImportXml=";
    public static final String fileImporterUniqueIdKey = "fileImporterUniqueId";
    public static final String primaryFileExtensionKey = "primaryFileExtension";
    public static final String fileExtensionKey = "fileExtension";
    public static final String fileExportXmlKey = "fileExportXml=";
    public static final String fileExporterUniqueIdKey = "fileExporterUniqueId";
    public static final String popupMenuOnComponentKey = "popupMenuOnComponent=";
    public static final String menuBarActivatedKey = "menuBarActivated=";
    public static final String subMenuActivatedKey = "subMenuActivated=";
    public static final String serviceSelectedClassKey = "serviceSelectedClass=";
    public static final String serviceBasicSearchClassKey = "serviceBasicSearchClass=";
    public static final String serviceAdvancedSearchClassKey = "serviceAdvancedSearchClass=";
    public static final String documentsSelectedXmlKey = "documentsSelectedXml=";
    public static final String countKey = "count";
    public static final String documentClassKey = "documentClass";
    public static final String classKey = "class";
    public static final String documentKey = "document";

    // document info
    public static final String[] sequenceFieldNames = new String[]{
            "topology",
            "sequence_length",
            "number_of_sequences",
            "minimumSequenceLength",
            "maximumSequenceLength",
            "referenceSequenceIndex",
            "overrideDocumentType",

    };


    /**
     * The constants are written in lowercase, so name() returns the exact text: ok, cancel,
     * closeWindowButton or other.
     */
    public enum dialogClosedButtonIdAttributeValue {
        ok,
        cancel,
        closeWindowButton,
        other
    }

    /**
     * Ends in '=' and so takes an appended value, unlike the key on the next line, which is a bare
     * name.
     */
    public static final String cancelUsageTrackingUploadServiceTimerDurationKey = "cancelUsageTrackingUploadServiceTimerDuration=";
    public static final String shuttingDownUsageTrackingServiceKey = "shuttingDownUsageTrackingService";

//    basic system info
    public static final String programDataXmlKey = "programDataXml=";
    /**
     * From here through usageTrackingEnabledKey the names have no '='. Only programDataXmlKey
     * above and licenseTypeChangedIsProVersionKey below end in one.
     */
    public static final String geneiousVersionKey = "geneiousVersion";
    public static final String programBuildDateKey = "programBuildDate";
    public static final String runningFromADistributionKey = "runningFromADistribution";
    public static final String isProVersionKey = "isProVersion";
    public static final String javaVersionKey = "javaVersion";
    public static final String osNameKey = "osName";
    public static final String osVersionNumKey = "osVersionNum";
    public static final String osArchKey = "osArch";
    public static final String maxMemoryKey = "maxMemory";
    public static final String licenseTypeChangedIsProVersionKey = "licenseTypeChangedIsProVersion=";
    public static final String usageTrackingEnabledKey = "usageTrackingEnabled";

    /**
     * Follows the '=' form of the other prefixed keys, so a value appended to it reads as
     * key=value.
     */
    public static final String debuggingTakeUpSpaceLogLineKey = "debuggingTakeUpSpaceLogLine=";
}
