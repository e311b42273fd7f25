// Stand-in for the PDF SDK's viewer fragment builder (com.pspdfkit.ui.PdfUiFragmentBuilder): a PdfUiFragment (or the
// given subclass) with the document's Uri and the configuration as its arguments.
package com.pspdfkit.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.pspdfkit.configuration.activity.PdfActivityConfiguration;

public final class PdfUiFragmentBuilder {
    @NonNull private final Context context;
    @NonNull private final Uri uri;
    private final boolean image;
    private Class<? extends PdfUiFragment> fragmentClass = PdfUiFragment.class;
    private PdfActivityConfiguration configuration;

    private PdfUiFragmentBuilder(@NonNull Context context, @NonNull Uri uri, boolean image) {
        this.context = context;
        this.uri = uri;
        this.image = image;
    }

    @NonNull
    public static PdfUiFragmentBuilder fromUri(@NonNull Context context, @NonNull Uri uri) {
        return new PdfUiFragmentBuilder(context, uri, false);
    }

    /** An image (JPEG or PNG) shown as a one-page document. */
    @NonNull
    public static PdfUiFragmentBuilder fromImageUri(@NonNull Context context, @NonNull Uri uri) {
        return new PdfUiFragmentBuilder(context, uri, true);
    }

    @NonNull
    public PdfUiFragmentBuilder fragmentClass(@NonNull Class<? extends PdfUiFragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
        return this;
    }

    @NonNull
    public PdfUiFragmentBuilder configuration(@NonNull PdfActivityConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    @NonNull
    public PdfUiFragment build() {
        PdfUiFragment fragment;
        try {
            fragment = fragmentClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't make a " + fragmentClass.getName(), e);
        }
        Bundle arguments = new Bundle();
        arguments.putParcelable(PdfUiFragment.ARG_URI, uri);
        arguments.putBoolean(PdfUiFragment.ARG_IMAGE, image);
        arguments.putParcelable(PdfUiFragment.ARG_CONFIGURATION,
                configuration != null ? configuration : new PdfActivityConfiguration.Builder(context).build());
        fragment.setArguments(arguments);
        return fragment;
    }
}
