// Part of the stand-in for the commercial document library: the values set on one object, in the
// order they were first set, written out as XML attributes.
package com.aspose.words;

import java.awt.Color;
import java.util.LinkedHashMap;
import java.util.Map;

class Values
{
	private final Map<String, Object> map = new LinkedHashMap<String, Object>();

	void set(String name, Object value)
	{
		// A null value is no value, so it is not written.
		if (value == null)
		{
			map.remove(name);
		}
		else
		{
			map.put(name, value);
		}
	}

	double number(String name)
	{
		Object value = map.get(name);
		return value == null ? 0 : ((Number)value).doubleValue();
	}

	void copyTo(Values target)
	{
		target.map.putAll(map);
	}

	void writeAttributes(StringBuilder out)
	{
		for (Map.Entry<String, Object> entry : map.entrySet())
		{
			out.append(' ').append(entry.getKey()).append("=\"").append(escape(format(entry.getValue()))).append('"');
		}
	}

	void writeElement(StringBuilder out, String indent, String name)
	{
		if (!map.isEmpty())
		{
			out.append(indent).append('<').append(name);
			writeAttributes(out);
			out.append("/>\n");
		}
	}

	private static String format(Object value)
	{
		if (value instanceof Color)
		{
			return String.format("#%06X", ((Color)value).getRGB() & 0xFFFFFF);
		}
		if (value instanceof byte[])
		{
			return String.valueOf(((byte[])value).length);
		}
		return String.valueOf(value);
	}

	// Control characters such as the page break are written as character references, which XML
	// 1.1 (as the saved document declares itself) allows.
	static String escape(String text)
	{
		StringBuilder out = new StringBuilder();
		for (char c : text.toCharArray())
		{
			if (c == '&') out.append("&amp;");
			else if (c == '<') out.append("&lt;");
			else if (c == '>') out.append("&gt;");
			else if (c == '"') out.append("&quot;");
			else if (c < 0x20 || c >= 0x7F && c <= 0x9F || c == 0x2028) out.append("&#x").append(Integer.toHexString(c)).append(';');
			else out.append(c);
		}
		return out.toString();
	}
}
