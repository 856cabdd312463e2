package app.export.layout;

import com.aspose.words.awjr107;
import com.aspose.words.awjr122;
import com.aspose.words.awjr139;
import com.aspose.words.awjr20;

import app.export.core.ExportUtils;
import app.export.core.ExporterContext;

public class SpacingWriter
{
    private ExporterContext context;

    public SpacingWriter(ExporterContext context)
    {
        this.context = context;
    }

    /// <param name="node">Node to which a spacer will be added.</param>
    /// <param name="spacing">Size of a blank space in points.</param>
    public void addSpacing(awjr20 node, double spacing) throws Exception
    {
        // Appends at the end of the node and allows the spacing to be fitted into a neighbouring
        // paragraph.
        addSpacingBefore(node, spacing, null);
    }

    /// <param name="node">Node to which a spacer will be added.</param>
    /// <param name="spacing">Size of a blank space in points.</param>
    /// <param name="refNode">The reference node immediately before which to insert the spacer.</param>
    public void addSpacingBefore(awjr20 node, double spacing, awjr107 refNode) throws Exception
    {
        addSpacingChecked(node, spacing, refNode, true);
    }

    /// <param name="node">Node to which a spacer will be added.</param>
    /// <param name="spacing">Size of a blank space in points.</param>
    /// <param name="refNode">The reference node immediately before which to insert the spacer.</param>
    /// <param name="checkPrevSpacing">true if the spacing may be fitted into a neighbouring paragraph first.</param>
    public void addSpacingChecked(awjr20 node, double spacing, awjr107 refNode, boolean checkPrevSpacing) throws Exception
    {
        // Non-positive spacing is ignored before scaling.
        if (spacing <= 0) return;

        // Scaling happens before the existing paragraph spacing is subtracted, so that existing
        // spacing is not scaled.
        spacing *= context.getExporter().getSpacingFactor();

        awjr122 lastParagraph = ExportUtils.findLastParagraph(node);
        if (lastParagraph != null)
        {
            //take into account spacing that already is applied to the paragraph
            spacing -= ExportUtils.getSpacing(lastParagraph, 0);
        }
        if (spacing <= 0) return;

        // A reference node of type 8 takes the whole spacing itself and no spacer paragraphs are
        // created.
        if (refNode != null && refNode.getNodeType() == 8)
        {
            ((awjr122)refNode).ahk().cc(spacing);
        }
        else if (spacing <= 12.0)
        {
            //we may try to fit this small spacing into previous or next paragraph
            if (!checkPrevSpacing || !ExportUtils.tryFitSpacing(node, spacing))
            {
                createSpacerParagraph(node, spacing, refNode);
            }
        }
        else
        {
            //break spacing into okay-sized parts
            double maxSpacing = 12;
            // Example: 30 points gives two 12-point spacers, and the last one then gets the
            // 6-point remainder.
            int count = (int)(spacing / maxSpacing);
            double lastSpacing = spacing % maxSpacing;

            for (int i = 0; i < count; i++)
            {
                // Each spacer goes before refNode, so the spacers keep their creation order.
                lastParagraph = createSpacerParagraph(node, maxSpacing, refNode);
            }
            lastParagraph.ahk().cd(lastSpacing);
        }
    }

    private static awjr122 createSpacerParagraph(awjr20 node, double spacing, awjr107 refNode) throws Exception
    {
        awjr122 paragraph = new awjr122(node.aji());
        paragraph.ahk().m(spacing);
        paragraph.ahk().nN(1);

        //empty paragraphs have some default line height, but we do not want to depend on default font
        paragraph.apB().bI(spacing);

        if (refNode != null)
        {
            node.c(paragraph, refNode);
        }
        else
        {
            node.b(paragraph);
        }

        //give the spacer a blank run when its neighbouring node is of type 5
        if (paragraph.anR() != null && paragraph.anR().getNodeType() == 5)
        {
            paragraph.b(new awjr139(node.aji(), " "));
        }
        return paragraph;
    }
}
