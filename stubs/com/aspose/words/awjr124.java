// Stand-in for an internal class of the commercial document library: the format of a paragraph.
package com.aspose.words;

public class awjr124 extends Formatting
{
	awjr124(Values values)
	{
		super(values);
	}

	public void fr(boolean auto)
	{
		values.set("autoSpaceAfter", auto);
	}

	public double aqe()
	{
		return values.number("spaceBefore");
	}

	public void cc(double space)
	{
		values.set("spaceBefore", space);
	}

	public double aqf()
	{
		return values.number("spaceAfter");
	}

	public void cd(double space)
	{
		values.set("spaceAfter", space);
	}

	public double jA()
	{
		return values.number("lineSpacing");
	}

	public void m(double spacing)
	{
		values.set("lineSpacing", spacing);
	}

	public void nN(int rule)
	{
		values.set("lineSpacingRule", rule);
	}

	public void iC(String name)
	{
		values.set("styleName", name);
	}

	// 0 left, 1 center, 2 right, 3 justified
	public void setAlignment(int alignment)
	{
		values.set("alignment", alignment);
	}

	public void eN(boolean rightToLeft)
	{
		values.set("rightToLeft", rightToLeft);
	}

	public double apZ()
	{
		return values.number("leftIndent");
	}

	public void bZ(double indent)
	{
		values.set("leftIndent", indent);
	}

	public double aqa()
	{
		return values.number("rightIndent");
	}

	public void ca(double indent)
	{
		values.set("rightIndent", indent);
	}
}
