package crypto.support;

import java.util.ArrayList;
import java.util.List;

/**
 * The PDF document being built: numbers its objects and holds its resource counts, encryption
 * state, cross-reference table and log.
 */
public class PdfDocument {
    private int objectCount;
    private final ResourceCounts resourceCounts = new ResourceCounts();
    private final PdfEncryption encryption = new PdfEncryption();
    private final XrefTable xrefTable = new XrefTable();
    private final List<String> log = new ArrayList<>();

    int nextObjectNumber() {
        return ++objectCount;
    }

    ResourceCounts getResourceCounts() {
        return resourceCounts;
    }

    PdfEncryption getEncryption() {
        return encryption;
    }

    XrefTable getXrefTable() {
        return xrefTable;
    }

    void log(int level, String message) {
        log.add(level + ": " + message);
    }

    List<String> getLog() {
        return log;
    }
}
