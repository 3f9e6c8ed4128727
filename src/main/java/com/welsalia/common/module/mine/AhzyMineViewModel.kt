/*
 * Holds the stored user, or null when none is stored, read once when the view model is created;
 * nothing here refreshes it after later saves.
 */
package com.welsalia.common.module.mine

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.common.User
import com.welsalia.common.common.UserCache

open class AhzyMineViewModel(app: Application) : BaseViewModel(app) {
    val userLiveData: LiveData<User?> = MutableLiveData(UserCache.readUser(app))
}
