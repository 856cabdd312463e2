/*
 * Resolves overlaps among a list of print elements in one pass, pairing each element with the
 * first other element it intersects in list order. Two crossing lines are left alone. A horizontal
 * or vertical line crossing a non-line shape is trimmed so that it ends at the shape's edge. Two
 * non-line shapes are handled by the exporter's overlap resolution method: 0 leaves them, 1 moves
 * one of them away, and 2 shrinks the base shape. A non-line shape whose first overlap is a line
 * is not changed. Bounds are changed in place, so elements later in the loop see the earlier
 * adjustments.
 */
package app.export.layout;

import java.util.Arrays;

import app.export.core.ExporterContext;
import exporter.util.Bounds;
import exporter.util.ExportKind;
import exporter.elements.ElementList;
import exporter.elements.ElementType;
import exporter.elements.LineElement;
import exporter.elements.PrintElement;

public class OverlapResolver
{
    public static void resolveOverlaps(ElementList shapes, ExporterContext context) throws Exception
    {
        // The method is read once per call, so every pair in this pass is handled the same way.
        final int method = context.getExporter().getOverlapResolutionMethod();
        for (int i = 0; i < shapes.getCount(); i++)
        {
            PrintElement shape = shapes.get(i);
            // Only the first intersecting element in list order is taken; any further overlaps of
            // the same shape are not handled here, except by the repeated search in
            // separateShapes.
            PrintElement intersectingShape = findOverlappingShape(shape, shapes);
            if (intersectingShape == null) continue; //no overlap
            if (shape.getType() == ElementType.LINE && intersectingShape.getType() == ElementType.LINE)
            {
                //two crossing lines do not require any drawing changes
                continue;
            }

            if (shape.getType() == ElementType.LINE && intersectingShape.getType() != ElementType.LINE)
            {
                LineElement line = (LineElement)shape;
                // Diagonal lines are skipped because trimOverlap throws for them.
                if (line.getOrientation() != ExportKind.DIAGONAL)
                {
                    trimOverlap(line, intersectingShape);
                }
            }
            else if (shape.getType() != ElementType.LINE && intersectingShape.getType() != ElementType.LINE)
            {
                switch (method)
                {
                    case 0:
                        break;
                    case 1:
                        separateShapes(shape, intersectingShape, shapes);
                        break;
                    case 2:
                        shrinkOutOfOverlap(shape, intersectingShape);
                        break;
                    default:
                        // An unknown method value throws only when a pair of non-line shapes
                        // overlaps; line pairs and overlap-free lists never reach it.
                        throw new Exception("Unknown method.");
                }
            }
        }
    }

    private static void trimOverlap(LineElement line, PrintElement shape) throws Exception
    {
        Bounds lineBounds = line.getOuterBounds();
        Bounds shapeBounds = shape.getOuterBounds();

        // The copy is edited while lineBounds keeps the original edges, so both tests below
        // compare against untrimmed values.
        Bounds newBounds = lineBounds.copy();
        if (line.getOrientation() == ExportKind.HORIZONTAL)
        {
            if (lineBounds.getLeft() < shapeBounds.getLeft() && lineBounds.getRight() > shapeBounds.getLeft())
                newBounds.setWidth(shapeBounds.getLeft() - lineBounds.getLeft());
            else if (lineBounds.getLeft() < shapeBounds.getRight() && lineBounds.getRight() > shapeBounds.getRight())
            {
                newBounds.setLeft(shapeBounds.getRight());
                newBounds.setWidth(lineBounds.getRight() - shapeBounds.getRight());
            }
        }
        else if (line.getOrientation() == ExportKind.VERTICAL)
        {
            // Same trimming on the vertical axis: line top 0 bottom 100 against shape top 60 keeps
            // 0..60, and only the part above the shape survives when the line crosses it fully.
            if (lineBounds.getTop() < shapeBounds.getTop() && lineBounds.getBottom() > shapeBounds.getTop())
                newBounds.setHeight(shapeBounds.getTop() - lineBounds.getTop());
            else if (lineBounds.getTop() < shapeBounds.getBottom() && lineBounds.getBottom() > shapeBounds.getBottom())
            {
                newBounds.setTop(shapeBounds.getBottom());
                newBounds.setHeight(lineBounds.getBottom() - shapeBounds.getBottom());
            }
        }
        else
            throw new Exception("Unexpected direction.");

        line.setOuterBounds(newBounds);
    }

    //Shrink the base shape by the smallest amount in a single direction that takes it out of the overlapping area.
    private static void shrinkOutOfOverlap(PrintElement baseShape, PrintElement targetShape)
    {
        Bounds baseBounds = baseShape.getOuterBounds();
        Bounds targetBounds = targetShape.getOuterBounds();

        // Each candidate stays at Integer.MAX_VALUE when its edge test fails, so it can never win
        // the minimum below.
        int moveLeftX = Integer.MAX_VALUE;
        if (baseBounds.getLeft() < targetBounds.getLeft())
        {
            // Base 0..100 against target 80..200 gives 20, and shrinking the width by 20 ends the
            // base at 80.
            moveLeftX = baseBounds.getRight() - targetBounds.getLeft();
        }
        int moveRightX = Integer.MAX_VALUE;
        if (baseBounds.getRight() > targetBounds.getRight())
        {
            // Base 50..150 against target 0..100 gives 50; the move and resize by 50 leave the
            // base at 100..150.
            moveRightX = targetBounds.getRight() - baseBounds.getLeft();
        }

        int moveUpY = Integer.MAX_VALUE;
        if (baseBounds.getTop() < targetBounds.getTop())
        {
            moveUpY = baseBounds.getBottom() - targetBounds.getTop();
        }
        int moveDownY = Integer.MAX_VALUE;
        if (baseBounds.getBottom() > targetBounds.getBottom())
        {
            moveDownY = targetBounds.getBottom() - baseBounds.getTop();
        }

        int[] amounts = new int[] { moveLeftX, moveRightX, moveUpY, moveDownY };
        // Sorting a copy only finds the smallest amount; the if chain then matches it back to a
        // direction, so ties go to left, then right, then up, then down.
        Arrays.sort(amounts);
        int minValue = amounts[0];
        // All four stay at MAX_VALUE only when the base lies within the target on both axes, and
        // then the base is left as it is.
        if (minValue == Integer.MAX_VALUE) return;
        if (minValue == moveLeftX)
        {
            baseShape.resize(-minValue, 0);
        }
        else if (minValue == moveRightX)
        {
            baseShape.move(minValue, 0);
            baseShape.resize(-minValue, 0);
        }
        else if (minValue == moveUpY)
        {
            baseShape.resize(0, -minValue);
        }
        else
        {
            baseShape.move(0, minValue);
            baseShape.resize(0, -minValue);
        }
    }

    //Move the shape by minimum needed distance in a single direction to get it away from its overlapping one.
    private static void separateShapes(PrintElement baseShape, PrintElement targetShape, ElementList shapes) throws Exception
    {
        // Repeats until the chosen distance is 0 or the base no longer overlaps anything; the
        // moved element may be the target rather than the base.
        while (true)
        {
            MoveCandidate moveCandidate = findMinMove(baseShape, targetShape);
            if (moveCandidate.distance == 0) break;
            if (moveCandidate.direction == ExportKind.HORIZONTAL)
                moveCandidate.shape.move(moveCandidate.distance, 0);
            else if (moveCandidate.direction == ExportKind.VERTICAL)
                moveCandidate.shape.move(0, moveCandidate.distance);
            else
                throw new Exception("Unexpected direction.");
            // After each move only the base is checked again; a moved target that now overlaps
            // other shapes is handled when the outer loop reaches it.
            targetShape = findOverlappingShape(baseShape, shapes);
            if (targetShape == null) break;
        }
    }

    //Find minimum distance to move a shape in a single direction to get it out of the overlapping area.
    private static MoveCandidate findMinMove(PrintElement baseShape, PrintElement targetShape)
    {
        MoveCandidate horMove = new MoveCandidate(ExportKind.HORIZONTAL);
        // The shape with the smaller x stays put and the other is pushed right: base right edge
        // 100 against target left edge 80 moves the target by 20.
        if (baseShape.getX() < targetShape.getX())
        {
            horMove.shape = targetShape;
            horMove.distance = baseShape.getOuterBounds().getRight() - targetShape.getOuterBounds().getLeft();
        }
        else
        {
            horMove.shape = baseShape;
            horMove.distance = targetShape.getOuterBounds().getRight() - baseShape.getOuterBounds().getLeft();
        }

        MoveCandidate verMove = new MoveCandidate(ExportKind.VERTICAL);
        // Same rule vertically: the shape with the smaller y stays and the other is pushed down by
        // the overlap depth.
        if (baseShape.getY() < targetShape.getY())
        {
            verMove.shape = targetShape;
            verMove.distance = baseShape.getOuterBounds().getBottom() - targetShape.getOuterBounds().getTop();
        }
        else
        {
            verMove.shape = baseShape;
            verMove.distance = targetShape.getOuterBounds().getBottom() - baseShape.getOuterBounds().getTop();
        }
        // On equal distances the vertical move is chosen.
        return horMove.distance < verMove.distance ? horMove : verMove;
    }

    private static PrintElement findOverlappingShape(PrintElement baseShape, ElementList shapes)
    {
        for (int i = 0; i < shapes.getCount(); i++)
        {
            PrintElement other = shapes.get(i);
            // The reference test skips the element itself; list order decides which overlap is
            // found first.
            if (baseShape != other && baseShape.intersects(other)) return other;
        }
        return null;
    }

    /**
     * Mutable result holder: the direction is fixed on construction, while the shape and distance
     * are filled in by findMinMove.
     */
    private static class MoveCandidate
    {
        public PrintElement shape;
        public ExportKind direction;
        public int distance;

        public MoveCandidate(ExportKind direction)
        {
            this.direction = direction;
        }
    }
}
