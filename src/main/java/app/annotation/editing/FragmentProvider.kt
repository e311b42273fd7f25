/*
 * A function object that always returns the fragment given at construction.
 */
package app.annotation.editing

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
