package com.torrimex.smartpm.modules.photo.gallery

import android.app.Application
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.models.local_models.GalleryAlbumData
import com.torrimex.smartpm.models.local_models.ImageModel
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class GalleryVM @Inject constructor(application: Application,savedStateHandle: SavedStateHandle):BaseViewModel(application,savedStateHandle) {
    var maxSelection = 0
    var selectedAlbum = GalleryAlbumData()
    var selectedImagesList = ArrayList<ImageModel>()
    var _imagesList: MutableStateFlow<SnapshotStateList<ImageModel>> = MutableStateFlow(mutableStateListOf())
    val imagesList: StateFlow<SnapshotStateList<ImageModel>> = _imagesList
    var _albumList: MutableStateFlow<SnapshotStateList<GalleryAlbumData>> = MutableStateFlow(mutableStateListOf())
    val albumList: StateFlow<SnapshotStateList<GalleryAlbumData>> = _albumList
    var loadImages = MutableStateFlow(false)

    init {
        getArgs()
        // StateFlow skips a value equal to the current one, so setting true again after the first
        // load does not reload the images.
        viewModelScope.launch(Dispatchers.IO) {
            loadImages.collect{
                if(it){
                    getAllImages(getApplication())
                }
            }
        }
    }

    private fun getArgs() {
        // The string template turns a missing argument into "null", so only a stored "true" gives
        // single selection and anything else allows 50.
        val isSingleSelection = "${savedStateHandle.get<Any>("isSingleSelect")}"
        if(isSingleSelection=="true")
            maxSelection = 1
        else
            maxSelection = 50
    }

    fun getAllImages(context: Context) {
        val list = ArrayList<ImageModel>()
        val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // PROJECTION[5] is DATE_ADDED, so the cursor returns the newest images first.
        val cursor: Cursor? = context.contentResolver.query(uri, PROJECTION, null, null, PROJECTION[5] + " DESC")
        cursor?.use {
            if(it.moveToFirst()){
                do {
                    val fileName = it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
                    val filePath = it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                    val width = it.getFloat(it.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH))
                    val height = it.getFloat(it.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT))
                    val dateTime = it.getLong(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED))
                    // Rows with no display name or path are skipped.
                    if (fileName != null && filePath != null) {
                        // The ids are random on each load, so they do not stay the same from one
                        // load to the next.
                        list.add(ImageModel(UUID.randomUUID().toString(), fileName, filePath, width, height, dateTime))
                    }
                }while (it.moveToNext())
            }
        }
        _albumList.value.addAll(splitFolder(list))
        if(_albumList.value.isNotEmpty()){
            _imagesList.value.clear()
            // Album 0 is "All Image", so the grid starts with all images.
            _imagesList.value.addAll(ArrayList(_albumList.value[0].imagesList))
        }
    }

    /*
    * This split all folders and files and create a list of folder also containing its images and album list.
                 *
                 * LIst should have at least one folder "All Image" containing
                 * all images
                 * return the list of folders
                 *
                 */
    private fun splitFolder(imageList : List<ImageModel>) : List<GalleryAlbumData> {

        // Empty list to hold the list of folders
        val albumList : ArrayList<GalleryAlbumData> = arrayListOf()
        // Contains the folder with all images
        albumList.add(GalleryAlbumData("All Image",imageList))
        // "All Image" is added first, so the returned list always has at least one album and index
        // 0 always holds every image.
        if (imageList.isEmpty()) return albumList
        for (j in imageList.indices) {
            val folder = getFolderName(imageList[j].path)
            // Paths with no parent folder appear only in "All Image".
            if (folder.isNotEmpty()) {
                (getFolder(folder,albumList).imagesList as? MutableList<ImageModel>)?.add(imageList[j])
            }
        }

        return albumList
    }

    /*
   * This methods returns the name of folder where media files are stored
   * fullPath is the full path of the media file
   * return the name of the immediate parent directory of the media file
   */
    private fun getFolderName(fullPath: String): String {
        if (fullPath.isNotEmpty()) {
            // For example "/a/DCIM/Camera/x.jpg" splits to ["", "a", "DCIM", "Camera", "x.jpg"],
            // which gives "Camera". Dropping trailing empty parts handles a trailing separator.
            val folders = fullPath.split(File.separator.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray();
            if (folders.size >= 2) {
                return folders[folders.size - 2];
            }
        }
        return "";
    }

    /*
 * This method will return the folder object on which media is contained
 * name is the name of required folder through media file path
 * return The folder in which required media is stored
 */

    private fun getFolder(name: String, albums: MutableList<GalleryAlbumData>): GalleryAlbumData {
            // Since this method will be called in loop, don't create new object every time so check if album already exists
           var album: GalleryAlbumData?

        if (albums.isNotEmpty()) {
            // Return existing album folder
            albums.forEach {
                album = it

                if (name == album!!.name) {
                    album?.let { return it }
                }
            }
        }
        // Create a new album folder if not exists
        val newAlbum = GalleryAlbumData(name);
        // Put it in the list for next comparison
        albums.add(newAlbum);
        return newAlbum
    }

fun imageClick(action : String,item: ImageModel){
    if(action == "click"){
        // A plain click only toggles once something is selected. A long click starts selection.
        if(selectedImagesList.isNotEmpty()){
            selectItem(item)
        }
    }
    else if(action == "long_click"){
        selectItem(item)
    }
}
    private fun selectItem(item: ImageModel){
        if(item.is_selected == false){
            // The cap is 1 or 50, set by getArgs.
            if(selectedImagesList.size<maxSelection){
                selectedImagesList.add(item.copy(is_selected = true))
                // The item must be an element of _imagesList, because indexOf returns -1 otherwise
                // and the assignment throws.
                _imagesList.value[_imagesList.value.indexOf(item)] = item.copy(is_selected = true)
            }else{
                alert("You can select upto $maxSelection Images Only")
            }
        }
        else{
            selectedImagesList.remove(item)
            _imagesList.value[_imagesList.value.indexOf(item)] = item.copy(is_selected = false)

        }
    }
    fun setLoadImages(){
        loadImages.value = true
    }

    companion object {
        /**
         * The order matters because getAllImages sorts by index 5, which must stay DATE_ADDED.
         */
        private val PROJECTION = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
        )
    }
}
