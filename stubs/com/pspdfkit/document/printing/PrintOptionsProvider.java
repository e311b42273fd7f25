// Stand-in for the PDF SDK's print options hook (com.pspdfkit.document.printing.PrintOptionsProvider).
package com.pspdfkit.document.printing;

public interface PrintOptionsProvider {
}
