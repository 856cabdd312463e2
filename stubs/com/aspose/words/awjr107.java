// Stand-in for an internal class of the commercial document library: a node of the document tree.
package com.aspose.words;

public abstract class awjr107
{
	private final awjr36 document;
	private final int nodeType;
	private final String name;
	awjr20 parent;
	final Values values = new Values();

	awjr107(awjr36 document, int nodeType, String name)
	{
		this.document = document;
		this.nodeType = nodeType;
		this.name = name;
	}

	// 1 document, 2 section, 3 body, 4 header/footer, 5 table, 6 row, 7 cell, 8 paragraph, 9 run,
	// 10 shape
	public int getNodeType()
	{
		return nodeType;
	}

	public awjr36 aji()
	{
		return document;
	}

	public awjr20 anP()
	{
		return parent;
	}

	public awjr107 anR()
	{
		return sibling(-1);
	}

	public awjr107 anU()
	{
		return sibling(1);
	}

	private awjr107 sibling(int step)
	{
		if (parent == null)
		{
			return null;
		}
		int index = parent.children.indexOf(this) + step;
		return index >= 0 && index < parent.children.size() ? parent.children.get(index) : null;
	}

	String text()
	{
		return null;
	}

	void writeContent(StringBuilder out, String indent)
	{
	}

	void write(StringBuilder out, String indent)
	{
		out.append(indent).append('<').append(name);
		values.writeAttributes(out);
		StringBuilder content = new StringBuilder();
		writeContent(content, indent + "\t");
		if (text() != null)
		{
			out.append('>').append(Values.escape(text())).append("</").append(name).append(">\n");
		}
		else if (content.length() == 0)
		{
			out.append("/>\n");
		}
		else
		{
			out.append(">\n").append(content).append(indent).append("</").append(name).append(">\n");
		}
	}
}
