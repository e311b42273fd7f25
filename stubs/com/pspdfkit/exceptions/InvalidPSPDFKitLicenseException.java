// Stand-in for the PDF SDK's public licence refusal (com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException):
// thrown where the tree's feature checks find the licence lacking.
package com.pspdfkit.exceptions;

public class InvalidPSPDFKitLicenseException extends PSPDFKitException {
    public InvalidPSPDFKitLicenseException(String message) {
        super(message);
    }
}
