/*
 * Checked exception signalling that a render request was cancelled; its message names the
 * request's page index.
 */
package com.pspdfkit.internal.rendering;

import androidx.annotation.NonNull;

import render.request.RenderRequest;

public class RenderingCancelledException extends Exception {
    public RenderingCancelledException(@NonNull RenderRequest request) {
        super("Rendering of page " + request.pageIndex + " was cancelled.");
    }
}
