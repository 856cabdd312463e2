// Stand-in for the commercial document library: the settings of a table row.
package com.aspose.words;

public class RowSettings
{
	private final Values values;

	RowSettings(Values values)
	{
		this.values = values;
	}

	public double apZ()
	{
		return values.number("leftIndent");
	}

	public void bZ(double indent)
	{
		values.set("leftIndent", indent);
	}

	public double getHeight()
	{
		return values.number("height");
	}

	public void ak(double height)
	{
		values.set("height", height);
	}

	public void nT(int rule)
	{
		values.set("heightRule", rule);
	}
}
