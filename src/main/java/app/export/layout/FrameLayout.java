/*
 * Places one print element into the export as a node that createNode makes and applyBounds
 * positions, with subclasses hooking in through finishLayout, appendNode and the other overridable
 * checks. Whether an element counts as first or last child is decided by sorting the nearest
 * container's elements horizontally. That container is found by walking up the exporter's context
 * chain. applyBounds writes the two format values only when the current context is not a shape
 * node holding one of the container's cells, and it calls finishLayout in every case. appendNode
 * takes this element's spacing off the previous paragraph before the base class appends the node.
 */
package app.export.layout;

import com.aspose.words.awjr107;
import com.aspose.words.awjr122;
import com.aspose.words.awjr124;
import com.aspose.words.awjr13;

import app.export.core.ExportUtils;
import exporter.util.Bounds;
import exporter.util.ExportKind;
import exporter.elements.FrameElement;
import exporter.elements.PrintElement;

/**
 * Lays out one element as a paragraph node. In a simple-layout container only the first child
 * creates a node; later children reuse the exporter's last paragraph.
 */
public abstract class FrameLayout extends AbstractNodeExporter
{
    public FrameLayout(PageLayoutExporter exporter)
    {
        super(exporter);
    }

    @Override
    protected awjr107 createNode() throws Exception
    {
        // Only a first child gets a new node built on the document; any later child returns the
        // exporter's last paragraph, so all elements of one simple-layout container write into the
        // same node.
        return isFirstChild() ? new awjr122(getDocument()) : getExporter().getLastParagraph();
    }

    @Override
    protected void applyBounds(Bounds bounds) throws Exception
    {
        if (!isInsideSameFrame())
        {
            // Only the first child sets the left-side value, and only a last child whose parent is
            // not a FrameElement sets the right-side value; outside a frame, one element is both
            // and sets both.
            if (isFirstChild()) getFormat().bZ(bounds.getLeft());
            if (isLastChild() && !isInShape())
            {
                // The right value is the context width minus both margins minus the element's
                // right edge: width 600, margins 50 and 50, right edge 450 gives 50. Each margin
                // is truncated to int before adding, so 49.6 and 50.6 count as 99.
                getFormat().ca(
                        getExporter().currentContext().getBounds().getWidth() -
                                ((int)getExporter().getMarginLeft() + (int)getExporter().getMarginRight()) -
                                bounds.getRight());
            }
        }

        // Runs even when the frame checks above skip the format values, so subclasses always get
        // their finishing step.
        finishLayout();
    }

    @Override
    protected void appendNode() throws Exception
    {
        // The element's own spacing is taken off the last paragraph's value, clamped at 0, so it
        // is not counted twice: 10 minus 4 gives 6, and 10 minus 15 gives 0.
        double spacing = ExportUtils.getSpacing(getParagraph(), 3);
        if (spacing > 0)
        {
            awjr122 node = getExporter().getLastParagraph();
            if (node != null)
            {
                double prevSpacing = node.ahk().aqf();
                node.ahk().cd(Math.max(0, prevSpacing - spacing));
            }
        }
        super.appendNode();
    }

    protected void finishLayout() throws Exception
    {
    }

    protected boolean isInsideSameFrame() throws Exception
    {
        LayoutContext context = getExporter().currentContext();
        // True only when the current context is a shape node and the nearest container holds that
        // node as one of its cells.
        return context.isShapeNode() && findContainer().containsCell((awjr13)context.getNode());
    }

    protected boolean isInShape() throws Exception
    {
        return getNode().getParent() instanceof FrameElement;
    }

    protected awjr124 getFormat()
    {
        return getParagraph().ahk();
    }

    protected awjr122 getParagraph()
    {
        return (awjr122)getGeneratedNode();
    }

    protected boolean isInFrame()
    {
        // A container that is not simple-layout counts as no frame, so every element there creates
        // and bounds its own node.
        return findContainer() != null && findContainer().isSimpleLayout();
    }

    protected boolean isFirstChild() throws Exception
    {
        // Outside a frame every element is treated as both the first and the last child.
        return !isInFrame() || isFirstInList();
    }

    protected boolean isLastChild() throws Exception
    {
        return !isInFrame() || isLastInList();
    }

    protected boolean isFirstInList() throws Exception
    {
        // First means identity with element 0 of the container's list sorted horizontally; the
        // sort runs on every call.
        PrintElement[] elementsByPosition = findContainer().getElements().getSorted(ExportKind.HORIZONTAL);
        return getNode() == elementsByPosition[0];
    }

    protected boolean isLastInList() throws Exception
    {
        PrintElement[] elementsByPosition = findContainer().getElements().getSorted(ExportKind.HORIZONTAL);
        // Last means identity with the final element of the same horizontal sort.
        return getNode() == elementsByPosition[elementsByPosition.length - 1];
    }

    //walk up the contexts until one of them has a container
    private TableLayoutBuilder findContainer()
    {
        // The loop stops at the first context whose state has a section, so an element uses its
        // nearest enclosing container.
        LayoutContext context = getExporter().currentContext();
        TableLayoutBuilder container = context.getState().getSection();
        while (container == null)
        {
            context = context.getParent();
            container = context.getState().getSection();
        }
        return container;
    }
}
