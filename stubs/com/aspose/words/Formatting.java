// Part of the stand-in for the commercial document library: what the cell format and the paragraph
// format share, the values of their node and its borders and shading.
package com.aspose.words;

abstract class Formatting
{
	final Values values;
	private final BorderSet borders = new BorderSet();
	private final Fill shading = new Fill();

	Formatting(Values values)
	{
		this.values = values;
	}

	public BorderSet adt()
	{
		return borders;
	}

	public Fill adu()
	{
		return shading;
	}

	void write(StringBuilder out, String indent)
	{
		borders.write(out, indent);
		shading.values.writeElement(out, indent, "shading");
	}
}
