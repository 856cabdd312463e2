package crypto.support;

/**
 * Whether a document's objects are encrypted.
 */
class PdfEncryption {
    private boolean enabled;

    boolean isEnabled() {
        return enabled;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
