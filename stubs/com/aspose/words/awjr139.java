// Stand-in for an internal class of the commercial document library: a run of text, with its font
// written as its attributes.
package com.aspose.words;

public class awjr139 extends awjr107
{
	private final String text;
	private final awjr60 font = new awjr60(values);

	public awjr139(awjr36 document, String text)
	{
		super(document, 9, "run");
		this.text = text;
	}

	public awjr60 ahj()
	{
		return font;
	}

	@Override
	String text()
	{
		return text;
	}
}
