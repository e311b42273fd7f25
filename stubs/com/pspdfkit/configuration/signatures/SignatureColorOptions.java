// Stand-in for the PDF SDK's signature colour options: the three ink colours the electronic signature
// picker offers.
package com.pspdfkit.configuration.signatures;

import android.graphics.Color;

public final class SignatureColorOptions {
    public static final SignatureColorOptions DEFAULT = new SignatureColorOptions(Color.BLACK, Color.BLUE, Color.RED);

    public final int option1;
    public final int option2;
    public final int option3;

    public SignatureColorOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
    }
}
