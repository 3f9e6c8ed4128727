package com.ralveza.modulebase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.File

/**
 * State of a camera fragment: the newest photo or video saved by the app (the gallery thumbnail).
 */
class TakePhotoViewModel : ViewModel() {
    val latestMedia = MutableLiveData<File?>()
}
