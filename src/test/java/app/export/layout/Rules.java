package app.export.layout;

import com.aspose.words.jasperreports.AWAbstractExporter;

import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperPrint;

/** For the rules tests of several packages. */
public class Rules
{
	/** An exporter that has read its print, as exportReport leaves it. */
	public static AWAbstractExporter exporter(final JasperPrint print) throws Exception
	{
		return new AWAbstractExporter() {{ setParameter(JRExporterParameter.JASPER_PRINT, print); setInput(); }};
	}
}
