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
    public void applyTransformation(float f, Transformation transformation) {
        super.applyTransformation(f, transformation);
        // Below 0.54 nothing changes. From 0.54 to 0.7, k grows from 0 to j, e.g. f = 0.62 gives k
        // = 0.5 * j.
        if (0.54d < f && 0.7d >= f) {
            this.tickView.m = true;
            this.tickView.k = ((f - 0.54f) / 0.16f) * this.tickView.j;
            // l starts growing at 0.65 and reaches i at 0.84.
            if (0.65d < f) {
                this.tickView.l = ((f - 0.65f) / 0.19f) * this.tickView.i;
            }
            this.tickView.invalidate();
        } else if (0.7d < f && 0.84d >= f) {
            this.tickView.m = false;
            this.tickView.k = (1.0f - ((f - 0.7f) / 0.14f)) * this.tickView.j;
            // While shrinking, k is never allowed below h.
            if (this.tickView.k < this.tickView.h) {
                this.tickView.k = this.tickView.h;
            }
            // Continues the same l ramp that started at 0.65.
            this.tickView.l = ((f - 0.65f) / 0.19f) * this.tickView.i;
            this.tickView.invalidate();
        } else if (0.84d < f && 1.0f >= f) {
            this.tickView.m = false;
            // In the last phase k moves linearly from h to f, reaching f at 1.0.
            this.tickView.k = ((this.tickView.f - this.tickView.h) * ((f - 0.84f) / 0.16f)) + this.tickView.h;
            this.tickView.l = app.util.ApiUtils.blend(1.0f, (f - 0.84f) / 0.16f, this.tickView.i - this.tickView.g, this.tickView.g);
            this.tickView.invalidate();
        }
    }
}
