/*
 * Draws a Path stretched into target bounds, optionally trimmed to part of its length, rotated
 * about the pivot and translated. setSize and setPivot only move the bounds and set needsUpdate.
 * The next draw then rebuilds path from sourcePath through a rect-to-rect matrix, redoes the trim
 * and updates any shader's matrix. pathDirty asks draw for a trim rebuild only. Nothing is drawn
 * while visible is false.
 */
package app.vector;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;

public class PathMorphDrawable implements MorphDelegate {

    /**
     * sourcePath is not modified here; path holds its transformed copy, and trimmedPath holds the
     * trimmed part of that copy.
     */
    public final Path sourcePath;
    public final Path path;
    public final Path trimmedPath;
    public PathMeasure pathMeasure;
    public final RectF pathBounds = new RectF();
    public final RectF bounds = new RectF();
    public final RectF lastBounds = new RectF();
    public final PointF pivot = new PointF(0.0f, 0.0f);
    public final PointF translation = new PointF(0.0f, 0.0f);
    public final Matrix matrix = new Matrix();
    public float rotation = 0.0f;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean visible;
    public float trimStart = 0.0f;
    public float trimEnd = 1.0f;
    public float trimOffset = 0.0f;
    public boolean needsUpdate;
    public boolean pathDirty;

    /**
     * When set, replaces the squared path bounds as the source rectangle of the mapping.
     */
    public RectF customBounds;

    public PathMorphDrawable(Path path) {
        this.sourcePath = path;
        this.path = new Path(path);
        this.trimmedPath = new Path(path);
        computeBounds();
        // Bounds start equal to the squared path bounds, matching the untransformed copy in path.
        bounds.set(pathBounds);
    }

    @Override
    public void setAlpha(float alpha) {
        if (alpha > 1.0f) {
            alpha = 1.0f;
        } else if (alpha < 0.0f) {
            alpha = 0.0f;
        }
        // Clamped to [0, 1] and rounded: 0.5 gives 127.5, which rounds to 128.
        paint.setAlpha(Math.round(alpha * 255.0f));
    }

    @Override
    public void setPivot(int x, int y) {
        pivot.set(x, y);
        float w = bounds.width();
        float h = bounds.height();
        // A pivot at the origin anchors the bounds at (0, 0). Any other pivot centers the current
        // size on it, so pivot (60, 45) with 100 x 50 gives (10, 20, 110, 70).
        if (pivot.equals(0.0f, 0.0f)) {
            bounds.set(0.0f, 0.0f, w, h);
        } else {
            bounds.set(
                    x - (w / 2.0f),
                    y - (h / 2.0f),
                    x + (w / 2.0f),
                    y + (h / 2.0f)
            );
        }
        needsUpdate = true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!visible) {
            return;
        }
        if (needsUpdate) {
            matrix.reset();
            RectF currentBounds = customBounds != null ? customBounds : pathBounds;
            // FILL scales each axis separately, so the square source keeps its aspect only when
            // the bounds are square too.
            matrix.setRectToRect(currentBounds, bounds, Matrix.ScaleToFit.FILL);
            // transform path
            sourcePath.transform(matrix, path);
            // update trimmed path
            updateTrimPath();
            lastBounds.set(bounds);
            // update shader matrix
            Shader shader = paint.getShader();
            if (shader != null) {
                // The shader gets the same matrix, so its pattern scales and moves with the path.
                shader.setLocalMatrix(matrix);
            }
        } else if (pathDirty) {
            updateTrimPath();
        }
        needsUpdate = false;
        pathDirty = false;
        boolean needTranslate = !translation.equals(0.0f, 0.0f);
        boolean needRotate = (rotation != 0.0f);
        boolean needsTransform = needRotate || needTranslate;
        if (needsTransform) {
            // Saving only when a rotation or translation applies keeps them out of later drawing
            // on the canvas. Translation is applied first, then rotation about the pivot.
            canvas.save();
        }
        if (needTranslate) {
            canvas.translate(translation.x, translation.y);
        }
        if (needRotate) {
            canvas.rotate(rotation, pivot.x, pivot.y);
        }
        canvas.drawPath(isTrimmed() ? trimmedPath : path, paint);
        if (needsTransform) {
            canvas.restore();
        }
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setSize(float width, float height) {
        float w = bounds.width();
        float h = bounds.height();
        // An unchanged size returns early and leaves needsUpdate as it was.
        if (w == width && h == height) {
            return;
        }
        if (pivot.equals(0.0f, 0.0f)) {
            bounds.set(0.0f, 0.0f, width, height);
        } else {
            bounds.set(
                    pivot.x - (width / 2.0f),
                    pivot.y - (height / 2.0f),
                    pivot.x + (width / 2.0f),
                    pivot.y + (height / 2.0f)
            );
        }
        needsUpdate = true;
    }

    public final boolean isTrimmed() {
        return (trimStart != 0f || trimEnd != 1f);
    }

    public final void computeBounds() {
        sourcePath.computeBounds(pathBounds, true);
        // make the bounds square by growing the shorter side
        float w = pathBounds.width();
        float h = pathBounds.height();
        if (w > h) {
            // Example: path bounds 100 wide and 40 high are inset by -30 vertically and become 100
            // x 100 around the same center.
            pathBounds.inset(0, -((w - h) / 2f));
        } else if (w < h) {
            pathBounds.inset(-((h - w) / 2f), 0);
        }
    }

    /**
     * Update the Path based on the start and end fractions
     */
    public final void updateTrimPath() {
        if (!isTrimmed()) {
            return;
        }
        // The offset shifts both ends and % 1 wraps them: trimStart 0.5, trimEnd 0.9 and
        // trimOffset 0.3 give start 0.8 and end 0.2.
        float start = (trimStart + trimOffset) % 1f;
        float end = (trimEnd + trimOffset) % 1f;

        if (pathMeasure == null) {
            pathMeasure = new PathMeasure();
        }
        // measure the transformed path
        pathMeasure.setPath(path, false);
        float len = pathMeasure.getLength();
        start *= len;
        end *= len;
        trimmedPath.reset();
        // When start passes end, the visible part wraps over the path's end. Two segments are then
        // joined: 0.8 to 1 of the length, then 0 to 0.2.
        if (start > end) {
            pathMeasure.getSegment(start, len, trimmedPath, true);
            pathMeasure.getSegment(0f, end, trimmedPath, true);
        } else {
            pathMeasure.getSegment(start, end, trimmedPath, true);
        }
        trimmedPath.rLineTo(0f, 0f);
    }
}
