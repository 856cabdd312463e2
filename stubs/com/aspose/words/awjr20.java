// Stand-in for an internal class of the commercial document library: a node that holds other
// nodes in order. Used as it is for the body of a section.
package com.aspose.words;

import java.util.ArrayList;
import java.util.List;

public class awjr20 extends awjr107
{
	final List<awjr107> children = new ArrayList<awjr107>();

	awjr20(awjr36 document, int nodeType, String name)
	{
		super(document, nodeType, name);
	}

	public void b(awjr107 child)
	{
		c(child, null);
	}

	// Inserts the child before refNode, or at the end when refNode is null. A child that has a
	// parent is moved.
	public void c(awjr107 child, awjr107 refNode)
	{
		if (child.parent != null)
		{
			child.parent.children.remove(child);
		}
		children.add(refNode == null ? children.size() : children.indexOf(refNode), child);
		child.parent = this;
	}

	public awjr107 aff()
	{
		return children.isEmpty() ? null : children.get(0);
	}

	public awjr107 afg()
	{
		return children.isEmpty() ? null : children.get(children.size() - 1);
	}

	public ChildList afe()
	{
		return new ChildList(this);
	}

	@Override
	void writeContent(StringBuilder out, String indent)
	{
		for (awjr107 child : children)
		{
			child.write(out, indent);
		}
	}
}
