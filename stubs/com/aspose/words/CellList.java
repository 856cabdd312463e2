// Stand-in for the commercial document library: the cells of a row, as a live list.
package com.aspose.words;

public class CellList extends ChildList
{
	CellList(awjr135 row)
	{
		super(row);
	}

	public awjr13 lj(int index)
	{
		return (awjr13)parent.children.get(index);
	}
}
