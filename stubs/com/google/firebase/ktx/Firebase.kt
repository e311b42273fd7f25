// Stand-in for Firebase's Kotlin entry point (com.google.firebase.ktx.Firebase). No Firebase app is set up
// and nothing leaves the machine; the analytics extension hangs off this object.
package com.google.firebase.ktx

object Firebase
