package com.aspose.words.jasperreports;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;

import org.junit.Test;
import org.w3c.dom.Document;

public class AWAbstractExporterTest
{
	/** Compiles and fills the report under src/test/resources, exports it and reads the saved XML. */
	static Document export(String report) throws Exception
	{
		JasperPrint print = JasperFillManager.fillReport(JasperCompileManager.compileReport(
				AWAbstractExporterTest.class.getResourceAsStream("/" + report)), new HashMap(), new JREmptyDataSource());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		AWAbstractExporter exporter = new AWAbstractExporter();
		exporter.setParameter(JRExporterParameter.JASPER_PRINT, print);
		exporter.setParameter(JRExporterParameter.OUTPUT_STREAM, out);
		exporter.exportReport();
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(out.toByteArray()));
	}

	static String xpath(Document xml, String expression) throws Exception
	{
		return XPathFactory.newInstance().newXPath().evaluate(expression, xml);
	}

	@Test
	public void exportsTextsIntoTableCellsAndPageSetupIntoTheSection() throws Exception
	{
		Document xml = export("simple.jrxml");
		assertEquals("Hello World", xpath(xml, "concat(//table/row/cell[1]//run, ' ', //table/row/cell[2]//run)"));
		assertEquals("400.0 300.0 20.0 40.0 30.0 50.0", xpath(xml, "concat(//section/@pageWidth, ' ', //section/@pageHeight, ' ', "
				+ "//section/@leftMargin, ' ', //section/@rightMargin, ' ', //section/@topMargin, ' ', //section/@bottomMargin)"));
	}
}
