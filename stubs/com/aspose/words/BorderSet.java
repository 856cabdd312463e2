// Stand-in for the commercial document library: the borders of a cell or paragraph, one per side.
package com.aspose.words;

public class BorderSet
{
	// Side codes: 0 bottom, 1 left, 2 right, 3 top.
	private static final String[] NAMES = { "bottomBorder", "leftBorder", "rightBorder", "topBorder" };
	private final BorderLine[] lines = { new BorderLine(), new BorderLine(), new BorderLine(), new BorderLine() };

	BorderSet()
	{
	}

	public BorderLine kS(int side)
	{
		return lines[side];
	}

	void write(StringBuilder out, String indent)
	{
		for (int side = 0; side < lines.length; side++)
		{
			lines[side].values.writeElement(out, indent, NAMES[side]);
		}
	}
}
