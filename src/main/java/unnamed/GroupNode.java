/*
 * A vector group node that draws its children under a lazily rebuilt transform and an optional
 * clip path, and tracks whether every solid brush beneath it shares one color. draw rebuilds the
 * matrix when dirtyMatrix is set and the path when dirty is set, then applies both and draws the
 * children, restoring the draw context afterwards. insertChild wires each child to this node's
 * invalidator and folds the child's colors into timeRaw through absorbChildTime and mergeTime.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class GroupNode extends VectorNode {
    public Converter parent;
    /**
     * Null until the first matrix rebuild allocates it; later rebuilds reset and reuse the same
     * array.
     */
    public float[] matrix;
    public boolean dirtyMatrix;
    public final ArrayList children = new ArrayList();
    /**
     * Given to every child in insertChild as that child's invalidate callback.
     */
    public final IndexedCallback invalidator;
    public boolean dirty = true;
    public f6 path;
    public List clipList;
    public String name = "";
    /**
     * Stays true while every absorbed color has matched. Once it is false, no later merge in this
     * class sets it back, and timeRaw is left at ColorUtil.UNSET.
     */
    public boolean timeMergeable = true;
    public long timeRaw = ColorUtil.UNSET;
    public float rotation;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float pivotX;
    public float pivotY;
    public float translateX;
    public float translateY;

    public GroupNode() {
        int defaults = VectorDefaults.defaultValue;
        this.clipList = x20.a;
        this.invalidator = new IndexedCallback(29, this);
        this.dirtyMatrix = true;
    }

    @Override
    public final void draw(a10 drawScope) {
        if (this.dirtyMatrix) {
            // Rebuild the local transform: translate, rotate and scale around the pivot.
            float[] matrix = this.matrix;
            if (matrix == null) {
                matrix = TransformHolder.create();
                this.matrix = matrix;
            } else {
                TransformHolder.reset(matrix);
            }

            // The pivot is added here and subtracted in the last translate, so the rotation and
            // scale below sit between the two pivot shifts.
            TransformHolder.translate(
                matrix,
                this.translateX + this.pivotX,
                this.translateY + this.pivotY
            );

            float rotation = this.rotation;
            // Rotation and scale change only the first eight entries, and only when the array
            // holds a full 4x4 matrix; the angle is in degrees, converted by π/180. At 90 degrees
            // sin is 1 and cos is about 0, so entries 0-3 take the old 4-7 and entries 4-7 take
            // the negated old 0-3.
            if (matrix.length >= 16) {
                double radians = rotation * 0.017453292519943295;
                float sin = (float)Math.sin(radians);
                float cos = (float)Math.cos(radians);
                float m00 = matrix[0];
                float m01 = matrix[1];
                float m02 = matrix[2];
                float m03 = matrix[3];
                float m10 = matrix[4];
                float m11 = matrix[5];
                float m12 = matrix[6];
                float m13 = matrix[7];

                matrix[0] = sin * m10 + m00 * cos;
                matrix[1] = sin * m11 + m01 * cos;
                matrix[2] = sin * m12 + m02 * cos;
                matrix[3] = sin * m13 + m03 * cos;
                matrix[4] = m10 * cos + m00 * (-sin);
                matrix[5] = m11 * cos + m01 * (-sin);
                matrix[6] = m12 * cos + m02 * (-sin);
                matrix[7] = cos * m13 + (-sin) * m03;
            }

            float sx = this.scaleX;
            float sy = this.scaleY;
            // The first four entries scale by scaleX and the next four by scaleY; with scaleX 2,
            // an entry of 0.5 becomes 1.0. Entries 8-11 are multiplied by 1 and stay unchanged.
            if (matrix.length >= 16) {
                matrix[0] *= sx;
                matrix[1] *= sx;
                matrix[2] *= sx;
                matrix[3] *= sx;
                matrix[4] *= sy;
                matrix[5] *= sy;
                matrix[6] *= sy;
                matrix[7] *= sy;
                matrix[8] *= 1.0f;
                matrix[9] *= 1.0f;
                matrix[10] *= 1.0f;
                matrix[11] *= 1.0f;
            }

            TransformHolder.translate(matrix, -this.pivotX, -this.pivotY);

            this.dirtyMatrix = false;
        }

        if (this.dirty) {
            // An empty clipList skips the build but still clears dirty, leaving any earlier path
            // in place; the later clip step ignores that path because it checks the list again.
            if (!this.clipList.isEmpty()) {
                f6 path = this.path;
                if (path == null) {
                    path = PathFactory.create();
                    this.path = path;
                }
                FontProvider.buildPath(this.clipList, path);
            }
            this.dirty = false;
        }

        sa drawContext = drawScope.L();
        // The size is read before the transform and clip are applied, so the finally block can
        // pass it to Interpolator2.restore, which runs even if the BridgeAdapter cast or a child's
        // draw throws.
        long size = drawContext.j();
        drawContext.f().n();

        try {
            BridgeAdapter bridgeAdapter = (BridgeAdapter)drawContext.a;
            float[] matrix = this.matrix;
            if (matrix != null) {
                ((sa)bridgeAdapter.target).f().s(matrix);
            }

            f6 path = this.path;
            if (!this.clipList.isEmpty() && path != null) {
                bridgeAdapter.appendChild(path);
            }

            ArrayList childrenList = this.children;
            int count = childrenList.size();
            for (int i = 0; i < count; i++) {
                VectorNode child = (VectorNode)childrenList.get(i);
                child.draw(drawScope);
            }
        } finally {
            Interpolator2.restore(drawContext, size);
        }
    }

    @Override
    public final Converter getInvalidateCallback() {
        return this.parent;
    }

    @Override
    public final void setInvalidateCallback(IndexedCallback parent) {
        this.parent = parent;
    }

    /**
     * An index inside the list replaces the child already there, while any index at or beyond the
     * size appends. With two children, an index of 5 puts the new child at position 2.
     */
    public final void insertChild(int index, VectorNode child) {
        ArrayList childrenList = this.children;

        if (index < childrenList.size()) {
            childrenList.set(index, child);
        } else {
            childrenList.add(child);
        }

        this.absorbChildTime(child);
        child.setInvalidateCallback(this.invalidator);
        this.invalidate();
    }

    /**
     * The value 16L is never merged in, and when the current value is 16L the first other value is
     * adopted as it is. Later values must then match it in red, green and blue, or merging stops
     * for good and timeRaw becomes ColorUtil.UNSET.
     */
    public final void mergeTime(long other) {
        if (this.timeMergeable && other != 16L) {
            long currentTime = this.timeRaw;
            if (currentTime == 16L) {
                this.timeRaw = other;
                return;
            }

            int defaults = VectorDefaults.defaultValue;
            if (ColorUtil.red(currentTime) != ColorUtil.red(other)
                    || ColorUtil.green(currentTime) != ColorUtil.green(other)
                    || ColorUtil.blue(currentTime) != ColorUtil.blue(other)) {
                this.timeMergeable = false;
                this.timeRaw = ColorUtil.UNSET;
            }
        }
    }

    /**
     * For a PathNode the fill brush is merged first, then the stroke brush; a non-null brush that
     * is not a SolidBrush stops merging. A nested group merges its timeRaw only while both groups
     * are still mergeable, and other node kinds change nothing.
     */
    public final void absorbChildTime(VectorNode child) {
        if (child instanceof PathNode) {
            PathNode pathNode = (PathNode)child;

            DrawShape brush1 = pathNode.fillBrush;
            if (this.timeMergeable && brush1 != null) {
                if (brush1 instanceof SolidBrush) {
                    SolidBrush brushValue = (SolidBrush)brush1;
                    long brushTime = brushValue.color;
                    this.mergeTime(brushTime);
                } else {
                    this.timeMergeable = false;
                    this.timeRaw = ColorUtil.UNSET;
                }
            }

            DrawShape brush2 = pathNode.strokeBrush;
            if (this.timeMergeable && brush2 != null) {
                if (brush2 instanceof SolidBrush) {
                    SolidBrush brushValue = (SolidBrush)brush2;
                    long brushTime = brushValue.color;
                    this.mergeTime(brushTime);
                    return;
                }
                this.timeMergeable = false;
                this.timeRaw = ColorUtil.UNSET;
                return;
            }
            return;
        }

        if (child instanceof GroupNode) {
            GroupNode nestedGroup = (GroupNode)child;
            if (nestedGroup.timeMergeable && this.timeMergeable) {
                long nestedTime = nestedGroup.timeRaw;
                this.mergeTime(nestedTime);
            } else {
                this.timeMergeable = false;
                this.timeRaw = ColorUtil.UNSET;
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VGroup: ");
        sb.append(this.name);

        ArrayList childrenList = this.children;
        int count = childrenList.size();
        for (int i = 0; i < count; i++) {
            VectorNode child = (VectorNode)childrenList.get(i);
            sb.append("\t");
            sb.append(child.toString());
            sb.append("\n");
        }

        return sb.toString();
    }
}
