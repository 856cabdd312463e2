package exporter.core;

import com.aspose.words.awjr107;
import com.aspose.words.awjr122;
import com.aspose.words.awjr124;
import com.aspose.words.awjr13;
import com.aspose.words.awjr164;
import com.aspose.words.awjr20;
import com.aspose.words.awjr36;

/** Creates, closes and measures the cells of the tables the exporter builds. */
public class CellStyles
{
	/**
	 * Called before the table is appended to the node, or with no table once a cell is filled. A
	 * node must not end in a table, so that two tables stay apart, and a filled cell must hold at
	 * least one node: in either case an empty paragraph is appended.
	 */
	public static void apply(awjr20 node, awjr164 table)
	{
		awjr107 last = node.afg();
		if (last == null ? table == null : last.getNodeType() == 5)
		{
			node.b(new awjr122(node.aji()));
		}
	}

	public static awjr13 createCell(awjr36 document)
	{
		return new awjr13(document);
	}

	/**
	 * The height the cell takes: that of its row, or more when its paddings and its paragraphs
	 * (spacing before, line spacing, spacing after) need more.
	 */
	public static double measure(awjr13 cell)
	{
		double height = cell.adk().adr() + cell.adk().ads();
		for (awjr107 node = cell.aff(); node != null; node = node.anU())
		{
			if (node.getNodeType() == 8)
			{
				awjr124 format = ((awjr122)node).ahk();
				height += format.aqe() + format.jA() + format.aqf();
			}
		}
		return Math.max(cell.ade().aqO().getHeight(), height);
	}
}
