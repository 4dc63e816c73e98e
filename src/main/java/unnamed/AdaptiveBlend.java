/*
 * Blends a plain linear interpolation toward one of two circular easing curves that split the
 * range at the point `target`. The blend weight is the absolute value of `current`, and the sign
 * of `current` decides which curve runs reversed. update and adapt move these values part of the
 * way toward new inputs.
 */
package unnamed;

public class AdaptiveBlend implements Interpolator {
    public float target;
    public float current;
    public float smoothed;

    public CircularEasing upper = new CircularEasing();
    public CircularEasing lower = new CircularEasing();

    public AdaptiveBlend() {
        this(0.5f, 1.0f);
    }

    public AdaptiveBlend(float target, float initial) {
        this.target = target;
        this.current = initial;

        this.smoothed = MathUtil2.absFloat(initial);

        upper.setReversed(initial > 0.0f);
        lower.setReversed(initial < 0.0f);
    }

    @Override
    public float interpolate(float u, float v, float alpha) {
        // Before the split, the upper curve spans from u to the value at target. Otherwise the
        // lower curve spans from there to v. For example, with u=0, v=10, target=0.5 and
        // alpha=0.25: lambda=2.5, qh=5 and l=0.5.
        float lambda = u + (v - u) * alpha;

        if (alpha < target) {
            final float qh = u + (v-u)*target,
                    l = (alpha/target);

            lambda += (upper.interpolate(u, qh, l)-lambda) * smoothed;
        } else {
            final float ql = u + (v-u)*target,
                    l = (alpha-target)/(1-target);

            lambda += (lower.interpolate(ql, v, l)-lambda) * smoothed;
        }

        return lambda;
    }


    public void update(float val, float diff) {
        // Moves current a fraction diff of the way toward val clamped to [-1,1]. A diff of 1 jumps
        // straight there and 0 leaves it unchanged. A current of 0 then gives zero weight, so
        // interpolate returns the plain lerp.
        this.current += (MathUtil2.clampFloat(val, -1.0f, 1.0f) - this.current) * diff;
        this.smoothed = MathUtil2.absFloat(this.current);

        upper.setReversed(current > 0.0f);
        lower.setReversed(current < 0.0f);
    }

    public void adapt(float val, float diff) {
        this.target += (MathUtil2.clamp01(val) - this.target) * diff;
    }
}
