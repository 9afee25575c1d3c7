/*
 * Float property that ignores its target and reads and writes the value field of the wrapped
 * SpringModel, so an animation can drive that model directly.
 */
package animation;

import targets.AnimatedTarget;

import models.SpringModel;

import properties.FloatPropertyBase;

public final class SpringFloatProperty extends FloatPropertyBase {
    public final SpringModel spring;

    public SpringFloatProperty(SpringModel spring) {
        this.spring = spring;
    }

    @Override
    public final float getValue(AnimatedTarget animatedObject) {
        return spring.value;
    }

    @Override
    public final void setValue(AnimatedTarget animatedObject, float value) {
        spring.value = value;
    }
}
