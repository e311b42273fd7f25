// Stand-in for the PDF SDK's public helper com.pspdfkit.utils.PackageManagerExtensions (absent):
// package-manager lookups of the app's own manifest.
package com.pspdfkit.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class PackageManagerExtensions {
    private PackageManagerExtensions() {}

    /** The application's manifest meta-data, or null when it has none. */
    public static Bundle getMetaData(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        ApplicationInfo info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        return info.metaData;
    }

    public static PackageInfo getSupportPackageInfo(PackageManager packageManager, String packageName, int flags) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, flags);
    }
}
