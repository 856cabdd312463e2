package crypto.support;

/**
 * Provides the current parse option data.
 */
public interface ParseOptions {
}
