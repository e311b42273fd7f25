/*
 * Appends each non-null View it receives to the caller's list.
 */
package annotations

import android.view.View

class PropertyInspectorViewCollector(val views: ArrayList<View>) :
    Function1<View?, Unit> {
    override fun invoke(view: View?) {
        view?.let {
            views.add(it)
        }
    }
}
