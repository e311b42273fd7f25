// Stand-in for the PDF SDK's public localization hook (com.pspdfkit.listeners.LocalizationListener, absent).
package com.pspdfkit.listeners;

import android.content.Context;
import android.view.View;

import java.util.Locale;

public interface LocalizationListener {
    String getLocalizedString(Context context, int stringRes, Locale locale, View view, Object... formatArgs);
}
