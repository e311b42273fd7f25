/*
 * Immutable record tying a Single image source and its subscription to the Uri it reads and the
 * page it targets.
 */
package annotations.sound;

import android.net.Uri;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

public final class PendingImageLoad {
   public final Single source;
   public final Disposable subscription;
   public final Uri uri;
   public final int page;

   public PendingImageLoad(Single source, Uri uri, Disposable subscription, int page) {
      this.source = source;
      this.subscription = subscription;
      this.uri = uri;
      this.page = page;
   }
}
