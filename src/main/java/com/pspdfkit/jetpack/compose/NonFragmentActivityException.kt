package com.pspdfkit.jetpack.compose

/**
 * Exception that is thrown when a non-FragmentActivity tries to use the DocumentView.
 */
class NonFragmentActivityException : IllegalStateException("You need to use a fragment activity in order to use the DocumentView composable.")
