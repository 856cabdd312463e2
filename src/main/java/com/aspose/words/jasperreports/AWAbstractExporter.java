/*
 * Drives the export of a filled report. exportReport lays out each page of the print through one
 * PageLayoutExporter that shares one ExporterContext, then saves the context's document to the
 * first output that was given. The other methods read the export options from the print's
 * properties under PROPERTY_PREFIX, each with a fixed default when the property is absent. Layout
 * code reaches them through the context; ExportUtils, for instance, calls getJasperPrint and
 * useExactRowHeights.
 */
package com.aspose.words.jasperreports;

import app.export.core.ExporterContext;
import app.export.layout.PageLayoutExporter;
import exporter.elements.PageBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import net.sf.jasperreports.engine.JRAbstractExporter;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.util.JRProperties;

/**
 * Exports a filled report as a word-processing document, each page laid out as tables. The options
 * are properties of the report whose names start with PROPERTY_PREFIX.
 */
public class AWAbstractExporter extends JRAbstractExporter
{
	public static final String PROPERTY_PREFIX = "net.sf.jasperreports.export.wordprocessing.";

	public void exportReport() throws JRException
	{
		// A filter already set is kept. Otherwise one is built from the properties under the
		// prefix, and it may still be null, which shouldExportElement allows for.
		setInput();
		if (filter == null)
		{
			filter = createFilter(PROPERTY_PREFIX);
		}

		try
		{
			// One context and one layout serve all pages, so every page goes into the same
			// document. Only the first page is built with the first-page flag set.
			ExporterContext context = new ExporterContext(this);
			PageLayoutExporter layout = new PageLayoutExporter();
			List pages = jasperPrint.getPages();
			for (int i = 0; i < pages.size(); i++)
			{
				layout.startPage(context, PageBuilder.build(this, (JRPrintPage) pages.get(i), i == 0, false));
			}

			// Output goes to the first of stream, file and file name that is set. A caller's
			// stream is written to but left open, while a stream opened here is closed in finally
			// even when save fails.
			OutputStream out = (OutputStream) parameters.get(JRExporterParameter.OUTPUT_STREAM);
			if (out != null)
			{
				context.getDocument().save(out);
				return;
			}
			File file = (File) parameters.get(JRExporterParameter.OUTPUT_FILE);
			if (file == null)
			{
				String fileName = (String) parameters.get(JRExporterParameter.OUTPUT_FILE_NAME);
				if (fileName == null)
				{
					throw new JRException("No output stream, file or file name supplied to the exporter.");
				}
				file = new File(fileName);
			}
			out = new FileOutputStream(file);
			try
			{
				context.getDocument().save(out);
			}
			finally
			{
				out.close();
			}
		}
		catch (JRException e)
		{
			// JRExceptions pass through unchanged, including the one for missing output; any other
			// failure is wrapped, so callers only ever see JRException.
			throw e;
		}
		catch (Exception e)
		{
			throw new JRException(e);
		}
	}

	protected String getExporterKey()
	{
		return "net.sf.jasperreports.wordprocessing";
	}

	public JasperPrint getJasperPrint()
	{
		return jasperPrint;
	}

	/** Applies the exporter filter given as a parameter or configured for the report, if any. */
	public boolean shouldExportElement(JRPrintElement element)
	{
		return filter == null || filter.isToExport(element);
	}

	public boolean moveElementsToFrames()
	{
		// Each option is read from the print on every call, so it follows the print's properties
		// at that moment.
		return JRProperties.getBooleanProperty(jasperPrint, PROPERTY_PREFIX + "move.elements.to.frames", false);
	}

	public int getRoundPoints()
	{
		return JRProperties.getIntegerProperty(jasperPrint, PROPERTY_PREFIX + "round.points", 0);
	}

	public boolean exportRepeatingElements()
	{
		return JRProperties.getBooleanProperty(jasperPrint, PROPERTY_PREFIX + "repeating.elements", true);
	}

	public boolean recognizeFields()
	{
		return JRProperties.getBooleanProperty(jasperPrint, PROPERTY_PREFIX + "recognize.fields", false);
	}

	public int getOverlapResolutionMethod()
	{
		return JRProperties.getIntegerProperty(jasperPrint, PROPERTY_PREFIX + "overlap.resolution", 0);
	}

	public boolean exportRectanglesAsFrames()
	{
		return JRProperties.getBooleanProperty(jasperPrint, PROPERTY_PREFIX + "rectangles.as.frames", false);
	}

	public boolean exportRectangles()
	{
		return JRProperties.getBooleanProperty(jasperPrint, PROPERTY_PREFIX + "rectangles", true);
	}

	public boolean exportLines()
	{
		return JRProperties.getBooleanProperty(jasperPrint, PROPERTY_PREFIX + "lines", true);
	}

	public double getSpacingFactor()
	{
		// The value is read as a float and widened, so a property of 1.1 comes back as about
		// 1.100000023841858 rather than exactly 1.1.
		return JRProperties.getFloatProperty(jasperPrint, PROPERTY_PREFIX + "spacing.factor", 1f);
	}

	/** "left;right;top;bottom", each a number and a unit (in, mm, cm, px or pt), or null for the report's margins. */
	public String getPageMargins()
	{
		return JRProperties.getProperty(jasperPrint, PROPERTY_PREFIX + "page.margins");
	}

	/** 0 page breaks in one section, 1 a section per page, any other value no breaks. */
	public int getPageBreaks()
	{
		return JRProperties.getIntegerProperty(jasperPrint, PROPERTY_PREFIX + "page.breaks", 0);
	}

	public boolean useExactRowHeights()
	{
		// ExportUtils.createTable sets the row's height rule to 1 when this is true and to 0
		// otherwise.
		return JRProperties.getBooleanProperty(jasperPrint, PROPERTY_PREFIX + "exact.row.heights", false);
	}

	public boolean useExactSpacings()
	{
		return JRProperties.getBooleanProperty(jasperPrint, PROPERTY_PREFIX + "exact.spacings", false);
	}
}
