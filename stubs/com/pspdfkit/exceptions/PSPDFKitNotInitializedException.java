// Stand-in for the PDF SDK's public exception com.pspdfkit.exceptions.PSPDFKitNotInitializedException (absent).
package com.pspdfkit.exceptions;

public class PSPDFKitNotInitializedException extends RuntimeException {
    public PSPDFKitNotInitializedException(String message) {
        super(message);
    }
}
