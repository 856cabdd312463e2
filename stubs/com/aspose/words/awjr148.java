// Stand-in for an internal class of the commercial document library: a drawn shape (kind 1
// rectangle, 2 rounded rectangle, 3 ellipse, 75 picture).
package com.aspose.words;

import java.awt.Color;

public class awjr148 extends awjr107
{
	private final PictureData picture = new PictureData(values);

	public awjr148(awjr36 document, int kind)
	{
		super(document, 10, "shape");
		values.set("kind", kind);
	}

	public void ol(int wrap)
	{
		values.set("wrap", wrap);
	}

	public void ak(double height)
	{
		values.set("height", height);
	}

	public void ag(double width)
	{
		values.set("width", width);
	}

	public void ch(double weight)
	{
		values.set("lineWeight", weight);
	}

	public void i(Color color)
	{
		values.set("fillColor", color);
	}

	public PictureData arE()
	{
		return picture;
	}
}
