package app.export.layout;

/**
 * Page regions and layout states, in the order they follow each other down a page.
 */
public enum PageState
{
    NONE, FIRST, HEADER, BODY, FOOTER, BREAK
}
