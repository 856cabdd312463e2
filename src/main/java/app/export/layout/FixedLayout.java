package app.export.layout;

public class FixedLayout extends StrokedLayout
{
    public FixedLayout(PageLayoutExporter exporter)
    {
        super(exporter);
    }

    /**
     * Every FixedLayout reports three strokes; the value never varies per instance.
     */
    @Override
    protected int getStrokeCount()
    {
        return 3;
    }
}
