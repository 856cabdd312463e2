package example;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import com.aspose.words.jasperreports.AWAbstractExporter;

import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRCsvDataSource;
import net.sf.jasperreports.engine.util.SimpleFileResolver;

/**
 * Compiles a JRXML report, fills it from a CSV file whose first row holds the column names and
 * exports it: ExportReport report.jrxml data.csv output
 */
public class ExportReport
{
	public static void main(String[] args) throws Exception
	{
		if (args.length != 3)
		{
			System.err.println("usage: ExportReport <report.jrxml> <data.csv> <output>");
			System.exit(2);
		}
		File jrxml = new File(args[0]).getAbsoluteFile();
		JasperReport report = JasperCompileManager.compileReport(jrxml.getPath());

		JRCsvDataSource data = new JRCsvDataSource(new File(args[1]));
		data.setUseFirstRowAsHeader(true);
		Map parameters = new HashMap();
		// Images and other files named in the report are found beside the JRXML.
		parameters.put(JRParameter.REPORT_FILE_RESOLVER, new SimpleFileResolver(jrxml.getParentFile()));
		JasperPrint print = JasperFillManager.fillReport(report, parameters, data);

		AWAbstractExporter exporter = new AWAbstractExporter();
		exporter.setParameter(JRExporterParameter.JASPER_PRINT, print);
		exporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, args[2]);
		exporter.exportReport();
	}
}
