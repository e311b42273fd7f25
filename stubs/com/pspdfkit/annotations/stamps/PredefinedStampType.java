// Stand-in for the PDF SDK's predefined stamps (com.pspdfkit.annotations.stamps.PredefinedStampType): the
// stamp kinds the tree names, each with its stamp name, title and default size in PDF points.
package com.pspdfkit.annotations.stamps;

public enum PredefinedStampType {
    ACCEPTED("Accepted", "Accepted", 60, 60),
    REJECTED("Rejected", "Rejected", 60, 60),
    INITIAL_HERE("InitialHere", "Initial Here", 200, 70),
    SIGN_HERE("SignHere", "Sign Here", 200, 70),
    WITNESS("Witness", "Witness", 200, 70),
    CUSTOM("Custom", "", 200, 70);

    final String stampName;
    final String title;
    final float width;
    final float height;

    PredefinedStampType(String stampName, String title, float width, float height) {
        this.stampName = stampName;
        this.title = title;
        this.width = width;
        this.height = height;
    }

    public StampType getStampType() {
        return new StampType(stampName);
    }

    /** The predefined stamp of that type, or null when the type is none of them. */
    public static PredefinedStampType fromStampType(StampType stampType) {
        if (stampType == null) return null;
        for (PredefinedStampType type : values()) {
            if (type.stampName.equals(stampType.getName())) return type;
        }
        return null;
    }
}
