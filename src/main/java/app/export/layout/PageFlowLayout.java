package app.export.layout;

import com.aspose.words.awjr145;
import com.aspose.words.jasperreports.AWAbstractExporter;

import exporter.elements.ContainerElement;
import exporter.elements.FrameElement;
import exporter.elements.LineElement;
import exporter.elements.PrintElement;
import exporter.elements.RectangleElement;
import exporter.elements.ElementType;
import exporter.util.Bounds;
import exporter.util.ExportKind;

import java.util.ArrayList;

import net.sf.jasperreports.engine.JRPrintRectangle;

public class PageFlowLayout
{
   private PageLayoutExporter exporter;
   private SpacingWriter spacingWriter;
   private PageState previousState = PageState.NONE;
   private PageState currentState = PageState.NONE;
   private TableLayoutBuilder section;
   private final double tolerance = 5;

   public PageFlowLayout(PageLayoutExporter exporter)
   {
      this.exporter = exporter;
      this.spacingWriter = new SpacingWriter(exporter.getContext());
   }

   public void layout(ContainerElement container) throws Exception
   {
      double previousBottom = Double.MIN_VALUE;

      PrintElement[] children = container.getChildren().filter(ExportKind.ALL);
      ArrayList<PrintElement> elements = new ArrayList<PrintElement>();
      for (int i = 0; i < children.length; i++)
      {
         PrintElement element = children[i];

         // Keep only direct children of the container.

         if (element.getParent() != container) continue;

         // Skip all frames that are from within the background band, except for the explicit frames.

         if (!element.isFromBackground() || (element instanceof FrameElement && ((FrameElement)element).getFrame() != null))
         {
            // Adjust element X and Y position to take into account margins.

            if (element.getParent().getType() == ElementType.PAGE)
            {
               // Only elements placed directly on a page carry the margins in their coordinates.
               element.move((int)-exporter.getMarginLeft(), (int)-exporter.getMarginTop());
            }

            // Build a sequence of elements where the rectangles will be subsituted with lines if necessary.

            if (element.getType() == ElementType.RECTANGLE)
            {
               // Kept whole as a frame; with neither rectangle option set it is also kept, but
               // isExportable drops it later.
               if (exporter.getContext().getExporter().exportRectanglesAsFrames())
               {
                  elements.add(element);
               }
               else if (exporter.getContext().getExporter().exportRectangles())
               {
                  // The rectangle is replaced by its four edges, which then lay out as ordinary
                  // lines.
                  addRectangleLines(elements, (RectangleElement)element);
               }
               else
               {
                  elements.add(element);
               }
            }
            else
            {
               elements.add(element);
            }
         }
      }

      for (int i = 0; i < elements.size(); i++)
      {
         PrintElement element = elements.get(i);

         PageState state = exporter.resolveState(element);

         // If state has been modified in the children, update the current state.

         if (state.ordinal() > currentState.ordinal())
         {
            currentState = state;
         }

         if (i == 0)
         {
            previousState = currentState;

            // It is possible that all elements have a 'none' or 'first' state, which indicates that the first
            // section of the container was empty and did not occupy any physical space in the output document.
            // In this case the first element in the list will have the state set to 'none'. The algorithm below
            // assumes that the state is at least 'first', so we need to fix this before we start processing the
            // elements.

            if (previousState == PageState.NONE)
            {
               previousState = PageState.FIRST;
               currentState = PageState.FIRST;
            }
         }

         // Skip lines and rectangles that the exporter is configured not to export.

         if (isExportable(element))
         {
            // Check if break is necessary when moving to the next element.

            if (section == null)
            {
               // If the section is 'null', then it means that this is the first element in this container that is
               // being processed, so spacing up to its position is added first.

               // Margins must be in place before the leading space down to the first element is
               // written.
               exporter.applyMargins(currentState);

               spacingWriter.addSpacingChecked(exporter.currentNode(), element.getY(), null, false);

               startSection();
            }
            else if (needsNewSection(elements, i, previousBottom))
            {
               finishSection();

               // Unless the state has just changed to a break, add the space between the sections.

               if (!(previousState != PageState.BREAK && currentState == PageState.BREAK))
               {
                  exporter.applyMargins(currentState);

                  // Space between the bottom of the previous section and the current element's y position.

                  exporter.addSpacing(element.getY() - section.getBounds().getBottom());
               }

               // Must run only after the gap above is measured, because that gap reads the bounds
               // of the section just finished; startSection replaces it.
               startSection();
            }

            // Add the element to the section and adjust the previous bottom accordingly.

            section.addElement(element);

            // A running maximum over every element so far, never reset per section: bottoms of 40
            // then 30 leave 40, so a short element cannot shrink the gap used by later elements.
            previousBottom = Math.max(previousBottom, element.getOuterBounds().getBottom());

            // Account for the width of horizontal lines.

            if (element.getType() == ElementType.LINE)
            {
               LineElement line = (LineElement)element;

               if (line.getOrientation() == ExportKind.HORIZONTAL)
               {
                  // A horizontal line's pen width is passed to the exporter as an offset, as its
                  // thickness is not part of its bounds.
                  exporter.addOffset(line.getLinePen().getLineWidth());
               }
            }
         }
      }

      if (section != null)
      {
         finishSection();

         exporter.addSpacing(computeBottomGap(container));

         if (container.getType() == ElementType.PAGE)
         {
            PrintElement element = elements.get(elements.size() - 1);

            if (element.getSectionType() == PageState.BREAK)
            {
               int height = exporter.getContext().getExporter().getJasperPrint().getPageHeight() - element.getOuterBounds().getBottom() - (int)exporter.getMarginTop();
            }
         }
      }
      else if (exporter.currentNode().getNodeType() == 2)
      {
         // With no exportable element, the container's height minus the top offset is still
         // inserted as blank space.
         exporter.pushContext(((awjr145)exporter.currentNode()).arg(), null, false, false);

         // Insert blank space based on the difference between container's height and the top offset.

         exporter.addSpacing(container.getInnerBounds().getHeight() - (int)exporter.getTopOffset());

         exporter.popContext();
      }
   }

   // Returns amount of blank space below the last section of the container.

   private int computeBottomGap(ContainerElement container) throws Exception
   {
      if (container.getType() == ElementType.PAGE)
      {
         return 0;
      }

      if (exporter.currentNode().getNodeType() == 7)
      {
         return 0;
      }

      // Space left below the last section, e.g. inner height 200 and section bottom 150 give 50.
      return container.getInnerBounds().getHeight() - section.getBounds().getBottom();
   }

   /**
    * The checks run in order and the first match decides. A state change always splits. Overlap
    * (negative space) never does, nor a line starting exactly at the bottom. With bottom 40, an
    * element at y 47 (space 7 > 5) splits but one at y 44 stays. Lines keep joining a section of
    * several elements. A lone element with an empty style is closed off, as is the last element.
    * Otherwise a split happens only when the next non-line element starts at or below the current
    * bottom.
    */
   private boolean needsNewSection(ArrayList list, int i, double previousBottom)
   {
      PrintElement element = (PrintElement)list.get(i);
      PrintElement next = (i < list.size() - 1 ? (PrintElement)list.get(i + 1) : null);

      if (previousState != currentState)
      {
         return true;
      }

      double space = element.getY() - previousBottom;

      if (space < 0 || space == 0 && element.getType() == ElementType.LINE)
      {
         return false;
      }

      if (space > tolerance || section.hasLine())
      {
         return true;
      }

      if (!section.isSingleElement() && element.getType() == ElementType.LINE)
      {
         return false;
      }

      if (section.isSingleElement() && section.getElements().get(0).getStyle().isEmpty())
      {
         return true;
      }

      if (next == null)
      {
         return true;
      }

      double nextY = next.getY();

      if (nextY >= Math.max(previousBottom, element.getOuterBounds().getBottom()) && next.getType() != ElementType.LINE)
      {
         return true;
      }

      return false;
   }

   /**
    * Rectangles pass if either rectangle option is enabled.
    */
   private boolean isExportable(PrintElement element)
   {
      AWAbstractExporter exporter = this.exporter.getContext().getExporter();

      if (element.getType() == ElementType.LINE)
      {
         return exporter.exportLines();
      }

      if (element.getType() == ElementType.RECTANGLE)
      {
         return exporter.exportRectangles() || exporter.exportRectanglesAsFrames();
      }

      return true;
   }

   /**
    * The bottom and right edges start at the outer bottom and right, so they sit just outside the
    * box: x 10, width 100 and pen 2 give a right edge from 110 to 112.
    */
   private void addRectangleLines(ArrayList list, RectangleElement element) throws Exception
   {
      Bounds bounds = element.getOuterBounds();
      JRPrintRectangle rectangle = element.getRectangle();
      // intValue truncates, so a pen of 0.5 gives edges of width 0.
      int lineWidth = rectangle.getLinePen().getLineWidth().intValue();

      // Top
      addLine(list, rectangle, new Bounds(bounds.getLeft(), bounds.getTop(), bounds.getWidth(), lineWidth));

      // Left
      addLine(list, rectangle, new Bounds(bounds.getLeft(), bounds.getTop(), lineWidth, bounds.getHeight()));

      // Right
      addLine(list, rectangle, new Bounds(bounds.getRight(), bounds.getTop(), lineWidth, bounds.getHeight()));

      // Bottom
      addLine(list, rectangle, new Bounds(bounds.getLeft(), bounds.getBottom(), bounds.getWidth(), lineWidth));
   }

   private static void addLine(ArrayList list, JRPrintRectangle rectangle, Bounds bounds) throws Exception
   {
      list.add(new LineElement(rectangle, bounds));
   }

   private void startSection()
   {
      section = new TableLayoutBuilder(exporter);
      // Records the state the section opened with, so needsNewSection and finishSection compare
      // against it rather than against later changes.
      previousState = currentState;
   }

   private void finishSection() throws Exception
   {
      // Margins follow the state the section started in, and are applied before its table is
      // built.
      exporter.applyMargins(previousState);

      section.layout();
   }

   public TableLayoutBuilder getSection()
   {
      return section;
   }
}
