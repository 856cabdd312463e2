// Stand-in for the commercial document library: the image of a shape, written as its byte count.
package com.aspose.words;

public class PictureData
{
	private final Values values;

	PictureData(Values values)
	{
		this.values = values;
	}

	public void be(byte[] data)
	{
		values.set("imageBytes", data);
	}
}
