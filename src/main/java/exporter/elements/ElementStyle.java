/*
 * Reads the paddings, background color and border pens of the report element wrapped by a
 * PrintElement. Each getter goes back through the owner, so a later setElement on the owner is
 * seen. An element without a line box reports zero padding and no borders.
 */
package exporter.elements;

import java.awt.Color;

import exporter.util.ElementUtils;
import net.sf.jasperreports.engine.JRBoxContainer;
import net.sf.jasperreports.engine.JRElement;
import net.sf.jasperreports.engine.JRLineBox;
import net.sf.jasperreports.engine.JRPen;
import net.sf.jasperreports.engine.JRPrintElement;

/** Describes printable element style. */
public class ElementStyle
{
	private PrintElement element;

	public ElementStyle(PrintElement element)
	{
		this.element = element;
	}

	public int getLeftPadding()
	{
		return (getLineBox() != null) ? getLineBox().getLeftPadding().intValue() : 0;
	}

	public int getRightPadding()
	{
		return (getLineBox() != null) ? getLineBox().getRightPadding().intValue() : 0;
	}

	public int getTopPadding()
	{
		return (getLineBox() != null) ? getLineBox().getTopPadding().intValue() : 0;
	}

	public int getBottomPadding()
	{
		return (getLineBox() != null) ? getLineBox().getBottomPadding().intValue() : 0;
	}

	/**
	 * Null when there is no element or when it does not implement JRBoxContainer; the padding
	 * getters then return 0.
	 */
	public JRLineBox getLineBox()
	{
		if (getElement() == null)
		{
			return null;
		}

		return getElement() instanceof JRBoxContainer ? ((JRBoxContainer) getElement()).getLineBox() : null;
	}

	public Color getBackgroundColor()
	{
		return getElement().getBackcolor();
	}

	/** Checks whether the style has a white background and no borders. */
	public boolean isEmpty()
	{
		if (getElement() == null)
		{
			return true;
		}

		// Both must hold: a white background and zero width on all four border pens.
		return getBackgroundColor().equals(Color.WHITE) && hasNoLines();
	}

	public boolean isTransparent()
	{
		return (ElementUtils.getMode(getElement()) == JRElement.MODE_TRANSPARENT);
	}

	private boolean hasNoLines()
	{
		JRLineBox lineBox = getLineBox();

		if (lineBox == null)
		{
			return true;
		}

		return isZeroWidth(lineBox.getLeftPen()) && isZeroWidth(lineBox.getRightPen())
				&& isZeroWidth(lineBox.getTopPen()) && isZeroWidth(lineBox.getBottomPen());
	}

	public static boolean isZeroWidth(JRPen pen)
	{
		// The width is a Float object, so == would compare references rather than values.
		return pen.getLineWidth().equals(JRPen.LINE_WIDTH_0); // Use equals().
	}

	private JRPrintElement getElement()
	{
		return element.getElement();
	}
}
