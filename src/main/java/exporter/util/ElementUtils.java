package exporter.util;

import net.sf.jasperreports.engine.JROrigin;
import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;

/** Reads the JasperReports codes of report elements and prints. */
public class ElementUtils
{
	/** 1 left, 2 center, 3 right, 4 justified. */
	public static int getTextAlignment(JRPrintText printText)
	{
		return printText.getHorizontalAlignmentValue().getValue();
	}

	/** 1 top, 2 middle, 3 bottom. */
	public static int getVerticalAlignment(JRPrintText printText)
	{
		return printText.getVerticalAlignmentValue().getValue();
	}

	/** 0 none, 1 left, 2 right, 3 upside down. */
	public static int getRotation(JRPrintText printText)
	{
		return printText.getRotationValue().getValue();
	}

	/** 1 left to right, 2 right to left. */
	public static int getRunDirection(JRPrintText printText)
	{
		return printText.getRunDirectionValue().getValue() + 1;
	}

	/** 1 opaque, 2 transparent. */
	public static int getMode(JRPrintElement element)
	{
		return element.getModeValue().getValue();
	}

	/** The band type: 1 background, 3 page header, 9 page footer. */
	public static int getBandType(JROrigin origin)
	{
		return origin.getBandTypeValue().getValue();
	}

	/** 1 portrait, 2 landscape. */
	public static int getOrientation(JasperPrint print)
	{
		return print.getOrientationValue().getValue();
	}

	/** The report's margins as left, top, right and bottom, or null when the print has none. */
	public static Bounds getPageMargins(JasperPrint print)
	{
		if (print.getLeftMargin() == null)
		{
			return null;
		}
		return Bounds.of(print.getLeftMargin(), print.getTopMargin(), print.getRightMargin(), print.getBottomMargin());
	}
}
