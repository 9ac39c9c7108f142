/*
 * Hosts a photo editor built on the PhotoEditor library. An image arrives from the launching
 * intent's uri, from a gallery pick or from a camera preview bitmap, and is loaded into the editor
 * view. A tool list drives onToolSelected. Shape, text, emoji and border each open a bottom sheet;
 * the eraser switches the brush directly. The shape sheet edits the ShapeBuilder that onCreate
 * handed to the editor, and the border sheet changes the editor view's padding and background.
 * Save and share both write the edited image through saveImage; share then passes the file to a
 * chooser.
 */
package com.gk.gallery.editor

import android.Manifest
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.gk.gallery.BaseActivity
import com.gk.gallery.R
import com.gk.gallery.databinding.ColorPickerItemListBinding
import com.gk.gallery.databinding.FragmentBottomPropertiesDialogBinding
import com.gk.gallery.databinding.FragmentBottomShapesDialogBinding
import com.gk.gallery.databinding.FragmentBottomStickerEmojiDialogBinding
import com.gk.gallery.editor.tools.ToolType
import com.gk.gallery.utils.FileHelper
import com.gk.gallery.utils.loadImage
import com.gk.gallery.utils.requestPermission
import com.gk.gallery.utils.showMessage
import com.google.android.material.bottomsheet.BottomSheetDialog
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.PhotoEditorView
import ja.burhanrashid52.photoeditor.SaveFileResult
import ja.burhanrashid52.photoeditor.SaveSettings
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder
import ja.burhanrashid52.photoeditor.shape.ShapeType
import java.io.File
import kotlinx.coroutines.launch

class EditImageActivity : BaseActivity() {
    /**
     * lateinit: assigned in onCreate. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var photoEditorView: PhotoEditorView
    private lateinit var photoEditor: PhotoEditor
    private lateinit var txtCurrentTool: TextView
    /**
     * One builder, passed to the editor through setShape in onCreate. The shape sheet edits this
     * same instance, so size, opacity, colour and type carry over between openings of the sheet.
     */
    private val shapeBuilder = ShapeBuilder()

    /** Indexed by ToolType.ordinal. */
    private val toolLabels = intArrayOf(
        R.string.label_shape, R.string.label_text, R.string.label_eraser, R.string.label_emoji, R.string.label_border
    )
    /**
     * Parallel to toolLabels: entry i is the icon for the ToolType with ordinal i. Both arrays
     * must follow the enum's declaration order and length, or a lookup goes out of bounds.
     */
    private val toolIcons = intArrayOf(
        R.drawable.ic_shape, R.drawable.ic_text, R.drawable.ic_eraser, R.drawable.ic_insert_emoticon, R.drawable.ic_border
    )
    /**
     * Lazy because ContextCompat.getColor needs the activity's resources, which are not ready
     * while properties initialise. The ids are resolved once to ARGB ints, when a colour list
     * first needs them.
     */
    private val colors by lazy {
        intArrayOf(
            R.color.black, R.color.white, R.color.blue_color_picker, R.color.brown_color_picker,
            R.color.green_color_picker, R.color.orange_color_picker, R.color.red_color_picker,
            R.color.red_orange_color_picker, R.color.sky_blue_color_picker, R.color.violet_color_picker,
            R.color.yellow_color_picker, R.color.yellow_green_color_picker
        ).map { ContextCompat.getColor(this, it) }
    }

    /**
     * Registered as a property so that registration happens before the activity starts, as the
     * Activity Result API requires. A cancelled pick yields a null uri, which is ignored.
     */
    private val pickImage =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let(::openImage) }
    /**
     * TakePicturePreview returns a small preview Bitmap rather than a full-size photo, or null on
     * cancel.
     */
    private val takePicture =
        registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap -> bitmap?.let(::openImage) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_image)
        photoEditorView = findViewById(R.id.photoEditorView)
        txtCurrentTool = findViewById(R.id.txtCurrentTool)
        photoEditor = PhotoEditor.Builder(this, photoEditorView).build()
        photoEditor.setShape(shapeBuilder)
        // A data uri on the launching intent is opened at once; without one, nothing is loaded
        // here.
        intent.data?.let(::openImage)

        // One row per ToolType in declaration order. Icon and label are chosen by ordinal, and a
        // tap routes to onToolSelected.
        findViewById<RecyclerView>(R.id.rvConstraintTools).adapter =
            ListAdapter(ToolType.values().toList(), R.layout.row_editing_tools) { view, tool ->
                view.findViewById<ImageView>(R.id.imgToolIcon).setImageResource(toolIcons[tool.ordinal])
                view.findViewById<TextView>(R.id.txtTool).setText(toolLabels[tool.ordinal])
                view.setOnClickListener { onToolSelected(tool) }
            }

        findViewById<View>(R.id.imgUndo).setOnClickListener { photoEditor.undo() }
        findViewById<View>(R.id.imgRedo).setOnClickListener { photoEditor.redo() }
        findViewById<View>(R.id.imgClose).setOnClickListener { finish() }
        findViewById<View>(R.id.imgGallery).setOnClickListener { pickImage.launch("image/*") }
        findViewById<View>(R.id.imgCamera).setOnClickListener { takePicture.launch(null) }
        findViewById<View>(R.id.imgSave).setOnClickListener {
            // Kept as a lambda so the same save can run at once or be handed to requestPermission.
            val save = {
                saveImage(FileSaveHelper.createFile(this)) {
                    showMessage(getString(R.string.image_saved_successfully))
                }
            }
            // Up to API 28 the public Pictures folder needs the storage permission first.
            if (FileSaveHelper.isSdkHigherThan28()) save()
            else requestPermission(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), save)
        }
        findViewById<View>(R.id.imgShare).setOnClickListener {
            // The shared copy goes under the external files dir, which the FileProvider covers.
            saveImage(FileSaveHelper.createFile(this, getExternalFilesDir(Environment.DIRECTORY_PICTURES))) {
                // it is the file saveImage wrote; this runs only after a successful save.
                startActivity(
                    Intent.createChooser(FileHelper(this).shareFileIntent(it), getString(R.string.msg_share_image))
                )
            }
        }
    }

    /** Loads a uri or a bitmap as the image to edit. */
    private fun openImage(image: Any) {
        photoEditorView.source.loadImage(this, image)
    }

    private fun onToolSelected(tool: ToolType) {
        // The header label changes before the tool acts, so it shows the tool even if its sheet is
        // closed without a choice.
        txtCurrentTool.setText(toolLabels[tool.ordinal])
        when (tool) {
            ToolType.SHAPE -> showShapeSheet()
            ToolType.TEXT -> showTextDialog()
            // The eraser opens no sheet; it switches the editor's brush to erasing at once.
            ToolType.ERASER -> photoEditor.brushEraser()
            ToolType.EMOJI -> showEmojiSheet()
            ToolType.BORDER -> showBorderSheet()
        }
    }

    private fun showShapeSheet() {
        // Drawing mode turns on when the sheet opens, not when a shape is picked. Closing the
        // sheet untouched still leaves drawing on with the builder's current settings.
        photoEditor.setBrushDrawingMode(true)
        val binding = FragmentBottomShapesDialogBinding.inflate(LayoutInflater.from(this))
        binding.shapeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            shapeBuilder.withShapeType(
                when (checkedId) {
                    R.id.lineRadioButton -> ShapeType.Line
                    R.id.ovalRadioButton -> ShapeType.Oval
                    R.id.rectRadioButton -> ShapeType.Rectangle
                    else -> ShapeType.Brush
                }
            )
        }
        // Progress is set before the listener is attached. If reversed, the assignment would fire
        // the listener and write back a truncated value, turning a size of 25.7 into 25.0.
        binding.shapeSize.progress = shapeBuilder.shapeSize.toInt()
        binding.shapeSize.onProgress { shapeBuilder.withShapeSize(it.toFloat()) }
        // A null opacity shows the bar at 255, meaning full opacity.
        binding.shapeOpacity.progress = shapeBuilder.shapeOpacity ?: 255
        binding.shapeOpacity.onProgress { shapeBuilder.withShapeOpacity(it) }
        binding.shapeColors.adapter = colorAdapter { shapeBuilder.withShapeColor(it) }
        showSheet(binding.root)
    }

    private fun showTextDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.add_text_dialog, null)
        val editText = view.findViewById<EditText>(R.id.add_text_edit_text)
        // Local state captured by both lambdas: a colour tap updates it and the preview, and the
        // done button reads it. A new dialog starts again from white.
        var textColor = Color.WHITE
        editText.setTextColor(textColor)
        view.findViewById<RecyclerView>(R.id.add_text_color_picker_recycler_view).adapter = colorAdapter {
            textColor = it
            editText.setTextColor(it)
        }
        val dialog = showSheet(view)
        view.findViewById<View>(R.id.add_text_done_tv).setOnClickListener {
            // Empty input adds nothing, and the dialog closes either way.
            if (editText.text.isNotEmpty()) photoEditor.addText(editText.text.toString(), textColor)
            dialog.dismiss()
        }
    }

    private fun showEmojiSheet() {
        val binding = FragmentBottomStickerEmojiDialogBinding.inflate(LayoutInflater.from(this))
        // Created before the adapter so that each row's click handler can close this dialog.
        val dialog = showSheet(binding.root)
        binding.rvEmoji.adapter =
            ListAdapter(resources.getStringArray(R.array.photo_editor_emoji).toList(), R.layout.row_emoji) { view, emoji ->
                view.findViewById<TextView>(R.id.txtEmoji).text = emoji
                view.setOnClickListener {
                    photoEditor.addEmoji(emoji)
                    dialog.dismiss()
                }
            }
        binding.txtClose.setOnClickListener { dialog.dismiss() }
        binding.txtDone.setOnClickListener { dialog.dismiss() }
    }

    /** The border is the editor view's background colour showing through its top and bottom padding. */
    private fun showBorderSheet() {
        val binding = FragmentBottomPropertiesDialogBinding.inflate(LayoutInflater.from(this))
        binding.rvColors.adapter = colorAdapter { photoEditorView.setBackgroundColor(it) }
        binding.sbTop.progress = photoEditorView.paddingTop
        // Each bar sets one side and keeps the current value of the other; left and right padding
        // are forced to 0. Values are pixels, so a progress of 40 gives a 40 px band.
        binding.sbTop.onProgress { photoEditorView.setPadding(0, it, 0, photoEditorView.paddingBottom) }
        binding.sbBottom.progress = photoEditorView.paddingBottom
        binding.sbBottom.onProgress { photoEditorView.setPadding(0, photoEditorView.paddingTop, 0, it) }
        showSheet(binding.root)
    }

    /**
     * apply returns the dialog itself, so callers can dismiss it from their click handlers.
     */
    private fun showSheet(view: View) = BottomSheetDialog(this, R.style.BottomSheetRadiusDialog).apply {
        setContentView(view)
        show()
    }

    /** The colour list of the three sheets; a tap hands the colour to [onColor]. */
    private fun colorAdapter(onColor: (Int) -> Unit) =
        ListAdapter(colors, R.layout.color_picker_item_list) { view, color ->
            ColorPickerItemListBinding.bind(view).colorPickerView.backgroundTintList = ColorStateList.valueOf(color)
            // Each row hands over the resolved ARGB int, not the colour resource id.
            view.setOnClickListener { onColor(color) }
        }

    private fun saveImage(file: File, onSaved: (File) -> Unit) {
        // setClearViewsEnabled(false) keeps the added text, emoji and drawings on the editor after
        // the file is written.
        val settings = SaveSettings.Builder().setClearViewsEnabled(false).build()
        // saveAsFile suspends, so it runs in lifecycleScope. If the activity is destroyed first,
        // the coroutine is cancelled and neither callback runs.
        lifecycleScope.launch {
            // Any result other than Success shows the failure message. onSaved receives the same
            // File that was passed in.
            if (photoEditor.saveAsFile(file.path, settings) is SaveFileResult.Success) onSaved(file)
            else showMessage(getString(R.string.failed_to_save_image))
        }
    }

    private fun SeekBar.onProgress(action: (Int) -> Unit) =
        setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is ignored, so programmatic progress changes fire the action too.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = action(progress)
            // Tracking start and stop need no handling; only progress values matter.
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

    /** Rows of [layout], one per item, filled by [bind]. */
    private class ListAdapter<T>(
        private val items: List<T>,
        private val layout: Int,
        private val bind: (View, T) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // A single view type. The holder is an empty anonymous subclass because all view lookups
        // happen in bind.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}

        // No change notifications are ever sent, so the list is treated as fixed once the adapter
        // is set.
        override fun getItemCount() = items.size

        // Runs on every bind, including for recycled rows, so bind must set each view and listener
        // afresh. setOnClickListener replaces the listener of the row's previous item.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            bind(holder.itemView, items[position])
    }
}
