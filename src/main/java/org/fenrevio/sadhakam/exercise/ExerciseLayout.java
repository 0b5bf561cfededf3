/*
 * Lays out an exercise's notes as a grid of equal square cells for drawing. Each swara element of
 * a note becomes a SwaraPosition built from its staff position and its note's group index.
 * buildBlocks turns these into PatternSegment rectangles: x comes from row, and y counts down from
 * the largest column. layout builds the blocks once, nudges them together, centres them in the
 * given size and records the bounds that getWidth and getHeight report. Placements and blocks are
 * cached, and later moves shift the same blocks in place.
 */
package org.fenrevio.sadhakam.exercise;

import com.annimon.stream.Stream;

import java.util.Iterator;
import java.util.List;

import shared.android.core.util.MathUtils;

import org.fenrevio.common.audio.swaram.SwaraVariant;
import org.fenrevio.sadhakam.swara.SwaraElement;
import org.fenrevio.sadhakam.swara.SwaraNode;
import org.fenrevio.sadhakam.notation.NotationNote;

public class ExerciseLayout {
    private final int cellSize;
    private final SwaramDrawables colors;
    private final List<NotationNote> exercises;
    /**
     * Size from the last layout call; together with a non-null blocks list it decides whether
     * layout can return the cache.
     */
    private int lastHeight;
    private int lastWidth;
    private List<SwaraPosition> placements;
    private double bottom;
    private List<PatternSegment> blocks;
    private double left;
    private double right;
    private double top;

    public ExerciseLayout(Exercise pattern, int cellSize, SwaramDrawables colors) {
        this.exercises = pattern.getSource().getNotes();
        this.cellSize = cellSize;
        this.colors = colors;
    }

    private SwaraPosition createPlacement(int[] sampleIndex, SwaraNode node) {
        // Every element of a note gets the same counter value, read from the shared one-slot array
        // that placeGroup advances.
        return new SwaraPosition(node, staffPosition(node), sampleIndex[0]);
    }

    private static void shiftAll(List<PatternSegment> blocks, double dx, double dy) {
        shiftFrom(blocks, 0, dx, dy);
    }

    private static void shiftFrom(List<PatternSegment> blocks, int firstOffset, double dx, double dy) {
        // The pass is skipped when both offsets are approximately zero; coordinates are floats, so
        // each shift is rounded back to float.
        if (!MathUtils.approxEquals(dx, 0.0) || !MathUtils.approxEquals(dy, 0.0)) {
            for (int index = firstOffset; index < blocks.size(); ++index) {
                PatternSegment block = blocks.get(index);
                block.left = (float) ((double) block.left + dx);
                block.right = (float) ((double) block.right + dx);
                block.top = (float) ((double) block.top + dy);
                block.bottom = (float) ((double) block.bottom + dy);
            }

        }
    }

    private int staffPosition(SwaraNode node) {
        byte staff;
        // The cast assumes the swara is a SwaraVariant; variants of one swara, such as Ri1 to Ri3,
        // share a staff step, and any unlisted value throws.
        switch ((SwaraVariant) node.getSwara()) {
            case Sa:
                staff = 0;
                break;
            case Ri:
            case Ri1:
            case Ri2:
            case Ri3:
                staff = 1;
                break;
            case Ga:
            case Ga1:
            case Ga2:
            case Ga3:
                staff = 2;
                break;
            case Ma:
            case Ma1:
            case Ma2:
                staff = 3;
                break;
            case Pa:
                staff = 4;
                break;
            case Dha:
            case Dha1:
            case Dha2:
            case Dha3:
                staff = 5;
                break;
            case Ni:
            case Ni1:
            case Ni2:
            case Ni3:
                staff = 6;
                break;
            default:
                throw new IllegalStateException();
        }

        int position = staff;
        // Each octave id adds seven steps, so Pa with octave id 1 gives 4 + 7 = 11.
        position += node.getOctave().getId() * 7;
        return position;
    }

    private void updateBounds() {
        if (this.blocks != null && !this.blocks.isEmpty()) {
            this.left = Stream.of(this.blocks).mapToDouble((block) -> block.left).min().getAsDouble();
            this.top = Stream.of(this.blocks).mapToDouble((block) -> block.top).min().getAsDouble();
            this.right = Stream.of(this.blocks).mapToDouble((block) -> block.right).max().getAsDouble();
            this.bottom = Stream.of(this.blocks).mapToDouble((block) -> block.bottom).max().getAsDouble();
        } else {
            this.bottom = 0.0;
            this.right = 0.0;
            this.top = 0.0;
            this.left = 0.0;
        }

    }

    static void centerBlocks(List<PatternSegment> blocks, int width, int height) {
        // Needs at least one block, since min and max of an empty stream have no value. Example:
        // width 300 and blocks spanning x 10 to 110 give blockWidth 100, targetLeft 100 and a
        // shift of 90.
        double minLeft = Stream.of(blocks).mapToDouble((block) -> block.left).min().getAsDouble();
        double maxRight = Stream.of(blocks).mapToDouble((block) -> block.right).max().getAsDouble();
        double blockWidth = maxRight - minLeft;
        double minTop = Stream.of(blocks).mapToDouble((block) -> block.top).min().getAsDouble();
        double maxBottom = Stream.of(blocks).mapToDouble((block) -> block.bottom).max().getAsDouble();
        double blockHeight = maxBottom - minTop;
        double targetLeft = ((double) width - blockWidth) / 2.0;
        double targetTop = ((double) height - blockHeight) / 2.0;
        shiftAll(blocks, targetLeft - minLeft, targetTop - minTop);
    }

    // Where a block starts below the previous one, moves it and all after it up by half the gap.
    static void resolveOverlaps(List<PatternSegment> blocks) {
        for (int i = 0; i < blocks.size() - 1; ++i) {
            PatternSegment current = blocks.get(i);
            PatternSegment next = blocks.get(i + 1);
            // With next.top 60 and current.bottom 40 the gap is 20, so the next block and every
            // later one move up by 10; a zero or negative gap leaves them alone.
            float gap = next.top - current.bottom;
            if (gap > 0.0F) {
                shiftFrom(blocks, i + 1, 0.0D, 0.5 * (double) (gap * -1.0F));
            }
        }

    }

    private double getBottom() {
        return this.bottom;
    }

    private double getLeft() {
        return this.left;
    }

    private double getRight() {
        return this.right;
    }

    private double getTop() {
        return this.top;
    }

    private PatternSegment createBlock(int maxColumns, SwaraPosition placement) {
        float x = placement.row * this.cellSize;
        // With cellSize 40 and maxColumns 5, column 2 lands at y 120, and row 3 at x 120; the
        // largest column sits at y 0.
        float y = (maxColumns - placement.column) * this.cellSize;
        return new PatternSegment(placement.swara, x, y, x + this.cellSize, y + this.cellSize, this.colors);
    }

    private List<SwaraPosition> placeGroup(int[] counter, List<SwaraElement> group) {
        // The counter advances once per group, before the group's elements are mapped, so from the
        // starting -1 the first group gets 0 and all its elements share it.
        ++counter[0];
        return Stream.of(group).map((element) -> (SwaraNode) element).map((node) -> {
            return this.createPlacement(counter, node);
        }).toList();
    }

    List<PatternSegment> buildBlocks() {
        // computePlacements is cached, so both calls see the same list; maxColumns is taken first
        // because every block's y depends on it.
        int maxColumns = Stream.of(this.computePlacements()).mapToInt((placement) -> {
            return placement.column;
        }).max().getAsInt();
        return Stream.of(this.computePlacements()).map((placement) -> {
            return this.createBlock(maxColumns, placement);
        }).toList();
    }

    /**
     * Overlaps are resolved once, when the blocks are built, before centering so that centering
     * sees the final extent. Bounds are read last, from the shifted blocks.
     */
    List<PatternSegment> layout(int width, int height) {
        // The first call always builds, even for a 0 by 0 size, because blocks is still null.
        if (width == this.lastWidth && height == this.lastHeight && this.blocks != null) {
            return this.blocks;
        } else {
            this.lastWidth = width;
            this.lastHeight = height;
            // Later size changes only re-centre the existing blocks in place.
            if (this.blocks == null) {
                this.blocks = this.buildBlocks();
                resolveOverlaps(this.blocks);
            }

            centerBlocks(this.blocks, width, height);
            this.updateBounds();
            return this.blocks;
        }
    }

    public double getHeight() {
        // Both getters read the bounds from the last layout call and return 0 before any layout.
        return this.getBottom() - this.getTop();
    }

    List<SwaraPosition> computePlacements() {
        if (this.placements == null) {
            int[] columnIndex = new int[]{-1};
            this.placements = Stream.of(this.exercises).map(NotationNote::getSwara).map(SwaraElement::getElements).map((group) -> {
                return this.placeGroup(columnIndex, group);
            }).flatMap(Stream::of).sorted((c1, c2) -> {
                return c2.column - c1.column;
            }).toList();
            // Subtracting the smallest column makes the lowest one 0; columns 11, 9 and 7 become
            // 4, 2 and 0. This step needs at least one placement.
            int offset = (this.placements.get(this.placements.size() - 1)).column;
            Iterator<SwaraPosition> iterator = this.placements.iterator();

            while (iterator.hasNext()) {
                SwaraPosition placement = iterator.next();
                placement.column -= offset;
            }
        }

        return this.placements;
    }

    public double getWidth() {
        return this.getRight() - this.getLeft();
    }
}
