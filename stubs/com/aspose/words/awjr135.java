// Stand-in for an internal class of the commercial document library: a table row, whose children
// are its cells. Its settings are written as its attributes.
package com.aspose.words;

public class awjr135 extends awjr20
{
	private final RowSettings settings = new RowSettings(values);

	public awjr135(awjr36 document)
	{
		super(document, 6, "row");
	}

	public RowSettings aqO()
	{
		return settings;
	}

	public CellList aqN()
	{
		return new CellList(this);
	}

	public awjr13 aqL()
	{
		return (awjr13)aff();
	}

	// Whether this is the first row of its table.
	public boolean aqH()
	{
		return anR() == null;
	}
}
