/*
 * Root container for one page, sized from the report's page width and height, with its origin
 * fixed at 0, 0.
 */
package exporter.elements;

import exporter.util.Bounds;
import net.sf.jasperreports.engine.JasperPrint;

public class PageElement extends ContainerElement
{
	private JasperPrint jasperPrint;
	private boolean first;
	private boolean continuous;
	/**
	 * Stays 0 until setPageIndex is called.
	 */
	private int pageIndex = 0;

	public PageElement(JasperPrint jasperPrint, boolean first, boolean continuous) throws Exception
	{
		// Null skips bounds derivation; the overridden getters supply position and size without
		// outer bounds, which is why the constructor can call them before setting those bounds.
		super(null);

		this.jasperPrint = jasperPrint;
		this.first = first;
		this.continuous = continuous;

		// By the definition, page has its own bounds/coordinates system.
		setOuterBounds(new Bounds(this.getX(), this.getY(), this.getWidth(), this.getHeight()));
	}

	public boolean isFirst()
	{
		return first;
	}

	@Override
	public int getX()
	{
		return 0;
	}

	@Override
	public int getY()
	{
		return 0;
	}

	@Override
	public int getWidth()
	{
		return jasperPrint.getPageWidth();
	}

	@Override
	public int getHeight()
	{
		return jasperPrint.getPageHeight();
	}

	@Override
	public boolean isContainer()
	{
		return true;
	}

	@Override
	public ElementType getType()
	{
		return ElementType.PAGE;
	}

	public int getPageIndex()
	{
		return this.pageIndex;
	}

	public void setPageIndex(int index)
	{
		this.pageIndex = index;
	}
}
