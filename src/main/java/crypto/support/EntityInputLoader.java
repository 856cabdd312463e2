package crypto.support;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

class EntityInputLoader {

	/**
	 * Opens the entity at url, resolved against the parent source's base URL, through the
	 * resolver when one is given, as a UTF-8 input source with a buffer of initialUnits chars.
	 */
	static EntityBase createInput(EntityBase parent, URL url, String name,
	                              String publicId, String systemId,
	                              InputResolver resolver, ParseOptions options,
	                              int initialUnits) throws IOException {
		URL entityUrl = new URL(parent == null ? null : parent.getBaseUrl(),
				url.toExternalForm());
		InputStream in = resolver == null ? entityUrl.openStream()
				: resolver.open(publicId, systemId, entityUrl);
		return new CharInputSource(parent, name, publicId, systemId, entityUrl,
				new InputStreamReader(in, StandardCharsets.UTF_8), initialUnits);
	}
}
