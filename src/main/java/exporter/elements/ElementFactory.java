/*
 * Maps a JasperReports print element to the wrapper for its kind, testing text, line, rectangle,
 * ellipse, image and frame in that order, and gives null for any other kind.
 */
package exporter.elements;

import com.aspose.words.jasperreports.AWAbstractExporter;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintEllipse;
import net.sf.jasperreports.engine.JRPrintFrame;
import net.sf.jasperreports.engine.JRPrintImage;
import net.sf.jasperreports.engine.JRPrintLine;
import net.sf.jasperreports.engine.JRPrintRectangle;
import net.sf.jasperreports.engine.JRPrintText;

public class ElementFactory
{
	/** Wraps the print element, or returns null for a kind the exporter does not lay out. */
	public static PrintElement create(AWAbstractExporter exporter, JRPrintElement element) throws Exception
	{
		// The first matching test wins, so an element that implements more than one of these
		// interfaces gets the wrapper listed first.
		if (element instanceof JRPrintText)
		{
			return new TextElement((JRPrintText) element);
		}
		if (element instanceof JRPrintLine)
		{
			return new LineElement((JRPrintLine) element);
		}
		if (element instanceof JRPrintRectangle)
		{
			return new RectangleElement((JRPrintRectangle) element);
		}
		if (element instanceof JRPrintEllipse)
		{
			return new EllipseElement((JRPrintEllipse) element);
		}
		if (element instanceof JRPrintImage)
		{
			return new ImageElement((JRPrintImage) element);
		}
		if (element instanceof JRPrintFrame)
		{
			return new FrameElement((JRPrintFrame) element);
		}
		return null;
	}
}
