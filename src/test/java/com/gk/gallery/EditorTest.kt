package com.gk.gallery

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.gk.gallery.editor.EditImageActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class EditorTest : AppTest() {

    private fun editor(intent: Intent) = Robolectric.buildActivity(EditImageActivity::class.java, intent).setup().get()
        .also { settle() }

    private fun RecyclerView.click(position: Int) {
        scrollToPosition(position)
        settle(200)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle(200)
    }

    private fun EditImageActivity.tool(position: Int) = findViewById<RecyclerView>(R.id.rvConstraintTools).click(position)

    private fun <T : View> sheetView(id: Int): T = ShadowDialog.getLatestDialog().findViewById(id)

    private fun EditImageActivity.save(): File {
        val folder = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        findViewById<View>(R.id.imgSave).performClick()
        settle()
        return folder.listFiles()!!.maxBy { it.lastModified() }
    }

    @Test
    fun createButtonSharedImageAndViewerEditAllOpenTheEditor() {
        val main = launchMain().get()
        main.binding.appBarMain.contentMain.fabCreate.performClick()
        val create = shadowOf(main).nextStartedActivity
        assertEquals(EditImageActivity::class.java.name, create.component!!.className)
        assertNull(create.data)

        val image = Uri.fromFile(png(temp.newFile("in.png"), 0xFF1E78C8.toInt()))
        val shared = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, image)
            .setClass(app, MainActivity::class.java)
        val sharedTo = Robolectric.buildActivity(MainActivity::class.java, shared).setup().get()
        val edit = shadowOf(sharedTo).nextStartedActivity
        assertEquals(EditImageActivity::class.java.name, edit.component!!.className)
        assertEquals(image, edit.data)

        storage()
        val viewer = viewer()
        viewer.sheetAction(viewer.binding.btnEdit, R.id.llEdit)
        val fromViewer = shadowOf(viewer).nextStartedActivity
        assertEquals("file", fromViewer.data!!.scheme)
        val surface = editor(fromViewer).findViewById<ja.burhanrashid52.photoeditor.PhotoEditorView>(R.id.photoEditorView)
        assertTrue(surface.source.drawable is android.graphics.drawable.BitmapDrawable)
    }

    @Test
    fun toolsUndoRedoSaveAndShareTheEditedImage() {
        val input = png(temp.newFile("in.png"), 0xFF1E78C8.toInt())
        val editor = editor(Intent(app, EditImageActivity::class.java).setData(Uri.fromFile(input)))
        val surface = editor.findViewById<ja.burhanrashid52.photoeditor.PhotoEditorView>(R.id.photoEditorView)
        val layers = surface.childCount

        editor.tool(1)
        sheetView<EditText>(R.id.add_text_edit_text).setText("MEME")
        sheetView<RecyclerView>(R.id.add_text_color_picker_recycler_view).click(10)
        sheetView<View>(R.id.add_text_done_tv).performClick()
        assertEquals(layers + 1, surface.childCount)
        editor.findViewById<View>(R.id.imgUndo).performClick()
        assertEquals(layers, surface.childCount)
        editor.findViewById<View>(R.id.imgRedo).performClick()
        assertEquals(layers + 1, surface.childCount)

        editor.tool(3)
        sheetView<RecyclerView>(R.id.rvEmoji).click(0)
        assertEquals(layers + 2, surface.childCount)

        editor.tool(4)
        sheetView<RecyclerView>(R.id.rvColors).click(6)
        sheetView<SeekBar>(R.id.sbTop).progress = 20
        sheetView<SeekBar>(R.id.sbBottom).progress = 10
        ShadowDialog.getLatestDialog().dismiss()
        editor.tool(0)
        assertEquals(editor.getString(R.string.label_shape), editor.findViewById<android.widget.TextView>(R.id.txtCurrentTool).text)
        ShadowDialog.getLatestDialog().dismiss()

        val saved = BitmapFactory.decodeFile(editor.save().path)
        val red = editor.getColor(R.color.red_color_picker)
        assertEquals(red, saved.getPixel(saved.width / 2, 5))
        assertEquals(red, saved.getPixel(saved.width / 2, saved.height - 3))

        editor.findViewById<View>(R.id.imgShare).performClick()
        settle()
        val chooser = shadowOf(editor).nextStartedActivity
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.gk.gallery.provider", uri.authority)
        assertTrue(editor.contentResolver.openInputStream(uri)!!.use { it.readBytes().size > 0 })

        editor.findViewById<View>(R.id.imgClose).performClick()
        assertTrue(editor.isFinishing)
    }
}
