/*
 * Adds no members to MYBaseViewModel, and the SavedStateHandle parameter is not stored.
 */
package com.norratix.praisethewatermarkcamera.module.main

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.norratix.praisethewatermarkcamera.module.base.MYBaseViewModel

class MainViewModel(app: Application, savedStateHandle: SavedStateHandle) : MYBaseViewModel(app) {

}
