// Stand-in for an internal class of the commercial document library: a table cell. Its format is
// written as its attributes.
package com.aspose.words;

public class awjr13 extends awjr20
{
	private final awjr15 format = new awjr15(values);

	public awjr13(awjr36 document)
	{
		super(document, 7, "cell");
	}

	public awjr15 adk()
	{
		return format;
	}

	public awjr135 ade()
	{
		return (awjr135)anP();
	}

	// Whether this is the first cell of its row.
	public boolean adh()
	{
		return anR() == null;
	}

	@Override
	void writeContent(StringBuilder out, String indent)
	{
		format.write(out, indent);
		super.writeContent(out, indent);
	}
}
