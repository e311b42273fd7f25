// Stand-in for the PDF SDK's public annotation base type com.pspdfkit.annotations.Annotation (absent).
package com.pspdfkit.annotations;

public abstract class Annotation {
}
