/*
 * Returns the view model store of the lazily resolved owner; the first invoke runs the Lazy
 * initializer.
 */
package app.annotation.editing

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
