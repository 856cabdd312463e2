package app.export.layout;

/**
 * Page regions and layout states, in the order they follow each other down a page.
 */
public enum PageState
{
    NONE, FIRST, HEADER, BODY, FOOTER, BREAK;

    /** The 'none' state of a layout that has not seen an element yet. */
    public static final PageState UNSET = NONE;

    /** The region of elements that belong to neither the page header nor the page footer. */
    public static final PageState DEFAULT = BODY;
}
