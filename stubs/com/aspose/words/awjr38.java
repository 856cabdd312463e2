// Stand-in for an internal class of the commercial document library: the writer, which writes runs
// into the paragraph it has moved to, each with a copy of its current font.
package com.aspose.words;

public class awjr38
{
	private final awjr36 document = new awjr36();
	private final awjr60 font = new awjr60(new Values());
	private awjr122 paragraph;

	public awjr38()
	{
		awjr145 section = new awjr145(document);
		section.abN();
		document.b(section);
	}

	public awjr36 ahi()
	{
		return document;
	}

	public void g(awjr122 paragraph)
	{
		this.paragraph = paragraph;
	}

	// The format of the paragraph the writer is in.
	public awjr124 ahk()
	{
		return paragraph.ahk();
	}

	public awjr60 ahj()
	{
		return font;
	}

	public void write(String text)
	{
		paragraph.b(run(text));
	}

	// A run linked to the target: a bookmark when isAnchor is set, otherwise a URL.
	public void f(String text, String target, boolean isAnchor)
	{
		awjr139 run = run(text);
		run.values.set(isAnchor ? "bookmark" : "hyperlink", target);
		paragraph.b(run);
	}

	// A field is a run showing the result; its code must start with a field name.
	public void aJ(String code, String result) throws Exception
	{
		if (!code.matches("(?s)\\s*[A-Za-z]+(\\s.*)?"))
		{
			throw new Exception("Not a field code: " + code);
		}
		awjr139 run = run(result);
		run.values.set("fieldCode", code);
		paragraph.b(run);
	}

	// Writes the text of each list item (<li>) as one paragraph: the first into the current
	// paragraph, each next into a new paragraph after it with the same format. The writer ends in
	// the last one.
	public void hQ(String html)
	{
		String[] items = html.split("<li>");
		for (int i = 1; i < items.length; i++)
		{
			if (i > 1)
			{
				awjr122 next = new awjr122(document);
				paragraph.values.copyTo(next.values);
				paragraph.anP().c(next, paragraph.anU());
				paragraph = next;
			}
			write(items[i].split("</li>", -1)[0].replaceAll("<[^>]*>", "").trim());
		}
	}

	private awjr139 run(String text)
	{
		awjr139 run = new awjr139(document, text);
		font.values.copyTo(run.values);
		return run;
	}
}
