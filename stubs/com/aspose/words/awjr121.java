// Stand-in for an internal class of the commercial document library: the page setup of a section.
package com.aspose.words;

public class awjr121
{
	private final Values values;

	awjr121(Values values)
	{
		this.values = values;
	}

	public void bR(double width)
	{
		values.set("pageWidth", width);
	}

	public void bS(double height)
	{
		values.set("pageHeight", height);
	}

	// 1 portrait, 2 landscape
	public int getOrientation()
	{
		return (int)values.number("orientation");
	}

	// Turning the page between portrait and landscape swaps its width and height.
	public void setOrientation(int orientation)
	{
		if ((orientation == 2) != (getOrientation() == 2))
		{
			double width = values.number("pageWidth");
			bR(values.number("pageHeight"));
			bS(width);
		}
		values.set("orientation", orientation);
	}

	public void bT(double margin)
	{
		values.set("leftMargin", margin);
	}

	public void bU(double margin)
	{
		values.set("rightMargin", margin);
	}

	public void bV(double margin)
	{
		values.set("topMargin", margin);
	}

	public void bW(double margin)
	{
		values.set("bottomMargin", margin);
	}

	public double apg()
	{
		return values.number("headerDistance");
	}

	public void bX(double distance)
	{
		values.set("headerDistance", distance);
	}

	public double aph()
	{
		return values.number("footerDistance");
	}

	public void bY(double distance)
	{
		values.set("footerDistance", distance);
	}
}
