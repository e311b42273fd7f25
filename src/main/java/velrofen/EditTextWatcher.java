/*
 * Only afterTextChanged is overridden, so each emission is the whole text after an edit, not the
 * changed range.
 */
package velrofen;

import android.text.Editable;

import io.reactivex.rxjava3.core.ObservableEmitter;

import text.TextWatcherAdapter;

// Forwards every text change to the given emitter.
public final class EditTextWatcher extends TextWatcherAdapter {

  public final ObservableEmitter<String> emitter;

  public EditTextWatcher(ObservableEmitter<String> emitter) {
    this.emitter = emitter;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    emitter.onNext(editable.toString());
  }
}
