package app.progress;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SuccessTickView;

public class SuccessTickAnimation extends Animation {
    public final SuccessTickView tickView;

    public SuccessTickAnimation(SuccessTickView successTickView) {
        this.tickView = successTickView;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);
        // Below 0.54 nothing changes. From 0.54 to 0.7, the left arm grows from 0 to its maximum, e.g.
        // interpolatedTime = 0.62 gives half of it.
        if (0.54d < interpolatedTime && 0.7d >= interpolatedTime) {
            this.tickView.leftRectGrowMode = true;
            this.tickView.leftRectWidth = ((interpolatedTime - 0.54f) / 0.16f) * this.tickView.maxLeftRectWidth;
            // The right arm starts growing at 0.65 and reaches its maximum at 0.84.
            if (0.65d < interpolatedTime) {
                this.tickView.rightRectWidth = ((interpolatedTime - 0.65f) / 0.19f) * this.tickView.maxRightRectWidth;
            }
            this.tickView.invalidate();
        } else if (0.7d < interpolatedTime && 0.84d >= interpolatedTime) {
            this.tickView.leftRectGrowMode = false;
            this.tickView.leftRectWidth = (1.0f - ((interpolatedTime - 0.7f) / 0.14f)) * this.tickView.maxLeftRectWidth;
            // While shrinking, the left arm is never allowed below its minimum.
            if (this.tickView.leftRectWidth < this.tickView.minLeftRectWidth) {
                this.tickView.leftRectWidth = this.tickView.minLeftRectWidth;
            }
            // Continues the same right-arm ramp that started at 0.65.
            this.tickView.rightRectWidth = ((interpolatedTime - 0.65f) / 0.19f) * this.tickView.maxRightRectWidth;
            this.tickView.invalidate();
        } else if (0.84d < interpolatedTime && 1.0f >= interpolatedTime) {
            this.tickView.leftRectGrowMode = false;
            // In the last phase the left arm moves linearly from its minimum to its final length, reaching it at 1.0.
            this.tickView.leftRectWidth = ((this.tickView.constLeftRectWidth - this.tickView.minLeftRectWidth) * ((interpolatedTime - 0.84f) / 0.16f)) + this.tickView.minLeftRectWidth;
            this.tickView.rightRectWidth = app.util.ApiUtils.blend(1.0f, (interpolatedTime - 0.84f) / 0.16f, this.tickView.maxRightRectWidth - this.tickView.constRightRectWidth, this.tickView.constRightRectWidth);
            this.tickView.invalidate();
        }
    }
}
