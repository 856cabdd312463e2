/*
 * Lays out a text element, turning its padding and vertical alignment into either paragraph values
 * and spacing or, when the element needs a table or shares a frame, into padding and alignment on
 * a frame shape. finishLayout stores topInset and bottomInset from the padding plus the text's
 * vertical slack. appendNode then spends topInset as spacing before the paragraph and bottomInset
 * through the exporter after the last child, or it builds a table and moves the generated node
 * into it. The overridden isInsideSameFrame also counts the table case, and
 * super.isInsideSameFrame() is called where only the narrower frame check applies. Left or right
 * text rotation sets the frame shape's orientation.
 */
package app.export.layout;

import com.aspose.words.awjr122;
import com.aspose.words.awjr13;
import com.aspose.words.awjr135;
import com.aspose.words.awjr15;
import com.aspose.words.awjr164;
import com.aspose.words.awjr20;

import net.sf.jasperreports.engine.JRAlignment;
import net.sf.jasperreports.engine.JRStyle;
import net.sf.jasperreports.engine.JRTextElement;

import exporter.core.BorderStyles;
import app.export.core.ExportUtils;
import exporter.core.ShadingStyles;
import app.export.core.TextExporter;
import exporter.util.ElementUtils;
import exporter.util.TextUtils;
import exporter.elements.TextElement;

public class VerticalAlignLayout extends FrameLayout
{
    /**
     * Set only by finishLayout outside a shared frame; otherwise they keep their previous values,
     * which are 0 on a new instance.
     */
    private int topInset;
    private int bottomInset;
    private SpacingWriter spacingWriter;
    private JRStyle textStyle;

    public VerticalAlignLayout(PageLayoutExporter exporter)
    {
        super(exporter);
        spacingWriter = new SpacingWriter(exporter.getContext());
        textStyle = ExportUtils.getDefaultStyle(exporter.getContext());
    }

    @Override
    protected void finishLayout() throws Exception
    {
        if (!isInsideSameFrame())
        {
            // Adds the left and right padding on top of the values applyBounds has just set,
            // rather than replacing them.
            getFormat().bZ(getFormat().apZ() + getNode().getLeftPadding());
            getFormat().ca(getFormat().aqa() + getNode().getRightPadding());

            topInset = getNode().getTopPadding();
            bottomInset = getNode().getBottomPadding();
            // Padding top 2 and bottom 3 with slack 10 and middle alignment gives top 7 and bottom
            // 8. The int fields truncate the result, so a slack of 7 adds 3 to each side.
            double verticalSlack = getTextBlock().getVerticalSlack();
            final int verticalAlignment = ElementUtils.getVerticalAlignment(getTextBlock().getPrintText());
            switch (verticalAlignment)
            {
                case JRAlignment.VERTICAL_ALIGN_TOP:
                case JRAlignment.VERTICAL_ALIGN_JUSTIFIED:
                    bottomInset += verticalSlack;
                    break;
                case JRAlignment.VERTICAL_ALIGN_MIDDLE:
                    topInset += verticalSlack / 2;
                    bottomInset += verticalSlack / 2;
                    break;
                case JRAlignment.VERTICAL_ALIGN_BOTTOM:
                    topInset += verticalSlack;
                    break;
                default:
                    // Any alignment other than the four handled values stops the export with an
                    // exception.
                    throw new Exception("Unknown text vertical alignment.");
            }
        }
        else if (super.isInsideSameFrame())
        {
            applyPadding((awjr13)getCurrentNode(), true);
        }
    }

    private void applyPadding(awjr13 shapeNode, boolean autoFit) throws Exception
    {
        awjr15 cellFormat = shapeNode.adk();
        // Style padding is added onto the cell's existing values, so calling this twice for one
        // shape would pad it twice.
        cellFormat.bD(cellFormat.adp() + getElementStyle().getLeftPadding());
        cellFormat.bE(cellFormat.adq() + getElementStyle().getRightPadding());
        cellFormat.bF(cellFormat.adr() + getElementStyle().getTopPadding());
        cellFormat.bG(cellFormat.ads() + getElementStyle().getBottomPadding());

        // Only the finishLayout call passes autoFit, and fitting runs only when the shape's adh
        // check holds.
        if (autoFit && shapeNode.adh())
        {
            awjr135 row = shapeNode.ade();
            if (row.aqH())
            {
                row.aqO().bZ(row.aqO().apZ() + shapeNode.adk().adp());
            }
            else
            {
                TextUtils.fitBlock(row, shapeNode);
            }
        }

        final int verticalAlignment = ElementUtils.getVerticalAlignment(getTextBlock().getPrintText());
        // Top and justified leave the cell's vertical alignment untouched; middle sets 1 and
        // bottom sets 2.
        switch (verticalAlignment)
        {
            case JRAlignment.VERTICAL_ALIGN_TOP:
            case JRAlignment.VERTICAL_ALIGN_JUSTIFIED:
                break;
            case JRAlignment.VERTICAL_ALIGN_MIDDLE:
                cellFormat.setVerticalAlignment(1);
                break;
            case JRAlignment.VERTICAL_ALIGN_BOTTOM:
                cellFormat.setVerticalAlignment(2);
                break;
            default:
                throw new Exception("Unknown text vertical alignment.");
        }
    }

    @Override
    protected void setStyle() throws Exception
    {
        // Border and shading are set only when this element has its own node.
        if (!isInsideSameFrame())
        {
            BorderStyles.applyBorder(getFormat().adt(), getNode());
            ShadingStyles.applyShading(getFormat().adu(), getNode());
        }
    }

    @Override
    protected void appendNode() throws Exception
    {
        boolean paddingHandled = false;
        // A padded element outside a frame with a non-empty style becomes a table whose frame
        // shape holds the generated node.
        if (needsTable()) //need to create a table
        {
            //drawing and text box are translated into a table and the following code is translated into a table cell content
            awjr164 table = ExportUtils.createTable(getContext(), getDocument(), getPageOffset(), getNode());
            // The table goes into the current node first, then the generated node is placed into
            // the frame shape taken from the table.
            getCurrentNode().b(table);
            awjr13 frameShape = table.avA().aqL();

            //adjust shape properties to the frame
            applyPadding(frameShape, false);

            frameShape.b(getGeneratedNode());

            // In the table branch the padding lives on the frame shape, so paddingHandled is set
            // and no spacing is added to the paragraph.
            layoutContent();
            paddingHandled = true;
        }
        else
        {
            // Only the first child sets spacing and appends the node; later children write their
            // content into the shared paragraph.
            if (isFirstChild())
            {
                if (!getExporter().getContext().getExporter().useExactSpacings())
                {
                    // Without exact spacing the top inset is first fitted or turned into spacer
                    // paragraphs, and the result says whether it was used up.
                    paddingHandled = needsSpacingBefore(getExporter().currentNode());
                }
                else
                {
                    // With exact spacing the inset is added to the format's current value, so 6
                    // plus an inset of 4 gives 10.
                    double spacing = getFormat().aqe() + topInset;
                    if (spacing > 0)
                    {
                        getFormat().cc(spacing);
                    }
                    paddingHandled = true;
                }
                super.appendNode();
            }

            layoutContent();

            // Only the last child adds the bottom inset, so a shared paragraph gets it once.
            if (isLastChild())
            {
                applyBottomPadding();
            }
        }

        // Also runs for later children in a frame, since they leave paddingHandled false and add
        // their topInset to the shared paragraph.
        if (!paddingHandled) //needed if any previous spacing was not used
        {
            getFormat().cc(getFormat().aqe() + topInset);
        }

        if (isInsideSameFrame())
        {
            // In the narrower shared frame the exporter's current node is used; otherwise the
            // frame shape is taken from the generated node, which the table branch placed in its
            // frame shape.
            final awjr13 frameShape = super.isInsideSameFrame() ?
                    (awjr13)getExporter().currentNode() :
                    (awjr13)getGeneratedNode().anP();
            final int textOrientation = ElementUtils.getRotation(getTextBlock().getPrintText());
            // Left rotation sets orientation 3 and right rotation sets 1; any other rotation
            // leaves the shape as it is.
            switch (textOrientation)
            {
                case JRTextElement.ROTATION_LEFT:
                    frameShape.adk().setOrientation(3);
                    break;
                case JRTextElement.ROTATION_RIGHT:
                    frameShape.adk().setOrientation(1);
                    break;
                default:
                    break;
            }
        }
    }

    private boolean needsSpacingBefore(awjr20 section) throws Exception
    {
        // In a shared frame the padding is applied to the frame shape, so there is nothing to add
        // as spacing.
        if (isInsideSameFrame()) return true;

        // A fitted inset is done. One above 12 that cannot be fitted becomes spacer paragraphs; a
        // smaller one returns false, so appendNode adds it to the paragraph spacing.
        if (isInsideSameFrame() || !ExportUtils.tryFitSpacing(getExporter().currentNode(), topInset))
        {
            if (topInset > 12.0)
            {
                //add the top inset as spacer paragraphs
                spacingWriter.addSpacing(section, topInset);
                return true;
            }
            return false;
        }
        return true;
    }

    private void applyBottomPadding() throws Exception
    {
        if (!isInsideSameFrame())
        {
            // The bottom inset goes to the exporter only outside a shared frame; in a frame it was
            // already applied as cell padding.
            getExporter().addSpacing(bottomInset);
        }
    }

    private void layoutContent() throws Exception
    {
        // An empty text element still needs a paragraph. In the narrower shared frame, the frame
        // shape's content is cleared and replaced by one new empty paragraph before the element's
        // own paragraph is styled.
        if (getTextBlock().isEmpty())
        {
            if (super.isInsideSameFrame())
            {
                awjr13 frameShape = (awjr13)getCurrentNode();
                frameShape.afe().clear();
                frameShape.b(ExportUtils.createEmptyParagraph(getDocument()));
            }

            //add an empty paragraph with style
            awjr122 paragraph = getParagraph();
            // Uses the default style read in the constructor when there is one, and otherwise
            // passes 1 to bI.
            if (textStyle != null) ExportUtils.applyStyle(paragraph.apB(), textStyle);
            else paragraph.apB().bI(1);
        }
        else
        {
            // Non-empty text is written into the element's paragraph after the formatter has been
            // given that paragraph.
            getFormatter().g(getParagraph());
            TextExporter.writeTextElement(getContext(), getParagraph(), getTextBlock());
        }
    }

    private boolean needsTable() throws Exception
    {
        // A table is needed only for a padded element that is outside any frame, not in a shared
        // frame, and with a style that is not empty.
        return !isInFrame() &&
                !super.isInsideSameFrame() &&
                !getElementStyle().isEmpty() &&
                getNode().hasPadding();
    }

    @Override
    protected boolean isInsideSameFrame() throws Exception
    {
        // Widens the base check so that needing a table also counts as a shared frame;
        // super.isInsideSameFrame() is called where the narrower meaning is needed.
        return super.isInsideSameFrame() || needsTable();
    }

    private TextElement getTextBlock()
    {
        // The cast requires the element to be a TextElement; this layout is not meant for other
        // element types.
        return (TextElement)getNode();
    }
}
