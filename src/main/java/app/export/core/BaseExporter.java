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

	protected abstract NodeExporter createShapeHandler();

	protected abstract NodeExporter createRunHandler();

	protected abstract NodeExporter createFieldHandler();

	protected abstract NodeExporter createBookmarkHandler();

	protected abstract NodeExporter createDrawingHandler();
}
