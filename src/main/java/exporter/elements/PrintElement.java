package exporter.elements;

import java.awt.Color;

import app.export.layout.PageState;
import exporter.util.Bounds;
import exporter.util.ElementUtils;
import net.sf.jasperreports.engine.JROrigin;
import net.sf.jasperreports.engine.JRPrintElement;

/**
 * Wraps a print element with a mutable outer bounds and a parent. Layout moves and resizes the
 * outer bounds, while getBounds keeps reporting the print element's original coordinates.
 */
public abstract class PrintElement
{
	private JRPrintElement element;
	private ContainerElement parent;
	private Bounds outerBounds;
	private ElementStyle style;

	public PrintElement(JRPrintElement element) throws Exception
	{
		this.element = element;
		if (this.element != null)
		{
			// Outer bounds start as a copy of the print bounds. With a null element they stay
			// unset until a subclass sets them.
			setOuterBounds(getBounds());
		}
	}

	public Bounds getBounds()
	{
		if (element == null)
		{
			return null;
		}
		// A new Bounds is created on every call, so changing it has no effect on the element.
		return new Bounds(element.getX(), element.getY(), element.getWidth(), element.getHeight());
	}

	/** Rounds element outer bounds position.
	 @param round specifies number of points the element should be rounded against. */
	public void roundPosition(int round)
	{
		// Do nothing on empty box.
		if (outerBounds == null)
		{
			return;
		}

		// Non-positive values do nothing.
		if (round < 1)
		{
			return;
		}

		// Round to the closest multiple of 'round' by shifting the figure a bit and dividing by 'round'.
		outerBounds.setLeft((outerBounds.getLeft() + round / 2) / round * round);
		// Only left and top are rounded; width and height are unchanged. With round 5, 12 becomes
		// (12 + 2) / 5 * 5 = 10 and 13 becomes 15.
		outerBounds.setTop((outerBounds.getTop() + round / 2) / round * round);
	}

	public int getX()
	{
		return this.getOuterBounds().getLeft();
	}

	public int getY()
	{
		return this.getOuterBounds().getTop();
	}

	public int getWidth()
	{
		return this.getOuterBounds().getWidth();
	}

	public int getHeight()
	{
		return this.getOuterBounds().getHeight();
	}

	public Bounds getOuterBounds()
	{
		return outerBounds;
	}

	public Bounds getInnerBounds() throws Exception
	{
		Bounds outBounds = getOuterBounds();

		return new Bounds(outBounds.getLeft() + getLeftPadding(), outBounds.getTop() + getTopPadding(),
				outBounds.getWidth() - (getLeftPadding() + getRightPadding()),
				outBounds.getHeight() - (getTopPadding() + getBottomPadding()));
	}

	public void setOuterBounds(Bounds outerBounds)
	{
		this.outerBounds = outerBounds;
	}

	/** Expands width if the nested element sticks out of this element's region.
	 @args: child To check if new nested element, in this element's coordinates, sticks out of frame.
	 @args: container Container whose right edge limits the expansion. */
	public void expandWidth(PrintElement child, PrintElement container) throws Exception
	{
		// Widens only to the right, and only when the child's right edge passes our width. The
		// result is clamped to the container's width minus its right padding, as this element's
		// left is in the container's coordinates. A frame at left 100 and width 50 with a child
		// ending at 80 grows to width 80. If the container is 170 wide with padding 5, the width
		// is cut to 65.
		if (child.getOuterBounds().getRight() > this.outerBounds.getWidth())
		{
			int gap = child.getOuterBounds().getRight() - this.outerBounds.getWidth();

			int newWidth = this.outerBounds.getWidth() + gap;

			// Ensure our container's dimensions are respected.

			if (this.outerBounds.getLeft() + newWidth > container.getOuterBounds().getWidth() - container.getRightPadding())
			{
				newWidth -= (this.outerBounds.getLeft() + newWidth) - (container.getOuterBounds().getWidth() - container.getRightPadding());
			}

			this.outerBounds.setWidth(newWidth);
		}
	}

	public int getLeftPadding() throws Exception
	{
		return getStyle().getLeftPadding();
	}

	public int getRightPadding() throws Exception
	{
		return getStyle().getRightPadding();
	}

	public int getTopPadding() throws Exception
	{
		return getStyle().getTopPadding();
	}

	public int getBottomPadding()
	{
		return getStyle().getBottomPadding();
	}

	public boolean hasPadding() throws Exception
	{
		return getLeftPadding() != 0 || getRightPadding() != 0 || getTopPadding() != 0 || getBottomPadding() != 0;
	}

	public void move(int dx, int dy)
	{
		// Shifts position only; the size stays the same.
		outerBounds.setLeft(outerBounds.getLeft() + dx);
		outerBounds.setTop(outerBounds.getTop() + dy);
	}

	public void resize(int dx, int dy)
	{
		outerBounds.setWidth(outerBounds.getWidth() + dx);
		outerBounds.setHeight(outerBounds.getHeight() + dy);
	}

	public boolean intersects(PrintElement element)
	{
		return this.getOuterBounds().intersects(element.getOuterBounds());
	}

	public boolean contains(PrintElement element)
	{
		return this.getOuterBounds().contains(element.getOuterBounds());
	}

	public boolean overlaps(PrintElement element)
	{
		return this.getOuterBounds().overlaps(element.getOuterBounds());
	}

	public PageState getSectionType()
	{
		// Elements without an origin belong to the default section.
		if (getOrigin() == null)
		{
			return PageState.BODY;
		}

		switch (ElementUtils.getBandType(getOrigin()))
		{
			case JROrigin.PAGE_HEADER:
				return PageState.HEADER;

			case JROrigin.PAGE_FOOTER:
				return PageState.FOOTER;

			default:
				return PageState.BODY;
		}
	}

	public boolean isContainer()
	{
		return false; // override to implement container element
	}

	public ElementStyle getStyle()
	{
		// Created on first use and cached for the element's lifetime.
		if (this.style == null)
		{
			this.style = new ElementStyle(this);
		}
		return this.style;
	}

	public JRPrintElement getElement()
	{
		return this.element;
	}

	public void setElement(JRPrintElement element)
	{
		this.element = element;
	}

	public String getReportName()
	{
		return getOrigin() != null ? getOrigin().getReportName() : null;
	}

	private JROrigin getOrigin()
	{
		// Requires a non-null print element.
		return element.getOrigin();
	}

	public boolean isFromBackground()
	{
		return (getOrigin() != null) && (ElementUtils.getBandType(getOrigin()) == JROrigin.BACKGROUND);
	}

	abstract public ElementType getType();

	public ContainerElement getParent()
	{
		return parent;
	}

	public void setParent(ContainerElement parent)
	{
		this.parent = parent;
	}

	public String toXml() throws Exception
	{
		StringBuilder xml = new StringBuilder();

		// Containers omit "<element" and "/>" here because ContainerElement writes the enclosing
		// tag around the children.
		if (!isContainer())
		{
			xml.append("<element");
		}
		xml.append(" type='");
		xml.append(getType().toString());
		xml.append("'");

		// Exterior borders
		if (getBounds() != null)
		{
			xml.append(" bounds='");
			xml.append(getBounds().toString());
			xml.append("'");
		}

		// Content borders
		xml.append(" inner='");
		xml.append(this.getInnerBounds().toString());
		xml.append("'");

		// Outer borders
		xml.append(" outer='");
		xml.append(this.getOuterBounds().toString());
		xml.append("'");

		// Text
		if (getType().ordinal() == ElementType.TEXT.ordinal())
		{
			String text = ((TextElement) this).getPlainText();
			// Single quotes are replaced so the attribute value stays intact.
			xml.append(" text='" + text.replaceAll("'", "-") + "'");
		}

		// Style
		ElementStyle style = getStyle();

		if (style != null && !style.isEmpty())
		{
			xml.append(" style='");
			Color color = style.getBackgroundColor();
			xml.append("bc:[" + color.getRed() + ", " + color.getGreen() + ", " + color.getBlue() + ", " + color.getAlpha() + "]");
			xml.append("'");
		}

		if (!isContainer())
		{
			xml.append(" />\n");
		}
		return xml.toString();
	}
}
