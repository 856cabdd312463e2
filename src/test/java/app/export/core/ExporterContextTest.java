/*
 * Checks how the exporter context maps the print's locale code to a Windows LCID. Case and a '-'
 * or '_' separator make no difference, and an unknown or null code gives -1.
 */
package app.export.core;

import static org.junit.Assert.assertEquals;

import app.export.layout.Rules;

import net.sf.jasperreports.engine.JasperPrint;

import org.junit.Test;

public class ExporterContextTest
{
	@Test
	public void mapsLocaleCodesToLcids() throws Exception
	{
		JasperPrint print = new JasperPrint();
		ExporterContext context = new ExporterContext(Rules.exporter(print));
		String[] codes = {"en_US", "DE-at", "fr", "xx", null};
		int[] lcids = {0x0409, 0x0c07, 0x040c, -1, -1};
		for (int i = 0; i < codes.length; i++)
		{
			// The context was built before this call, yet each pass expects the new code's LCID.
			print.setLocaleCode(codes[i]);
			assertEquals(codes[i], lcids[i], context.getLocaleLcid());
		}
	}
}
