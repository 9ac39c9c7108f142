// Stand-in for Firebase common-ktx (com.google.firebase:firebase-common-ktx), which no registry here
// serves. Only the `Firebase` object that the ktx extensions (`Firebase.storage`,
// `Firebase.remoteConfig`) hang on; it holds nothing itself.
package com.google.firebase.ktx

object Firebase
