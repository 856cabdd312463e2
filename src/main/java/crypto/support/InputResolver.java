package crypto.support;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Opens the external entities that a parse reads, in place of opening their URLs.
 */
public interface InputResolver {

	InputStream open(String publicId, String systemId, URL url) throws IOException;
}
