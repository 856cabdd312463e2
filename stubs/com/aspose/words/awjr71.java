// Stand-in for an internal class of the commercial document library: a header (kind 1) or footer
// (kind 3) of a section.
package com.aspose.words;

public class awjr71 extends awjr20
{
	final int kind;

	public awjr71(awjr36 document, int kind)
	{
		super(document, 4, kind == 1 ? "header" : "footer");
		this.kind = kind;
	}
}
