// Stand-in for the commercial document library: the rows of a table, as a live list.
package com.aspose.words;

public class RowList extends ChildList
{
	RowList(awjr164 table)
	{
		super(table);
	}

	public awjr135 nS(int index)
	{
		return (awjr135)parent.children.get(index);
	}
}
