/*
 * Tests the input sources of the entity classes, for internal text and for a file read through a
 * URL. The checks cover the line, column and char each source reports, and how a nested entity
 * chains its location to the outer source's. The failure of an unparsed entity and the base URI of
 * a URI entity are checked too.
 */
package crypto.support;

import static org.junit.Assert.*;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EntitiesTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void internalEntityReadsItsText() throws Exception {
		InternalEntity e = InternalEntity.fromString("e", "a\nbc");
		assertEquals("a\nbc", e.getText());
		CharInputSource in = (CharInputSource) e.createInputSource(null, null, null, 0);
		assertEquals(4, in.fill());
		LocationState s = new LocationState();
		in.saveState(s);
		assertEquals("a\nbc", new String(s.text, 0, s.endMark));
		assertEquals("line 2, column 3 (char 3)", in.createEndLocation().toString());
		// Once the text is used up, fill returns -1.
		assertEquals(-1, in.fill());
		CharInputSource at = (CharInputSource) new InternalEntity(null, "f", null, "xy".toCharArray(),
				new EntityLocation(null, null, null, 50, 4, 10)).createInputSource(null, null, null, 0);
		at.fill();
		assertEquals("line 4, column 12 (char 51)", at.createEndLocation().toString());
	}

	@Test
	public void parsedEntityReadsFileWithChainedLocations() throws Exception {
		File doc = tmp.newFile("doc.xml");
		Files.writeString(doc.toPath(), "ab\ncd");
		Files.writeString(tmp.newFile("ent.txt").toPath(), "xy\nz");
		CharInputSource outer = (CharInputSource) new ParsedEntity(null, "doc",
				doc.toURI().toURL(), null, "doc.xml").createInputSource(null, null, null, 0);
		outer.fill();
		// A relative URL, resolved against the outer file's
		CharInputSource inner = (CharInputSource) new ParsedEntity(null, "ent",
				new URL("file:ent.txt"), null, "ent.txt").createInputSource(outer, null, null, 2);
		assertEquals(2, inner.fill());
		String first = "ent.txt line 1, column 3 (char 1), from doc.xml line 2, column 3 (char 4)";
		assertEquals(first, inner.createEndLocation().toString());
		LocationState s = new LocationState();
		inner.saveState(s);
		assertEquals("xy", new String(s.text, 0, s.endMark));
		inner.fill();
		assertEquals("ent.txt line 2, column 2 (char 3), from doc.xml line 2, column 3 (char 4)",
				inner.createEndLocation().toString());
		// Restoring the saved state rewinds both the location and the buffered text to where they
		// stood after the first fill.
		inner.restoreState(s);
		assertEquals(first, inner.createEndLocation().toString());
		assertEquals("xy", new String(inner.text, 0, inner.endMark));
	}

	@Test(expected = IllegalStateException.class)
	public void unparsedEntityHasNoInputSource() {
		// An unparsed entity with a notation has no text to read, so asking for a source throws.
		new UnparsedEntity(null, "img", null, null, "img.gif", "gif")
				.createInputSource(null, null, null, 0);
	}

	@Test
	public void uriEntityBaseUri() throws Exception {
		URL url = new URL("file:/a/b.xml");
		// The base URI is the URL when one is given, otherwise the system id.
		assertEquals("file:/a/b.xml", new UriEntity(null, "e", null, "c.xml", url).getBaseURI());
		assertEquals("c.xml", new UriEntity(null, "e", null, "c.xml", null).getBaseURI());
	}
}
