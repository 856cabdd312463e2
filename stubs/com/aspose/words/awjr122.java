// Stand-in for an internal class of the commercial document library: a paragraph. Its format is
// written as its attributes, the font of its paragraph mark as a child element.
package com.aspose.words;

public class awjr122 extends awjr20
{
	private final awjr124 format = new awjr124(values);
	private final awjr60 markFont = new awjr60(new Values());

	public awjr122(awjr36 document)
	{
		super(document, 8, "paragraph");
	}

	public awjr124 ahk()
	{
		return format;
	}

	public awjr60 apB()
	{
		return markFont;
	}

	@Override
	void writeContent(StringBuilder out, String indent)
	{
		markFont.values.writeElement(out, indent, "paragraphFont");
		format.write(out, indent);
		super.writeContent(out, indent);
	}
}
