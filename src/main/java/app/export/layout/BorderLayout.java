package app.export.layout;

import exporter.elements.RectangleElement;

public class BorderLayout extends StrokedLayout
{
    public BorderLayout(PageLayoutExporter exporter)
    {
        super(exporter);
    }

    @Override
    protected int getStrokeCount()
    {
        // Rounded borders use two strokes, square borders one.
        return !getBorderModel().hasRadius() ? 1 : 2;
    }

    private RectangleElement getBorderModel()
    {
        return (RectangleElement)getNode();
    }
}
