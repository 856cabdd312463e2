// Stand-in for an internal class of the commercial document library: a section, holding a body,
// its headers and footers, and a page setup written as the section's attributes.
package com.aspose.words;

public class awjr145 extends awjr20
{
	private final awjr121 pageSetup = new awjr121(values);
	private awjr20 body;

	public awjr145(awjr36 document)
	{
		super(document, 2, "section");
	}

	// Gives the section its body when it has none.
	public void abN()
	{
		if (body == null)
		{
			body = new awjr20(aji(), 3, "body");
			b(body);
		}
	}

	public awjr20 arg()
	{
		return body;
	}

	public HeaderFooterList arh()
	{
		return new HeaderFooterList(this);
	}

	public awjr121 ahm()
	{
		return pageSetup;
	}
}
