// Stand-in for Firebase Storage (com.google.firebase:firebase-storage), which no registry here serves.
// A small working replacement over a local folder: the system property `gallery.storage` names it
// (an absolute path) and stands for the bucket's root. `listAll()` lists a folder's subfolders
// (`prefixes`) and files (`items`); a reference prints as `gs://gallery-stand-in/Main/a.png`, the root
// as `gs://gallery-stand-in`, so `"${root}${path}"` goes back through `getReferenceFromUrl` to the same
// reference. An unset property or a missing folder fails the task, as an unreachable server would; a
// path with nothing under it lists empty, as a bucket does. FirebaseUI's stand-in
// (com.firebase.ui.storage.images.FirebaseImageLoader) reads the file behind a reference through `file`.
// Tasks are the real ones of com.google.android.gms:play-services-tasks: their listeners run on the main
// looper.
package com.google.firebase.storage

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.FileNotFoundException

class FirebaseStorage private constructor() {

    /** The root of the bucket: Kotlin's `storage.reference`. */
    @get:JvmName("reference")
    val reference: StorageReference
        get() = getReference()

    /** The root of the bucket. */
    fun getReference(): StorageReference = StorageReference("")

    /**
     * The reference a `gs://<bucket>/<path>` string names; throws IllegalArgumentException for any other
     * scheme or another bucket, as the real one does. Repeated and trailing slashes are dropped.
     */
    fun getReferenceFromUrl(fullUrl: String): StorageReference {
        require(fullUrl.startsWith("gs://")) { "Storage stand-in takes only gs:// URLs: $fullUrl" }
        val rest = fullUrl.removePrefix("gs://")
        val bucket = rest.substringBefore('/')
        require(bucket == BUCKET) {
            "The supplied bucketname $bucket does not match the storage bucket of the current instance ($BUCKET)"
        }
        return StorageReference(normalize(rest.substring(bucket.length)))
    }

    companion object {
        /** The bucket name this stand-in prints in its gs:// URLs. */
        const val BUCKET = "gallery-stand-in"

        /** The system property naming the local folder that stands for the bucket. */
        const val FOLDER_PROPERTY = "gallery.storage"

        private val single by lazy { FirebaseStorage() }

        @JvmStatic
        fun getInstance(): FirebaseStorage = single

        /** "", or "/a/b" with no repeated or trailing slash. */
        internal fun normalize(path: String): String =
            path.split('/').filter { it.isNotEmpty() }.joinToString("/").let { if (it.isEmpty()) "" else "/$it" }

        /** The folder that stands for the bucket, or null when it is not set or not there. */
        internal fun folder(): File? =
            System.getProperty(FOLDER_PROPERTY)?.takeIf { it.isNotBlank() }?.let(::File)?.takeIf { it.isDirectory }
    }
}

/** A path in the bucket: "" for the root, else "/a/b". */
class StorageReference internal constructor(
    /** "" for the root, else the path from the root with a leading "/", like "/Main/a.png". */
    val path: String
) {
    /** The last part of the path; "" for the root. */
    val name: String
        get() = path.substringAfterLast('/')

    val root: StorageReference
        get() = StorageReference("")

    /** The reference `pathString` below this one; it may start with "/", and "" or "/" is this one. */
    fun child(pathString: String): StorageReference = StorageReference(FirebaseStorage.normalize("$path/$pathString"))

    /** Subfolders as `prefixes`, files as `items`, each sorted by name. */
    fun listAll(): Task<ListResult> {
        val base = FirebaseStorage.folder()
            ?: return Tasks.forException(
                FileNotFoundException(
                    "Storage stand-in: no storage reachable (system property ${FirebaseStorage.FOLDER_PROPERTY}=" +
                        "${System.getProperty(FirebaseStorage.FOLDER_PROPERTY)} is not a folder)"
                )
            )
        val children = localFile(base).listFiles()?.sortedBy { it.name } ?: emptyList()
        return Tasks.forResult(
            ListResult(
                prefixes = children.filter { it.isDirectory }.map { child(it.name) },
                items = children.filter { it.isFile }.map { child(it.name) },
            )
        )
    }

    /** The local file behind this reference, or null when the storage folder is not set or not there. */
    internal val file: File?
        get() = FirebaseStorage.folder()?.let(::localFile)

    private fun localFile(base: File): File = if (path.isEmpty()) base else File(base, path.substring(1))

    override fun toString(): String = "gs://${FirebaseStorage.BUCKET}$path"

    override fun equals(other: Any?): Boolean = other is StorageReference && other.path == path

    override fun hashCode(): Int = path.hashCode()
}

/** What `listAll()` gives: the folder's subfolders and files. */
class ListResult internal constructor(
    val prefixes: List<StorageReference>,
    val items: List<StorageReference>,
)
