package exporter.util;

import com.aspose.words.awjr13;
import com.aspose.words.awjr135;

/** Checks on strings, and the fitting and merging of table cells. */
public class TextUtils
{
	public static boolean isNullOrEmpty(String text)
	{
		return text == null || text.length() == 0;
	}

	public static boolean hasText(String text)
	{
		return !isNullOrEmpty(text);
	}

	/** The row grows by the cell's top and bottom paddings, so the padded content still fits. */
	public static void fitBlock(awjr135 row, awjr13 cell)
	{
		row.aqO().ak(row.aqO().getHeight() + cell.adk().adr() + cell.adk().ads());
	}

	/** The merged cell's nodes move into the target cell, and it takes the target's width. */
	public static void mergeCells(awjr13 target, awjr13 merged)
	{
		while (merged.aff() != null)
		{
			target.b(merged.aff());
		}
		merged.adk().ag(target.adk().getWidth());
	}
}
