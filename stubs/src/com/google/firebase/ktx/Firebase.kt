// Stand-in for the Firebase SDK (com.google.firebase, not served on Maven Central): only the
// members the app calls. Nothing is sent anywhere.
package com.google.firebase.ktx

object Firebase
