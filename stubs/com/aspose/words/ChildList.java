// Stand-in for the commercial document library: the child nodes of a node, as a live list.
package com.aspose.words;

public class ChildList
{
	final awjr20 parent;

	ChildList(awjr20 parent)
	{
		this.parent = parent;
	}

	public int getCount()
	{
		return parent.children.size();
	}

	public void clear()
	{
		for (awjr107 child : parent.children)
		{
			child.parent = null;
		}
		parent.children.clear();
	}
}
