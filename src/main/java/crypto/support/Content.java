package crypto.support;

/**
 * Where and how an image is placed.
 */
class Content {
}
