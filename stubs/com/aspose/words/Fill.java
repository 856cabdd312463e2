// Stand-in for the commercial document library: the shading of a cell or paragraph.
package com.aspose.words;

import java.awt.Color;

public class Fill
{
	final Values values = new Values();

	Fill()
	{
	}

	public void setColor(Color color)
	{
		values.set("color", color);
	}
}
