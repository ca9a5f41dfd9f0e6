/*
 * Operations DelegatingDrawable forwards to a drawn shape: drawing, 0–1 alpha, visibility, size
 * and pivot.
 */
package app.vector;

import android.graphics.Canvas;

public interface MorphDelegate {
    void draw(Canvas canvas);
    void setAlpha(float alpha);
    void setVisible(boolean visible);
    void setSize(float size, float size2);
    void setPivot(int cX, int cY);
}
