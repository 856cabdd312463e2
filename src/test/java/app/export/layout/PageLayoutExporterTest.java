package app.export.layout;

import static com.aspose.words.jasperreports.AWAbstractExporterTest.export;
import static com.aspose.words.jasperreports.AWAbstractExporterTest.xpath;
import static org.junit.Assert.assertEquals;

import com.aspose.words.jasperreports.AWAbstractExporter;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.base.JRBasePrintPage;

import org.junit.Test;

public class PageLayoutExporterTest
{
	/** An empty page, so that no element shrinks the margins. */
	@Test
	public void parsesMarginsInEachUnitAndFallsBackTo72() throws Exception
	{
		JasperPrint print = new JasperPrint();
		print.setPageWidth(400);
		print.setPageHeight(300);
		print.addPage(new JRBasePrintPage());
		assertEquals("36.0 7.2 18.0 30.0", margins(print, "0.5in;0.254cm;6.35mm;40px"));
		// ',' separates too; a bare number is in inches; an unknown unit gives 72, and so does a missing entry.
		assertEquals("18.0 72.0 18.0 72.0", margins(print, " 18pt , 2ft,0.25"));
	}

	private static String margins(JasperPrint print, String option) throws Exception
	{
		print.setProperty(AWAbstractExporter.PROPERTY_PREFIX + "page.margins", option);
		return xpath(export(print), "concat(//section/@leftMargin, ' ', //section/@rightMargin, ' ', "
				+ "//section/@topMargin, ' ', //section/@bottomMargin)");
	}
}
