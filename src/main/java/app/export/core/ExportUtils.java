package app.export.core;

import com.aspose.words.awjr107;
import com.aspose.words.awjr122;
import com.aspose.words.awjr13;
import com.aspose.words.awjr135;
import com.aspose.words.awjr139;
import com.aspose.words.awjr164;
import com.aspose.words.awjr20;
import com.aspose.words.awjr36;
import com.aspose.words.awjr60;

import net.sf.jasperreports.engine.JRStyle;

import exporter.core.BorderStyles;
import exporter.core.CellStyles;
import exporter.core.ShadingStyles;
import exporter.elements.PrintElement;
import exporter.util.Bounds;
import exporter.util.TextUtils;

/**
 * Static helpers for the nodes the exporter writes: spacing between paragraphs, the report's
 * default style and the one-cell table that holds a framed element.
 */
public class ExportUtils
{
	/**
	 * The spacing a paragraph already has on one side, with the side codes of the borders: 3 the
	 * spacing before it (top), 0 the spacing after it (bottom).
	 */
	public static double getSpacing(awjr122 paragraph, int side)
	{
		return side == 3 ? paragraph.ahk().aqe() : paragraph.ahk().aqf();
	}

	/** The last child of the node when that is a paragraph, otherwise null. */
	public static awjr122 findLastParagraph(awjr20 node)
	{
		awjr107 last = node.afg();
		return last != null && last.getNodeType() == 8 ? (awjr122)last : null;
	}

	/** Adds the spacing after the node's last paragraph; false when the node does not end in one. */
	public static boolean tryFitSpacing(awjr20 node, double spacing)
	{
		awjr122 paragraph = findLastParagraph(node);
		if (paragraph == null)
		{
			return false;
		}
		paragraph.ahk().cd(paragraph.ahk().aqf() + spacing);
		return true;
	}

	/** The report's default style, or null when it has none. */
	public static JRStyle getDefaultStyle(ExporterContext context)
	{
		return context.getExporter().getJasperPrint().getDefaultStyle();
	}

	/**
	 * A table of one row and one cell that covers the bounds and carries the element's borders and
	 * background.
	 */
	public static awjr164 createTable(ExporterContext context, awjr36 document, Bounds bounds, PrintElement element)
	{
		awjr164 table = new awjr164(document);
		awjr135 row = new awjr135(document);
		row.aqO().bZ(bounds.getLeft());
		row.aqO().ak(bounds.getHeight());
		row.aqO().nT(context.getExporter().useExactRowHeights() ? 1 : 0);
		table.b(row);

		awjr13 cell = CellStyles.createCell(document);
		cell.adk().ag(bounds.getWidth());
		BorderStyles.applyBorder(cell.adk().adt(), element);
		ShadingStyles.applyShading(cell.adk().adu(), element);
		row.b(cell);
		return table;
	}

	/** A paragraph holding one empty run, as a cell holds paragraphs. */
	public static awjr122 createEmptyParagraph(awjr36 document)
	{
		awjr122 paragraph = new awjr122(document);
		paragraph.b(new awjr139(document, ""));
		return paragraph;
	}

	/** The font takes the style's font name and size, where the style has them. */
	public static void applyStyle(awjr60 font, JRStyle style)
	{
		if (!TextUtils.isNullOrEmpty(style.getFontName()))
		{
			font.setName(style.getFontName());
		}
		if (style.getFontSize() != null)
		{
			font.bI(style.getFontSize());
		}
	}
}
