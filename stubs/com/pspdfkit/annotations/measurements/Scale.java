// Stand-in for the PDF SDK's public measurement scale (com.pspdfkit.annotations.measurements.Scale):
// valueFrom unitFrom on the page stands for valueTo unitTo in the real world.
package com.pspdfkit.annotations.measurements;

import java.util.Objects;

public final class Scale {
    public enum UnitFrom { PT, IN, MM, CM }

    public enum UnitTo { PT, IN, MM, CM, FT, M, YD, KM, MI }

    public final float valueFrom;
    public final UnitFrom unitFrom;
    public final float valueTo;
    public final UnitTo unitTo;

    public Scale(float valueFrom, UnitFrom unitFrom, float valueTo, UnitTo unitTo) {
        this.valueFrom = valueFrom;
        this.unitFrom = unitFrom;
        this.valueTo = valueTo;
        this.unitTo = unitTo;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Scale)) return false;
        Scale s = (Scale) o;
        return s.valueFrom == valueFrom && s.unitFrom == unitFrom && s.valueTo == valueTo && s.unitTo == unitTo;
    }

    @Override
    public int hashCode() {
        return Objects.hash(valueFrom, unitFrom, valueTo, unitTo);
    }
}
