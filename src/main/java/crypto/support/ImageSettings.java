package crypto.support;

/**
 * Options for converting an image.
 */
class ImageSettings {
}
