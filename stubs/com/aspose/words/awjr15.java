// Stand-in for an internal class of the commercial document library: the format of a table cell.
package com.aspose.words;

public class awjr15 extends Formatting
{
	awjr15(Values values)
	{
		super(values);
	}

	public double getWidth()
	{
		return values.number("width");
	}

	public void ag(double width)
	{
		values.set("width", width);
	}

	// Merges: 1 the first merged cell, 2 a following one.
	public void ll(int merge)
	{
		values.set("hMerge", merge);
	}

	public void lk(int merge)
	{
		values.set("vMerge", merge);
	}

	public double adp()
	{
		return values.number("leftPadding");
	}

	public void bD(double padding)
	{
		values.set("leftPadding", padding);
	}

	public double adq()
	{
		return values.number("rightPadding");
	}

	public void bE(double padding)
	{
		values.set("rightPadding", padding);
	}

	public double adr()
	{
		return values.number("topPadding");
	}

	public void bF(double padding)
	{
		values.set("topPadding", padding);
	}

	public double ads()
	{
		return values.number("bottomPadding");
	}

	public void bG(double padding)
	{
		values.set("bottomPadding", padding);
	}

	public void setVerticalAlignment(int alignment)
	{
		values.set("verticalAlignment", alignment);
	}

	public void setOrientation(int orientation)
	{
		values.set("orientation", orientation);
	}
}
