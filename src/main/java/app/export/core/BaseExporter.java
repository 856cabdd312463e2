package app.export.core;

import com.aspose.words.awjr36;
import com.aspose.words.awjr38;

import exporter.elements.PageElement;

/**
 * Base of the page exporter: keeps the context of the page being exported and declares the
 * handlers for the element types.
 */
public abstract class BaseExporter
{
	private ExporterContext context;

	public void startPage(ExporterContext context, PageElement section) throws Exception
	{
		this.context = context;
	}

	public ExporterContext getContext()
	{
		return context;
	}

	public awjr36 getDocument()
	{
		return context.getDocument();
	}

	public awjr38 getFormatter()
	{
		return context.getWriter();
	}

	protected abstract NodeExporter createTextHandler();

	protected abstract NodeExporter createLineHandler();

	protected abstract NodeExporter createRectangleHandler();

	protected abstract NodeExporter createEllipseHandler();

	protected abstract NodeExporter createImageHandler();
}
