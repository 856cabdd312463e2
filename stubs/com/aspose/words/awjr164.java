// Stand-in for an internal class of the commercial document library: a table, whose children are
// its rows.
package com.aspose.words;

public class awjr164 extends awjr20
{
	public awjr164(awjr36 document)
	{
		super(document, 5, "table");
	}

	public RowList avC()
	{
		return new RowList(this);
	}

	public awjr135 avA()
	{
		return (awjr135)aff();
	}
}
