// Stand-in for an internal class of the commercial document library: the document, whose children
// are its sections.
package com.aspose.words;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class awjr36 extends awjr20
{
	awjr36()
	{
		super(null, 1, "document");
	}

	@Override
	public awjr36 aji()
	{
		return this;
	}

	public awjr145 afL()
	{
		return (awjr145)afg();
	}

	// Writes the whole tree as indented XML: one element per node, named after its kind, with the
	// values set on it as attributes.
	public void save(OutputStream out) throws Exception
	{
		StringBuilder xml = new StringBuilder("<?xml version=\"1.1\" encoding=\"UTF-8\"?>\n");
		write(xml, "");
		out.write(xml.toString().getBytes(StandardCharsets.UTF_8));
	}
}
