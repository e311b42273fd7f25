/*
 * Turns one authentication attempt into an RxJava Completable. Whichever callback fires first
 * detaches this listener from the document's listener set, then either passes the error on or
 * completes. Success completes only when the reported string equals documentId; otherwise nothing
 * is emitted, and because the listener is already detached, it never ends that emitter.
 */
package instant.download;

import com.pspdfkit.instant.document.InstantPdfDocument;
import com.pspdfkit.instant.exceptions.InstantException;
import com.pspdfkit.instant.listeners.SimpleInstantDocumentListener;

import io.reactivex.rxjava3.core.CompletableEmitter;

public final class AuthenticationListener extends SimpleInstantDocumentListener {
    public final InstantDocumentSession owner;
    public final CompletableEmitter emitter;
    public final String documentId;

    public AuthenticationListener(InstantDocumentSession instantDocumentSession, CompletableEmitter completableEmitter, String str) {
        this.owner=instantDocumentSession;
        this.emitter=completableEmitter;
        this.documentId=str;
    }

    @Override // com.pspdfkit.instant.listeners.SimpleInstantDocumentListener, com.pspdfkit.instant.listeners.InstantDocumentListener
    public final void onAuthenticationFailed(InstantPdfDocument instantPdfDocument, InstantException instantException) {
        InstantDocumentSession session = this.owner;
        (session.documentProvider.get()).listeners.removeListener(this);
        if (this.emitter.isDisposed()) {
            return;
        }
        this.emitter.onError(instantException);
    }

    @Override // com.pspdfkit.instant.listeners.SimpleInstantDocumentListener, com.pspdfkit.instant.listeners.InstantDocumentListener
    public final void onAuthenticationFinished(InstantPdfDocument instantPdfDocument, String str) {
        InstantDocumentSession session = this.owner;
        (session.documentProvider.get()).listeners.removeListener(this);
        // Finishing authentication for another document id leaves this Completable unterminated.
        if (this.emitter.isDisposed() || !this.documentId.equals(str)) {
            return;
        }
        this.emitter.onComplete();
    }
}
