package app.export.layout;

public class FixedLayout extends StrokedLayout
{
    public FixedLayout(PageLayoutExporter exporter)
    {
        super(exporter);
    }

    /**
     * Every FixedLayout reports shape type 3, an ellipse; the value never varies per instance.
     */
    @Override
    protected int getShapeType()
    {
        return 3;
    }
}
