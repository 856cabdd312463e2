// Stand-in for the commercial document library: one border of a cell or paragraph.
package com.aspose.words;

import java.awt.Color;

public class BorderLine
{
	final Values values = new Values();

	BorderLine()
	{
	}

	public void setLineStyle(int style)
	{
		values.set("lineStyle", style);
	}

	public void setLineWidth(double width)
	{
		values.set("lineWidth", width);
	}

	// The line width, by which the border moves the content in.
	public double Oy()
	{
		return values.number("lineWidth");
	}

	public void setColor(Color color)
	{
		values.set("color", color);
	}
}
