// Stand-in for the commercial document library: the headers and footers of a section.
package com.aspose.words;

public class HeaderFooterList
{
	private final awjr145 section;

	HeaderFooterList(awjr145 section)
	{
		this.section = section;
	}

	// The section's header or footer of that kind (1 header, 3 footer), or null.
	public awjr71 mu(int kind)
	{
		for (awjr107 child : section.children)
		{
			if (child instanceof awjr71 && ((awjr71)child).kind == kind)
			{
				return (awjr71)child;
			}
		}
		return null;
	}
}
