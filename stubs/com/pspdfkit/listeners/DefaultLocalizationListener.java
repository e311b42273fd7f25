// Stand-in for the PDF SDK's default localization (com.pspdfkit.listeners.DefaultLocalizationListener, absent):
// the string resource in the requested locale, formatted with the arguments.
package com.pspdfkit.listeners;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import java.util.Locale;

public class DefaultLocalizationListener implements LocalizationListener {
    @Override
    public String getLocalizedString(Context context, int stringRes, Locale locale, View view, Object... formatArgs) {
        Context localized = context;
        if (locale != null) {
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(locale);
            localized = context.createConfigurationContext(configuration);
        }
        String text = localized.getResources().getString(stringRes);
        return formatArgs == null || formatArgs.length == 0 ? text : String.format(locale != null ? locale : Locale.getDefault(), text, formatArgs);
    }
}
