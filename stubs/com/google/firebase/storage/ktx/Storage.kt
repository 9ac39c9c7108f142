// Stand-in for Firebase Storage ktx (com.google.firebase:firebase-storage-ktx): `Firebase.storage`
// gives the one FirebaseStorage of this stand-in, which serves a local folder (see FirebaseStorage.kt).
package com.google.firebase.storage.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage

val Firebase.storage: FirebaseStorage
    get() = FirebaseStorage.getInstance()
