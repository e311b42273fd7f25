// Stand-in for the PDF SDK's stamp type (com.pspdfkit.annotations.stamps.StampType): the name a stamp
// annotation carries (its /Name); standard are the fourteen names the PDF specification gives.
package com.pspdfkit.annotations.stamps;

import java.util.Arrays;
import java.util.List;

public final class StampType {
    private static final List<String> STANDARD = Arrays.asList("Approved", "Experimental", "NotApproved", "AsIs",
            "Expired", "NotForPublicRelease", "Confidential", "Final", "Sold", "Departmental", "ForComment",
            "TopSecret", "Draft", "ForPublicRelease");

    private final String name;

    public StampType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isStandard() {
        return STANDARD.contains(name);
    }
}
