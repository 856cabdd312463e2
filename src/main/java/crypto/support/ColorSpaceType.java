package crypto.support;

/**
 * The colour spaces of image samples, with their PDF names.
 */
enum ColorSpaceType {
    RGB("/DeviceRGB"),
    GRAY("/DeviceGray"),
    INDEXED("/Indexed");

    private final String fullName;

    ColorSpaceType(String fullName) {
        this.fullName = fullName;
    }

    String getFullName() {
        return fullName;
    }
}
