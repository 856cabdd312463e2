package exporter.core;

import com.aspose.words.BorderLine;
import com.aspose.words.BorderSet;

import net.sf.jasperreports.engine.JRLineBox;
import net.sf.jasperreports.engine.JRPen;

import exporter.elements.ElementStyle;
import exporter.elements.PrintElement;

/** Sets the borders of a cell or paragraph from report pens. Sides: 0 bottom, 1 left, 2 right, 3 top. */
public class BorderStyles
{
	/** Copies the pens of the element's box, side by side; an element without a box sets none. */
	public static void applyBorder(BorderSet borders, PrintElement element)
	{
		JRLineBox box = element.getStyle().getLineBox();
		if (box == null)
		{
			return;
		}
		applyLine(borders, 0, box.getBottomPen());
		applyLine(borders, 1, box.getLeftPen());
		applyLine(borders, 2, box.getRightPen());
		applyLine(borders, 3, box.getTopPen());
	}

	/** Sets one side from the pen; a pen of width 0 draws nothing and sets nothing. */
	public static void applyLine(BorderSet borders, int side, JRPen pen)
	{
		if (ElementStyle.isZeroWidth(pen))
		{
			return;
		}
		BorderLine line = borders.kS(side);
		line.setLineWidth(pen.getLineWidth().doubleValue());
		line.setColor(pen.getLineColor());
		line.setLineStyle(pen.getLineStyleValue().getValue());
	}
}
