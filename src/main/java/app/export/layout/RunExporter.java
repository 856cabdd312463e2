package app.export.layout;

/** Exports a line element as a line shape. */
public class RunExporter extends StrokedLayout
{
    public RunExporter(PageLayoutExporter exporter)
    {
        super(exporter);
    }

    @Override
    protected int getShapeType()
    {
        return 20;
    }
}
