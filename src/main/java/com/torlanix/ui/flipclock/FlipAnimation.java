/*
 * Rotates a view about its horizontal axis with a Camera, turning it from fromDegrees to toDegrees
 * over the animation and hinging the turn on a pivot point.
 */
package com.torlanix.ui.flipclock;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class FlipAnimation extends Animation {
    final private float fromDegrees;
    final private float toDegrees;

    final private float pivotX;
    final private float pivotY;

    final private float depth;
    final private boolean reverse;
    private Camera camera;
    
    public FlipAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depth, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.pivotX = 0;
        this.pivotY = centerY;
        this.depth = 0;
        this.reverse = false;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The Camera is created here, so applyTransformation relies on the framework calling
        // initialize first.
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final float fromDegrees = this.fromDegrees;
        // The angle is linear in interpolatedTime; for 0 to 90 degrees at time 0.5 the view is
        // turned 45 degrees.
        final float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;

        final float centerX = pivotX;
        final float centerY = pivotY;
        final Camera camera = this.camera;

        final Matrix matrix = t.getMatrix();

        // save and restore keep each frame's translation and rotation from accumulating in the
        // shared Camera.
        camera.save();
        if (reverse) {
            camera.translate(0, 0, depth * interpolatedTime);
        }
        else {
            camera.translate(0, 0, depth * (1.0f - interpolatedTime));
        }
        
        camera.rotateX(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // Moving the pivot to the origin before the camera matrix and back after it makes the
        // rotation hinge on (pivotX, pivotY); for example, pivotY 100 keeps row 100 fixed.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
